/*
 * Holds one treatment type, an id and a name, read from JSON through the Gson annotations, stored
 * as a Realm object and passed between Android components as a Parcel. Access goes through
 * realmGet$/realmSet$ so a Realm proxy can serve managed instances, and writeToParcel and CREATOR
 * both keep id before name.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_TreatmentTypeRealmProxyInterface;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TreatmentType extends RealmObject implements Parcelable,
        sa_com_galvaren_vzool_aseel_model_TreatmentTypeRealmProxyInterface {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public TreatmentType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public TreatmentType(String id, String name) {
        super();
        // The proxy context is injected first, as in the no-argument constructor, and only then
        // are the two values set through the accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id( id );
        realmSet$name( name );
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id( id );
    }

    public TreatmentType withId(String id) {
        realmSet$id( id );
        return this;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name( name );
    }

    public TreatmentType withName(String name) {
        realmSet$name( name );
        return this;
    }

    @Override
    public String toString() {
        // Reflection reads the declared fields directly, not through the realmGet$ accessors.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id or name survives the round trip
        // as null.
        dest.writeValue(realmGet$id());
        dest.writeValue(realmGet$name());
    }

    public static final Creator<TreatmentType> CREATOR = new Creator<TreatmentType>() {

        public TreatmentType createFromParcel(Parcel in) {

            // A plain new TreatmentType() is unmanaged, so the parcel yields a detached copy that
            // no Realm tracks.
            TreatmentType treatmentType = new TreatmentType();

            treatmentType.realmSet$id( (String) in.readValue(String.class.getClassLoader()) );
            treatmentType.realmSet$name( (String) in.readValue(String.class.getClassLoader()) );

            return treatmentType;
        }

        public TreatmentType[] newArray(int size) {
            return (new TreatmentType[size]);
        }
    };

    // Field accessors of the Realm proxy interface
    @Override
    public String realmGet$id() {
        // Plain field access; for managed objects a Realm proxy subclass overrides these
        // accessors.
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
