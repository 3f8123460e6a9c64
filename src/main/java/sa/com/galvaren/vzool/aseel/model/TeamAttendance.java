/*
 * Holds one team's attendance record and carries it between Android components as a Parcelable.
 * Gson fills it from JSON keys such as "team_name" and "members", along with a response status,
 * code and message. Each field has a getter, a setter and a with-method that returns this, so
 * values can be chained. The nested TeamMember list is parceled through TeamMember's own CREATOR.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, because the
 * parcel stores values by position, not by name.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TeamAttendance implements Parcelable {

    @SerializedName("team_name")
    @Expose
    private String teamName;
    /**
     * A boxed Integer rather than int, so a missing or null JSON value stays null instead of
     * becoming 0; unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("is_available")
    @Expose
    private Integer isAvailable;
    @SerializedName("is_attend")
    @Expose
    private Integer isAttend;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as null, so it stays null after Gson parsing whenever the JSON has no "members" key,
     * while the Parcel constructor always replaces it with a list.
     */
    @SerializedName("members")
    @Expose
    private List<TeamMember> teamMember = null;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public TeamAttendance withTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public TeamAttendance withIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
        return this;
    }

    public Integer getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(Integer isAttend) {
        this.isAttend = isAttend;
    }

    public TeamAttendance withIsAttend(Integer isAttend) {
        this.isAttend = isAttend;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TeamAttendance withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public TeamAttendance withCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TeamAttendance withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<TeamMember> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<TeamMember> teamMember) {
        this.teamMember = teamMember;
    }

    public TeamAttendance withTeamMember(List<TeamMember> teamMember) {
        this.teamMember = teamMember;
        return this;
    }

    @Override
    public String toString() {
        // Fields are listed by hand here, unlike the reflection-based toString used by the other
        // models, so a new field must also be appended to show up.
        return new ToStringBuilder(this).append("teamName", teamName).append("isAvailable", isAvailable).append("isAttend", isAttend).append("status", status).append("code", code).append("message", message).append("teamMember", teamMember).toString();
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. If isAvailable and status
     * were swapped on one side, the (Integer) cast would receive a String and throw
     * ClassCastException. If code and message, both Strings, were swapped, their values would
     * silently exchange.
     */
    protected TeamAttendance(Parcel in) {
        teamName = (String) in.readValue(String.class.getClassLoader());
        isAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        isAttend = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the given list, so it must exist first
        teamMember = new ArrayList<TeamMember>();
        in.readList(teamMember, TeamMember.class.getClassLoader());
    }

    public TeamAttendance() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamName);
        dest.writeValue(isAvailable);
        dest.writeValue(isAttend);
        dest.writeValue(status);
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeList(teamMember);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamAttendance> CREATOR = new Creator<TeamAttendance>() {

        @Override
        public TeamAttendance createFromParcel(Parcel in) {
            return new TeamAttendance(in);
        }

        @Override
        public TeamAttendance[] newArray(int size) {
            return new TeamAttendance[size];
        }
    };

}
