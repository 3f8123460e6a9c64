/*
 * Gson fills this from a server reply, mapping the JSON key errors to the field error and nesting
 * a full Visit under visit. Each field has a setter and a with method that returns this, so a
 * response can be built in one chained expression. It can cross a Parcel: writeToParcel and the
 * protected constructor copy the six fields in one order, with the nested Visit and the list
 * carried through writeValue.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang.builder.ToStringBuilder;
import sa.com.galvaren.vzool.aseel.model.Visit;

/**
 * The server’s answer to an action: status "OK" or "error" with a code and message; a new\nvisit also brings its id and the visit.
 */
public class AseelResponse implements Parcelable {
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
    @SerializedName("id")
    private String id;

    /**
     * Set only when the reply carries a visit object; otherwise it stays null.
     */
    @Expose
    @SerializedName("visit")
    private Visit visit;

    /**
     * Named error in Java but read from and written to the JSON key errors; null when the reply
     * has no such key.
     */
    @Expose
    @SerializedName("errors")
    private List<String> error;

    public AseelResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets status and returns this same object so calls chain, for example new
     * AseelResponse().withStatus("error").withMessage(text).
     */
    public AseelResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AseelResponse withCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AseelResponse withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AseelResponse withId(String id) {
        this.id = id;
        return this;
    }

    public Visit getVisit() {
        return visit;
    }

    public void setVisit(Visit visit) {
        this.visit = visit;
    }

    public AseelResponse withVisit(Visit visit) {
        this.visit = visit;
        return this;
    }

    public List<String> getError() {
        return error;
    }

    public void setError(List<String> error) {
        this.error = error;
    }

    public AseelResponse withError(List<String> error) {
        this.error = error;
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
        dest.writeValue(status);
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeValue(id);
        // writeValue stores the Visit as a Parcelable and records its class name, so Visit must
        // keep implementing Parcelable with a CREATOR for readValue to rebuild it.
        dest.writeValue(visit);
        dest.writeValue(error);
    }

    @SuppressWarnings("unchecked")
    protected AseelResponse(Parcel in) {
        status = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        // The class loader passed here lets the Parcel find Visit's class and its CREATOR.
        visit = (Visit) in.readValue(Visit.class.getClassLoader());
        error = (List<String>) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<AseelResponse> CREATOR = new Parcelable.Creator<AseelResponse>() {
        @Override
        public AseelResponse createFromParcel(Parcel in) {
            return new AseelResponse(in);
        }

        @Override
        public AseelResponse[] newArray(int size) {
            return new AseelResponse[size];
        }
    };
}
