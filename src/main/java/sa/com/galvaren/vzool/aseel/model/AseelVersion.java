/*
 * Stores eleven values under lookup keys (country, district, job_type and the rest) plus a Double
 * named android, as a Realm object that Gson fills from JSON and Android passes as a Parcelable.
 * Every public getter, setter and with* method goes through the realmGet$/realmSet$ accessors
 * instead of the fields. On an unmanaged instance those accessors read and write the plain fields
 * below; Realm's managed proxy subclass overrides them to work against the database. The Parcel
 * constructor and writeToParcel must keep the same eleven-value order.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_AseelVersionRealmProxyInterface;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Implements Realm's proxy interface for this class, so the realmGet$ and realmSet$ methods at the
 * end are the hooks a managed copy overrides.
 */
public class AseelVersion
    extends RealmObject
    implements Parcelable, sa_com_galvaren_vzool_aseel_model_AseelVersionRealmProxyInterface
{

    /**
     * No field carries a primary key annotation, so Realm enforces no uniqueness on any of these
     * values. Every field is boxed, so a key missing from the JSON stays null.
     */
    @SerializedName("country")
    @Expose
    private Integer country;
    @SerializedName("district")
    @Expose
    private Integer district;
    @SerializedName("job_type")
    @Expose
    private Integer jobType;
    @SerializedName("symptom_type")
    @Expose
    private Integer symptomType;
    @SerializedName("reproduction_area_type")
    @Expose
    private Integer reproductionAreaType;
    @SerializedName("treatment_type")
    @Expose
    private Integer treatmentType;
    @SerializedName("house_type")
    @Expose
    private Integer houseType;
    @SerializedName("device_type")
    @Expose
    private Integer deviceType;
    @SerializedName("visit_reason_type")
    @Expose
    private Integer visitReasonType;
    @SerializedName("awareness_type")
    @Expose
    private Integer awarenessType;
    /**
     * The only Double field and the last one written to and read from a Parcel.
     */
    @SerializedName("android")
    @Expose
    private Double android;

    /**
     * No args constructor for use in serialization
     *
     */
    public AseelVersion() {
        // When Realm builds this class as a managed proxy, this check lets the proxy attach its
        // Realm context before any accessor runs. For a plain new AseelVersion() the check is
        // false and the object is a standalone holder.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     *     The country
     */
    public Integer getCountry() {
        // Reads through realmGet$country rather than the field, so a managed instance returns the
        // stored database value.
        return realmGet$country();
    }

    /**
     *
     * @param country
     *     The country
     */
    public void setCountry(Integer country) {
        // Writes through the accessor, so on a managed instance the change goes to the database
        // and needs an open write transaction, as Realm requires for managed writes.
        realmSet$country(country);
    }

    /**
     * Returns this so calls chain; for example, new AseelVersion().withCountry(1).withDistrict(4)
     * sets both values on one object.
     */
    public AseelVersion withCountry(Integer country) {
        realmSet$country(country);
        return this;
    }

    /**
     *
     * @return
     *     The district
     */
    public Integer getDistrict() {
        return realmGet$district();
    }

    /**
     *
     * @param district
     *     The district
     */
    public void setDistrict(Integer district) {
        realmSet$district(district);
    }

    public AseelVersion withDistrict(Integer district) {
        realmSet$district(district);
        return this;
    }

    /**
     *
     * @return
     *     The jobType
     */
    public Integer getJobType() {
        return realmGet$jobType();
    }

    /**
     *
     * @param jobType
     *     The job_type
     */
    public void setJobType(Integer jobType) {
        realmSet$jobType(jobType);
    }

    public AseelVersion withJobType(Integer jobType) {
        realmSet$jobType(jobType);
        return this;
    }

    /**
     *
     * @return
     *     The symptomType
     */
    public Integer getSymptomType() {
        return realmGet$symptomType();
    }

    /**
     *
     * @param symptomType
     *     The symptom_type
     */
    public void setSymptomType(Integer symptomType) {
        realmSet$symptomType(symptomType);
    }

    public AseelVersion withSymptomType(Integer symptomType) {
        realmSet$symptomType(symptomType);
        return this;
    }

    /**
     *
     * @return
     *     The reproductionAreaType
     */
    public Integer getReproductionAreaType() {
        return realmGet$reproductionAreaType();
    }

    /**
     *
     * @param reproductionAreaType
     *     The reproduction_area_type
     */
    public void setReproductionAreaType(Integer reproductionAreaType) {
        realmSet$reproductionAreaType(reproductionAreaType);
    }

    public AseelVersion withReproductionAreaType(Integer reproductionAreaType) {
        realmSet$reproductionAreaType(reproductionAreaType);
        return this;
    }

    /**
     *
     * @return
     *     The treatmentType
     */
    public Integer getTreatmentType() {
        return realmGet$treatmentType();
    }

    /**
     *
     * @param treatmentType
     *     The treatment_type
     */
    public void setTreatmentType(Integer treatmentType) {
        realmSet$treatmentType(treatmentType);
    }

    public AseelVersion withTreatmentType(Integer treatmentType) {
        realmSet$treatmentType(treatmentType);
        return this;
    }

    /**
     *
     * @return
     *     The houseType
     */
    public Integer getHouseType() {
        return realmGet$houseType();
    }

    /**
     *
     * @param houseType
     *     The house_type
     */
    public void setHouseType(Integer houseType) {
        realmSet$houseType(houseType);
    }

    public AseelVersion withHouseType(Integer houseType) {
        realmSet$houseType(houseType);
        return this;
    }

    /**
     *
     * @return
     *     The deviceType
     */
    public Integer getDeviceType() {
        return realmGet$deviceType();
    }

    /**
     *
     * @param deviceType
     *     The device_type
     */
    public void setDeviceType(Integer deviceType) {
        realmSet$deviceType(deviceType);
    }

    public AseelVersion withDeviceType(Integer deviceType) {
        realmSet$deviceType(deviceType);
        return this;
    }

    /**
     *
     * @return
     *     The visitReasonType
     */
    public Integer getVisitReasonType() {
        return realmGet$visitReasonType();
    }

    /**
     *
     * @param visitReasonType
     *     The visit_reason_type
     */
    public void setVisitReasonType(Integer visitReasonType) {
        realmSet$visitReasonType(visitReasonType);
    }

    public AseelVersion withVisitReasonType(Integer visitReasonType) {
        realmSet$visitReasonType(visitReasonType);
        return this;
    }

    /**
     *
     * @return
     *     The awarenessType
     */
    public Integer getAwarenessType() {
        return realmGet$awarenessType();
    }

    /**
     *
     * @param awarenessType
     *     The awareness_type
     */
    public void setAwarenessType(Integer awarenessType) {
        realmSet$awarenessType(awarenessType);
    }

    public AseelVersion withAwarenessType(Integer awarenessType) {
        realmSet$awarenessType(awarenessType);
        return this;
    }

    /**
     *
     * @return
     *     The android
     */
    public Double getAndroid() {
        return realmGet$android();
    }

    /**
     *
     * @param android
     *     The android
     */
    public void setAndroid(Double android) {
        realmSet$android(android);
    }

    public AseelVersion withAndroid(Double android) {
        realmSet$android(android);
        return this;
    }

    @Override
    public String toString() {
        // Builds the text from the accessors rather than the fields, so a managed instance prints
        // its stored values in field order.
        return new ToStringBuilder(this).append("country", realmGet$country()).append("district", realmGet$district()).append("jobType", realmGet$jobType()).append("symptomType", realmGet$symptomType()).append("reproductionAreaType", realmGet$reproductionAreaType()).append("treatmentType", realmGet$treatmentType()).append("houseType", realmGet$houseType()).append("deviceType", realmGet$deviceType()).append("visitReasonType", realmGet$visitReasonType()).append("awarenessType", realmGet$awarenessType()).append("android", realmGet$android()).toString();
    }


    /**
     * Context injection comes first, so the realmSet$ calls below act on an object that is ready
     * for them.
     */
    protected AseelVersion(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The reads follow writeToParcel's order exactly. Since the first ten values are all
        // Integer, swapping two lines would fail silently; for example, a district of 4 would land
        // in country with no error.
        realmSet$country(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$district(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$jobType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$symptomType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$reproductionAreaType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$treatmentType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$houseType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$deviceType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$visitReasonType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        realmSet$awarenessType(((Integer) in.readValue((Integer.class.getClassLoader()))));
        // The eleventh value is the Double android. If the order drifted and an Integer arrived
        // here, this cast would throw ClassCastException.
        realmSet$android(((Double) in.readValue((Double.class.getClassLoader()))));
    }

    public final static Parcelable.Creator<AseelVersion> CREATOR = new Creator<AseelVersion>() {


        @SuppressWarnings({
            "unchecked"
        })
        public AseelVersion createFromParcel(Parcel in) {
            return new AseelVersion(in);
        }

        public AseelVersion[] newArray(int size) {
            return (new AseelVersion[size]);
        }

    }
    ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through the accessors, so a managed instance sends its stored values. writeValue
        // tags each entry with its type and accepts null.
        dest.writeValue(realmGet$country());
        dest.writeValue(realmGet$district());
        dest.writeValue(realmGet$jobType());
        dest.writeValue(realmGet$symptomType());
        dest.writeValue(realmGet$reproductionAreaType());
        dest.writeValue(realmGet$treatmentType());
        dest.writeValue(realmGet$houseType());
        dest.writeValue(realmGet$deviceType());
        dest.writeValue(realmGet$visitReasonType());
        dest.writeValue(realmGet$awarenessType());
        dest.writeValue(realmGet$android());
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Double realmGet$android() {
        // These accessors are the unmanaged path: they only return or set the backing field, and
        // along with Gson's reflective filling they are the only code that touches the fields.
        return android;
    }

    @Override
    public Integer realmGet$awarenessType() {
        return awarenessType;
    }

    @Override
    public Integer realmGet$country() {
        return country;
    }

    @Override
    public Integer realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public Integer realmGet$district() {
        return district;
    }

    @Override
    public Integer realmGet$houseType() {
        return houseType;
    }

    @Override
    public Integer realmGet$jobType() {
        return jobType;
    }

    @Override
    public Integer realmGet$reproductionAreaType() {
        return reproductionAreaType;
    }

    @Override
    public Integer realmGet$symptomType() {
        return symptomType;
    }

    @Override
    public Integer realmGet$treatmentType() {
        return treatmentType;
    }

    @Override
    public Integer realmGet$visitReasonType() {
        return visitReasonType;
    }

    @Override
    public void realmSet$android(Double value) {
        // Setters assign with no checks, so null and any number are accepted as they are.
        this.android = value;
    }

    @Override
    public void realmSet$awarenessType(Integer value) {
        this.awarenessType = value;
    }

    @Override
    public void realmSet$country(Integer value) {
        this.country = value;
    }

    @Override
    public void realmSet$deviceType(Integer value) {
        this.deviceType = value;
    }

    @Override
    public void realmSet$district(Integer value) {
        this.district = value;
    }

    @Override
    public void realmSet$houseType(Integer value) {
        this.houseType = value;
    }

    @Override
    public void realmSet$jobType(Integer value) {
        this.jobType = value;
    }

    @Override
    public void realmSet$reproductionAreaType(Integer value) {
        this.reproductionAreaType = value;
    }

    @Override
    public void realmSet$symptomType(Integer value) {
        this.symptomType = value;
    }

    @Override
    public void realmSet$treatmentType(Integer value) {
        this.treatmentType = value;
    }

    @Override
    public void realmSet$visitReasonType(Integer value) {
        this.visitReasonType = value;
    }

}
