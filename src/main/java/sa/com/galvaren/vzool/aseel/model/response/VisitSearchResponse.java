/*
 * Holds one page of search results as Gson reads it: the JSON "data" array fills a list of house
 * details and the "meta" object fills meta. The pair passes through a Parcel as two values, list
 * first and meta second, and the Parcel constructor reads them back in that same order.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.model.eloquent.Meta;

/**
 * A page of houses found by a search.
 */
public class VisitSearchResponse implements Parcelable {
    /**
     * Stored as given, not copied. It is null when the reply has no "data" key and empty when the
     * array is empty.
     */
    @Expose
    @SerializedName("data")
    private List<HouseDetails> houseDetails;

    @Expose
    @SerializedName("meta")
    private Meta meta;

    public VisitSearchResponse() {
    }

    public List<HouseDetails> getHouseDetails() {
        return houseDetails;
    }

    public void setHouseDetails(List<HouseDetails> houseDetails) {
        this.houseDetails = houseDetails;
    }

    public VisitSearchResponse withHouseDetails(List<HouseDetails> houseDetails) {
        this.houseDetails = houseDetails;
        return this;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public VisitSearchResponse withMeta(Meta meta) {
        this.meta = meta;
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
        dest.writeValue(houseDetails);
        dest.writeValue(meta);
    }

    /**
     * readValue gives back an ArrayList whose element types it cannot check, hence the unchecked
     * cast. The HouseDetails loader rebuilds the elements, and the Meta loader rebuilds meta.
     */
    @SuppressWarnings("unchecked")
    protected VisitSearchResponse(Parcel in) {
        houseDetails = (List<HouseDetails>) in.readValue(HouseDetails.class.getClassLoader());
        meta = (Meta) in.readValue(Meta.class.getClassLoader());
    }

    public static final Parcelable.Creator<VisitSearchResponse> CREATOR = new Parcelable.Creator<VisitSearchResponse>() {
        @Override
        public VisitSearchResponse createFromParcel(Parcel in) {
            return new VisitSearchResponse(in);
        }

        @Override
        public VisitSearchResponse[] newArray(int size) {
            return new VisitSearchResponse[size];
        }
    };
}
