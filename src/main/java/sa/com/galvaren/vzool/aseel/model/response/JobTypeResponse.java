package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.JobType;

/**
 * Wraps the list of job types found under the "data" key of a response so it can be placed in a
 * Bundle or Intent. The list is written as the only Parcel entry. CREATOR rebuilds it into a fresh
 * instance using JobType's class loader.
 */
public class JobTypeResponse implements Parcelable
{

    /**
     * Remains null when "data" is missing from the response.
     */
    @SerializedName("data")
    @Expose
    private List<JobType> jobType = null;

    public List<JobType> getJobType() {
        return jobType;
    }

    public void setJobType(List<JobType> jobType) {
        this.jobType = jobType;
    }

    /**
     * Mutates this instance and returns it, so calls chain.
     */
    public JobTypeResponse withJobType(List<JobType> jobType) {
        this.jobType = jobType;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Reflection prints every field without a hand-written list.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(jobType);
    }

    public static final Parcelable.Creator<JobTypeResponse> CREATOR
            = new Parcelable.Creator<JobTypeResponse>() {
        @Override
        public JobTypeResponse createFromParcel(Parcel in) {
            JobTypeResponse response = new JobTypeResponse();
            // Reads back the single list written by writeToParcel. JobType's class loader lets
            // each element be recreated.
            response.jobType = in.readArrayList(JobType.class.getClassLoader());
            return response;
        }

        @Override
        public JobTypeResponse[] newArray(int size) {
            return new JobTypeResponse[size];
        }
    };
}
