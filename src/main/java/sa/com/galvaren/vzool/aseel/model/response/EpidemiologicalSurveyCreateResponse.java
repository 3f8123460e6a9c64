package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;

/**
 * Wraps the single epidemiological survey that Gson reads from the "data" key. It makes the survey
 * Parcelable by writing it as one tagged value. On the way back, CREATOR creates an empty instance
 * and sets the private field from the Parcel, casting the value read back to
 * EpidemiologicalSurvey. The getter, setter and with-method all share that one field.
 */
public class EpidemiologicalSurveyCreateResponse implements Parcelable {


    /**
     * Holds one object rather than a list, so "data" must be a JSON object for Gson to fill it.
     */
    @SerializedName("data")
    @Expose
    private EpidemiologicalSurvey epidemiologicalSurvey;

    public EpidemiologicalSurvey getEpidemiologicalSurvey() {
        return epidemiologicalSurvey;
    }

    public void setEpidemiologicalSurvey(EpidemiologicalSurvey epidemiologicalSurvey) {
        this.epidemiologicalSurvey = epidemiologicalSurvey;
    }

    public EpidemiologicalSurveyCreateResponse withEpidemiologicalSurvey(EpidemiologicalSurvey epidemiologicalSurvey) {
        this.epidemiologicalSurvey = epidemiologicalSurvey;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Uses reflection, so the output includes whatever fields the class declares.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the survey, so EpidemiologicalSurvey must be a type
        // Parcel.writeValue supports. A null survey is stored as a null tag.
        dest.writeValue(epidemiologicalSurvey);
    }

    public static final Parcelable.Creator<EpidemiologicalSurveyCreateResponse> CREATOR
            = new Parcelable.Creator<EpidemiologicalSurveyCreateResponse>() {
        @Override
        public EpidemiologicalSurveyCreateResponse createFromParcel(Parcel in) {
            EpidemiologicalSurveyCreateResponse response = new EpidemiologicalSurveyCreateResponse();

            // Reads the one tagged value written above with the survey's class loader. A null tag
            // yields null, and the cast passes.
            response.epidemiologicalSurvey = (EpidemiologicalSurvey) in.readValue(EpidemiologicalSurvey.class.getClassLoader());
            return response;
        }

        @Override
        public EpidemiologicalSurveyCreateResponse[] newArray(int size) {
            return new EpidemiologicalSurveyCreateResponse[size];
        }
    };

}
