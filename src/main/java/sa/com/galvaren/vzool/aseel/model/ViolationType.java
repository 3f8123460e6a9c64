/*
 * Holds one violation type, with an id, a name, a description and an Integer version, read from
 * JSON through the Gson annotations, kept as a Realm object and passed as an Android Parcel. All
 * public access goes through the realmGet$/realmSet$ pair so a Realm proxy subclass can serve
 * managed instances from the database. A protected constructor, called by CREATOR, does the Parcel
 * reading and must consume the values in the order writeToParcel wrote them.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_ViolationTypeRealmProxyInterface;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ViolationType extends RealmObject implements Parcelable,
        sa_com_galvaren_vzool_aseel_model_ViolationTypeRealmProxyInterface {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * version is a nullable Integer; when the JSON has no version key it stays null, and unboxing
     * it would throw.
     */
    @Expose
    @SerializedName("version")
    private Integer version;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id( id );
    }

    public ViolationType withId(String id) {
        realmSet$id( id );
        return this;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name( name );
    }

    public ViolationType withName(String name) {
        realmSet$name( name );
        return this;
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc( desc );
    }

    public ViolationType withDesc(String desc) {
        realmSet$desc( desc );
        return this;
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    public void setVersion(Integer version) {
        realmSet$version( version );
    }

    /**
     * Sets the version and returns this same instance, so several with-calls can be chained on one
     * object.
     */
    public ViolationType withVersion(Integer version) {
        realmSet$version( version );
        return this;
    }

    @Override
    public String toString() {
        // Each value is read through its realmGet$ accessor, so the printed values are whatever
        // those accessors return, including for a Realm proxy.
        return new ToStringBuilder(this).append("id", realmGet$id()).append("name", realmGet$name()).append("desc", realmGet$desc()).append("version", realmGet$version()).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, name, desc, version. writeValue tags each value with its type, so
        // nulls round-trip as null.
        dest.writeValue(realmGet$id());
        dest.writeValue(realmGet$name());
        dest.writeValue(realmGet$desc());
        dest.writeValue(realmGet$version());
    }

    public ViolationType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected ViolationType(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These reads follow writeToParcel's order. Reading version where desc was written would
        // meet a String tag and fail the Integer cast with ClassCastException.
        realmSet$id( ( String) in.readValue(String.class.getClassLoader()));
        realmSet$name( ( String) in.readValue(String.class.getClassLoader()));
        realmSet$desc( ( String) in.readValue(String.class.getClassLoader()));
        realmSet$version( ( Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public static final Creator<ViolationType> CREATOR = new Creator<ViolationType>() {
        @Override
        public ViolationType createFromParcel(Parcel in) {
            // Delegates to the protected constructor. The new instance is unmanaged, a detached
            // copy of the sender's object.
            return new ViolationType(in);
        }

        @Override
        public ViolationType[] newArray(int size) {
            return new ViolationType[size];
        }
    };

    // Field accessors of the Realm proxy interface
    @Override
    public String realmGet$desc() {
        // Plain field access; for managed objects a Realm proxy subclass overrides these accessors
        // to use the database.
        return desc;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }
}
