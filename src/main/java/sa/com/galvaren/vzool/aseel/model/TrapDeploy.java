/*
 * Records one trap deployment: the trap id, the visit-trap id, coordinates and a deployment date
 * kept as text. Gson decodes it from JSON, and it is Parcelable for passing between Android
 * components. Setters and chaining with-methods write the same fields. createFromParcel rebuilds
 * an instance by assigning fields directly, in the order writeToParcel uses.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TrapDeploy implements Parcelable {

    @SerializedName("trap_id")
    @Expose
    private String trapId;
    @SerializedName("visit_trap_id")
    @Expose
    private String visitTrapId;
    /**
     * Latitude and longitude are boxed Doubles, so a position can be absent (null) rather than
     * 0.0. No range check is made, so any double is stored as given.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Stored as the raw JSON string; no date parsing or format validation happens in this class.
     */
    @SerializedName("deploy_date")
    @Expose
    private String deployDate;

    public String getTrapId() {
        return trapId;
    }

    public void setTrapId(String trapId) {
        this.trapId = trapId;
    }

    public TrapDeploy withTrapId(String trapId) {
        this.trapId = trapId;
        return this;
    }

    public String getVisitTrapId() {
        return visitTrapId;
    }

    public void setVisitTrapId(String visitTrapId) {
        this.visitTrapId = visitTrapId;
    }

    public TrapDeploy withVisitTrapId(String visitTrapId) {
        this.visitTrapId = visitTrapId;
        return this;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public TrapDeploy withLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public TrapDeploy withLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getDeployDate() {
        return deployDate;
    }

    public void setDeployDate(String deployDate) {
        this.deployDate = deployDate;
    }

    public TrapDeploy withDeployDate(String deployDate) {
        this.deployDate = deployDate;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Five values go out in the order trapId, visitTrapId, latitude, longitude, deployDate.
     * writeValue tags each with its type, so a null coordinate comes back as null rather than 0.0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(trapId);
        dest.writeValue(visitTrapId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(deployDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrapDeploy> CREATOR = new Creator<TrapDeploy>() {

        @Override
        public TrapDeploy createFromParcel(Parcel in) {
            // Must read in that same order. Reading latitude where a String was written fails at
            // the (Double) cast with ClassCastException. trapId and visitTrapId, both Strings,
            // would silently swap if misordered.
            TrapDeploy instance = new TrapDeploy();
            instance.trapId = ((String) in.readValue((String.class.getClassLoader())));
            instance.visitTrapId = ((String) in.readValue((String.class.getClassLoader())));
            instance.latitude = ((Double) in.readValue((Double.class.getClassLoader())));
            instance.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
            instance.deployDate = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public TrapDeploy[] newArray(int size) {
            return (new TrapDeploy[size]);
        }

    };

}
