/*
 * Holds a country's id and name for Gson, stores them as a Realm object and lets the object cross
 * component boundaries as a Parcelable. The two fields go into and out of the Parcel in the same
 * order, id then name.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A country, for an owner's nationality. A lookup entry kept in Realm for offline use.
 */
public class Country extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Public no-argument constructor that Realm needs; both fields start null.
     */
    public Country() {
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id or name survives the trip. This
        // order must match the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(name);
    }

    protected Country(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
