/*
 * Keeps all the violation types that Gson reads from the JSON "data" array. There is no meta
 * field, so the reply is one unpaged list. Its Parcelable methods carry just that list.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.ViolationType;

/**
 * Every entry of a lookup table.
 */
public class ViolationTypeResponse implements Parcelable {
    /**
     * The list reference is kept as Gson or the setters give it, so edits made to that list after
     * setting show through getViolationType.
     */
    @Expose
    @SerializedName("data")
    private List<ViolationType> violationType;

    public ViolationTypeResponse() {
    }

    public List<ViolationType> getViolationType() {
        return violationType;
    }

    public void setViolationType(List<ViolationType> violationType) {
        this.violationType = violationType;
    }

    public ViolationTypeResponse withViolationType(List<ViolationType> violationType) {
        this.violationType = violationType;
        return this;
    }

    @Override
    public String toString() {
        // The reflection output includes the list through the list's own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(violationType);
    }

    /**
     * readValue returns the list as an ArrayList with no check on element types, hence the
     * unchecked cast. The ViolationType loader is what rebuilds Parcelable elements.
     */
    @SuppressWarnings("unchecked")
    protected ViolationTypeResponse(Parcel in) {
        violationType = (List<ViolationType>) in.readValue(ViolationType.class.getClassLoader());
    }

    public static final Parcelable.Creator<ViolationTypeResponse> CREATOR = new Parcelable.Creator<ViolationTypeResponse>() {
        @Override
        public ViolationTypeResponse createFromParcel(Parcel in) {
            return new ViolationTypeResponse(in);
        }

        @Override
        public ViolationTypeResponse[] newArray(int size) {
            return new ViolationTypeResponse[size];
        }
    };
}
