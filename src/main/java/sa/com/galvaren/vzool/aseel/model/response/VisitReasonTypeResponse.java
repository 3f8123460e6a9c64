/*
 * Holds every visit reason type that Gson reads from the "data" array of the reply, with no paging
 * data kept. It travels between components as a Parcelable whose only written value is that list.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;

/**
 * Every entry of a lookup table.
 */
public class VisitReasonTypeResponse implements Parcelable {
    /**
     * Null if the "data" key is missing, and empty if the array is empty.
     */
    @Expose
    @SerializedName("data")
    private List<VisitReasonType> visitReasonType;

    public VisitReasonTypeResponse() {
    }

    public List<VisitReasonType> getVisitReasonType() {
        return visitReasonType;
    }

    public void setVisitReasonType(List<VisitReasonType> visitReasonType) {
        this.visitReasonType = visitReasonType;
    }

    /**
     * Sets the list and returns this same instance, so setup can be chained.
     */
    public VisitReasonTypeResponse withVisitReasonType(List<VisitReasonType> visitReasonType) {
        this.visitReasonType = visitReasonType;
        return this;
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
        dest.writeValue(visitReasonType);
    }

    @SuppressWarnings("unchecked")
    protected VisitReasonTypeResponse(Parcel in) {
        // Must read the one value that writeToParcel writes. The VisitReasonType loader rebuilds
        // the elements, and the cast to the generic list is unchecked.
        visitReasonType = (List<VisitReasonType>) in.readValue(VisitReasonType.class.getClassLoader());
    }

    public static final Parcelable.Creator<VisitReasonTypeResponse> CREATOR = new Parcelable.Creator<VisitReasonTypeResponse>() {
        @Override
        public VisitReasonTypeResponse createFromParcel(Parcel in) {
            return new VisitReasonTypeResponse(in);
        }

        @Override
        public VisitReasonTypeResponse[] newArray(int size) {
            return new VisitReasonTypeResponse[size];
        }
    };
}
