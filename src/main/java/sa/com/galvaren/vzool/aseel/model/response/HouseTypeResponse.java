/*
 * Holds the list of house types that Gson reads from the "data" key, and makes it Parcelable.
 * writeToParcel writes the list as its only entry. CREATOR rebuilds it by filling a new instance's
 * private field from the Parcel with HouseType's class loader.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.HouseType;

public class HouseTypeResponse implements Parcelable
{

    /**
     * Null until Gson or a setter supplies a list.
     */
    @SerializedName("data")
    @Expose
    private List<HouseType> houseType = null;

    public List<HouseType> getHouseType() {
        return houseType;
    }

    public void setHouseType(List<HouseType> houseType) {
        this.houseType = houseType;
    }

    /**
     * Assigns the list and returns the same instance for chaining.
     */
    public HouseTypeResponse withHouseType(List<HouseType> houseType) {
        this.houseType = houseType;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints all declared fields by reflection.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(houseType);
    }

    public static final Parcelable.Creator<HouseTypeResponse> CREATOR
            = new Parcelable.Creator<HouseTypeResponse>() {
        @Override
        public HouseTypeResponse createFromParcel(Parcel in) {
            HouseTypeResponse response = new HouseTypeResponse();
            // Must match the single writeList in writeToParcel. A null list is read back as null.
            response.houseType = in.readArrayList(HouseType.class.getClassLoader());
            return response;
        }

        @Override
        public HouseTypeResponse[] newArray(int size) {
            return new HouseTypeResponse[size];
        }
    };

}
