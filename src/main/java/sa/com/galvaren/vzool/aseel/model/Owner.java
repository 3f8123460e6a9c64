/*
 * Models a house owner that Gson maps from JSON and Realm stores under the primary key localID.
 * The server id and localID are separate fields, and init reconciles them before saving: a known
 * server id becomes the key, while an owner without one gets a random key and isUploaded false.
 * Country and job type are held as plain id and name strings, not as Realm links to the lookup
 * objects. The whole record can be parcelled, with writeToParcel and the protected constructor
 * copying all fourteen fields in one order.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.UUID;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.DateTimeUtils;

/**
 * A house owner, kept in Realm under localID; owners added offline wait there to be uploaded.
 */
public class Owner extends RealmObject implements Parcelable {
    /**
     * As the Realm primary key, Realm keeps one stored owner per localID value; init has to set it
     * before the object is written.
     */
    @PrimaryKey
    @Expose
    @SerializedName("localID")
    private String localID;

    /**
     * When present, init copies it into localID.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("identity")
    private String identity;

    @Expose
    @SerializedName("sex")
    private Integer sex;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("birthdate")
    private String birthdate;

    @Expose
    @SerializedName("country_id")
    private String countryId;

    @Expose
    @SerializedName("country_name")
    private String countryName;

    @Expose
    @SerializedName("job_type_id")
    private String jobTypeId;

    @Expose
    @SerializedName("job_type_name")
    private String jobTypeName;

    /**
     * A boxed Boolean with three states: false set by init for a new local owner, true or false as
     * received from JSON, or null when neither init nor the JSON set it.
     */
    @Expose
    @SerializedName("is_uploaded")
    private Boolean isUploaded;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public Owner() {
    }

    /**
     * Settles the primary key before the owner is stored, as House.init does: an owner from the
     * server keys on its id; a new owner gets a random key and waits to be uploaded.
     */
    public void init() {
        // Checked first, so a server id always wins: an owner with id "42" and an older random
        // localID is re-keyed to "42".
        if (getId() != null) {
            setLocalID(getId());
        } else if (getLocalID() == null) {
            setLocalID(UUID.randomUUID().toString());
            // Only this branch touches isUploaded; the server-id branch and the existing-key
            // branch leave it as it was.
            setIsUploaded(false);
        }
        // Runs on every path, so each call to init resets createdAt to the current time as given
        // by DateTimeUtils and passed through ArabicUtil.formatNumbers.
        setCreatedAt(ArabicUtil.formatNumbers(DateTimeUtils.currentDateTime()));
    }

    public String getLocalID() {
        return localID;
    }

    public void setLocalID(String localID) {
        this.localID = localID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public Boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fourteen values in a fixed order; the Parcel constructor reads them back in exactly this
     * sequence, so adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localID);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(identity);
        dest.writeValue(sex);
        dest.writeValue(mobile);
        dest.writeValue(email);
        dest.writeValue(birthdate);
        dest.writeValue(countryId);
        dest.writeValue(countryName);
        dest.writeValue(jobTypeId);
        dest.writeValue(jobTypeName);
        dest.writeValue(isUploaded);
        dest.writeValue(createdAt);
    }

    protected Owner(Parcel in) {
        localID = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        identity = (String) in.readValue(String.class.getClassLoader());
        // sex and isUploaded are read with their own boxed types' loaders; readValue returns null
        // for values that were written as null.
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        birthdate = (String) in.readValue(String.class.getClassLoader());
        countryId = (String) in.readValue(String.class.getClassLoader());
        countryName = (String) in.readValue(String.class.getClassLoader());
        jobTypeId = (String) in.readValue(String.class.getClassLoader());
        jobTypeName = (String) in.readValue(String.class.getClassLoader());
        isUploaded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<Owner> CREATOR = new Parcelable.Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };
}
