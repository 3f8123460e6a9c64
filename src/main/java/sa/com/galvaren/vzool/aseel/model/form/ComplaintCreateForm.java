/*
 * Builds the body of a new complaint: Gson writes houseId, districtId, latitude and longitude
 * under the keys house_id, district_id, latitude and longitude. It is not stored in Realm. It can
 * be passed in a Parcel: writeToParcel and the protected constructor copy the four fields in one
 * order, and CREATOR rebuilds the object.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A new complaint: for a house, or for a place in a district.
 */
public class ComplaintCreateForm implements Parcelable {
    /**
     * May stay null; when Gson is not set to serialize nulls, a null field is left out of the JSON
     * altogether.
     */
    @Expose
    @SerializedName("house_id")
    private String houseId;

    @Expose
    @SerializedName("district_id")
    private String districtId;

    /**
     * Latitude and longitude are boxed Doubles, so an unset position stays null instead of
     * becoming 0.0.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public ComplaintCreateForm() {
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(houseId);
        dest.writeValue(districtId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    /**
     * Reads back houseId, districtId, latitude and longitude in the order they were written; the
     * two Doubles use Double's class loader.
     */
    protected ComplaintCreateForm(Parcel in) {
        houseId = (String) in.readValue(String.class.getClassLoader());
        districtId = (String) in.readValue(String.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<ComplaintCreateForm> CREATOR = new Parcelable.Creator<ComplaintCreateForm>() {
        @Override
        public ComplaintCreateForm createFromParcel(Parcel in) {
            return new ComplaintCreateForm(in);
        }

        @Override
        public ComplaintCreateForm[] newArray(int size) {
            return new ComplaintCreateForm[size];
        }
    };
}
