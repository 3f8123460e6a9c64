package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.model.eloquent.Meta;

/**
 * Carries one page of epidemiological surveys: the list comes from the "data" key and the
 * pagination metadata from "meta". Both are set through setters or with-methods and travel
 * together through a Parcel. writeToParcel writes the list first and then the Meta value.
 * createFromParcel reads them in that order into a fresh instance.
 */
public class EpidemiologicalSurveyPaginatedResponse implements Parcelable {


    /**
     * Null when the response has no "data" key. An empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<EpidemiologicalSurvey> epidemiologicalSurvey = null;
    /**
     * Gson maps the "meta" key here. It stays null when absent.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<EpidemiologicalSurvey> getEpidemiologicalSurvey() {
        return epidemiologicalSurvey;
    }

    public void setEpidemiologicalSurvey(List<EpidemiologicalSurvey> epidemiologicalSurvey) {
        this.epidemiologicalSurvey = epidemiologicalSurvey;
    }

    public EpidemiologicalSurveyPaginatedResponse withEpidemiologicalSurvey(List<EpidemiologicalSurvey> epidemiologicalSurvey) {
        this.epidemiologicalSurvey = epidemiologicalSurvey;
        return this;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Returns this instance after assigning meta, so it can be chained with
     * withEpidemiologicalSurvey.
     */
    public EpidemiologicalSurveyPaginatedResponse withMeta(Meta meta) {
        this.meta = meta;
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
        // Order matters: for a page of 3 surveys, the Parcel holds a list entry with 3 elements,
        // then a tagged Meta value.
        dest.writeList(epidemiologicalSurvey);
        dest.writeValue(meta);
    }

    public static final Parcelable.Creator<EpidemiologicalSurveyPaginatedResponse> CREATOR
            = new Parcelable.Creator<EpidemiologicalSurveyPaginatedResponse>() {
        @Override
        public EpidemiologicalSurveyPaginatedResponse createFromParcel(Parcel in) {
            EpidemiologicalSurveyPaginatedResponse response = new EpidemiologicalSurveyPaginatedResponse();

            // Reads the list first because it was written first. Reading meta here instead would
            // consume the list entry and fail.
            response.epidemiologicalSurvey = in.readArrayList(EpidemiologicalSurvey.class.getClassLoader());

            // Meta's class loader rebuilds the tagged value written after the list. A null meta
            // returns null.
            response.meta = (Meta) in.readValue(Meta.class.getClassLoader());

            return response;
        }

        @Override
        public EpidemiologicalSurveyPaginatedResponse[] newArray(int size) {
            return new EpidemiologicalSurveyPaginatedResponse[size];
        }
    };

}
