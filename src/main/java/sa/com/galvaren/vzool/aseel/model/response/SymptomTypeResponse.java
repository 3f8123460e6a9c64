/*
 * Holds every symptom type that Gson reads from the JSON "data" array, with no paging data. The
 * list can be passed between components as a Parcelable.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.SymptomType;

/**
 * Every entry of a lookup table.
 */
public class SymptomTypeResponse implements Parcelable {
    @Expose
    @SerializedName("data")
    private List<SymptomType> symptomType;

    public SymptomTypeResponse() {
    }

    public List<SymptomType> getSymptomType() {
        return symptomType;
    }

    public void setSymptomType(List<SymptomType> symptomType) {
        this.symptomType = symptomType;
    }

    /**
     * Replaces the list and returns this object, not a copy, so setup can be chained.
     */
    public SymptomTypeResponse withSymptomType(List<SymptomType> symptomType) {
        this.symptomType = symptomType;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(symptomType);
    }

    /**
     * The unchecked cast is needed because readValue rebuilds the list as an ArrayList without
     * knowing its generic type. A wrong element type would only show up as a ClassCastException
     * when an element is used as a SymptomType.
     */
    @SuppressWarnings("unchecked")
    protected SymptomTypeResponse(Parcel in) {
        symptomType = (List<SymptomType>) in.readValue(SymptomType.class.getClassLoader());
    }

    public static final Parcelable.Creator<SymptomTypeResponse> CREATOR = new Parcelable.Creator<SymptomTypeResponse>() {
        @Override
        public SymptomTypeResponse createFromParcel(Parcel in) {
            return new SymptomTypeResponse(in);
        }

        @Override
        public SymptomTypeResponse[] newArray(int size) {
            return new SymptomTypeResponse[size];
        }
    };
}
