/*
 * Wraps a single QR-code string that Gson maps to the qrcode JSON key, and makes it Parcelable so
 * it can be passed between Android components. It is not a Realm object, so its methods use the
 * field directly.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class HouseQrCode implements Parcelable
{

    @SerializedName("qrcode")
    @Expose
    private String qrcode;
    public final static Parcelable.Creator<HouseQrCode> CREATOR = new Creator<HouseQrCode>() {

        @SuppressWarnings({
            "unchecked"
        })
        public HouseQrCode createFromParcel(Parcel in) {
            // Builds an empty instance with the implicit no-argument constructor and sets the
            // field directly. This single read mirrors the single writeValue in writeToParcel.
            HouseQrCode instance = new HouseQrCode();
            instance.qrcode = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public HouseQrCode[] newArray(int size) {
            return (new HouseQrCode[size]);
        }

    }
    ;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public HouseQrCode withQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(qrcode);
    }

    public int describeContents() {
        return  0;
    }

}
