/*
 * Holds one visit record for a house that Realm can store, Gson can map to and from snake_case
 * JSON keys, and Android can pass between components as a Parcel. A new record is built with the
 * no-argument constructor, filled through its setters, and then given init(), which sets a random
 * local key and clears the status flags before it is saved. The status flags live beside the visit
 * data. Parcel support depends on writeToParcel and the Parcel constructor using one fixed field
 * order, and CREATOR links the two when the platform rebuilds an instance.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Extending RealmObject lets Realm manage instances, and Realm needs the public no-argument
 * constructor below alongside the protected Parcel one.
 */
public class VisitAck extends RealmObject implements Parcelable {
    /**
     * Primary key for the local store. init() fills it with a random UUID string only when it is
     * null, so each record built locally and passed through init() gets its own key.
     */
    @PrimaryKey
    @Expose
    @SerializedName("localID")
    private String localID;
    @Expose
    @SerializedName("house_id")
    private String houseId;
    /**
     * Latitude and longitude are boxed Doubles, so a visit without a position keeps null here
     * instead of 0.0. That null survives writeToParcel and the Parcel constructor unchanged.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("finish_date")
    private String finishDate;
    @Expose
    @SerializedName("sticker")
    private String sticker;
    @Expose
    @SerializedName("visit_reason_type_id")
    private String visitReasonTypeId;
    @Expose
    @SerializedName("visit_reason_type_name")
    private String visitReasonTypeName;
    @Expose
    @SerializedName("visit_id")
    private String visitId;
    /**
     * The three indicator fields here and isEpidemiologicalSurvey are stored as boxed Integer
     * rather than Boolean. Nothing in this class limits their values, and null stays distinct from
     * every number.
     */
    @Expose
    @SerializedName("is_larva_exists")
    private Integer isLarvaExists;
    @Expose
    @SerializedName("is_inaccessible")
    private Integer isInaccessible;
    @Expose
    @SerializedName("is_combating_possible")
    private Integer isCombatingPossible;
    @Expose
    @SerializedName("house_name")
    private String houseName;
    @Expose
    @SerializedName("district_name")
    private String districtName;
    @Expose
    @SerializedName("event_date")
    private String eventDate;
    @Expose
    @SerializedName("is_epidemiological_survey")
    private Integer isEpidemiologicalSurvey;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("img_hash")
    private String imgHash;
    @Expose
    @SerializedName("notes")
    private String notes;
    /**
     * The six Boolean status flags hold null until either init() or a setter assigns them. For a
     * record passed through init() with no prior key, all six start as false.
     */
    @Expose
    @SerializedName("is_uploaded")
    private Boolean isUploaded;
    @Expose
    @SerializedName("is_created")
    private Boolean isCreated;
    @Expose
    @SerializedName("is_done")
    private Boolean isDone;
    @Expose
    @SerializedName("is_offline")
    private Boolean isOffline;
    @Expose
    @SerializedName("is_children_uploaded")
    private Boolean isChildrenUploaded;
    @Expose
    @SerializedName("is_online_origin")
    private Boolean isOnlineOrigin;

