/*
 * Wraps the list of strings under the JSON key ignore, so Gson can build it and Android can pass
 * it through a Parcel.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AseelIgnore implements Parcelable
{

    @SerializedName("ignore")
    @Expose
    private List<String> ignore;

    /**
     * No args constructor for use in serialization
     *
     */
    public AseelIgnore() {
    }

    /**
     *
     * @return
     *     The ignore
     */
    public List<String> getIgnore() {
        return ignore;
    }

    /**
     *
     * @param ignore
     *     The ignore
     */
    public void setIgnore(List<String> ignore) {
        this.ignore = ignore;
    }

    /**
     * Returns the same instance for chaining, and it keeps the caller's list itself rather than a
     * copy.
     */
    public AseelIgnore withIgnore(List<String> ignore) {
        this.ignore = ignore;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("ignore", ignore).toString();
    }


    /**
     * A new ArrayList is created before readList fills it, so ignore is never null on an instance
     * rebuilt from a Parcel, even when the list is empty.
     */
    protected AseelIgnore(Parcel in) {
        ignore = new ArrayList<>();
        in.readList(ignore, String.class.getClassLoader());
    }

    public final static Parcelable.Creator<AseelIgnore> CREATOR = new Creator<AseelIgnore>() {


        @SuppressWarnings({
            "unchecked"
        })
        public AseelIgnore createFromParcel(Parcel in) {
            return new AseelIgnore(in);
        }

        public AseelIgnore[] newArray(int size) {
            return (new AseelIgnore[size]);
        }

    }
    ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with a type tag, and the Parcel constructor reads them
        // back in the same order.
        dest.writeList(ignore);
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
