/*
 * Models one house visit as Gson reads it from JSON and Realm stores it. House, district, house
 * type and owner appear as flat id and name strings, alongside the event date, sticker code and
 * number, coordinates, counts of persons and rooms, and several flags. Unlike Owner it has no
 * primary key and no init step, so nothing here keys it or stamps it on save. It can be parcelled,
 * and AseelResponse carries one inside its own Parcel, so writeToParcel and the protected
 * constructor must agree on the order of all twenty-four fields.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A visit to a house that the server scheduled or that was started on the device.
 */
public class Visit extends RealmObject implements Parcelable {
    /**
     * Read from the JSON key visit_id; as the class has no primary key, Realm does not enforce
     * that two stored visits differ in it.
     */
    @Expose
    @SerializedName("visit_id")
    private String visitId;

    @Expose
    @SerializedName("house_id")
    private String houseId;

    @Expose
    @SerializedName("house_name")
    private String houseName;

    @Expose
    @SerializedName("district_id")
    private String districtId;

    @Expose
    @SerializedName("district_name")
    private String districtName;

    @Expose
    @SerializedName("house_type_id")
    private String houseTypeId;

    @Expose
    @SerializedName("house_type_name")
    private String houseTypeName;

    /**
     * Owner details are held as three plain strings, not as a Realm link to an Owner object.
     */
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
    @SerializedName("event_date")
    private String eventDate;

    /**
     * sticker_code is kept as a String and sticker_no as an Integer, two separate JSON keys with
     * no link enforced between them here.
     */
    @Expose
    @SerializedName("sticker_code")
    private String stickerCode;

    @Expose
    @SerializedName("sticker_no")
    private Integer stickerNo;

    /**
     * Boxed Doubles, so a visit without a position keeps null rather than 0.0, which is a real
     * point on the map.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Counts are nullable Integers: a key missing from the JSON leaves null, which callers must
     * check before unboxing.
     */
    @Expose
    @SerializedName("person_count")
    private Integer personCount;

    @Expose
    @SerializedName("room_count")
    private Integer roomCount;

    /**
     * The flags isGardenExists, isOffline, isEpidemiologicalSurvey and isComplaint are nullable
     * Integers rather than booleans, so Gson reads them from numeric JSON values; a missing key
     * leaves null.
     */
    @Expose
    @SerializedName("is_garden_exists")
    private Integer isGardenExists;

    @Expose
    @SerializedName("is_offline")
    private Integer isOffline;

    @Expose
    @SerializedName("is_epidemiological_survey")
    private Integer isEpidemiologicalSurvey;

    /**
     * The one primitive field: it cannot be null, it is 0 when the JSON omits it, and so it is
     * parcelled with writeInt and readInt instead of writeValue.
     */
    @Expose
    @SerializedName("is_manually_created")
    private int isManuallyCreated;

    @Expose
    @SerializedName("is_complaint")
    private Integer isComplaint;

    /**
     * Nullable Integer read from revision_no; nothing in this class changes it.
     */
    @Expose
    @SerializedName("revision_no")
    private Integer revisionNo;

    @Expose
    @SerializedName("what3words")
    private String what3words;