    /**
     * Parcelable logic
     *
     * @param source pass your parcel
     */
    protected VisitAck(Parcel source) {
        // Reads must follow exactly the order that writeToParcel writes. Swapping two same-typed
        // lines, such as houseName and districtName, would silently exchange their values.
        // Swapping lines of different types, such as latitude and startDate, would make the cast
        // fail at runtime.
        localID = (String) source.readValue(String.class.getClassLoader());
        houseId = (String) source.readValue(String.class.getClassLoader());
        latitude = (Double) source.readValue(Double.class.getClassLoader());
        longitude = (Double) source.readValue(Double.class.getClassLoader());
        startDate = (String) source.readValue(String.class.getClassLoader());
        finishDate = (String) source.readValue(String.class.getClassLoader());
        sticker = (String) source.readValue(String.class.getClassLoader());
        visitReasonTypeId = (String) source.readValue(String.class.getClassLoader());
        visitReasonTypeName = (String) source.readValue(String.class.getClassLoader());
        visitId = (String) source.readValue(String.class.getClassLoader());
        // readValue reads back the type tag stored by writeValue, so a null Integer written for a
        // missing flag comes back as null and not as 0.
        isLarvaExists = (Integer) source.readValue(Integer.class.getClassLoader());
        isInaccessible = (Integer) source.readValue(Integer.class.getClassLoader());
        isCombatingPossible = (Integer) source.readValue(Integer.class.getClassLoader());
        houseName = (String) source.readValue(String.class.getClassLoader());
        districtName = (String) source.readValue(String.class.getClassLoader());
        eventDate = (String) source.readValue(String.class.getClassLoader());
        isEpidemiologicalSurvey = (Integer) source.readValue(Integer.class.getClassLoader());
        img = (String) source.readValue(String.class.getClassLoader());
        imgHash = (String) source.readValue(String.class.getClassLoader());
        notes = (String) source.readValue(String.class.getClassLoader());
        isUploaded = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isCreated = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isDone = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isOffline = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isChildrenUploaded = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isOnlineOrigin = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * public constructor for many purposes of use case
     */
    public VisitAck() {
    }

    /**
     * this is here to record and prepare your object so you could save it to send later
     */
    public void init() {
        // The null check lets init() run more than once without harm. On an object that already
        // has a key, such as one rebuilt from a Parcel or given setLocalID earlier, the key and
        // all six flags are left exactly as they are.
        if (localID == null) {
            // The key is made on the device, so a record gets a unique identity before it has any
            // visitId.
            localID = UUID.randomUUID().toString();
            // Setting every flag to false, rather than leaving null, matters because code that
            // unboxes a null Boolean, for example in an if condition, throws a
            // NullPointerException.
            isUploaded = false;
            isChildrenUploaded = false;
            isOnlineOrigin = false;
            isDone = false;
            isCreated = false;
            isOffline = false;
        }
    }

    public String getLocalID() {
        return localID;
    }

    /**
     * Setting a key before calling init() makes init() skip the flag setup, so the six status
     * flags keep whatever values they had, possibly null.
     */
    public void setLocalID(String localID) {
        this.localID = localID;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getVisitReasonTypeId() {
        return visitReasonTypeId;
    }

    public void setVisitReasonTypeId(String visitReasonTypeId) {
        this.visitReasonTypeId = visitReasonTypeId;
    }

    public String getVisitReasonTypeName() {
        return visitReasonTypeName;
    }

    public void setVisitReasonTypeName(String visitReasonTypeName) {
        this.visitReasonTypeName = visitReasonTypeName;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public Integer getIsLarvaExists() {
        return isLarvaExists;
    }

    public void setIsLarvaExists(Integer isLarvaExists) {
        this.isLarvaExists = isLarvaExists;
    }

    public Integer getIsInaccessible() {
        return isInaccessible;
    }

    public void setIsInaccessible(Integer isInaccessible) {
        this.isInaccessible = isInaccessible;
    }

    public Integer getIsCombatingPossible() {
        return isCombatingPossible;
    }

    public void setIsCombatingPossible(Integer isCombatingPossible) {
        this.isCombatingPossible = isCombatingPossible;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public Integer getIsEpidemiologicalSurvey() {
        return isEpidemiologicalSurvey;
    }

    public void setIsEpidemiologicalSurvey(Integer isEpidemiologicalSurvey) {
        this.isEpidemiologicalSurvey = isEpidemiologicalSurvey;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgHash() {
        return imgHash;
    }

    public void setImgHash(String imgHash) {
        this.imgHash = imgHash;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the boxed value, which is null for a record that never went through init() or
     * setIsUploaded. Callers that unbox it need a null check first.
     */
    public Boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public Boolean getIsCreated() {
        return isCreated;
    }

    public void setIsCreated(Boolean isCreated) {
        this.isCreated = isCreated;
    }

    public Boolean getIsDone() {
        return isDone;
    }

    public void setIsDone(Boolean isDone) {
        this.isDone = isDone;
    }

    public Boolean getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Boolean isOffline) {
        this.isOffline = isOffline;
    }

    public Boolean getIsChildrenUploaded() {
        return isChildrenUploaded;
    }

    public void setIsChildrenUploaded(Boolean isChildrenUploaded) {
        this.isChildrenUploaded = isChildrenUploaded;
    }

    public Boolean getIsOnlineOrigin() {
        return isOnlineOrigin;
    }

    public void setIsOnlineOrigin(Boolean isOnlineOrigin) {
        this.isOnlineOrigin = isOnlineOrigin;
    }

    /**
     * Parcelable logic
     *
     * @return no special contents flags
     */
    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors, because every field is written
        // as a plain value.
        return 0;
    }

    /**
     * Parcelable logic
     *
     * @param dest  your parcel
     * @param flags info for parcel you can check the method documentation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue call stores a type tag and then the value, which is how null fields and
        // boxed numbers round-trip. Adding a field means adding a line at the same position here
        // and in the Parcel constructor.
        dest.writeValue(localID);
        dest.writeValue(houseId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(startDate);
        dest.writeValue(finishDate);
        dest.writeValue(sticker);
        dest.writeValue(visitReasonTypeId);
        dest.writeValue(visitReasonTypeName);
        dest.writeValue(visitId);
        dest.writeValue(isLarvaExists);
        dest.writeValue(isInaccessible);
        dest.writeValue(isCombatingPossible);
        dest.writeValue(houseName);
        dest.writeValue(districtName);
        dest.writeValue(eventDate);
        dest.writeValue(isEpidemiologicalSurvey);
        dest.writeValue(img);
        dest.writeValue(imgHash);
        dest.writeValue(notes);
        // The status flags come last, so a receiving component sees the same upload and completion
        // state as the sender without calling init() again.
        dest.writeValue(isUploaded);
        dest.writeValue(isCreated);
        dest.writeValue(isDone);
        dest.writeValue(isOffline);
        dest.writeValue(isChildrenUploaded);
        dest.writeValue(isOnlineOrigin);
    }

    /**
     * Parcelable logic: rebuilds the object from a parcel written by writeToParcel
     */
    public static final Creator<VisitAck> CREATOR = new Creator<VisitAck>() {
        // Android calls this hook when unmarshalling a VisitAck. It hands the parcel to the
        // protected constructor, which reads all fields in the order written above.
        @Override
        public VisitAck createFromParcel(Parcel parcel) {
            return new VisitAck(parcel);
        }

        @Override
        public VisitAck[] newArray(int i) {
            // Returns an array of length i in which every slot is null. The platform fills it when
            // it reads a typed array of these records.
            return new VisitAck[i];
        }
    };
}
