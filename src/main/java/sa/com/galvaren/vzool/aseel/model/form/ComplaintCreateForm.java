package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A new complaint.
 */
public class ComplaintCreateForm implements Parcelable {
    @Expose
    @SerializedName("house_id")
    private String houseId;

    public ComplaintCreateForm() {
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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
        dest.writeValue(houseId);
    }

    protected ComplaintCreateForm(Parcel in) {
        houseId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<ComplaintCreateForm> CREATOR = new Parcelable.Creator<ComplaintCreateForm>() {
        @Override
        public ComplaintCreateForm createFromParcel(Parcel in) {
            return new ComplaintCreateForm(in);
        }

        @Override
        public ComplaintCreateForm[] newArray(int size) {
            return new ComplaintCreateForm[size];
        }
    };
}
