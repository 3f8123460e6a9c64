/*
 * Holds the districts that Gson reads from the "data" key and makes them Parcelable. writeToParcel
 * writes the single list. CREATOR rebuilds it by creating an empty instance and setting the
 * private field from the Parcel.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.District;

public class DistrictResponse implements Parcelable {


    /**
     * Null until Gson or a setter fills it.
     */
    @SerializedName("data")
    @Expose
    private List<District> district = null;

    public List<District> getDistrict() {
        return district;
    }

    public void setDistrict(List<District> district) {
        this.district = district;
    }

    /**
     * Returns the same instance after setting the list, so calls can be chained.
     */
    public DistrictResponse withDistrict(List<District> district) {
        this.district = district;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Reflection lists every declared field automatically.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(district);
    }

    public static final Parcelable.Creator<DistrictResponse> CREATOR
            = new Parcelable.Creator<DistrictResponse>() {
        @Override
        public DistrictResponse createFromParcel(Parcel in) {
            DistrictResponse response = new DistrictResponse();
            // District's class loader is needed so the Parcel can recreate District elements. This
            // read must mirror the single writeList above.
            response.district = in.readArrayList(District.class.getClassLoader());
            return response;
        }

        @Override
        public DistrictResponse[] newArray(int size) {
            return new DistrictResponse[size];
        }
    };

}
