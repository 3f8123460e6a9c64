/*
 * Holds the server's reply to a house request as Gson reads it: status, code and message come from
 * the top level of the JSON, and the house comes from its "data" object. The four fields are
 * flattened into a Parcel in a fixed order (status, code, message, house) and read back in that
 * order. A field added to one of the two methods must be added at the same position in the other.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.House;

/**
 * The server’s answer to a new or changed house: the stored house, with the localID it was sent with.
 */
public class HouseCreateResponse implements Parcelable {
    /**
     * status, code and message are kept as strings exactly as the JSON gives them. Nothing here
     * checks their values, and each one stays null when its key is absent.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private House house;

    public HouseCreateResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HouseCreateResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public HouseCreateResponse withCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HouseCreateResponse withMessage(String message) {
        this.message = message;
        return this;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public HouseCreateResponse withHouse(House house) {
        this.house = house;
        return this;
    }

    /**
     * Prints every field by reflection, and the nested house is printed through its own toString.
     */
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
        dest.writeValue(status);
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeValue(house);
    }

    /**
     * Each readValue must match the writeValue at the same position in writeToParcel. The House
     * class loader is passed so that a house written as a Parcelable can be rebuilt.
     */
    protected HouseCreateResponse(Parcel in) {
        status = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        house = (House) in.readValue(House.class.getClassLoader());
    }

    public static final Parcelable.Creator<HouseCreateResponse> CREATOR = new Parcelable.Creator<HouseCreateResponse>() {
        @Override
        public HouseCreateResponse createFromParcel(Parcel in) {
            return new HouseCreateResponse(in);
        }

        @Override
        public HouseCreateResponse[] newArray(int size) {
            return new HouseCreateResponse[size];
        }
    };
}
