/*
 * Holds one team member's name, device type, several integer flags and an attendance date kept as
 * raw text, as decoded by Gson. It is Parcelable, so TeamAttendance can carry a list of them
 * through a Parcel. Fields are reached through getters, setters and with-methods that return this
 * for chaining. The Parcel constructor, used by CREATOR, and writeToParcel must keep the same
 * eight-field order.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TeamMember implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("device_type_name")
    @Expose
    private String deviceTypeName;
    /**
     * These integer flags are kept exactly as the server sends them; nothing in this class limits
     * their values, so any integer or null can arrive.
     */
    @SerializedName("is_car")
    @Expose
    private Integer isCar;
    @SerializedName("is_trap")
    @Expose
    private Integer isTrap;
    @SerializedName("is_worker")
    @Expose
    private Integer isWorker;
    @SerializedName("is_available")
    @Expose
    private Integer isAvailable;
    @SerializedName("is_attend")
    @Expose
    private Integer isAttend;
    /**
     * Stored as text exactly as received, with no parsing or format check here, so callers needing
     * a real date must parse it themselves.
     */
    @SerializedName("attend_date")
    @Expose
    private String attendDate;

    /**
     * Each readValue call consumes the next value that writeToParcel wrote, so this order must
     * match it field for field. readValue returns a null that writeValue stored, so null Integers
     * and Strings survive a round trip unchanged.
     */
    protected TeamMember(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        deviceTypeName = (String) in.readValue(String.class.getClassLoader());
        isCar = (Integer) in.readValue(Integer.class.getClassLoader());
        isTrap = (Integer) in.readValue(Integer.class.getClassLoader());
        isWorker = (Integer) in.readValue(Integer.class.getClassLoader());
        isAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        isAttend = (Integer) in.readValue(Integer.class.getClassLoader());
        attendDate = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The public no-arg constructor lets Gson create instances with normal field initialization
     * and lets callers build members through the with-methods.
     */
    public TeamMember() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TeamMember withName(String name) {
        this.name = name;
        return this;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public TeamMember withDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
        return this;
    }

    public Integer getIsCar() {
        return isCar;
    }

    public void setIsCar(Integer isCar) {
        this.isCar = isCar;
    }

    public TeamMember withIsCar(Integer isCar) {
        this.isCar = isCar;
        return this;
    }

    public Integer getIsTrap() {
        return isTrap;
    }

    public void setIsTrap(Integer isTrap) {
        this.isTrap = isTrap;
    }

    public TeamMember withIsTrap(Integer isTrap) {
        this.isTrap = isTrap;
        return this;
    }

    public Integer getIsWorker() {
        return isWorker;
    }

    public void setIsWorker(Integer isWorker) {
        this.isWorker = isWorker;
    }

    public TeamMember withIsWorker(Integer isWorker) {
        this.isWorker = isWorker;
        return this;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public TeamMember withIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
        return this;
    }

    public Integer getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(Integer isAttend) {
        this.isAttend = isAttend;
    }

    public TeamMember withIsAttend(Integer isAttend) {
        this.isAttend = isAttend;
        return this;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public TeamMember withAttendDate(String attendDate) {
        this.attendDate = attendDate;
        return this;
    }

    @Override
    public String toString() {
        // Lists the eight fields explicitly, so a new field must be appended here too or it will
        // be missing from the output.
        return new ToStringBuilder(this).append("name", name).append("deviceTypeName", deviceTypeName).append("isCar", isCar).append("isTrap", isTrap).append("isWorker", isWorker).append("isAvailable", isAvailable).append("isAttend", isAttend).append("attendDate", attendDate).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(deviceTypeName);
        dest.writeValue(isCar);
        dest.writeValue(isTrap);
        dest.writeValue(isWorker);
        dest.writeValue(isAvailable);
        dest.writeValue(isAttend);
        dest.writeValue(attendDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, including for each
     * element TeamAttendance reads with readList. newArray supplies typed arrays for bulk reads.
     */
    public static final Creator<TeamMember> CREATOR = new Creator<TeamMember>() {

        @Override
        public TeamMember createFromParcel(Parcel in) {
            return new TeamMember(in);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };
}
