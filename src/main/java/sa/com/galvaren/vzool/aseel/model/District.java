/*
 * Pairs a district's id and name with its city's name as three nullable Strings, which Gson reads,
 * Realm stores and a Parcel carries.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A district of a city. A lookup entry kept in Realm for offline use.
 */
public class District extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Read from the city_name key. The city is held only as this name string, with no city id
     * field.
     */
    @Expose
    @SerializedName("city_name")
    private String cityName;

    /**
     * No-argument constructor required by Realm; every field starts null.
     */
    public District() {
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
        // Three values go out in the order id, name, cityName, and the Parcel constructor must
        // read them back in exactly that order.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(cityName);
    }

    protected District(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The platform calls createFromParcel to rebuild a District and newArray to size arrays of
     * them.
     */
    public static final Parcelable.Creator<District> CREATOR = new Parcelable.Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
