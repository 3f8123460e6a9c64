/*
 * Holds one recorded visit point as a Realm row that Gson maps to and from the JSON keys given in
 * @SerializedName, and that Android can pass between components as a Parcelable. Callers create an
 * instance, call init() to give it a send reference and a creation time, then fill fields through
 * setters, the chaining with* methods, or setCategory for the four category flags. Every public
 * getter and setter goes through a realmGet$/realmSet$ pair, which here reads or writes the plain
 * field, so a Realm proxy subclass that overrides the pair sees every access. writeToParcel and
 * the Parcel constructor must keep the same field order, and toString walks that same order for a
 * one-line dump.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_VisitPointRealmProxyInterface;

import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.DateTimeUtils;
import sa.com.galvaren.vzool.aseel.util.RecordUtil;

/**
 * Implementing the proxy interface puts the realmGet$/realmSet$ methods on the base type, so the
 * public accessors can call them without casting. Realm needs the public no-argument constructor
 * below to build instances, and the protected Parcel constructor is reached only through CREATOR.
 */
public class VisitPoint extends RealmObject implements Parcelable,
        sa_com_galvaren_vzool_aseel_model_VisitPointRealmProxyInterface {

    /**
     * sentRef is the primary key, so the database holds at most one row per value. init() fills it
     * only when it is null, and it is the first value written to and read back from a Parcel.
     */
    @Expose
    @SerializedName("sent_ref")
    @PrimaryKey
    private String sentRef;
    /**
     * Kept as a plain String. Nothing in this class checks it against another record or requires
     * it to be set.
     */
    @Expose
    @SerializedName("visit_id")
    private String visitId;
    /**
     * Type ids and their display names are stored side by side here and for larva treatment,
     * device, preventive treatment and awareness. No method keeps a name in step with its id, so a
     * caller that changes one must set the other itself.
     */
    @Expose
    @SerializedName("larva_reproduction_area_type_id")
    private String larvaReproductionAreaTypeId;
    @Expose
    @SerializedName("larva_reproduction_area_type_name")
    private String larvaReproductionAreaTypeName;
    /**
     * The three counts are boxed Integers, so null means "not set" and stays distinct from 0.
     * toString prints "<null>" for it and the Parcel round trip returns null, not 0.
     */
    @Expose
    @SerializedName("positive_count")
    private Integer positiveCount;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    @Expose
    @SerializedName("use_count")
    private Integer useCount;
    /**
     * Each image field has a matching ...Hash field. This class stores both as opaque strings and
     * never computes or compares a hash, so whoever sets or replaces an image must set its hash as
     * well.
     */
    @Expose
    @SerializedName("larva_suspicion_img")
    private String larvaSuspicionImg;
    @Expose
    @SerializedName("larva_suspicion_img_hash")
    private String larvaSuspicionImgHash;
    /**
     * isCombatingPossible and isCleansing are Integer flags changed only through their own
     * setters. Unlike the four category flags below, no method here limits them to 0 or 1, and
     * both may be null.
     */
    @Expose
    @SerializedName("is_combating_possible")
    private Integer isCombatingPossible;
    @Expose
    @SerializedName("is_cleansing")
    private Integer isCleansing;
    /**
     * The four "works" flags are written together by setCategory as 1 for the chosen category and
     * 0 for the others. Calling one of their own setters directly skips that rule and can leave
     * several flags at 1 at once.
     */
    @Expose
    @SerializedName("is_stray_dogs_works")
    private Integer isStrayDogsWorks;
    @Expose
    @SerializedName("is_stray_cats_works")
    private Integer isStrayCatsWorks;
    @Expose
    @SerializedName("is_rodent_works")
    private Integer isRodentWorks;
    @Expose
    @SerializedName("is_crawling_insects_works")
    private Integer isCrawlingInsectsWorks;
    @Expose
    @SerializedName("larva_treatment_type_id")
    private String larvaTreatmentTypeId;
    @Expose
    @SerializedName("larva_treatment_type_name")
    private String larvaTreatmentTypeName;
    @Expose
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @Expose
    @SerializedName("device_type_name")
    private String deviceTypeName;
    @Expose
    @SerializedName("larva_suspicion_combating_img")
    private String larvaSuspicionCombatingImg;
    @Expose
    @SerializedName("larva_suspicion_combating_img_hash")
    private String larvaSuspicionCombatingImgHash;
    /**
     * Stored as free text. No code in this class links it to isCombatingPossible, so it can hold a
     * value whatever that flag says.
     */
    @Expose
    @SerializedName("reason_combating_not_possible")
    private String reasonCombatingNotPossible;
    @Expose
    @SerializedName("preventive_treatment_type_id")
    private String preventiveTreatmentTypeId;
    @Expose
    @SerializedName("preventive_treatment_type_name")
    private String preventiveTreatmentTypeName;
    @Expose
    @SerializedName("preventive_monitoring_img")
    private String preventiveMonitoringImg;
    @Expose
    @SerializedName("preventive_monitoring_img_hash")
    private String preventiveMonitoringImgHash;
    @Expose
    @SerializedName("awareness_type_id")
    private String awarenessTypeId;
    @Expose
    @SerializedName("awareness_type_name")
    private String awarenessTypeName;
    @Expose
    @SerializedName("awareness_img")
    private String awarenessImg;
    @Expose
    @SerializedName("awareness_img_hash")
    private String awarenessImgHash;
    /**
     * init() sets this to false only on the call that also assigns sentRef. An object that already
     * had a sentRef keeps whatever value it carried, which may be null.
     */
    @Expose
    @SerializedName("is_uploaded")
    private Boolean isUploaded;
    /**
     * Kept as a String produced by init(), not as a date type, so sorting or comparing these
     * values depends on the text format that init() writes.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Latitude and longitude are nullable Doubles; null means no position was recorded, and both
     * toString and the Parcel round trip keep the null.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Gives the object its identity and its timestamp. The null check makes repeated calls keep
     * the first sentRef, so a second call only refreshes createdAt. Example: the first call on a
     * new object sets a new sentRef, isUploaded false and createdAt to now; a call an hour later
     * leaves sentRef and isUploaded alone and moves createdAt forward by that hour.
     */
    public void init(){
        if(getSentRef() == null){
            // The value from RecordUtil.generateUUID() becomes the primary key. This class sets it
            // only here and through the explicit sentRef setters.
            setSentRef(RecordUtil.generateUUID());
            setIsUploaded(false);
        }
        // Runs on every call, outside the null check. The current date-time string passes through
        // ArabicUtil.formatNumbers before it is stored, so createdAt holds that method's output
        // rather than the raw DateTimeUtils text.
        setCreatedAt(ArabicUtil.formatNumbers(DateTimeUtils.currentDateTime()));
    }

    /**
     * Writes all four flags in one pass, so for a non-null category exactly one holds 1. Example:
     * RODENT gives dogs 0, cats 0, rodent 1, insects 0. A null category matches no comparison and
     * sets all four to 0, which also clears any earlier choice.
     */
    public void setCategory(Category category){
        setIsStrayDogsWorks(category==Category.STRAY_DOGS?1:0);
        setIsStrayCatsWorks(category==Category.STRAY_CATS?1:0);
        setIsRodentWorks(category==Category.RODENT?1:0);
        setIsCrawlingInsectsWorks(category==Category.CRAWLING_INSECTS?1:0);
    }
    /**
     * Only the four flags are stored, not the enum value, so reading a category back means finding
     * which flag is 1. A new constant would need its own flag field and a line in setCategory;
     * without them it sets all four flags to 0.
     */
    public enum Category {
        STRAY_DOGS, RODENT, STRAY_CATS, CRAWLING_INSECTS
    };
    /**
     * Rebuilds an object from the values writeToParcel wrote, in the same order. Each readValue
     * returns the next value whatever field it belongs to, so changing the order on one side
     * shifts every later field. Example: if visitId were written before sentRef, the copy would
     * get the visit id as its primary key. Objects made this way through CREATOR are unmanaged.
     */
    protected VisitPoint(Parcel in) {
        // A plain new VisitPoint is not a RealmObjectProxy, so this branch runs only when the
        // runtime class is a Realm proxy subclass. The context is injected before the realmSet$
        // calls below so that they reach the right storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The class loader passed to readValue is used only for types that need one. Strings and
        // boxed numbers come back from their type tags, and a written null comes back as null.
        realmSet$sentRef((String) in.readValue(String.class.getClassLoader()));
        realmSet$visitId((String) in.readValue(String.class.getClassLoader()));
        realmSet$larvaReproductionAreaTypeId((String) in.readValue(String.class.getClassLoader()));
        realmSet$larvaReproductionAreaTypeName((String) in.readValue(String.class.getClassLoader()));
        // Each cast must match the type writeToParcel stored at the same position. A mismatch,
        // such as casting a String slot to Integer after a reorder, fails with ClassCastException
        // while unparcelling.
        realmSet$positiveCount((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$itemCount((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$useCount((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$larvaSuspicionImg((String) in.readValue(String.class.getClassLoader()));
        realmSet$larvaSuspicionImgHash((String) in.readValue(String.class.getClassLoader()));
        realmSet$isCombatingPossible((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$isCleansing((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$isStrayDogsWorks((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$isStrayCatsWorks((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$isRodentWorks((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$isCrawlingInsectsWorks((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$larvaTreatmentTypeId((String) in.readValue(String.class.getClassLoader()));
        realmSet$larvaTreatmentTypeName((String) in.readValue(String.class.getClassLoader()));
        realmSet$deviceTypeId((String) in.readValue(String.class.getClassLoader()));
        realmSet$deviceTypeName((String) in.readValue(String.class.getClassLoader()));
        realmSet$larvaSuspicionCombatingImg((String) in.readValue(String.class.getClassLoader()));
        realmSet$larvaSuspicionCombatingImgHash((String) in.readValue(String.class.getClassLoader()));
        realmSet$reasonCombatingNotPossible((String) in.readValue(String.class.getClassLoader()));
        realmSet$preventiveTreatmentTypeId((String) in.readValue(String.class.getClassLoader()));
        realmSet$preventiveTreatmentTypeName((String) in.readValue(String.class.getClassLoader()));
        realmSet$preventiveMonitoringImg((String) in.readValue(String.class.getClassLoader()));
        realmSet$preventiveMonitoringImgHash((String) in.readValue(String.class.getClassLoader()));
        realmSet$awarenessTypeId((String) in.readValue(String.class.getClassLoader()));
        realmSet$awarenessTypeName((String) in.readValue(String.class.getClassLoader()));
        realmSet$awarenessImg((String) in.readValue(String.class.getClassLoader()));
        realmSet$awarenessImgHash((String) in.readValue(String.class.getClassLoader()));
        // Read as Boolean in the same slot writeToParcel used, so a copy sent through a Parcel
        // keeps its upload state, including null.
        realmSet$isUploaded((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$createdAt((String) in.readValue(String.class.getClassLoader()));
        realmSet$latitude((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$longitude((Double) in.readValue(Double.class.getClassLoader()));
    }
    /**
     * Sets no fields, so every field is null until init() or a setter runs. Gson can use this
     * constructor when it builds objects from JSON, and keys missing from the JSON then stay null.
     */
    public VisitPoint() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter and setter calls the realmGet$/realmSet$ pair instead of the field. New
     * fields should follow the same pattern, or a proxy overriding the pair would be bypassed.
     */
    public String getSentRef() {
        return realmGet$sentRef();
    }

    public void setSentRef(String sentRef) {
        this.realmSet$sentRef(sentRef);
    }

    /**
     * Does the same write as the setter and returns this, so calls can be chained, for example new
     * VisitPoint().withVisitId(id).withItemCount(3). It changes this object in place and makes no
     * copy.
     */
    public VisitPoint withSentRef(String sentRef) {
        this.realmSet$sentRef(sentRef);
        return this;
    }

    public String getVisitId() {
        return realmGet$visitId();
    }

    public void setVisitId(String visitId) {
        this.realmSet$visitId(visitId);
    }

    /**
     * Like every with* method, it sets one field and returns the same instance, so the last value
     * in a chain wins if a field is set twice.
     */
    public VisitPoint withVisitId(String visitId) {
        this.realmSet$visitId(visitId);
        return this;
    }

    public String getLarvaReproductionAreaTypeId() {
        return realmGet$larvaReproductionAreaTypeId();
    }

    public void setLarvaReproductionAreaTypeId(String larvaReproductionAreaTypeId) {
        this.realmSet$larvaReproductionAreaTypeId(larvaReproductionAreaTypeId);
    }

    public VisitPoint withLarvaReproductionAreaTypeId(String larvaReproductionAreaTypeId) {
        this.realmSet$larvaReproductionAreaTypeId(larvaReproductionAreaTypeId);
        return this;
    }

    public String getLarvaReproductionAreaTypeName() {
        return realmGet$larvaReproductionAreaTypeName();
    }

    public void setLarvaReproductionAreaTypeName(String larvaReproductionAreaTypeName) {
        this.realmSet$larvaReproductionAreaTypeName(larvaReproductionAreaTypeName);
    }

    public VisitPoint withLarvaReproductionAreaTypeName(String larvaReproductionAreaTypeName) {
        this.realmSet$larvaReproductionAreaTypeName(larvaReproductionAreaTypeName);
        return this;
    }

    /**
     * No range check: any Integer, including negatives and null, is stored and returned as given.
     * A caller that unboxes the result to int must handle null first.
     */
    public Integer getPositiveCount() {
        return realmGet$positiveCount();
    }

    public void setPositiveCount(Integer positiveCount) {
        this.realmSet$positiveCount(positiveCount);
    }

    public VisitPoint withPositiveCount(Integer positiveCount) {
        this.realmSet$positiveCount(positiveCount);
        return this;
    }

    public Integer getItemCount() {
        return realmGet$itemCount();
    }

    public void setItemCount(Integer itemCount) {
        this.realmSet$itemCount(itemCount);
    }

    public VisitPoint withItemCount(Integer itemCount) {
        this.realmSet$itemCount(itemCount);
        return this;
    }

    public Integer getUseCount() {
        return realmGet$useCount();
    }

    public void setUseCount(Integer useCount) {
        this.realmSet$useCount(useCount);
    }

    public VisitPoint withUseCount(Integer useCount) {
        this.realmSet$useCount(useCount);
        return this;
    }

    public String getLarvaSuspicionImg() {
        return realmGet$larvaSuspicionImg();
    }

    public void setLarvaSuspicionImg(String larvaSuspicionImg) {
        this.realmSet$larvaSuspicionImg(larvaSuspicionImg);
    }

    public VisitPoint withLarvaSuspicionImg(String larvaSuspicionImg) {
        this.realmSet$larvaSuspicionImg(larvaSuspicionImg);
        return this;
    }

    public String getLarvaSuspicionImgHash() {
        return realmGet$larvaSuspicionImgHash();
    }

    public void setLarvaSuspicionImgHash(String larvaSuspicionImgHash) {
        this.realmSet$larvaSuspicionImgHash(larvaSuspicionImgHash);
    }

    public VisitPoint withLarvaSuspicionImgHash(String larvaSuspicionImgHash) {
        this.realmSet$larvaSuspicionImgHash(larvaSuspicionImgHash);
        return this;
    }

    /**
     * Returns the stored Integer unchanged. Callers that treat it as a yes/no value must allow for
     * null, since unboxing null throws NullPointerException.
     */
    public Integer getIsCombatingPossible() {
        return realmGet$isCombatingPossible();
    }

    public void setIsCombatingPossible(Integer isCombatingPossible) {
        this.realmSet$isCombatingPossible(isCombatingPossible);
    }

    public VisitPoint withIsCombatingPossible(Integer isCombatingPossible) {
        this.realmSet$isCombatingPossible(isCombatingPossible);
        return this;
    }

    public Integer getIsCleansing() {
        return realmGet$isCleansing();
    }

    public void setIsCleansing(Integer isCleansing) {
        this.realmSet$isCleansing(isCleansing);
    }

    public VisitPoint withIsCleansing(Integer isCleansing) {
        this.realmSet$isCleansing(isCleansing);
        return this;
    }

    /**
     * Returns what setCategory or the direct setter last stored. After setCategory(STRAY_CATS)
     * this returns 0 and getIsStrayCatsWorks returns 1; on a fresh object that never saw
     * setCategory it returns null.
     */
    public Integer getIsStrayDogsWorks() {
        return realmGet$isStrayDogsWorks();
    }

    public void setIsStrayDogsWorks(Integer isStrayDogsWorks) {
        this.realmSet$isStrayDogsWorks(isStrayDogsWorks);
    }

    public VisitPoint withIsStrayDogsWorks(Integer isStrayDogsWorks) {
        this.realmSet$isStrayDogsWorks(isStrayDogsWorks);
        return this;
    }

    public Integer getIsStrayCatsWorks() {
        return realmGet$isStrayCatsWorks();
    }

    public void setIsStrayCatsWorks(Integer isStrayCatsWorks) {
        this.realmSet$isStrayCatsWorks(isStrayCatsWorks);
    }

    public VisitPoint withIsStrayCatsWorks(Integer isStrayCatsWorks) {
        this.realmSet$isStrayCatsWorks(isStrayCatsWorks);
        return this;
    }

    public Integer getIsRodentWorks() {
        return realmGet$isRodentWorks();
    }

    public void setIsRodentWorks(Integer isRodentWorks) {
        this.realmSet$isRodentWorks(isRodentWorks);
    }

    public VisitPoint withIsRodentWorks(Integer isRodentWorks) {
        this.realmSet$isRodentWorks(isRodentWorks);
        return this;
    }

    /**
     * Last of the four category flags; setCategory writes it after the other three, and like them
     * it is null until something sets it.
     */
    public Integer getIsCrawlingInsectsWorks() {
        return realmGet$isCrawlingInsectsWorks();
    }

    public void setIsCrawlingInsectsWorks(Integer isCrawlingInsectsWorks) {
        this.realmSet$isCrawlingInsectsWorks(isCrawlingInsectsWorks);
    }

    public VisitPoint withIsCrawlingInsectsWorks(Integer isCrawlingInsectsWorks) {
        this.realmSet$isCrawlingInsectsWorks(isCrawlingInsectsWorks);
        return this;
    }

    public String getLarvaTreatmentTypeId() {
        return realmGet$larvaTreatmentTypeId();
    }

    public void setLarvaTreatmentTypeId(String larvaTreatmentTypeId) {
        this.realmSet$larvaTreatmentTypeId(larvaTreatmentTypeId);
    }

    public VisitPoint withLarvaTreatmentTypeId(String larvaTreatmentTypeId) {
        this.realmSet$larvaTreatmentTypeId(larvaTreatmentTypeId);
        return this;
    }

    public String getLarvaTreatmentTypeName() {
        return realmGet$larvaTreatmentTypeName();
    }

    public void setLarvaTreatmentTypeName(String larvaTreatmentTypeName) {
        this.realmSet$larvaTreatmentTypeName(larvaTreatmentTypeName);
    }

    public VisitPoint withLarvaTreatmentTypeName(String larvaTreatmentTypeName) {
        this.realmSet$larvaTreatmentTypeName(larvaTreatmentTypeName);
        return this;
    }

    /**
     * Device type id and name are independent fields; setting the id does not look up or clear the
     * name.
     */
    public String getDeviceTypeId() {
        return realmGet$deviceTypeId();
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.realmSet$deviceTypeId(deviceTypeId);
    }

    public VisitPoint withDeviceTypeId(String deviceTypeId) {
        this.realmSet$deviceTypeId(deviceTypeId);
        return this;
    }

    public String getDeviceTypeName() {
        return realmGet$deviceTypeName();
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.realmSet$deviceTypeName(deviceTypeName);
    }

    public VisitPoint withDeviceTypeName(String deviceTypeName) {
        this.realmSet$deviceTypeName(deviceTypeName);
        return this;
    }

    public String getLarvaSuspicionCombatingImg() {
        return realmGet$larvaSuspicionCombatingImg();
    }

    public void setLarvaSuspicionCombatingImg(String larvaSuspicionCombatingImg) {
        this.realmSet$larvaSuspicionCombatingImg(larvaSuspicionCombatingImg);
    }

    public VisitPoint withLarvaSuspicionCombatingImg(String larvaSuspicionCombatingImg) {
        this.realmSet$larvaSuspicionCombatingImg(larvaSuspicionCombatingImg);
        return this;
    }

    public String getLarvaSuspicionCombatingImgHash() {
        return realmGet$larvaSuspicionCombatingImgHash();
    }

    public void setLarvaSuspicionCombatingImgHash(String larvaSuspicionCombatingImgHash) {
        this.realmSet$larvaSuspicionCombatingImgHash(larvaSuspicionCombatingImgHash);
    }

    public VisitPoint withLarvaSuspicionCombatingImgHash(String larvaSuspicionCombatingImgHash) {
        this.realmSet$larvaSuspicionCombatingImgHash(larvaSuspicionCombatingImgHash);
        return this;
    }

    /**
     * Returns the free-text reason exactly as set, or null when none was given.
     */
    public String getReasonCombatingNotPossible() {
        return realmGet$reasonCombatingNotPossible();
    }

    public void setReasonCombatingNotPossible(String reasonCombatingNotPossible) {
        this.realmSet$reasonCombatingNotPossible(reasonCombatingNotPossible);
    }

    public VisitPoint withReasonCombatingNotPossible(String reasonCombatingNotPossible) {
        this.realmSet$reasonCombatingNotPossible(reasonCombatingNotPossible);
        return this;
    }

    public String getPreventiveTreatmentTypeId() {
        return realmGet$preventiveTreatmentTypeId();
    }

    public void setPreventiveTreatmentTypeId(String preventiveTreatmentTypeId) {
        this.realmSet$preventiveTreatmentTypeId(preventiveTreatmentTypeId);
    }

    public VisitPoint withPreventiveTreatmentTypeId(String preventiveTreatmentTypeId) {
        this.realmSet$preventiveTreatmentTypeId(preventiveTreatmentTypeId);
        return this;
    }

    public String getPreventiveTreatmentTypeName() {
        return realmGet$preventiveTreatmentTypeName();
    }

    public void setPreventiveTreatmentTypeName(String preventiveTreatmentTypeName) {
        this.realmSet$preventiveTreatmentTypeName(preventiveTreatmentTypeName);
    }

    public VisitPoint withPreventiveTreatmentTypeName(String preventiveTreatmentTypeName) {
        this.realmSet$preventiveTreatmentTypeName(preventiveTreatmentTypeName);
        return this;
    }

    public String getPreventiveMonitoringImg() {
        return realmGet$preventiveMonitoringImg();
    }

    public void setPreventiveMonitoringImg(String preventiveMonitoringImg) {
        this.realmSet$preventiveMonitoringImg(preventiveMonitoringImg);
    }

    public VisitPoint withPreventiveMonitoringImg(String preventiveMonitoringImg) {
        this.realmSet$preventiveMonitoringImg(preventiveMonitoringImg);
        return this;
    }

    public String getPreventiveMonitoringImgHash() {
        return realmGet$preventiveMonitoringImgHash();
    }

    public void setPreventiveMonitoringImgHash(String preventiveMonitoringImgHash) {
        this.realmSet$preventiveMonitoringImgHash(preventiveMonitoringImgHash);
    }

    public VisitPoint withPreventiveMonitoringImgHash(String preventiveMonitoringImgHash) {
        this.realmSet$preventiveMonitoringImgHash(preventiveMonitoringImgHash);
        return this;
    }

    public String getAwarenessTypeId() {
        return realmGet$awarenessTypeId();
    }

    public void setAwarenessTypeId(String awarenessTypeId) {
        this.realmSet$awarenessTypeId(awarenessTypeId);
    }

    public VisitPoint withAwarenessTypeId(String awarenessTypeId) {
        this.realmSet$awarenessTypeId(awarenessTypeId);
        return this;
    }

    public String getAwarenessTypeName() {
        return realmGet$awarenessTypeName();
    }

    public void setAwarenessTypeName(String awarenessTypeName) {
        this.realmSet$awarenessTypeName(awarenessTypeName);
    }

    public VisitPoint withAwarenessTypeName(String awarenessTypeName) {
        this.realmSet$awarenessTypeName(awarenessTypeName);
        return this;
    }

    public String getAwarenessImg() {
        return realmGet$awarenessImg();
    }

    public void setAwarenessImg(String awarenessImg) {
        this.realmSet$awarenessImg(awarenessImg);
    }

    public VisitPoint withAwarenessImg(String awarenessImg) {
        this.realmSet$awarenessImg(awarenessImg);
        return this;
    }

    public String getAwarenessImgHash() {
        return realmGet$awarenessImgHash();
    }

    public void setAwarenessImgHash(String awarenessImgHash) {
        this.realmSet$awarenessImgHash(awarenessImgHash);
    }

    public VisitPoint withAwarenessImgHash(String awarenessImgHash) {
        this.realmSet$awarenessImgHash(awarenessImgHash);
        return this;
    }

    /**
     * May be null for an object that never went through init() or whose JSON lacked "is_uploaded".
     * Code like if (getIsUploaded()) throws NullPointerException in that case, so compare with
     * Boolean.TRUE instead.
     */
    public Boolean getIsUploaded() {
        return realmGet$isUploaded();
    }

    public void setIsUploaded(Boolean isUploaded) {
        this.realmSet$isUploaded(isUploaded);
    }

    public VisitPoint withIsUploaded(Boolean isUploaded) {
        this.realmSet$isUploaded(isUploaded);
        return this;
    }

    /**
     * Returns the string that init() or setCreatedAt last stored; init() replaces it on every
     * call.
     */
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public VisitPoint withCreatedAt(String createdAt) {
        this.realmSet$createdAt(createdAt);
        return this;
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        this.realmSet$latitude(latitude);
    }

    public VisitPoint withLatitude(Double latitude) {
        this.realmSet$latitude(latitude);
        return this;
    }

    /**
     * Null when no position was recorded; a point with latitude set does not force longitude to be
     * set.
     */
    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        this.realmSet$longitude(longitude);
    }

    public VisitPoint withLongitude(Double longitude) {
        this.realmSet$longitude(longitude);
        return this;
    }

    /**
     * Builds "fully.qualified.VisitPoint@hex[field=value,...]" with the fields in declaration
     * order and "<null>" for each null. The part after '@' comes from System.identityHashCode, so
     * two objects with equal fields still print differently.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(VisitPoint.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        buffer.append("sentRef");
        buffer.append('=');
        // Each field appends its name, '=', its value or "<null>", then ',', so every field, the
        // last one included, leaves a trailing comma behind.
        buffer.append(((this.realmGet$sentRef() == null)?"<null>":this.realmGet$sentRef()));
        buffer.append(',');
        buffer.append("visitId");
        buffer.append('=');
        buffer.append(((this.realmGet$visitId() == null)?"<null>":this.realmGet$visitId()));
        buffer.append(',');
        buffer.append("larvaReproductionAreaTypeId");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaReproductionAreaTypeId() == null)?"<null>":this.realmGet$larvaReproductionAreaTypeId()));
        buffer.append(',');
        buffer.append("larvaReproductionAreaTypeName");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaReproductionAreaTypeName() == null)?"<null>":this.realmGet$larvaReproductionAreaTypeName()));
        buffer.append(',');
        buffer.append("positiveCount");
        buffer.append('=');
        buffer.append(((this.realmGet$positiveCount() == null)?"<null>":this.realmGet$positiveCount()));
        buffer.append(',');
        buffer.append("itemCount");
        buffer.append('=');
        // Boxed numbers are appended through their own string form, so an Integer 3 prints as
        // "itemCount=3" and a missing one prints as "itemCount=<null>".
        buffer.append(((this.realmGet$itemCount() == null)?"<null>":this.realmGet$itemCount()));
        buffer.append(',');
        buffer.append("useCount");
        buffer.append('=');
        buffer.append(((this.realmGet$useCount() == null)?"<null>":this.realmGet$useCount()));
        buffer.append(',');
        buffer.append("larvaSuspicionImg");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaSuspicionImg() == null)?"<null>":this.realmGet$larvaSuspicionImg()));
        buffer.append(',');
        buffer.append("larvaSuspicionImgHash");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaSuspicionImgHash() == null)?"<null>":this.realmGet$larvaSuspicionImgHash()));
        buffer.append(',');
        buffer.append("isCombatingPossible");
        buffer.append('=');
        buffer.append(((this.realmGet$isCombatingPossible() == null)?"<null>":this.realmGet$isCombatingPossible()));
        buffer.append(',');
        buffer.append("isCleansing");
        buffer.append('=');
        buffer.append(((this.realmGet$isCleansing() == null)?"<null>":this.realmGet$isCleansing()));
        buffer.append(',');
        buffer.append("isStrayDogsWorks");
        buffer.append('=');
        buffer.append(((this.realmGet$isStrayDogsWorks() == null)?"<null>":this.realmGet$isStrayDogsWorks()));
        buffer.append(',');
        buffer.append("isStrayCatsWorks");
        buffer.append('=');
        buffer.append(((this.realmGet$isStrayCatsWorks() == null)?"<null>":this.realmGet$isStrayCatsWorks()));
        buffer.append(',');
        buffer.append("isRodentWorks");
        buffer.append('=');
        buffer.append(((this.realmGet$isRodentWorks() == null)?"<null>":this.realmGet$isRodentWorks()));
        buffer.append(',');
        buffer.append("isCrawlingInsectsWorks");
        buffer.append('=');
        buffer.append(((this.realmGet$isCrawlingInsectsWorks() == null)?"<null>":this.realmGet$isCrawlingInsectsWorks()));
        buffer.append(',');
        buffer.append("larvaTreatmentTypeId");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaTreatmentTypeId() == null)?"<null>":this.realmGet$larvaTreatmentTypeId()));
        buffer.append(',');
        buffer.append("larvaTreatmentTypeName");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaTreatmentTypeName() == null)?"<null>":this.realmGet$larvaTreatmentTypeName()));
        buffer.append(',');
        buffer.append("deviceTypeId");
        buffer.append('=');
        buffer.append(((this.realmGet$deviceTypeId() == null)?"<null>":this.realmGet$deviceTypeId()));
        buffer.append(',');
        buffer.append("deviceTypeName");
        buffer.append('=');
        buffer.append(((this.realmGet$deviceTypeName() == null)?"<null>":this.realmGet$deviceTypeName()));
        buffer.append(',');
        buffer.append("larvaSuspicionCombatingImg");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaSuspicionCombatingImg() == null)?"<null>":this.realmGet$larvaSuspicionCombatingImg()));
        buffer.append(',');
        buffer.append("larvaSuspicionCombatingImgHash");
        buffer.append('=');
        buffer.append(((this.realmGet$larvaSuspicionCombatingImgHash() == null)?"<null>":this.realmGet$larvaSuspicionCombatingImgHash()));
        buffer.append(',');
        buffer.append("reasonCombatingNotPossible");
        buffer.append('=');
        buffer.append(((this.realmGet$reasonCombatingNotPossible() == null)?"<null>":this.realmGet$reasonCombatingNotPossible()));
        buffer.append(',');
        buffer.append("preventiveTreatmentTypeId");
        buffer.append('=');
        buffer.append(((this.realmGet$preventiveTreatmentTypeId() == null)?"<null>":this.realmGet$preventiveTreatmentTypeId()));
        buffer.append(',');
        buffer.append("preventiveTreatmentTypeName");
        buffer.append('=');
        buffer.append(((this.realmGet$preventiveTreatmentTypeName() == null)?"<null>":this.realmGet$preventiveTreatmentTypeName()));
        buffer.append(',');
        buffer.append("preventiveMonitoringImg");
        buffer.append('=');
        buffer.append(((this.realmGet$preventiveMonitoringImg() == null)?"<null>":this.realmGet$preventiveMonitoringImg()));
        buffer.append(',');
        buffer.append("preventiveMonitoringImgHash");
        buffer.append('=');
        buffer.append(((this.realmGet$preventiveMonitoringImgHash() == null)?"<null>":this.realmGet$preventiveMonitoringImgHash()));
        buffer.append(',');
        buffer.append("awarenessTypeId");
        buffer.append('=');
        buffer.append(((this.realmGet$awarenessTypeId() == null)?"<null>":this.realmGet$awarenessTypeId()));
        buffer.append(',');
        buffer.append("awarenessTypeName");
        buffer.append('=');
        buffer.append(((this.realmGet$awarenessTypeName() == null)?"<null>":this.realmGet$awarenessTypeName()));
        buffer.append(',');
        buffer.append("awarenessImg");
        buffer.append('=');
        buffer.append(((this.realmGet$awarenessImg() == null)?"<null>":this.realmGet$awarenessImg()));
        buffer.append(',');
        buffer.append("awarenessImgHash");
        buffer.append('=');
        buffer.append(((this.realmGet$awarenessImgHash() == null)?"<null>":this.realmGet$awarenessImgHash()));
        buffer.append(',');
        buffer.append("isUploaded");
        buffer.append('=');
        // Prints "true", "false" or "<null>", so toString shows the three states of the upload
        // flag apart.
        buffer.append(((this.realmGet$isUploaded() == null)?"<null>":this.realmGet$isUploaded()));
        buffer.append(',');
        buffer.append("createdAt");
        buffer.append('=');
        buffer.append(((this.realmGet$createdAt() == null)?"<null>":this.realmGet$createdAt()));
        buffer.append(',');
        buffer.append("latitude");
        buffer.append('=');
        buffer.append(((this.realmGet$latitude() == null)?"<null>":this.realmGet$latitude()));
        buffer.append(',');
        buffer.append("longitude");
        buffer.append('=');
        buffer.append(((this.realmGet$longitude() == null)?"<null>":this.realmGet$longitude()));
        buffer.append(',');
        // The last append above is always a comma, so this branch overwrites it with ']'. Example:
        // "...longitude=46.7," ends as "...longitude=46.7]".
        if (buffer.charAt((buffer.length()- 1)) == ',') {
            buffer.setCharAt((buffer.length()- 1), ']');
        } else {
            buffer.append(']');
        }
        return buffer.toString();
    }

    /**
     * Writes the 34 fields with writeValue in the exact order the Parcel constructor reads them.
     * Values are read through realmGet$, so a proxy supplies its stored values. writeValue records
     * a type tag with each value, so nulls and boxed types survive the round trip without separate
     * presence flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primary key goes first, matching the first readValue in the Parcel constructor.
        dest.writeValue(realmGet$sentRef());
        dest.writeValue(realmGet$visitId());
        dest.writeValue(realmGet$larvaReproductionAreaTypeId());
        dest.writeValue(realmGet$larvaReproductionAreaTypeName());
        dest.writeValue(realmGet$positiveCount());
        dest.writeValue(realmGet$itemCount());
        dest.writeValue(realmGet$useCount());
        dest.writeValue(realmGet$larvaSuspicionImg());
        dest.writeValue(realmGet$larvaSuspicionImgHash());
        dest.writeValue(realmGet$isCombatingPossible());
        dest.writeValue(realmGet$isCleansing());
        dest.writeValue(realmGet$isStrayDogsWorks());
        dest.writeValue(realmGet$isStrayCatsWorks());
        dest.writeValue(realmGet$isRodentWorks());
        dest.writeValue(realmGet$isCrawlingInsectsWorks());
        dest.writeValue(realmGet$larvaTreatmentTypeId());
        dest.writeValue(realmGet$larvaTreatmentTypeName());
        dest.writeValue(realmGet$deviceTypeId());
        dest.writeValue(realmGet$deviceTypeName());
        dest.writeValue(realmGet$larvaSuspicionCombatingImg());
        dest.writeValue(realmGet$larvaSuspicionCombatingImgHash());
        dest.writeValue(realmGet$reasonCombatingNotPossible());
        dest.writeValue(realmGet$preventiveTreatmentTypeId());
        dest.writeValue(realmGet$preventiveTreatmentTypeName());
        dest.writeValue(realmGet$preventiveMonitoringImg());
        dest.writeValue(realmGet$preventiveMonitoringImgHash());
        dest.writeValue(realmGet$awarenessTypeId());
        dest.writeValue(realmGet$awarenessTypeName());
        dest.writeValue(realmGet$awarenessImg());
        dest.writeValue(realmGet$awarenessImgHash());
        dest.writeValue(realmGet$isUploaded());
        dest.writeValue(realmGet$createdAt());
        dest.writeValue(realmGet$latitude());
        // Longitude is the final value; anything appended after it must also be read after
        // longitude in the Parcel constructor.
        dest.writeValue(realmGet$longitude());
    }

    /**
     * Returns 0 because only strings and boxed numbers are written and no file descriptors are
     * placed in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     * createFromParcel uses the protected Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<VisitPoint> CREATOR = new Parcelable.Creator<VisitPoint>() {
        @Override
        public VisitPoint createFromParcel(Parcel in) {
            return new VisitPoint(in);
        }

        @Override
        public VisitPoint[] newArray(int size) {
            return new VisitPoint[size];
        }
    };

    /**
     * The realmGet$/realmSet$ methods below are the only code that touches the fields directly;
     * here each is a plain read or write. They are listed alphabetically, which has no effect on
     * Parcel or toString order.
     */
    public String realmGet$awarenessImg() {
        return awarenessImg;
    }

    public void realmSet$awarenessImg(String awarenessImg) {
        this.awarenessImg = awarenessImg;
    }

    public String realmGet$awarenessImgHash() {
        return awarenessImgHash;
    }

    public void realmSet$awarenessImgHash(String awarenessImgHash) {
        this.awarenessImgHash = awarenessImgHash;
    }

    public String realmGet$awarenessTypeId() {
        return awarenessTypeId;
    }

    public void realmSet$awarenessTypeId(String awarenessTypeId) {
        this.awarenessTypeId = awarenessTypeId;
    }

    public String realmGet$awarenessTypeName() {
        return awarenessTypeName;
    }

    public void realmSet$awarenessTypeName(String awarenessTypeName) {
        this.awarenessTypeName = awarenessTypeName;
    }

    /**
     * Reached from setCreatedAt and so from every init() call, which stores the formatted
     * date-time text here.
     */
    public String realmGet$createdAt() {
        return createdAt;
    }

    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String realmGet$deviceTypeId() {
        return deviceTypeId;
    }

    public void realmSet$deviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String realmGet$deviceTypeName() {
        return deviceTypeName;
    }

    public void realmSet$deviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    /**
     * isCleansing is written only through this pair, by its setter, its with* method and the
     * Parcel constructor.
     */
    public Integer realmGet$isCleansing() {
        return isCleansing;
    }

    public void realmSet$isCleansing(Integer isCleansing) {
        this.isCleansing = isCleansing;
    }

    public Integer realmGet$isCombatingPossible() {
        return isCombatingPossible;
    }

    public void realmSet$isCombatingPossible(Integer isCombatingPossible) {
        this.isCombatingPossible = isCombatingPossible;
    }

    public Integer realmGet$isCrawlingInsectsWorks() {
        return isCrawlingInsectsWorks;
    }

    public void realmSet$isCrawlingInsectsWorks(Integer isCrawlingInsectsWorks) {
        this.isCrawlingInsectsWorks = isCrawlingInsectsWorks;
    }

    public Integer realmGet$isRodentWorks() {
        return isRodentWorks;
    }

    public void realmSet$isRodentWorks(Integer isRodentWorks) {
        this.isRodentWorks = isRodentWorks;
    }

    public Integer realmGet$isStrayCatsWorks() {
        return isStrayCatsWorks;
    }

    public void realmSet$isStrayCatsWorks(Integer isStrayCatsWorks) {
        this.isStrayCatsWorks = isStrayCatsWorks;
    }

    /**
     * Both setCategory and the direct dog flag setter end here, so this is the single place that
     * value is stored.
     */
    public Integer realmGet$isStrayDogsWorks() {
        return isStrayDogsWorks;
    }

    public void realmSet$isStrayDogsWorks(Integer isStrayDogsWorks) {
        this.isStrayDogsWorks = isStrayDogsWorks;
    }

    /**
     * Holds the upload state that init() sets to false when it assigns a new sentRef; nothing in
     * this class sets it to true.
     */
    public Boolean realmGet$isUploaded() {
        return isUploaded;
    }

    public void realmSet$isUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public Integer realmGet$itemCount() {
        return itemCount;
    }

    public void realmSet$itemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public String realmGet$larvaReproductionAreaTypeId() {
        return larvaReproductionAreaTypeId;
    }

    public void realmSet$larvaReproductionAreaTypeId(String larvaReproductionAreaTypeId) {
        this.larvaReproductionAreaTypeId = larvaReproductionAreaTypeId;
    }

    public String realmGet$larvaReproductionAreaTypeName() {
        return larvaReproductionAreaTypeName;
    }

    public void realmSet$larvaReproductionAreaTypeName(String larvaReproductionAreaTypeName) {
        this.larvaReproductionAreaTypeName = larvaReproductionAreaTypeName;
    }

    public String realmGet$larvaSuspicionCombatingImg() {
        return larvaSuspicionCombatingImg;
    }

    public void realmSet$larvaSuspicionCombatingImg(String larvaSuspicionCombatingImg) {
        this.larvaSuspicionCombatingImg = larvaSuspicionCombatingImg;
    }

    public String realmGet$larvaSuspicionCombatingImgHash() {
        return larvaSuspicionCombatingImgHash;
    }

    public void realmSet$larvaSuspicionCombatingImgHash(String larvaSuspicionCombatingImgHash) {
        this.larvaSuspicionCombatingImgHash = larvaSuspicionCombatingImgHash;
    }

    public String realmGet$larvaSuspicionImg() {
        return larvaSuspicionImg;
    }

    public void realmSet$larvaSuspicionImg(String larvaSuspicionImg) {
        this.larvaSuspicionImg = larvaSuspicionImg;
    }

    public String realmGet$larvaSuspicionImgHash() {
        return larvaSuspicionImgHash;
    }

    public void realmSet$larvaSuspicionImgHash(String larvaSuspicionImgHash) {
        this.larvaSuspicionImgHash = larvaSuspicionImgHash;
    }

    public String realmGet$larvaTreatmentTypeId() {
        return larvaTreatmentTypeId;
    }

    public void realmSet$larvaTreatmentTypeId(String larvaTreatmentTypeId) {
        this.larvaTreatmentTypeId = larvaTreatmentTypeId;
    }

    public String realmGet$larvaTreatmentTypeName() {
        return larvaTreatmentTypeName;
    }

    public void realmSet$larvaTreatmentTypeName(String larvaTreatmentTypeName) {
        this.larvaTreatmentTypeName = larvaTreatmentTypeName;
    }

    /**
     * Stores the Double as given, including null; no range check is made on latitude or longitude.
     */
    public Double realmGet$latitude() {
        return latitude;
    }

    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer realmGet$positiveCount() {
        return positiveCount;
    }

    public void realmSet$positiveCount(Integer positiveCount) {
        this.positiveCount = positiveCount;
    }

    public String realmGet$preventiveMonitoringImg() {
        return preventiveMonitoringImg;
    }

    public void realmSet$preventiveMonitoringImg(String preventiveMonitoringImg) {
        this.preventiveMonitoringImg = preventiveMonitoringImg;
    }

    public String realmGet$preventiveMonitoringImgHash() {
        return preventiveMonitoringImgHash;
    }

    public void realmSet$preventiveMonitoringImgHash(String preventiveMonitoringImgHash) {
        this.preventiveMonitoringImgHash = preventiveMonitoringImgHash;
    }

    public String realmGet$preventiveTreatmentTypeId() {
        return preventiveTreatmentTypeId;
    }

    public void realmSet$preventiveTreatmentTypeId(String preventiveTreatmentTypeId) {
        this.preventiveTreatmentTypeId = preventiveTreatmentTypeId;
    }

    public String realmGet$preventiveTreatmentTypeName() {
        return preventiveTreatmentTypeName;
    }

    public void realmSet$preventiveTreatmentTypeName(String preventiveTreatmentTypeName) {
        this.preventiveTreatmentTypeName = preventiveTreatmentTypeName;
    }

    public String realmGet$reasonCombatingNotPossible() {
        return reasonCombatingNotPossible;
    }

    public void realmSet$reasonCombatingNotPossible(String reasonCombatingNotPossible) {
        this.reasonCombatingNotPossible = reasonCombatingNotPossible;
    }

    /**
     * setSentRef, withSentRef, init() and the Parcel constructor all set the primary key through
     * realmSet$sentRef below, so this pair is where every change to it passes.
     */
    public String realmGet$sentRef() {
        return sentRef;
    }

    public void realmSet$sentRef(String sentRef) {
        this.sentRef = sentRef;
    }

    public Integer realmGet$useCount() {
        return useCount;
    }

    public void realmSet$useCount(Integer useCount) {
        this.useCount = useCount;
    }

    /**
     * Like the other plain accessors, these do no checks; a null visitId is stored and returned as
     * null.
     */
    public String realmGet$visitId() {
        return visitId;
    }

    public void realmSet$visitId(String visitId) {
        this.visitId = visitId;
    }

}
