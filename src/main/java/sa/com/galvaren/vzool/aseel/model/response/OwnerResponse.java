/*
 * Holds one page of owners: Gson fills the list from the JSON "data" array and meta from the
 * "meta" object beside it. Both go through the Parcel in the order list then meta, and the Parcel
 * constructor must keep that order.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.eloquent.Meta;

/**
 * A page of owners.
 */
public class OwnerResponse implements Parcelable {
    /**
     * Kept as the list reference that Gson or a caller supplies. The getter hands out that same
     * list, so changes made through it reach this response.
     */
    @Expose
    @SerializedName("data")
    private List<Owner> owner;

    @Expose
    @SerializedName("meta")
    private Meta meta;

    public OwnerResponse() {
    }

    public List<Owner> getOwner() {
        return owner;
    }

    public void setOwner(List<Owner> owner) {
        this.owner = owner;
    }

    public OwnerResponse withOwner(List<Owner> owner) {
        this.owner = owner;
        return this;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public OwnerResponse withMeta(Meta meta) {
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
        dest.writeValue(owner);
        dest.writeValue(meta);
    }

    /**
     * readValue rebuilds the list as an ArrayList and cannot check its element type, which is why
     * the cast is unchecked. Each element is rebuilt with the Owner class loader.
     */
    @SuppressWarnings("unchecked")
    protected OwnerResponse(Parcel in) {
        owner = (List<Owner>) in.readValue(Owner.class.getClassLoader());
        meta = (Meta) in.readValue(Meta.class.getClassLoader());
    }

    public static final Parcelable.Creator<OwnerResponse> CREATOR = new Parcelable.Creator<OwnerResponse>() {
        @Override
        public OwnerResponse createFromParcel(Parcel in) {
            return new OwnerResponse(in);
        }

        @Override
        public OwnerResponse[] newArray(int size) {
            return new OwnerResponse[size];
        }
    };
}
