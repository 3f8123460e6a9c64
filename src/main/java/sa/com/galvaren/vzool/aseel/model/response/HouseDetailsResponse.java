package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.HouseDetails;

/**
 * Holds the outcome of a house details request. It has three strings taken from "status", "code"
 * and "message", plus a HouseDetails object taken from the "result" key. Every field has a getter,
 * a setter and a chaining with-method operating on the same instance. writeToParcel writes the
 * four fields as tagged values in a fixed order. createFromParcel reads them back into a fresh
 * instance in exactly that order.
 */
public class HouseDetailsResponse implements Parcelable
{

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as a String, so a numeric code in JSON is read by Gson as its text form.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the JSON key "result", not from a key matching the field name.
     */
    @SerializedName("result")
    @Expose
    private HouseDetails houseDetails;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HouseDetailsResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public HouseDetailsResponse withCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HouseDetailsResponse withMessage(String message) {
        this.message = message;
        return this;
    }

    public HouseDetails getHouseDetails() {
        return houseDetails;
    }

    public void setHouseDetails(HouseDetails houseDetails) {
        this.houseDetails = houseDetails;
    }

    /**
     * Returns this instance, allowing new HouseDetailsResponse().withStatus(s).withHouseDetails(d)
     * style construction.
     */
    public HouseDetailsResponse withHouseDetails(HouseDetails houseDetails) {
        this.houseDetails = houseDetails;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Reflection includes all four fields without listing them here.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is status, code, message, then houseDetails. Each writeValue stores a type
        // tag, so null fields round-trip as null.
        dest.writeValue(status);
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeValue(houseDetails);
    }

    public static final Parcelable.Creator<HouseDetailsResponse> CREATOR
            = new Parcelable.Creator<HouseDetailsResponse>() {
        @Override
        public HouseDetailsResponse createFromParcel(Parcel in) {
            HouseDetailsResponse response = new HouseDetailsResponse();

            // Because the first three values are all Strings, reading them out of order would not
            // fail. It would silently swap fields, for example putting the message into status.
            // Keep this order identical to writeToParcel.
            response.status = (String) in.readValue(String.class.getClassLoader());
            response.code = (String) in.readValue(String.class.getClassLoader());
            response.message = (String) in.readValue(String.class.getClassLoader());
            // The fourth value is cast to HouseDetails. That type must be supported by
            // Parcel.writeValue for the round trip to work.
            response.houseDetails = (HouseDetails) in.readValue(HouseDetails.class.getClassLoader());

            return response;
        }

        @Override
        public HouseDetailsResponse[] newArray(int size) {
            return new HouseDetailsResponse[size];
        }
    };
}
