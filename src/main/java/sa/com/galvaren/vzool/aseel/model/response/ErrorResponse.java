package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.AseelError;

/**
 * Wraps the object that Gson reads from the "error" key of a response and makes it Parcelable as
 * one tagged value. CREATOR restores it into a new empty instance by casting the value read back.
 */
public class ErrorResponse implements Parcelable
{

    /**
     * Null when the body has no "error" key.
     */
    @SerializedName("error")
    @Expose
    private AseelError error;

    public AseelError getError() {
        return error;
    }

    public void setError(AseelError error) {
        this.error = error;
    }

    /**
     * Chaining setter that returns the same instance.
     */
    public ErrorResponse withError(AseelError error) {
        this.error = error;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // AseelError must be a type Parcel.writeValue supports. A null error is stored as a null
        // tag.
        dest.writeValue(error);
    }

    public static final Parcelable.Creator<ErrorResponse> CREATOR
            = new Parcelable.Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            ErrorResponse response = new ErrorResponse();
            // Reads back the single value written above, using AseelError's class loader for the
            // cast.
            response.error = (AseelError) in.readValue(AseelError.class.getClassLoader());
            return response;
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
