/*
 * Wraps the list of device types found under the "data" key of a response and makes it Parcelable.
 * writeToParcel writes the list as its only entry. CREATOR passes the Parcel to the protected
 * constructor, which reads that list back with DeviceType's class loader. The getter and setter
 * share the single field with the chaining method withDeviceType.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.DeviceType;

public class DeviceTypeResponse implements Parcelable
{

    /**
     * Stays null if the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<DeviceType> deviceType = null;

    public List<DeviceType> getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(List<DeviceType> deviceType) {
        this.deviceType = deviceType;
    }

    public DeviceTypeResponse withDeviceType(List<DeviceType> deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    @Override
    public String toString() {
        // Only deviceType is appended by name, so any new field must be added here to appear in
        // the output.
        return new ToStringBuilder(this).append("deviceType", deviceType).toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here and the read in the Parcel constructor must stay in step.
        dest.writeList(deviceType);
    }

    public DeviceTypeResponse() {
    }

    protected DeviceTypeResponse(Parcel in) {
        // DeviceType's class loader resolves the stored elements. A null list written earlier is
        // read back as null.
        this.deviceType = in.readArrayList(DeviceType.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeviceTypeResponse> CREATOR = new Parcelable.Creator<DeviceTypeResponse>() {
        @Override
        public DeviceTypeResponse createFromParcel(Parcel source) {
            return new DeviceTypeResponse(source);
        }

        @Override
        public DeviceTypeResponse[] newArray(int size) {
            return new DeviceTypeResponse[size];
        }
    };
}
