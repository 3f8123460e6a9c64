/*
 * Carries the full list of reproduction area types that Gson reads from the JSON "data" array. The
 * class keeps no paging data. The list is the only value sent through the Parcel, so writeToParcel
 * and the constructor each handle exactly one value.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.ReproductionAreaType;

/**
 * Every entry of a lookup table.
 */
public class ReproductionAreaTypeResponse implements Parcelable {
    /**
     * Null when the reply lacks a "data" key, and an empty list, not null, when the array is
     * empty, so callers must allow for both.
     */
    @Expose
    @SerializedName("data")
    private List<ReproductionAreaType> reproductionAreaType;

    public ReproductionAreaTypeResponse() {
    }

    public List<ReproductionAreaType> getReproductionAreaType() {
        return reproductionAreaType;
    }

    public void setReproductionAreaType(List<ReproductionAreaType> reproductionAreaType) {
        this.reproductionAreaType = reproductionAreaType;
    }

    public ReproductionAreaTypeResponse withReproductionAreaType(List<ReproductionAreaType> reproductionAreaType) {
        this.reproductionAreaType = reproductionAreaType;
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
     * writeValue writes the list with a type tag. Every element must be of a type writeValue can
     * marshal, or the write throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(reproductionAreaType);
    }

    @SuppressWarnings("unchecked")
    protected ReproductionAreaTypeResponse(Parcel in) {
        // The ReproductionAreaType class loader rebuilds each element, and the cast to the generic
        // list is unchecked.
        reproductionAreaType = (List<ReproductionAreaType>) in.readValue(ReproductionAreaType.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReproductionAreaTypeResponse> CREATOR = new Parcelable.Creator<ReproductionAreaTypeResponse>() {
        @Override
        public ReproductionAreaTypeResponse createFromParcel(Parcel in) {
            return new ReproductionAreaTypeResponse(in);
        }

        @Override
        public ReproductionAreaTypeResponse[] newArray(int size) {
            return new ReproductionAreaTypeResponse[size];
        }
    };
}
