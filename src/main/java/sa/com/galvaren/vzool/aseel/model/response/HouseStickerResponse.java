package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.House;

/**
 * Wraps the single house that Gson reads from the "data" key. The house is parcelled as one tagged
 * value and restored by CREATOR into a new empty instance.
 */
public class HouseStickerResponse implements Parcelable
{

    /**
     * A single object, so "data" must be a JSON object here, not an array.
     */
    @SerializedName("data")
    @Expose
    private House house;

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public HouseStickerResponse withHouse(House house) {
        this.house = house;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // House must be a type Parcel.writeValue supports. A null house is written as a null tag.
        dest.writeValue(house);
    }

    public static final Parcelable.Creator<HouseStickerResponse> CREATOR
            = new Parcelable.Creator<HouseStickerResponse>() {
        @Override
        public HouseStickerResponse createFromParcel(Parcel in) {
            HouseStickerResponse response = new HouseStickerResponse();
            // Reads the one value written above. Null comes back as null, and the cast to House
            // succeeds.
            response.house = (House) in.readValue(House.class.getClassLoader());
            return response;
        }

        @Override
        public HouseStickerResponse[] newArray(int size) {
            return new HouseStickerResponse[size];
        }
    };
}
