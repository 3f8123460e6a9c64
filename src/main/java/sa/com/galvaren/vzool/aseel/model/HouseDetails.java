/*
 * Carries one house search result, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Unlike the lookup models, it does not extend RealmObject, so it is not stored
 * in Realm. District, type and owner are held as display strings rather than ids. The nine fields
 * travel through the Parcel in one fixed order.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A house as a search finds it, with its owner and, for a search by location, its distance in km.
 */
public class HouseDetails implements Parcelable {
    /**
     * All Strings here are taken as the JSON gives them. District and house type come only as
     * names, with no ids.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("house_name")
    private String houseName;

    @Expose
    @SerializedName("district_name")
    private String districtName;

    @Expose
    @SerializedName("house_type_name")
    private String houseTypeName;

    /**
     * Boxed Integer, so a missing person_count stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("person_count")
    private Integer personCount;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("owner_mobile")
    private String ownerMobile;

    @Expose
    @SerializedName("owner_identity")
    private String ownerIdentity;

    /**
     * Boxed Double, so it can be null. writeValue and readValue carry a null distance through the
     * Parcel unchanged.
     */
    @Expose
    @SerializedName("distance")
    private Double distance;

    /**
     * Gson uses this no-argument constructor; every field starts null.
     */
    public HouseDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public Integer getPersonCount() {
        return personCount;
    }

    public void setPersonCount(Integer personCount) {
        this.personCount = personCount;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerIdentity() {
        return ownerIdentity;
    }

    public void setOwnerIdentity(String ownerIdentity) {
        this.ownerIdentity = ownerIdentity;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // Reflection lists every declared field with its value, nulls included.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in declaration order. writeValue records each value's type, so personCount goes
        // out as an Integer and distance as a Double, and the reader casts them back.
        dest.writeValue(id);
        dest.writeValue(houseName);
        dest.writeValue(districtName);
        dest.writeValue(houseTypeName);
        dest.writeValue(personCount);
        dest.writeValue(ownerName);
        dest.writeValue(ownerMobile);
        dest.writeValue(ownerIdentity);
        dest.writeValue(distance);
    }

    /**
     * Must read in the order writeToParcel wrote. Moving one write without the matching read
     * would, for example, hand the Integer meant for personCount to a String cast and throw
     * ClassCastException.
     */
    protected HouseDetails(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        houseName = (String) in.readValue(String.class.getClassLoader());
        districtName = (String) in.readValue(String.class.getClassLoader());
        houseTypeName = (String) in.readValue(String.class.getClassLoader());
        personCount = (Integer) in.readValue(Integer.class.getClassLoader());
        ownerName = (String) in.readValue(String.class.getClassLoader());
        ownerMobile = (String) in.readValue(String.class.getClassLoader());
        ownerIdentity = (String) in.readValue(String.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Lets the platform recreate a HouseDetails from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<HouseDetails> CREATOR = new Parcelable.Creator<HouseDetails>() {
        @Override
        public HouseDetails createFromParcel(Parcel in) {
            return new HouseDetails(in);
        }

        @Override
        public HouseDetails[] newArray(int size) {
            return new HouseDetails[size];
        }
    };
}
