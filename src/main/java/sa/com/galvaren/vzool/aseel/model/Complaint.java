/*
 * Carries one complaint as Gson reads it from JSON, stores it as a Realm object and passes it
 * between Android components as a Parcelable. Every field is a String or a boxed Double, so any of
 * them can be null. writeToParcel and the Parcel constructor move all seventeen fields in one
 * fixed order, and CREATOR is the entry point the platform uses to rebuild the object.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An owner’s complaint about a house or a place, kept in Realm for offline reading.
 */
public class Complaint extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("visit_record_id")
    private String visitRecordId;

    /**
     * Kept as a String exactly as the JSON gives it; nothing here parses it into a boolean.
     */
    @Expose
    @SerializedName("is_assigned")
    private String isAssigned;

    @Expose
    @SerializedName("house_id")
    private String houseId;

    @Expose
    @SerializedName("house_name")
    private String houseName;

    /**
     * Coordinates are boxed, so a complaint without a position round-trips as null through both
     * JSON and the Parcel.
     */
    @Expose
    @SerializedName("complaint_latitude")
    private Double complaintLatitude;

    @Expose
    @SerializedName("complaint_longitude")
    private Double complaintLongitude;

    @Expose
    @SerializedName("complaint_what3words")
    private String complaintWhat3words;

    @Expose
    @SerializedName("district_id")
    private String districtId;

    @Expose
    @SerializedName("district_name")
    private String districtName;

    @Expose
    @SerializedName("owner_id")
    private String ownerId;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("owner_mobile")
    private String ownerMobile;

    @Expose
    @SerializedName("owner_email")
    private String ownerEmail;

    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    /**
     * Realm needs a public no-argument constructor, and Gson also uses it when present. Every
     * field starts as null.
     */
    public Complaint() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getVisitRecordId() {
        return visitRecordId;
    }

    public void setVisitRecordId(String visitRecordId) {
        this.visitRecordId = visitRecordId;
    }

    public String getIsAssigned() {
        return isAssigned;
    }

    public void setIsAssigned(String isAssigned) {
        this.isAssigned = isAssigned;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Double getComplaintLatitude() {
        return complaintLatitude;
    }

    public void setComplaintLatitude(Double complaintLatitude) {
        this.complaintLatitude = complaintLatitude;
    }

    public Double getComplaintLongitude() {
        return complaintLongitude;
    }

    public void setComplaintLongitude(Double complaintLongitude) {
        this.complaintLongitude = complaintLongitude;
    }

    public String getComplaintWhat3words() {
        return complaintWhat3words;
    }

    public void setComplaintWhat3words(String complaintWhat3words) {
        this.complaintWhat3words = complaintWhat3words;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Builds the string by reflection over the declared fields, so new fields appear without
     * editing this method.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, which lets a null field be written and
        // read back as null. The order here must match the Parcel constructor line for line.
        dest.writeValue(id);
        dest.writeValue(createdAt);
        dest.writeValue(visitRecordId);
        dest.writeValue(isAssigned);
        dest.writeValue(houseId);
        dest.writeValue(houseName);
        dest.writeValue(complaintLatitude);
        dest.writeValue(complaintLongitude);
        dest.writeValue(complaintWhat3words);
        dest.writeValue(districtId);
        dest.writeValue(districtName);
        dest.writeValue(ownerId);
        dest.writeValue(ownerName);
        dest.writeValue(ownerMobile);
        dest.writeValue(ownerEmail);
        dest.writeValue(cityId);
        // cityName is written last, so it is also the last value the constructor reads.
        dest.writeValue(cityName);
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping houseId and houseName in only one of
     * the two methods would silently exchange their values, and reading a Double where a String
     * was written fails with ClassCastException.
     */
    protected Complaint(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        visitRecordId = (String) in.readValue(String.class.getClassLoader());
        isAssigned = (String) in.readValue(String.class.getClassLoader());
        houseId = (String) in.readValue(String.class.getClassLoader());
        houseName = (String) in.readValue(String.class.getClassLoader());
        // readValue hands back a Double or null here, matching the boxed writes, and the cast
        // accepts either.
        complaintLatitude = (Double) in.readValue(Double.class.getClassLoader());
        complaintLongitude = (Double) in.readValue(Double.class.getClassLoader());
        complaintWhat3words = (String) in.readValue(String.class.getClassLoader());
        districtId = (String) in.readValue(String.class.getClassLoader());
        districtName = (String) in.readValue(String.class.getClassLoader());
        ownerId = (String) in.readValue(String.class.getClassLoader());
        ownerName = (String) in.readValue(String.class.getClassLoader());
        ownerMobile = (String) in.readValue(String.class.getClassLoader());
        ownerEmail = (String) in.readValue(String.class.getClassLoader());
        cityId = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Complaint> CREATOR = new Parcelable.Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };
}
