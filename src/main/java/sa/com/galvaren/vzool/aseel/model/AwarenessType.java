/*
 * Represents a lookup entry with a string id and name that Realm stores, Gson fills from the id
 * and name JSON keys and Android passes through Parcels. Its accessors are routed through
 * realmGet$/realmSet$ like AseelVersion's, so a managed copy works against the database and an
 * unmanaged one uses its own fields. The Parcel constructor and writeToParcel must keep id before
 * name.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_AwarenessTypeRealmProxyInterface;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AwarenessType
    extends RealmObject
    implements Parcelable, sa_com_galvaren_vzool_aseel_model_AwarenessTypeRealmProxyInterface
{

    /**
     * id is not marked as a primary key, so Realm will not reject two rows that share the same id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * No args constructor for use in serialization
     *
     */
    public AwarenessType() {
        // On a managed proxy this attaches the Realm context before any accessor runs; on a plain
        // instance it does nothing.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     *     The id
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Returns this for chaining; for example, new AwarenessType().withId("1").withName("x") fills
     * both fields on one object.
     */
    public AwarenessType withId(String id) {
        realmSet$id(id);
        return this;
    }

    /**
     *
     * @return
     *     The name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     *
     * @param name
     *     The name
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    public AwarenessType withName(String name) {
        realmSet$name(name);
        return this;
    }

    @Override
    public String toString() {
        // Uses the accessors, so a managed instance prints its stored id and name.
        return new ToStringBuilder(this).append("id", realmGet$id()).append("name", realmGet$name()).toString();
    }


    protected AwarenessType(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // id is read before name, matching writeToParcel. Both are String, so swapping the order
        // would exchange the two values silently instead of failing.
        realmSet$id(((String) in.readValue((String.class.getClassLoader()))));
        realmSet$name(((String) in.readValue((String.class.getClassLoader()))));
    }

    public final static Parcelable.Creator<AwarenessType> CREATOR = new Creator<AwarenessType>() {


        @SuppressWarnings({
            "unchecked"
        })
        public AwarenessType createFromParcel(Parcel in) {
            return new AwarenessType(in);
        }

        public AwarenessType[] newArray(int size) {
            return (new AwarenessType[size]);
        }

    }
    ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through the accessors, so a managed instance sends its stored values; a null id
        // or name is written as null and read back as null.
        dest.writeValue(realmGet$id());
        dest.writeValue(realmGet$name());
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public String realmGet$id() {
        // This is the unmanaged path; it returns the plain field, which Gson sets directly when
        // parsing JSON.
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

}
