/*
 * Wraps a single owner record that Gson takes from the "data" object of a reply, with no other
 * field kept. It is Parcelable so that it can go into an Intent or Bundle, and its one value is
 * written and read back in the same slot.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.Owner;

/**
 * One owner.
 */
public class OwnerOneRecordResponse implements Parcelable {
    @Expose
    @SerializedName("data")
    private Owner owner;

    public OwnerOneRecordResponse() {
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    /**
     * Stores the owner and returns this same object, so the response can be built in one chained
     * expression.
     */
    public OwnerOneRecordResponse withOwner(Owner owner) {
        this.owner = owner;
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
        // writeValue needs an owner of a type it can marshal, such as a Parcelable, or this call
        // throws.
        dest.writeValue(owner);
    }

    protected OwnerOneRecordResponse(Parcel in) {
        owner = (Owner) in.readValue(Owner.class.getClassLoader());
    }

    public static final Parcelable.Creator<OwnerOneRecordResponse> CREATOR = new Parcelable.Creator<OwnerOneRecordResponse>() {
        @Override
        public OwnerOneRecordResponse createFromParcel(Parcel in) {
            return new OwnerOneRecordResponse(in);
        }

        @Override
        public OwnerOneRecordResponse[] newArray(int size) {
            return new OwnerOneRecordResponse[size];
        }
    };
}
