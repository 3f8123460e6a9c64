/*
 * Holds the list of awareness types that Gson reads from the "data" key of a response, so that the
 * list can be passed between Android components as a Parcelable. The list is the only state.
 * writeToParcel writes it as one list entry. CREATOR hands the Parcel to the protected
 * constructor, which reads the list back using AwarenessType's class loader.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.AwarenessType;

public class AwarenessTypeResponse implements Parcelable
{

    @SerializedName("data")
    @Expose
    private List<AwarenessType> awarenessType = null;

    public List<AwarenessType> getAwarenessType() {
        return awarenessType;
    }

    public void setAwarenessType(List<AwarenessType> awarenessType) {
        this.awarenessType = awarenessType;
    }

    /**
     * Stores the given reference on this same instance and returns it, so that setters can be
     * chained after construction.
     */
    public AwarenessTypeResponse withAwarenessType(List<AwarenessType> awarenessType) {
        this.awarenessType = awarenessType;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("awarenessType", awarenessType).toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and readArrayList turns that marker back into
        // null.
        dest.writeList(awarenessType);
    }

    public AwarenessTypeResponse() {
    }

    protected AwarenessTypeResponse(Parcel in) {
        // Must read exactly what writeToParcel wrote, which is a single list, or the Parcel
        // position will not line up.
        this.awarenessType = in.readArrayList(AwarenessType.class.getClassLoader());
    }

    public static final Parcelable.Creator<AwarenessTypeResponse> CREATOR = new Parcelable.Creator<AwarenessTypeResponse>() {
        @Override
        public AwarenessTypeResponse createFromParcel(Parcel source) {
            return new AwarenessTypeResponse(source);
        }

        @Override
        public AwarenessTypeResponse[] newArray(int size) {
            return new AwarenessTypeResponse[size];
        }
    };
}
