/*
 * House is a single house record that is stored in Realm under the primary key localID, mapped to
 * and from JSON by Gson through the @SerializedName keys, and passed between Android components as
 * a Parcelable. Before it is saved, init() must run so that localID is filled: a record that has a
 * server id reuses that id, and a new local record gets a random UUID and is marked as not
 * uploaded. The 26 instance fields appear in the same set in toString, hashCode, equals and the
 * Parcel read/write pair. A new field has to be added to each of these for equality and parcelling
 * to stay consistent.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.UUID;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.DateTimeUtils;

public class House extends RealmObject implements Parcelable {

  private static final long serialVersionUID = -9065477542357657078L;

  /**
   * Android finds this public static CREATOR field by reflection when it rebuilds a House from a
   * Parcel. createFromParcel hands the Parcel to the protected constructor, which reads the fields
   * in the order writeToParcel wrote them. newArray only allocates an empty typed array of the
   * requested size.
   */
  public static final Parcelable.Creator<House> CREATOR = new Parcelable.Creator<House>() {
    public House createFromParcel(Parcel in) {
      return new House(in);
    }

    public House[] newArray(int size) {
      return new House[size];
    }
  };

  /**
   * This is the Realm primary key, so two stored houses can never share a localID, and inserting a
   * duplicate key fails. init() sets it to the server id when one exists, otherwise to a random
   * UUID.
   */
  @PrimaryKey
  @Expose
  @SerializedName("localID")
  private String localID;

  /**
   * init() treats a null id as a house that was created locally and has no server record yet.
   */
  @Expose
  @SerializedName("id")
  private String id;

  @Expose
  @SerializedName("name")
  private String name;

  @Required
  @Expose
  @SerializedName("latitude")
  private Double latitude;

  @Required
  @Expose
  @SerializedName("longitude")
  private Double longitude;

  @Expose
  @SerializedName("is_closed")
  private Integer isClosed;

  @Expose
  @SerializedName("is_rent")
  private Integer isRent;

  @Expose
  @SerializedName("person_count")
  private Integer personCount;

  @Expose
  @SerializedName("room_count")
  private Integer roomCount;

  @Expose
  @SerializedName("is_garden_exists")
  private Integer isGardenExists;

  /**
   * init() sets this to 0 for records that carry a server id and to 1 for new local records that
   * get a fresh UUID.
   */
  @Expose
  @SerializedName("is_visit")
  private Integer isVisit;

  @Expose
  @SerializedName("district_name")
  private String districtName;

  @Expose
  @SerializedName("city_name")
  private String cityName;

  @Expose
  @Required
  @SerializedName("district_id")
  private String districtId;

  @Expose
  @SerializedName("sticker_code")
  private String stickerCode;

  @Expose
  @SerializedName("house_type_name")
  private String houseTypeName;

  @Expose
  @Required
  @SerializedName("house_type_id")
  private String houseTypeId;

  @Expose
  @SerializedName("owner_name")
  private String ownerName;

  @Expose
  @SerializedName("owner_id")
  private String ownerId;

  @Expose
  @SerializedName("last_visit_date")
  private String lastVisitDate;

  @Expose
  @SerializedName("owner_mobile")
  private String ownerMobile;

  @Expose
  @Required
  @SerializedName("img")
  private String img;

  @Expose
  @Required
  @SerializedName("img_hash")
  private String imgHash;

  /**
   * Only init() sets this here, to false for new local records. A record built from JSON keeps
   * whatever Gson supplied, which may be null.
   */
  @Expose
  @SerializedName("is_uploaded")
  private Boolean isUploaded;

  /**
   * This is overwritten every time init() runs, so calling init() again on an existing record
   * replaces its timestamp.
   */
  @Expose
  @SerializedName("created_at")
  private String createdAt;

  @Expose
  @SerializedName("what3words")
  private String what3words;

  /**
   * Run this before the first save, since localID is the primary key. For example, id "42" gives
   * localID "42" and isVisit 0. With id null and localID null, it gives a new UUID, isUploaded
   * false and isVisit 1. With id null and localID already set, the identity fields stay unchanged,
   * so a second call does not mint a new key.
   */
  public void init() {
    if (getId() != null) {
      setLocalID(getId());
      setIsVisit(0);
    } else {
      if (getLocalID() == null) {
        setLocalID(UUID.randomUUID().toString());
        setIsUploaded(false);
        setIsVisit(1);
      }
    }

    // This runs on every path, including the case where the identity fields were left alone. The
    // current date-time string goes through ArabicUtil.formatNumbers before it is stored.
    setCreatedAt(ArabicUtil.formatNumbers(DateTimeUtils.currentDateTime()));
  }

  public String getLocalID() {
    return localID;
  }

  public void setLocalID(String localID) {
    this.localID = localID;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  public Integer getIsClosed() {
    return isClosed;
  }

  public void setIsClosed(Integer isClosed) {
    this.isClosed = isClosed;
  }

  public Integer getIsRent() {
    return isRent;
  }

  public void setIsRent(Integer isRent) {
    this.isRent = isRent;
  }

  public Integer getPersonCount() {
    return personCount;
  }

  public void setPersonCount(Integer personCount) {
    this.personCount = personCount;
  }

  public Integer getRoomCount() {
    return roomCount;
  }

  public void setRoomCount(Integer roomCount) {
    this.roomCount = roomCount;
  }

  public Integer getIsGardenExists() {
    return isGardenExists;
  }

  public void setIsGardenExists(Integer isGardenExists) {
    this.isGardenExists = isGardenExists;
  }

  public Integer getIsVisit() {
    return isVisit;
  }

  public void setIsVisit(Integer isVisit) {
    this.isVisit = isVisit;
  }

  public String getDistrictName() {
    return districtName;
  }

  public void setDistrictName(String districtName) {
    this.districtName = districtName;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getDistrictId() {
    return districtId;
  }

  public void setDistrictId(String districtId) {
    this.districtId = districtId;
  }

  public String getStickerCode() {
    return stickerCode;
  }

  public void setStickerCode(String stickerCode) {
    this.stickerCode = stickerCode;
  }

  public String getHouseTypeName() {
    return houseTypeName;
  }

  public void setHouseTypeName(String houseTypeName) {
    this.houseTypeName = houseTypeName;
  }

  public String getHouseTypeId() {
    return houseTypeId;
  }

  public void setHouseTypeId(String houseTypeId) {
    this.houseTypeId = houseTypeId;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public String getLastVisitDate() {
    return lastVisitDate;
  }

  public void setLastVisitDate(String lastVisitDate) {
    this.lastVisitDate = lastVisitDate;
  }

  public String getOwnerMobile() {
    return ownerMobile;
  }

  public void setOwnerMobile(String ownerMobile) {
    this.ownerMobile = ownerMobile;
  }

  public String getImg() {
    return img;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public String getImgHash() {
    return imgHash;
  }

  public void setImgHash(String imgHash) {
    this.imgHash = imgHash;
  }

  public Boolean getIsUploaded() {
    return isUploaded;
  }

  public void setIsUploaded(Boolean isUploaded) {
    this.isUploaded = isUploaded;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getWhat3words() {
    return what3words;
  }

  public void setWhat3words(String what3words) {
    this.what3words = what3words;
  }

  /**
   * Every field is printed, including owner name, id and mobile, so the output carries personal
   * data wherever it is logged.
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this)
        .append("localID", localID)
        .append("id", id)
        .append("name", name)
        .append("latitude", latitude)
        .append("longitude", longitude)
        .append("isClosed", isClosed)
        .append("isRent", isRent)
        .append("personCount", personCount)
        .append("roomCount", roomCount)
        .append("isGardenExists", isGardenExists)
        .append("isVisit", isVisit)
        .append("districtName", districtName)
        .append("cityName", cityName)
        .append("districtId", districtId)
        .append("stickerCode", stickerCode)
        .append("houseTypeName", houseTypeName)
        .append("houseTypeId", houseTypeId)
        .append("ownerName", ownerName)
        .append("ownerId", ownerId)
        .append("lastVisitDate", lastVisitDate)
        .append("ownerMobile", ownerMobile)
        .append("img", img)
        .append("imgHash", imgHash)
        .append("isUploaded", isUploaded)
        .append("createdAt", createdAt)
        .append("what3words", what3words)
        .toString();
  }

  /**
   * This combines exactly the 26 fields that equals compares, so equal houses hash alike. All
   * fields are mutable, so changing one after the object is placed in a hash-based collection
   * changes its hash and the collection may no longer find it.
   */
  @Override
  public int hashCode() {
    return new HashCodeBuilder()
        .append(isUploaded)
        .append(ownerMobile)
        .append(ownerId)
        .append(imgHash)
        .append(cityName)
        .append(img)
        .append(id)
        .append(what3words)
        .append(districtId)
        .append(roomCount)
        .append(createdAt)
        .append(name)
        .append(houseTypeId)
        .append(longitude)
        .append(isClosed)
        .append(houseTypeName)
        .append(ownerName)
        .append(lastVisitDate)
        .append(localID)
        .append(stickerCode)
        .append(isGardenExists)
        .append(districtName)
        .append(personCount)
        .append(isVisit)
        .append(latitude)
        .append(isRent)
        .toHashCode();
  }

  /**
   * The instanceof test rejects null and non-House objects and accepts subclasses. After that,
   * EqualsBuilder compares each field with equals, and two nulls count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof House)) {
      return false;
    }
    House rhs = ((House) other);
    return new EqualsBuilder()
        .append(isUploaded, rhs.isUploaded)
        .append(ownerMobile, rhs.ownerMobile)
        .append(ownerId, rhs.ownerId)
        .append(imgHash, rhs.imgHash)
        .append(cityName, rhs.cityName)
        .append(img, rhs.img)
        .append(id, rhs.id)
        .append(what3words, rhs.what3words)
        .append(districtId, rhs.districtId)
        .append(roomCount, rhs.roomCount)
        .append(createdAt, rhs.createdAt)
        .append(name, rhs.name)
        .append(houseTypeId, rhs.houseTypeId)
        .append(longitude, rhs.longitude)
        .append(isClosed, rhs.isClosed)
        .append(houseTypeName, rhs.houseTypeName)
        .append(ownerName, rhs.ownerName)
        .append(lastVisitDate, rhs.lastVisitDate)
        .append(localID, rhs.localID)
        .append(stickerCode, rhs.stickerCode)
        .append(isGardenExists, rhs.isGardenExists)
        .append(districtName, rhs.districtName)
        .append(personCount, rhs.personCount)
        .append(isVisit, rhs.isVisit)
        .append(latitude, rhs.latitude)
        .append(isRent, rhs.isRent)
        .isEquals();
  }

  /**
   * Realm needs a public no-argument constructor to instantiate model objects. Gson can also build
   * a House through it before filling fields from JSON.
   */
  public House() {
  }

  /**
   * Each readValue must match writeToParcel in position and type, because the Parcel holds no
   * field names. If the order is swapped or one side skips a field, later values shift and the
   * casts can fail. readValue restores the null tag that writeValue stored, so null boxed fields
   * come back as null.
   */
  protected House(Parcel in) {
    this.localID = ((String) in.readValue((String.class.getClassLoader())));
    this.id = ((String) in.readValue((String.class.getClassLoader())));
    this.name = ((String) in.readValue((String.class.getClassLoader())));
    this.latitude = ((Double) in.readValue((Double.class.getClassLoader())));
    this.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
    this.isClosed = ((Integer) in.readValue((Integer.class.getClassLoader())));
    this.isRent = ((Integer) in.readValue((Integer.class.getClassLoader())));
    this.personCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
    this.roomCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
    this.isGardenExists = ((Integer) in.readValue((Integer.class.getClassLoader())));
    this.isVisit = ((Integer) in.readValue((Integer.class.getClassLoader())));
    this.districtName = ((String) in.readValue((String.class.getClassLoader())));
    this.cityName = ((String) in.readValue((String.class.getClassLoader())));
    this.districtId = ((String) in.readValue((String.class.getClassLoader())));
    this.stickerCode = ((String) in.readValue((String.class.getClassLoader())));
    this.houseTypeName = ((String) in.readValue((String.class.getClassLoader())));
    this.houseTypeId = ((String) in.readValue((String.class.getClassLoader())));
    this.ownerName = ((String) in.readValue((String.class.getClassLoader())));
    this.ownerId = ((String) in.readValue((String.class.getClassLoader())));
    this.lastVisitDate = ((String) in.readValue((String.class.getClassLoader())));
    this.ownerMobile = ((String) in.readValue((String.class.getClassLoader())));
    this.img = ((String) in.readValue((String.class.getClassLoader())));
    this.imgHash = ((String) in.readValue((String.class.getClassLoader())));
    this.isUploaded = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
    this.what3words = ((String) in.readValue((String.class.getClassLoader())));
  }

  /**
   * 0 tells Android the parcel holds no file descriptors or other special objects.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * writeValue writes a type tag before each value, which lets null Strings, Integers, Doubles and
   * Booleans round-trip. The flags argument is not consulted. The order here defines the layout
   * that the protected constructor reads back.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(localID);
    dest.writeValue(id);
    dest.writeValue(name);
    dest.writeValue(latitude);
    dest.writeValue(longitude);
    dest.writeValue(isClosed);
    dest.writeValue(isRent);
    dest.writeValue(personCount);
    dest.writeValue(roomCount);
    dest.writeValue(isGardenExists);
    dest.writeValue(isVisit);
    dest.writeValue(districtName);
    dest.writeValue(cityName);
    dest.writeValue(districtId);
    dest.writeValue(stickerCode);
    dest.writeValue(houseTypeName);
    dest.writeValue(houseTypeId);
    dest.writeValue(ownerName);
    dest.writeValue(ownerId);
    dest.writeValue(lastVisitDate);
    dest.writeValue(ownerMobile);
    dest.writeValue(img);
    dest.writeValue(imgHash);
    dest.writeValue(isUploaded);
    dest.writeValue(createdAt);
    dest.writeValue(what3words);
  }
}
