/*
 * Holds one page of complaints as Gson reads it from a reply: the JSON "data" array fills the list
 * and the "meta" object beside it fills meta. The pair can be passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * list first and meta second, because the written values carry no names.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.Complaint;
import sa.com.galvaren.vzool.aseel.model.eloquent.Meta;

/**
 * A page of complaints.
 */
public class ComplaintPaginatedResponse implements Parcelable {
    /**
     * Kept as the list reference that Gson or a setter hands in, not a copy. It stays null when
     * the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<Complaint> complaint;

    @Expose
    @SerializedName("meta")
    private Meta meta;

    public ComplaintPaginatedResponse() {
    }

    public List<Complaint> getComplaint() {
        return complaint;
    }

    public void setComplaint(List<Complaint> complaint) {
        this.complaint = complaint;
    }

    /**
     * Same as setComplaint, but returns this so that calls can be chained.
     */
    public ComplaintPaginatedResponse withComplaint(List<Complaint> complaint) {
        this.complaint = complaint;
        return this;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public ComplaintPaginatedResponse withMeta(Meta meta) {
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
        dest.writeValue(complaint);
        dest.writeValue(meta);
    }

    /**
     * readValue rebuilds the list as an ArrayList without checking its element types, which is why
     * the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    protected ComplaintPaginatedResponse(Parcel in) {
        complaint = (List<Complaint>) in.readValue(Complaint.class.getClassLoader());
        meta = (Meta) in.readValue(Meta.class.getClassLoader());
    }

    public static final Parcelable.Creator<ComplaintPaginatedResponse> CREATOR = new Parcelable.Creator<ComplaintPaginatedResponse>() {
        @Override
        public ComplaintPaginatedResponse createFromParcel(Parcel in) {
            return new ComplaintPaginatedResponse(in);
        }

        @Override
        public ComplaintPaginatedResponse[] newArray(int size) {
            return new ComplaintPaginatedResponse[size];
        }
    };
}
