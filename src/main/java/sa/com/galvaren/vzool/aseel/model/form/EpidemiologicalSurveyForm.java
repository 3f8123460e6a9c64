/*
 * Holds one epidemiological survey record in a form that Gson can map to and from JSON keys, Realm
 * can persist, and Android can pass between components as a Parcelable. Every public accessor,
 * toString and the parcel writer go through the realmGet$/realmSet$ pair for their field. An
 * unmanaged instance therefore reads its plain fields, while a Realm proxy subclass that overrides
 * those methods reaches its stored data. The record owns a list of SymptomForm entries that is
 * parceled after its fourteen scalar fields. The Parcel constructor must read the values in
 * exactly the order writeToParcel writes them.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_form_EpidemiologicalSurveyFormRealmProxyInterface;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Implementing the Realm proxy interface makes the realmGet$/realmSet$ methods below the single
 * access point that a proxy subclass can override.
 */
public class EpidemiologicalSurveyForm extends RealmObject implements Parcelable,
        sa_com_galvaren_vzool_aseel_model_form_EpidemiologicalSurveyFormRealmProxyInterface
{

    /**
     * Coordinates are boxed, so a record can carry no location at all. A null survives the parcel
     * round trip because writeValue records a null tag and readValue returns null for it.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("report_id")
    @Expose
    private String reportId;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("owner_id")
    @Expose
    private String ownerId;
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("house_id")
    @Expose
    private String houseId;
    @SerializedName("house_name")
    @Expose
    private String houseName;
    /**
     * Stored as a nullable Integer rather than a boolean, and no method here checks its range, so
     * any int value or null passes through unchanged.
     */
    @SerializedName("is_positive")
    @Expose
    private Integer isPositive;
    @SerializedName("places_visited_by_citizen")
    @Expose
    private String placesVisitedByCitizen;
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("signature_hash")
    @Expose
    private String signatureHash;
    /**
     * A nullable Boolean can be true, false or unset, so callers must test it for null before
     * unboxing it.
     */
    @SerializedName("is_uploaded")
    @Expose
    private Boolean isUploaded;
    /**
     * Child symptom entries, which Realm persists as a to-many link to SymptomForm objects.
     */
    @SerializedName("symptom_form")
    @Expose
    private RealmList<SymptomForm> symptomForm;
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and it hands
     * the work to the protected Parcel constructor.
     */
    public final static Parcelable.Creator<EpidemiologicalSurveyForm> CREATOR = new Creator<EpidemiologicalSurveyForm>() {


        @SuppressWarnings({
            "unchecked"
        })
        public EpidemiologicalSurveyForm createFromParcel(Parcel in) {
            return new EpidemiologicalSurveyForm(in);
        }

        // Used when a typed array of this class is read from a Parcel; every slot starts as null.
        public EpidemiologicalSurveyForm[] newArray(int size) {
            return (new EpidemiologicalSurveyForm[size]);
        }

    }
    ;

    public EpidemiologicalSurveyForm() {
        // Managed Realm proxies must receive their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A survey built with this constructor holds a null symptom list, not an empty one, until
        // setSymptomForm or withSymptomForm supplies a list.
        realmSet$symptomForm(null);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, from latitude first to
     * the symptom list last. If districtId and reportId swapped places on one side only, the two
     * Strings would land in each other's fields with no error. If a Double and a String swapped
     * places, the cast would fail at runtime.
     */
    protected EpidemiologicalSurveyForm(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$symptomForm(null);
        // Each readValue gets the boxed type's class loader, and the cast matches the type that
        // writeValue stored.
        this.realmSet$latitude(((Double) in.readValue((Double.class.getClassLoader()))));
        this.realmSet$longitude(((Double) in.readValue((Double.class.getClassLoader()))));
        this.realmSet$districtId(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$reportId(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$districtName(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$ownerId(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$ownerName(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$houseId(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$houseName(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$isPositive(((Integer) in.readValue((Integer.class.getClassLoader()))));
        this.realmSet$placesVisitedByCitizen(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$signature(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$signatureHash(((String) in.readValue((String.class.getClassLoader()))));
        this.realmSet$isUploaded(((Boolean) in.readValue((Boolean.class.getClassLoader()))));
        // readList fills an existing list, so one has to be present
        this.realmSet$symptomForm(new RealmList<SymptomForm>());
        // Each element was written as a Parcelable, so readList rebuilds it through
        // SymptomForm.CREATOR, found with SymptomForm's class loader. After this step the list is
        // non-null even when it holds no entries.
        in.readList(this.realmGet$symptomForm(), (sa.com.galvaren.vzool.aseel.model.form.SymptomForm.class.getClassLoader()));
    }

    /**
     * Like every public getter and setter here, this calls the realmGet$ method rather than
     * reading the field, so a managed proxy can supply the stored value.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    /**
     * The with methods set a field and return this, so several calls can be chained while a form
     * is filled in.
     */
    public EpidemiologicalSurveyForm withLatitude(Double latitude) {
        realmSet$latitude(latitude);
        return this;
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public EpidemiologicalSurveyForm withLongitude(Double longitude) {
        realmSet$longitude(longitude);
        return this;
    }

    public String getDistrictId() {
        return realmGet$districtId();
    }

    public void setDistrictId(String districtId) {
        realmSet$districtId(districtId);
    }

    public EpidemiologicalSurveyForm withDistrictId(String districtId) {
        realmSet$districtId(districtId);
        return this;
    }

    public String getReportId() {
        return realmGet$reportId();
    }

    public void setReportId(String reportId) {
        realmSet$reportId(reportId);
    }

    public EpidemiologicalSurveyForm withReportId(String reportId) {
        realmSet$reportId(reportId);
        return this;
    }

    public String getDistrictName() {
        return realmGet$districtName();
    }

    public void setDistrictName(String districtName) {
        realmSet$districtName(districtName);
    }

    public EpidemiologicalSurveyForm withDistrictName(String districtName) {
        realmSet$districtName(districtName);
        return this;
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public EpidemiologicalSurveyForm withOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
        return this;
    }

    public String getOwnerName() {
        return realmGet$ownerName();
    }

    public void setOwnerName(String ownerName) {
        realmSet$ownerName(ownerName);
    }

    public EpidemiologicalSurveyForm withOwnerName(String ownerName) {
        realmSet$ownerName(ownerName);
        return this;
    }

    public String getHouseId() {
        return realmGet$houseId();
    }

    public void setHouseId(String houseId) {
        realmSet$houseId(houseId);
    }

    public EpidemiologicalSurveyForm withHouseId(String houseId) {
        realmSet$houseId(houseId);
        return this;
    }

    public String getHouseName() {
        return realmGet$houseName();
    }

    public void setHouseName(String houseName) {
        realmSet$houseName(houseName);
    }

    public EpidemiologicalSurveyForm withHouseName(String houseName) {
        realmSet$houseName(houseName);
        return this;
    }

    public Integer getIsPositive() {
        return realmGet$isPositive();
    }

    public void setIsPositive(Integer isPositive) {
        realmSet$isPositive(isPositive);
    }

    public EpidemiologicalSurveyForm withIsPositive(Integer isPositive) {
        realmSet$isPositive(isPositive);
        return this;
    }

    public String getPlacesVisitedByCitizen() {
        return realmGet$placesVisitedByCitizen();
    }

    public void setPlacesVisitedByCitizen(String placesVisitedByCitizen) {
        realmSet$placesVisitedByCitizen(placesVisitedByCitizen);
    }

    public EpidemiologicalSurveyForm withPlacesVisitedByCitizen(String placesVisitedByCitizen) {
        realmSet$placesVisitedByCitizen(placesVisitedByCitizen);
        return this;
    }

    public String getSignature() {
        return realmGet$signature();
    }

    public void setSignature(String signature) {
        realmSet$signature(signature);
    }

    public EpidemiologicalSurveyForm withSignature(String signature) {
        realmSet$signature(signature);
        return this;
    }

    public String getSignatureHash() {
        return realmGet$signatureHash();
    }

    public void setSignatureHash(String signatureHash) {
        realmSet$signatureHash(signatureHash);
    }

    public EpidemiologicalSurveyForm withSignatureHash(String signatureHash) {
        realmSet$signatureHash(signatureHash);
        return this;
    }

    public Boolean getIsUploaded() {
        return realmGet$isUploaded();
    }

    public void setIsUploaded(Boolean isUploaded) {
        realmSet$isUploaded(isUploaded);
    }

    public EpidemiologicalSurveyForm withIsUploaded(Boolean isUploaded) {
        realmSet$isUploaded(isUploaded);
        return this;
    }

    /**
     * Returns the RealmList typed as a List<SymptomForm>, and this method makes no copy. On a form
     * built with the no-argument constructor the result is null until a list is set.
     */
    public List<SymptomForm> getSymptomForm() {
        return realmGet$symptomForm();
    }

    /**
     * Takes a RealmList rather than any List, because Realm stores a to-many link only through a
     * RealmList field.
     */
    public void setSymptomForm(RealmList<SymptomForm> symptomForm) {
        realmSet$symptomForm(symptomForm);
    }

    public EpidemiologicalSurveyForm withSymptomForm(RealmList<SymptomForm> symptomForm) {
        realmSet$symptomForm(symptomForm);
        return this;
    }

    @Override
    public String toString() {
        // Reads each field through realmGet$, so a managed proxy prints its stored values; the
        // symptom list comes last.
        return new ToStringBuilder(this).append("latitude", realmGet$latitude()).append("longitude", realmGet$longitude()).append("districtId", realmGet$districtId()).append("reportId", realmGet$reportId()).append("districtName", realmGet$districtName()).append("ownerId", realmGet$ownerId()).append("ownerName", realmGet$ownerName()).append("houseId", realmGet$houseId()).append("houseName", realmGet$houseName()).append("isPositive", realmGet$isPositive()).append("placesVisitedByCitizen", realmGet$placesVisitedByCitizen()).append("signature", realmGet$signature()).append("signatureHash", realmGet$signatureHash()).append("isUploaded", realmGet$isUploaded()).append("symptomForm", realmGet$symptomForm()).toString();
    }

    /**
     * Writes the fourteen scalar fields with writeValue, which tags each value's type so that
     * nulls are allowed, and then writes the list. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(realmGet$latitude());
        dest.writeValue(realmGet$longitude());
        dest.writeValue(realmGet$districtId());
        dest.writeValue(realmGet$reportId());
        dest.writeValue(realmGet$districtName());
        dest.writeValue(realmGet$ownerId());
        dest.writeValue(realmGet$ownerName());
        dest.writeValue(realmGet$houseId());
        dest.writeValue(realmGet$houseName());
        dest.writeValue(realmGet$isPositive());
        dest.writeValue(realmGet$placesVisitedByCitizen());
        dest.writeValue(realmGet$signature());
        dest.writeValue(realmGet$signatureHash());
        dest.writeValue(realmGet$isUploaded());
        // writeList writes the element count and then each SymptomForm through its own
        // writeToParcel, which writes five values per entry.
        dest.writeList(realmGet$symptomForm());
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * On an unmanaged instance these realmGet$/realmSet$ bodies read and write the plain fields
     * directly. A Realm proxy subclass overrides them to reach stored data.
     */
    public String realmGet$districtId() {
        return districtId;
    }

    public String realmGet$districtName() {
        return districtName;
    }

    public String realmGet$houseId() {
        return houseId;
    }

    public String realmGet$houseName() {
        return houseName;
    }

    public Integer realmGet$isPositive() {
        return isPositive;
    }

    public Boolean realmGet$isUploaded() {
        return isUploaded;
    }

    public Double realmGet$latitude() {
        return latitude;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public String realmGet$ownerId() {
        return ownerId;
    }

    public String realmGet$ownerName() {
        return ownerName;
    }

    public String realmGet$placesVisitedByCitizen() {
        return placesVisitedByCitizen;
    }

    public String realmGet$reportId() {
        return reportId;
    }

    public String realmGet$signature() {
        return signature;
    }

    public String realmGet$signatureHash() {
        return signatureHash;
    }

    /**
     * Returns a raw RealmList; getSymptomForm exposes it to callers as a List<SymptomForm>.
     */
    public RealmList realmGet$symptomForm() {
        return symptomForm;
    }

    public void realmSet$districtId(String value) {
        districtId = value;
    }

    public void realmSet$districtName(String value) {
        districtName = value;
    }

    public void realmSet$houseId(String value) {
        houseId = value;
    }

    public void realmSet$houseName(String value) {
        houseName = value;
    }

    public void realmSet$isPositive(Integer value) {
        isPositive = value;
    }

    public void realmSet$isUploaded(Boolean value) {
        isUploaded = value;
    }

    public void realmSet$latitude(Double value) {
        latitude = value;
    }

    public void realmSet$longitude(Double value) {
        longitude = value;
    }

    public void realmSet$ownerId(String value) {
        ownerId = value;
    }

    public void realmSet$ownerName(String value) {
        ownerName = value;
    }

    public void realmSet$placesVisitedByCitizen(String value) {
        placesVisitedByCitizen = value;
    }

    public void realmSet$reportId(String value) {
        reportId = value;
    }

    public void realmSet$signature(String value) {
        signature = value;
    }

    public void realmSet$signatureHash(String value) {
        signatureHash = value;
    }

    /**
     * Accepts null, which both constructors pass in before any list exists.
     */
    public void realmSet$symptomForm(RealmList value) {
        symptomForm = value;
    }

}
