/*
 * Holds the complete list of traps that Gson reads from the JSON "data" array. There is no meta,
 * so this list is all the reply gives. It is Parcelable, and the list is its only written value.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.Trap;

/**
 * Every entry of a lookup table.
 */
public class TrapAllResponse implements Parcelable {
    /**
     * Holds whatever list reference it is given; neither the setter nor the getter copies it.
     */
    @Expose
    @SerializedName("data")
    private List<Trap> trap;

    public TrapAllResponse() {
    }

    public List<Trap> getTrap() {
        return trap;
    }

    public void setTrap(List<Trap> trap) {
        this.trap = trap;
    }

    public TrapAllResponse withTrap(List<Trap> trap) {
        this.trap = trap;
        return this;
    }

    @Override
    public String toString() {
        // Lists the field by reflection, and the list's own toString prints each trap.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(trap);
    }

    @SuppressWarnings("unchecked")
    protected TrapAllResponse(Parcel in) {
        // Reads back the single value that writeToParcel wrote, using the Trap class loader for
        // the elements.
        trap = (List<Trap>) in.readValue(Trap.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrapAllResponse> CREATOR = new Parcelable.Creator<TrapAllResponse>() {
        @Override
        public TrapAllResponse createFromParcel(Parcel in) {
            return new TrapAllResponse(in);
        }

        @Override
        public TrapAllResponse[] newArray(int size) {
            return new TrapAllResponse[size];
        }
    };
}
