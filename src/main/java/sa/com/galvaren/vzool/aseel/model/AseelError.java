/*
 * Carries an error's message, a string code and an integer http_code, so Gson can fill it from
 * JSON and Android can pass it between components as a Parcelable. The with* setters change the
 * same instance and return it for chaining. writeToParcel and CREATOR must handle the three fields
 * in the same order.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AseelError implements Parcelable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Boxed Integer, so an http_code missing from the JSON stays null instead of becoming 0.
     */
    @SerializedName("http_code")
    @Expose
    private Integer httpCode;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public AseelError withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    public AseelError withCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * 
     * @return
     *     The httpCode
     */
    public Integer getHttpCode() {
        return httpCode;
    }

    /**
     * 
     * @param httpCode
     *     The http_code
     */
    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    public AseelError withHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
        return this;
    }

    @Override
    public String toString() {
        // reflectionToString lists every field by reflection, so any field added later shows up
        // here without edits.
        return ToStringBuilder.reflectionToString(this);
    }


    public final static Parcelable.Creator<AseelError> CREATOR = new Creator<AseelError>() {
        @SuppressWarnings({
            "unchecked"
        })
        public AseelError createFromParcel(Parcel in) {
            // Fields are set directly on a fresh instance, in the order writeToParcel wrote them:
            // message, code, then httpCode. readValue returns null for any field that was written
            // as null.
            AseelError instance = new AseelError();
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            instance.httpCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        public AseelError[] newArray(int size) {
            return (new AseelError[size]);
        }

    }
    ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(code);
        dest.writeValue(httpCode);
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
