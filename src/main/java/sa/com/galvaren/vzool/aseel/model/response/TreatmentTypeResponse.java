/*
 * Keeps the whole list of treatment types that Gson reads from the "data" array of the reply,
 * without paging data. The Parcelable methods write and read that one list, so it can be sent in
 * an Intent or Bundle.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.TreatmentType;

/**
 * Every entry of a lookup table.
 */
public class TreatmentTypeResponse implements Parcelable {
    /**
     * Null when the reply has no "data" key. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("data")
    private List<TreatmentType> treatmentType;

    public TreatmentTypeResponse() {
    }

    public List<TreatmentType> getTreatmentType() {
        return treatmentType;
    }

    public void setTreatmentType(List<TreatmentType> treatmentType) {
        this.treatmentType = treatmentType;
    }

    /**
     * Returns this after setting the list, so calls can be chained.
     */
    public TreatmentTypeResponse withTreatmentType(List<TreatmentType> treatmentType) {
        this.treatmentType = treatmentType;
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

    /**
     * Writes one value only. A field added later must be written here and read back at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(treatmentType);
    }

    @SuppressWarnings("unchecked")
    protected TreatmentTypeResponse(Parcel in) {
        treatmentType = (List<TreatmentType>) in.readValue(TreatmentType.class.getClassLoader());
    }

    public static final Parcelable.Creator<TreatmentTypeResponse> CREATOR = new Parcelable.Creator<TreatmentTypeResponse>() {
        @Override
        public TreatmentTypeResponse createFromParcel(Parcel in) {
            return new TreatmentTypeResponse(in);
        }

        @Override
        public TreatmentTypeResponse[] newArray(int size) {
            return new TreatmentTypeResponse[size];
        }
    };
}
