/*
 * Represents an acknowledgement carrying a "status" string and a "visit" object, both read from
 * top-level JSON keys rather than from "data". Both fields can be set through the two-argument
 * constructor, the setters or the chaining with-methods. writeToParcel writes status and then
 * visit as tagged values. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order and casts each result to its field type.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.Visit;

public class EpidemiologicalSurveyAckResponse implements Parcelable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("visit")
    @Expose
    private Visit visit;


    /**
     * Sets both fields at once. The no-argument constructor below leaves both null for Gson or the
     * setters to fill.
     */
    public EpidemiologicalSurveyAckResponse(String status, Visit visit) {
        this.status = status;
        this.visit = visit;
    }

    public EpidemiologicalSurveyAckResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Mutates this instance and returns it, so withStatus(...).withVisit(...) can be chained.
     */
    public EpidemiologicalSurveyAckResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    public Visit getVisit() {
        return visit;
    }

    public void setVisit(Visit visit) {
        this.visit = visit;
    }

    public EpidemiologicalSurveyAckResponse withVisit(Visit visit) {
        this.visit = visit;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("status", status).append("visit", visit).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null status or visit is stored as a null
        // tag and read back as null. Visit must be a type that Parcel.writeValue supports.
        dest.writeValue(this.status);
        dest.writeValue(this.visit);
    }

    protected EpidemiologicalSurveyAckResponse(Parcel in) {
        // The reads follow the write order, status first and then visit. Swapping them would cast
        // the wrong value and throw a ClassCastException.
        this.status = (String) in.readValue(String.class.getClassLoader());
        this.visit = (Visit) in.readValue(Visit.class.getClassLoader());
    }

    public static final Parcelable.Creator<EpidemiologicalSurveyAckResponse> CREATOR = new Parcelable.Creator<EpidemiologicalSurveyAckResponse>() {
        @Override
        public EpidemiologicalSurveyAckResponse createFromParcel(Parcel source) {
            return new EpidemiologicalSurveyAckResponse(source);
        }

        @Override
        public EpidemiologicalSurveyAckResponse[] newArray(int size) {
            return new EpidemiologicalSurveyAckResponse[size];
        }
    };
}
