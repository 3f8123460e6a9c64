/*
 * Describes one plan entry linking a team to a district and city, with the district's house count
 * and its own id, as decoded by Gson from snake_case JSON keys. It is Parcelable: writeToParcel
 * writes the fields one by one. CREATOR.createFromParcel rebuilds it by filling a fresh instance's
 * private fields directly, in the same seven-field order. The with-methods return this, so several
 * fields can be set in one chained expression.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TeamPlan implements Parcelable {

    /**
     * All ids are held as Strings and the only number, districtHouseCount, is a boxed Integer, so
     * any field can be null when its JSON key is absent.
     */
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("team_id")
    @Expose
    private String teamId;
    /**
     * Nullable, so unboxing it to an int without a null check throws NullPointerException when the
     * JSON omitted the count.
     */
    @SerializedName("district_house_count")
    @Expose
    private Integer districtHouseCount;
    @SerializedName("id")
    @Expose
    private String id;

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public TeamPlan withDistrictId(String districtId) {
        this.districtId = districtId;
        return this;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public TeamPlan withDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public TeamPlan withCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public TeamPlan withTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public TeamPlan withTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    public Integer getDistrictHouseCount() {
        return districtHouseCount;
    }

    public void setDistrictHouseCount(Integer districtHouseCount) {
        this.districtHouseCount = districtHouseCount;
    }

    public TeamPlan withDistrictHouseCount(Integer districtHouseCount) {
        this.districtHouseCount = districtHouseCount;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TeamPlan withId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        // reflectionToString reads every instance field at run time, so fields added later appear
        // automatically; static fields such as CREATOR are left out by default.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Writes the seven values in a fixed order that createFromParcel reads back by position. For
     * example, districtHouseCount is the sixth value. Inserting a new String field before it on
     * only one side would make the (Integer) cast at that position receive a String and throw.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(districtId);
        dest.writeValue(districtName);
        dest.writeValue(cityName);
        dest.writeValue(teamName);
        dest.writeValue(teamId);
        dest.writeValue(districtHouseCount);
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamPlan> CREATOR = new Creator<TeamPlan>() {

        @Override
        public TeamPlan createFromParcel(Parcel in) {
            // Builds through the no-arg constructor and assigns private fields directly, which
            // this anonymous class may do because it is nested inside TeamPlan; no setter runs
            // here.
            TeamPlan instance = new TeamPlan();
            instance.districtId = ((String) in.readValue((String.class.getClassLoader())));
            instance.districtName = ((String) in.readValue((String.class.getClassLoader())));
            instance.cityName = ((String) in.readValue((String.class.getClassLoader())));
            instance.teamName = ((String) in.readValue((String.class.getClassLoader())));
            instance.teamId = ((String) in.readValue((String.class.getClassLoader())));
            instance.districtHouseCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public TeamPlan[] newArray(int size) {
            // Only allocates; every slot starts null until the parcel reader fills it.
            return (new TeamPlan[size]);
        }
    };

}
