/*
 * Holds one symptom entry as an id and a name, which Gson fills from JSON and Realm saves.
 * writeToParcel and the protected Parcel constructor form a pair that CREATOR uses to rebuild the
 * entry after it crosses a Parcel.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A symptom an epidemiological survey can record. A lookup entry kept in Realm for offline use.
 */
public class SymptomType extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Kept public and empty because Realm builds instances through it.
     */
    public SymptomType() {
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
        dest.writeValue(id);
        dest.writeValue(name);
    }

    /**
     * Reads the two values in the order writeToParcel wrote them; swapping either line would put
     * the name into id.
     */
    protected SymptomType(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparcelling a SymptomType.
     */
    public static final Parcelable.Creator<SymptomType> CREATOR = new Parcelable.Creator<SymptomType>() {
        @Override
        public SymptomType createFromParcel(Parcel in) {
            return new SymptomType(in);
        }

        @Override
        public SymptomType[] newArray(int size) {
            return new SymptomType[size];
        }
    };
}
