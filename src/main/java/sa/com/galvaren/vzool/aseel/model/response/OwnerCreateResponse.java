/*
 * Holds the server's reply after an owner is created: Gson puts the JSON "data" object into owner,
 * and nothing else from the reply is kept. That single field is what writeToParcel writes and the
 * Parcel constructor reads back, so the reply can be passed between Android components.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.Owner;

/**
 * The server’s answer to a new owner: the stored owner, with the localID it was sent with.
 */
public class OwnerCreateResponse implements Parcelable {
    @Expose
    @SerializedName("data")
    private Owner owner;

    public OwnerCreateResponse() {
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public OwnerCreateResponse withOwner(Owner owner) {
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
        dest.writeValue(owner);
    }

    protected OwnerCreateResponse(Parcel in) {
        // The Owner class loader is passed so that an owner written as a Parcelable can be
        // rebuilt. A null owner is written and read back as null.
        owner = (Owner) in.readValue(Owner.class.getClassLoader());
    }

    public static final Parcelable.Creator<OwnerCreateResponse> CREATOR = new Parcelable.Creator<OwnerCreateResponse>() {
        @Override
        public OwnerCreateResponse createFromParcel(Parcel in) {
            return new OwnerCreateResponse(in);
        }

        @Override
        public OwnerCreateResponse[] newArray(int size) {
            return new OwnerCreateResponse[size];
        }
    };
}
