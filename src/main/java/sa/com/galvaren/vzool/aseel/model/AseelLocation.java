/*
 * Holds a latitude and longitude pair that Gson reads and writes under the keys latitude and
 * longitude.
 */
package sa.com.galvaren.vzool.aseel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A position sent to the server.
 */
public class AseelLocation {
    /**
     * Boxed Double, so either coordinate can stay null. The no-argument constructor leaves both
     * null until they are set.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public AseelLocation() {
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
