/*
 * Holds one survey record: reporter details, a creation date string, a numeric ref, two visit
 * flags and a nested Visit. Gson can map it from JSON, Realm can store it, and Android can pass it
 * in a Parcel. Every public getter, setter and with-method goes through that field's
 * realmGet$/realmSet$ pair. A Realm proxy subclass that overrides the pair therefore decides where
 * values live, while a plain instance just uses its own fields. The Parcel constructor and
 * writeToParcel must handle the eleven values in the same order, and equals and hashCode compare
 * all eleven, including the nested Visit.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_EpidemiologicalSurveyRealmProxyInterface;

/**
 * Implementing the Realm proxy interface named after this class's package path is what supplies
 * the realmGet$/realmSet$ methods that the rest of the class routes through.
 */
public class EpidemiologicalSurvey extends RealmObject implements Parcelable,
        sa_com_galvaren_vzool_aseel_model_EpidemiologicalSurveyRealmProxyInterface
{

    /**
     * Gson reads and writes this field under the JSON key in SerializedName. Expose keeps it in
     * when the Gson instance is built to skip fields without that annotation; the same pair
     * applies to every field below.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reporter_name")
    @Expose
    private String reporterName;
    @SerializedName("reporter_mobile")
    @Expose
    private String reporterMobile;
    @SerializedName("reporter_district_name")
    @Expose
    private String reporterDistrictName;
    @SerializedName("reporter_district_id")
    @Expose
    private String reporterDistrictId;
    @SerializedName("reporter_ref")
    @Expose
    private String reporterRef;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * Being a primitive int, ref is 0 when the JSON lacks the key, whereas the String fields stay
     * null.
     */
    @SerializedName("ref")
    @Expose
    private int ref;
    /**
     * Both flags start false, so a JSON object without these keys leaves them false when Gson
     * builds the object through the no-args constructor.
     */
    @SerializedName("visit_record_created")
    @Expose
    private boolean visitRecordCreated = false;
    @SerializedName("visit_record_is_done")
    @Expose
    private boolean visitRecordIsDone = false;
    /**
     * Held by reference; the setters do not copy it, and equals, hashCode and toString defer to
     * Visit's own methods for it.
     */
    @SerializedName("visit_record")
    @Expose
    private Visit visitRecord;

    /**
     * No args constructor for use in serialization
     *
     */
    public EpidemiologicalSurvey() {
        // The check succeeds only for a RealmObjectProxy subclass instance, which gets its object
        // context injected before any field is touched; a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values go through realmSet$ rather than straight into fields, so a proxy subclass receives
     * them in its own storage.
     */
    public EpidemiologicalSurvey(String id, String reporterName, String reporterMobile, String reporterDistrictName, String reporterDistrictId, String reporterRef, String createdDate, int ref, boolean visitRecordCreated, boolean visitRecordIsDone, Visit visitRecord) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$reporterName(reporterName);
        realmSet$reporterMobile(reporterMobile);
        realmSet$reporterDistrictName(reporterDistrictName);
        realmSet$reporterDistrictId(reporterDistrictId);
        realmSet$reporterRef(reporterRef);
        realmSet$createdDate(createdDate);
        realmSet$ref(ref);
        realmSet$visitRecordCreated(visitRecordCreated);
        realmSet$visitRecordIsDone(visitRecordIsDone);
        realmSet$visitRecord(visitRecord);
    }

    /**
     * Rebuilds a survey from a Parcel; the reads below must stay in the exact order writeToParcel
     * writes, or values land in the wrong fields.
     */
    protected EpidemiologicalSurvey(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // readValue returns the tagged value written by writeValue, here a String or null, which
        // the cast accepts either way.
        setId((String) in.readValue(String.class.getClassLoader()));
        setReporterName((String) in.readValue(String.class.getClassLoader()));
        setReporterMobile((String) in.readValue(String.class.getClassLoader()));
        setReporterDistrictName((String) in.readValue(String.class.getClassLoader()));
        setReporterDistrictId((String) in.readValue(String.class.getClassLoader()));
        setReporterRef((String) in.readValue(String.class.getClassLoader()));
        setCreatedDate((String) in.readValue(String.class.getClassLoader()));
        // writeValue stored ref as a boxed Integer, so the cast to int unboxes it; the two
        // booleans below are unboxed the same way.
        setRef((int) in.readValue(int.class.getClassLoader()));
        setVisitRecordCreated((boolean) in.readValue(boolean.class.getClassLoader()));
        setVisitRecordIsDone((boolean) in.readValue(boolean.class.getClassLoader()));
        // Reading with Visit's class loader lets the Parcel find the Visit class when it rebuilds
        // the nested value.
        setVisitRecord((Visit) in.readValue(Visit.class.getClassLoader()));
    }

    /**
     * Android looks up this static CREATOR field by name when it unmarshals a survey, for example
     * from an Intent extra.
     */
    public static final Creator<EpidemiologicalSurvey> CREATOR = new Creator<EpidemiologicalSurvey>() {
        @Override
        public EpidemiologicalSurvey createFromParcel(Parcel in) {
            return new EpidemiologicalSurvey(in);
        }

        @Override
        public EpidemiologicalSurvey[] newArray(int size) {
            // The array holds size null slots; the caller fills them.
            return new EpidemiologicalSurvey[size];
        }
    };

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Each with-method sets one value and returns this, so calls chain: new
     * EpidemiologicalSurvey().withId("a").withRef(3) yields one object holding both values.
     */
    public EpidemiologicalSurvey withId(String id) {
        realmSet$id(id);
        return this;
    }

    /**
     *
     * @return
     * The reporterName
     */
    public String getReporterName() {
        return realmGet$reporterName();
    }

    /**
     *
     * @param reporterName
     * The reporter_name
     */
    public void setReporterName(String reporterName) {
        realmSet$reporterName(reporterName);
    }

    public EpidemiologicalSurvey withReporterName(String reporterName) {
        realmSet$reporterName(reporterName);
        return this;
    }

    /**
     *
     * @return
     * The reporterMobile
     */
    public String getReporterMobile() {
        return realmGet$reporterMobile();
    }

    /**
     *
     * @param reporterMobile
     * The reporter_mobile
     */
    public void setReporterMobile(String reporterMobile) {
        realmSet$reporterMobile(reporterMobile);
    }

    public EpidemiologicalSurvey withReporterMobile(String reporterMobile) {
        realmSet$reporterMobile(reporterMobile);
        return this;
    }

    /**
     *
     * @return
     * The reporterDistrictName
     */
    public String getReporterDistrictName() {
        return realmGet$reporterDistrictName();
    }

    /**
     *
     * @param reporterDistrictName
     * The reporter_district_name
     */
    public void setReporterDistrictName(String reporterDistrictName) {
        realmSet$reporterDistrictName(reporterDistrictName);
    }

    public EpidemiologicalSurvey withReporterDistrictName(String reporterDistrictName) {
        realmSet$reporterDistrictName(reporterDistrictName);
        return this;
    }

    /**
     *
     * @return
     * The reporterDistrictId
     */
    public String getReporterDistrictId() {
        return realmGet$reporterDistrictId();
    }

    /**
     *
     * @param reporterDistrictId
     * The reporter_district_id
     */
    public void setReporterDistrictId(String reporterDistrictId) {
        realmSet$reporterDistrictId(reporterDistrictId);
    }

    public EpidemiologicalSurvey withReporterDistrictId(String reporterDistrictId) {
        realmSet$reporterDistrictId(reporterDistrictId);
        return this;
    }

    /**
     *
     * @return
     * The reporterRef
     */
    public String getReporterRef() {
        return realmGet$reporterRef();
    }

    /**
     *
     * @param reporterRef
     * The reporter_ref
     */
    public void setReporterRef(String reporterRef) {
        realmSet$reporterRef(reporterRef);
    }

    public EpidemiologicalSurvey withReporterRef(String reporterRef) {
        realmSet$reporterRef(reporterRef);
        return this;
    }

    /**
     *
     * @return
     * The createdDate
     */
    public String getCreatedDate() {
        return realmGet$createdDate();
    }

    /**
     *
     * @param createdDate
     * The created_date
     */
    public void setCreatedDate(String createdDate) {
        realmSet$createdDate(createdDate);
    }

    public EpidemiologicalSurvey withCreatedDate(String createdDate) {
        realmSet$createdDate(createdDate);
        return this;
    }

    /**
     *
     * @return
     * The ref
     */
    public int getRef() {
        return realmGet$ref();
    }

    /**
     *
     * @param ref
     * The ref
     */
    public void setRef(int ref) {
        realmSet$ref(ref);
    }

    public EpidemiologicalSurvey withRef(int ref) {
        realmSet$ref(ref);
        return this;
    }

    /**
     *
     * @return
     * The visitRecordCreated
     */
    public boolean isVisitRecordCreated() {
        // Boolean getters use the is prefix, so this one reads as isVisitRecordCreated.
        return realmGet$visitRecordCreated();
    }

    /**
     *
     * @param visitRecordCreated
     * The visit_record_created
     */
    public void setVisitRecordCreated(boolean visitRecordCreated) {
        realmSet$visitRecordCreated(visitRecordCreated);
    }

    public EpidemiologicalSurvey withVisitRecordCreated(boolean visitRecordCreated) {
        realmSet$visitRecordCreated(visitRecordCreated);
        return this;
    }

    /**
     *
     * @return
     * The visitRecordIsDone
     */
    public boolean isVisitRecordIsDone() {
        // Reports the visit_record_is_done flag, which is set independently of visitRecordCreated;
        // nothing here ties the two together.
        return realmGet$visitRecordIsDone();
    }

    /**
     *
     * @param visitRecordIsDone
     * The visit_record_is_done
     */
    public void setVisitRecordIsDone(boolean visitRecordIsDone) {
        realmSet$visitRecordIsDone(visitRecordIsDone);
    }

    public EpidemiologicalSurvey withVisitRecordIsDone(boolean visitRecordIsDone) {
        realmSet$visitRecordIsDone(visitRecordIsDone);
        return this;
    }

    /**
     *
     * @return
     * The visitRecord
     */
    public Visit getVisitRecord() {
        return realmGet$visitRecord();
    }

    /**
     *
     * @param visitRecord
     * The visit_record
     */
    public void setVisitRecord(Visit visitRecord) {
        realmSet$visitRecord(visitRecord);
    }

    public EpidemiologicalSurvey withVisitRecord(Visit visitRecord) {
        realmSet$visitRecord(visitRecord);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix uses the identity hash, not hashCode, so two equal surveys still print
        // different prefixes, e.g. ...EpidemiologicalSurvey@1b6d3586[.
        sb.append(EpidemiologicalSurvey.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("id");
        sb.append('=');
        // Null Strings print as <null>, so a missing id shows id=<null> rather than id=null.
        sb.append(((this.realmGet$id() == null)?"<null>":this.realmGet$id()));
        sb.append(',');
        sb.append("reporterName");
        sb.append('=');
        sb.append(((this.realmGet$reporterName() == null)?"<null>":this.realmGet$reporterName()));
        sb.append(',');
        sb.append("reporterMobile");
        sb.append('=');
        sb.append(((this.realmGet$reporterMobile() == null)?"<null>":this.realmGet$reporterMobile()));
        sb.append(',');
        sb.append("reporterDistrictName");
        sb.append('=');
        sb.append(((this.realmGet$reporterDistrictName() == null)?"<null>":this.realmGet$reporterDistrictName()));
        sb.append(',');
        sb.append("reporterDistrictId");
        sb.append('=');
        sb.append(((this.realmGet$reporterDistrictId() == null)?"<null>":this.realmGet$reporterDistrictId()));
        sb.append(',');
        sb.append("reporterRef");
        sb.append('=');
        sb.append(((this.realmGet$reporterRef() == null)?"<null>":this.realmGet$reporterRef()));
        sb.append(',');
        sb.append("createdDate");
        sb.append('=');
        sb.append(((this.realmGet$createdDate() == null)?"<null>":this.realmGet$createdDate()));
        sb.append(',');
        sb.append("ref");
        sb.append('=');
        sb.append(this.realmGet$ref());
        sb.append(',');
        sb.append("visitRecordCreated");
        sb.append('=');
        sb.append(this.realmGet$visitRecordCreated());
        sb.append(',');
        sb.append("visitRecordIsDone");
        sb.append('=');
        sb.append(this.realmGet$visitRecordIsDone());
        sb.append(',');
        sb.append("visitRecord");
        sb.append('=');
        // The nested Visit prints through its own toString inside this bracket.
        sb.append(((this.realmGet$visitRecord() == null)?"<null>":this.realmGet$visitRecord()));
        sb.append(',');
        // Every field is followed by a comma, so the last one is overwritten with ']' to close the
        // list: ...,visitRecord=<null>, becomes ...,visitRecord=<null>].
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Folds each value in with the usual multiply-by-31 step. With visitRecordCreated true,
        // visitRecordIsDone false and ref 5, the first three steps give 1 → 32 → 992 → 30757; int
        // overflow in later steps wraps silently.
        int result = 1;
        // Booleans count as 1 or 0, and null references below count as 0, so equal objects under
        // equals always hash alike.
        result = ((result* 31)+(this.realmGet$visitRecordCreated()? 1 : 0));
        result = ((result* 31)+(this.realmGet$visitRecordIsDone()? 1 : 0));
        // ref is added as its raw int value, negative values included.
        result = ((result* 31)+ this.realmGet$ref());
        result = ((result* 31)+((this.realmGet$reporterRef() == null)? 0 :this.realmGet$reporterRef().hashCode()));
        result = ((result* 31)+((this.realmGet$createdDate() == null)? 0 :this.realmGet$createdDate().hashCode()));
        result = ((result* 31)+((this.realmGet$reporterDistrictId() == null)? 0 :this.realmGet$reporterDistrictId().hashCode()));
        result = ((result* 31)+((this.realmGet$reporterMobile() == null)? 0 :this.realmGet$reporterMobile().hashCode()));
        result = ((result* 31)+((this.realmGet$id() == null)? 0 :this.realmGet$id().hashCode()));
        result = ((result* 31)+((this.realmGet$reporterName() == null)? 0 :this.realmGet$reporterName().hashCode()));
        result = ((result* 31)+((this.realmGet$reporterDistrictName() == null)? 0 :this.realmGet$reporterDistrictName().hashCode()));
        // Including the Visit hash makes the survey's hash change whenever its nested visit
        // changes, so a survey used as a HashMap key must not have its visit edited.
        result = ((result* 31)+((this.realmGet$visitRecord() == null)? 0 :this.realmGet$visitRecord().hashCode()));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference short-circuits to true without reading any field.
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and returns false; subclasses, including proxy
        // subclasses, pass the check.
        if ((other instanceof EpidemiologicalSurvey) == false) {
            return false;
        }
        EpidemiologicalSurvey rhs = ((EpidemiologicalSurvey) other);
        // Compares the primitives with == first. Each object value then matches if both references
        // are the same, including both null, or if this side is non-null and equals the other. A
        // null value against an empty string counts as different.
        return (((((((((((this.realmGet$visitRecordCreated() == rhs.realmGet$visitRecordCreated())&&(this.realmGet$visitRecordIsDone() == rhs.realmGet$visitRecordIsDone()))&&(this.realmGet$ref() == rhs.realmGet$ref()))&&((this.realmGet$reporterRef() == rhs.realmGet$reporterRef())||((this.realmGet$reporterRef()!= null)&&this.realmGet$reporterRef().equals(rhs.realmGet$reporterRef()))))&&((this.realmGet$createdDate() == rhs.realmGet$createdDate())||((this.realmGet$createdDate()!= null)&&this.realmGet$createdDate().equals(rhs.realmGet$createdDate()))))&&((this.realmGet$reporterDistrictId() == rhs.realmGet$reporterDistrictId())||((this.realmGet$reporterDistrictId()!= null)&&this.realmGet$reporterDistrictId().equals(rhs.realmGet$reporterDistrictId()))))&&((this.realmGet$reporterMobile() == rhs.realmGet$reporterMobile())||((this.realmGet$reporterMobile()!= null)&&this.realmGet$reporterMobile().equals(rhs.realmGet$reporterMobile()))))&&((this.realmGet$id() == rhs.realmGet$id())||((this.realmGet$id()!= null)&&this.realmGet$id().equals(rhs.realmGet$id()))))&&((this.realmGet$reporterName() == rhs.realmGet$reporterName())||((this.realmGet$reporterName()!= null)&&this.realmGet$reporterName().equals(rhs.realmGet$reporterName()))))&&((this.realmGet$reporterDistrictName() == rhs.realmGet$reporterDistrictName())||((this.realmGet$reporterDistrictName()!= null)&&this.realmGet$reporterDistrictName().equals(rhs.realmGet$reporterDistrictName()))))&&((this.realmGet$visitRecord() == rhs.realmGet$visitRecord())||((this.realmGet$visitRecord()!= null)&&this.realmGet$visitRecord().equals(rhs.realmGet$visitRecord()))));
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same field order the Parcel constructor reads. Any reordering or new field
        // must change both places together.
        dest.writeValue(realmGet$id());
        dest.writeValue(realmGet$reporterName());
        dest.writeValue(realmGet$reporterMobile());
        dest.writeValue(realmGet$reporterDistrictName());
        dest.writeValue(realmGet$reporterDistrictId());
        dest.writeValue(realmGet$reporterRef());
        dest.writeValue(realmGet$createdDate());
        // writeValue boxes ref and the two flags and tags each with its type, which is what lets
        // the constructor read them back through readValue.
        dest.writeValue(realmGet$ref());
        dest.writeValue(realmGet$visitRecordCreated());
        dest.writeValue(realmGet$visitRecordIsDone());
        // The nested Visit is written with writeValue, so it must be a type Parcel.writeValue can
        // marshal; otherwise writing throws a RuntimeException. Null is written as a null tag.
        dest.writeValue(realmGet$visitRecord());
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$reporterName() {
        return reporterName;
    }

    @Override
    public void realmSet$reporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    @Override
    public String realmGet$reporterMobile() {
        return reporterMobile;
    }

    @Override
    public void realmSet$reporterMobile(String reporterMobile) {
        this.reporterMobile = reporterMobile;
    }

    @Override
    public String realmGet$reporterDistrictName() {
        return reporterDistrictName;
    }

    @Override
    public void realmSet$reporterDistrictName(String reporterDistrictName) {
        this.reporterDistrictName = reporterDistrictName;
    }

    @Override
    public String realmGet$reporterDistrictId() {
        return reporterDistrictId;
    }

    @Override
    public void realmSet$reporterDistrictId(String reporterDistrictId) {
        this.reporterDistrictId = reporterDistrictId;
    }

    @Override
    public String realmGet$reporterRef() {
        return reporterRef;
    }

    @Override
    public void realmSet$reporterRef(String reporterRef) {
        this.reporterRef = reporterRef;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns the int as stored, 0 when never set.
     */
    @Override
    public int realmGet$ref() {
        return ref;
    }

    @Override
    public void realmSet$ref(int ref) {
        this.ref = ref;
    }

    @Override
    public boolean realmGet$visitRecordCreated() {
        return visitRecordCreated;
    }

    @Override
    public void realmSet$visitRecordCreated(boolean visitRecordCreated) {
        // Writes only the flag itself; visitRecord and visitRecordIsDone are left as they were.
        this.visitRecordCreated = visitRecordCreated;
    }

    @Override
    public boolean realmGet$visitRecordIsDone() {
        return visitRecordIsDone;
    }

    @Override
    public void realmSet$visitRecordIsDone(boolean visitRecordIsDone) {
        this.visitRecordIsDone = visitRecordIsDone;
    }

    @Override
    public Visit realmGet$visitRecord() {
        return visitRecord;
    }

    @Override
    public void realmSet$visitRecord(Visit visitRecord) {
        // Stores the given Visit reference as is, null included, which toString then prints as
        // <null>.
        this.visitRecord = visitRecord;
    }

}