    /**
     * The public no-argument constructor Realm needs; Gson also uses it, so fields start as null,
     * except isManuallyCreated, which starts at 0.
     */
    public Visit() {
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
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

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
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

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getStickerCode() {
        return stickerCode;
    }

    public void setStickerCode(String stickerCode) {
        this.stickerCode = stickerCode;
    }

    public Integer getStickerNo() {
        return stickerNo;
    }

    public void setStickerNo(Integer stickerNo) {
        this.stickerNo = stickerNo;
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

    public Integer getPersonCount() {
        return personCount;
    }

    public void setPersonCount(Integer personCount) {
        this.personCount = personCount;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public Integer getIsGardenExists() {
        return isGardenExists;
    }

    public void setIsGardenExists(Integer isGardenExists) {
        this.isGardenExists = isGardenExists;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public Integer getIsEpidemiologicalSurvey() {
        return isEpidemiologicalSurvey;
    }

    public void setIsEpidemiologicalSurvey(Integer isEpidemiologicalSurvey) {
        this.isEpidemiologicalSurvey = isEpidemiologicalSurvey;
    }

    public int getIsManuallyCreated() {
        return isManuallyCreated;
    }

    public void setIsManuallyCreated(int isManuallyCreated) {
        this.isManuallyCreated = isManuallyCreated;
    }

    public Integer getIsComplaint() {
        return isComplaint;
    }

    public void setIsComplaint(Integer isComplaint) {
        this.isComplaint = isComplaint;
    }

    public Integer getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(Integer revisionNo) {
        this.revisionNo = revisionNo;
    }

    public String getWhat3words() {
        return what3words;
    }

    public void setWhat3words(String what3words) {
        this.what3words = what3words;
    }

    /**
     * Lists fields by reflection through ToStringBuilder, so new fields appear in the output
     * without changes here.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value except isManuallyCreated goes through writeValue, which writes a type tag
        // before each value and handles null.
        dest.writeValue(visitId);
        dest.writeValue(houseId);
        dest.writeValue(houseName);
        dest.writeValue(districtId);
        dest.writeValue(districtName);
        dest.writeValue(houseTypeId);
        dest.writeValue(houseTypeName);
        dest.writeValue(ownerId);
        dest.writeValue(ownerName);
        dest.writeValue(ownerMobile);
        dest.writeValue(eventDate);
        dest.writeValue(stickerCode);
        dest.writeValue(stickerNo);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(personCount);
        dest.writeValue(roomCount);
        dest.writeValue(isGardenExists);
        dest.writeValue(isOffline);
        dest.writeValue(isEpidemiologicalSurvey);
        // writeInt writes a bare int with no type tag, so the matching read must be readInt at the
        // same position; reading it with readValue would misread the stream.
        dest.writeInt(isManuallyCreated);
        dest.writeValue(isComplaint);
        dest.writeValue(revisionNo);
        dest.writeValue(what3words);
    }

    /**
     * Reads the twenty-four values in the order writeToParcel wrote them; for example, moving
     * latitude before stickerNo in only one of the two methods would hand the sticker number's
     * Integer to the Double cast and throw.
     */
    protected Visit(Parcel in) {
        visitId = (String) in.readValue(String.class.getClassLoader());
        houseId = (String) in.readValue(String.class.getClassLoader());
        houseName = (String) in.readValue(String.class.getClassLoader());
        districtId = (String) in.readValue(String.class.getClassLoader());
        districtName = (String) in.readValue(String.class.getClassLoader());
        houseTypeId = (String) in.readValue(String.class.getClassLoader());
        houseTypeName = (String) in.readValue(String.class.getClassLoader());
        ownerId = (String) in.readValue(String.class.getClassLoader());
        ownerName = (String) in.readValue(String.class.getClassLoader());
        ownerMobile = (String) in.readValue(String.class.getClassLoader());
        eventDate = (String) in.readValue(String.class.getClassLoader());
        stickerCode = (String) in.readValue(String.class.getClassLoader());
        stickerNo = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        personCount = (Integer) in.readValue(Integer.class.getClassLoader());
        roomCount = (Integer) in.readValue(Integer.class.getClassLoader());
        isGardenExists = (Integer) in.readValue(Integer.class.getClassLoader());
        isOffline = (Integer) in.readValue(Integer.class.getClassLoader());
        isEpidemiologicalSurvey = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read with readInt to match writeInt; the other reads would find no type tag at this
        // position.
        isManuallyCreated = in.readInt();
        isComplaint = (Integer) in.readValue(Integer.class.getClassLoader());
        revisionNo = (Integer) in.readValue(Integer.class.getClassLoader());
        what3words = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android's unparcelling looks up this public static field by name, including when a Visit is
     * nested inside an AseelResponse.
     */
    public static final Parcelable.Creator<Visit> CREATOR = new Parcelable.Creator<Visit>() {
        @Override
        public Visit createFromParcel(Parcel in) {
            return new Visit(in);
        }

        // Used by Android to allocate a Visit array of the given size when reading arrays of
        // visits from a Parcel.
        @Override
        public Visit[] newArray(int size) {
            return new Visit[size];
        }
    };
}
