/*
 * Represents a trap with an id, a name and an integer deployment flag, as decoded by Gson. It is
 * Parcelable, and createFromParcel reads the three values back in the order writeToParcel wrote
 * them.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Trap implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as a nullable Integer as received; this class does not restrict it to particular
     * values, and unboxing a null throws NullPointerException.
     */
    @SerializedName("is_deployed")
    @Expose
    private Integer isDeployed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Trap withId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Trap withName(String name) {
        this.name = name;
        return this;
    }

    public Integer getIsDeployed() {
        return isDeployed;
    }

    public void setIsDeployed(Integer isDeployed) {
        this.isDeployed = isDeployed;
    }

    public Trap withIsDeployed(Integer isDeployed) {
        this.isDeployed = isDeployed;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * The order is id, name, isDeployed, and createFromParcel must read in that order. Since id
     * and name are both Strings, swapping them on only one side would exchange their values
     * without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(isDeployed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Trap> CREATOR = new Creator<Trap>() {

        @Override
        public Trap createFromParcel(Parcel in) {
            Trap instance = new Trap();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.isDeployed = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        @Override
        public Trap[] newArray(int size) {
            return (new Trap[size]);
        }
    };
}
