/*
 * Keeps a house type's id and name. Gson maps them from the JSON keys id and name, Realm stores
 * the object, and Parcelable lets it be passed between components, with id and name written and
 * read in that order.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A type of house. A lookup entry kept in Realm for offline use.
 */
public class HouseType extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Realm builds objects through this public no-argument constructor; both fields start null.
     */
    public HouseType() {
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

    /**
     * writeValue stores a type tag with each value, so a null name round-trips. The order must
     * match the constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    protected HouseType(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<HouseType> CREATOR = new Parcelable.Creator<HouseType>() {
        @Override
        public HouseType createFromParcel(Parcel in) {
            return new HouseType(in);
        }

        @Override
        public HouseType[] newArray(int size) {
            return new HouseType[size];
        }
    };
}
