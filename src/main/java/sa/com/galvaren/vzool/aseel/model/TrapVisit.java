/*
 * Holds one trap visit record in three forms: JSON mapped by the Gson annotations on each field, a
 * Realm database object, and an Android Parcel passed between components. Every public getter,
 * setter and with-method goes through the realmGet$/realmSet$ pair rather than the field, so a
 * Realm proxy subclass that overrides that pair can serve managed instances from the database,
 * while unmanaged instances use the plain fields. writeToParcel and CREATOR must handle the eleven
 * values in the same order, or values land in the wrong fields.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_TrapVisitRealmProxyInterface;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TrapVisit extends RealmObject implements Parcelable,
		sa_com_galvaren_vzool_aseel_model_TrapVisitRealmProxyInterface {

	/**
	 * SerializedName gives each field's JSON key, and Expose takes effect only when the Gson
	 * instance is built to exclude unannotated fields. Boxed types let any value stay null when
	 * its key is absent from the JSON.
	 */
	@Expose
    @SerializedName("id")
    private String id;
	@Expose
    @SerializedName("trap_name")
    private String trapName;
	@Expose
	@SerializedName("trap_id")
	private String trapId;
	/**
	 * isDone is a nullable Integer, so callers must check for null before unboxing it or comparing
	 * it with an int.
	 */
	@Expose
    @SerializedName("is_done")
    private Integer isDone;
	@Expose
	@SerializedName("ref")
	private Integer ref;
    @Expose
    @SerializedName("duration")
    private Integer duration;
	@Expose
	@SerializedName("start_deploy_date")
	private String startDeployDate;
	@Expose
	@SerializedName("district_name")
	private String districtName;
	/**
	 * When the JSON lacks these keys the coordinates stay null, and unboxing them into a primitive
	 * double would throw NullPointerException.
	 */
	@Expose
	@SerializedName("longitude")
	private Double longitude;
	@Expose
	@SerializedName("latitude")
	private Double latitude;
	@Expose
	@SerializedName("is_deployed")
	private Integer isDeployed;

	public String getId() {
		return realmGet$id();
	}

	public void setId(String id) {
		realmSet$id( id );
	}

	/**
	 * Sets the id and returns this same instance, so new TrapVisit().withId(a).withTrapName(b)
	 * fills one object step by step, and no copy is made.
	 */
	public TrapVisit withId(String id) {
		realmSet$id( id );
		return this;
	}

	public String getTrapName() {
		return realmGet$trapName();
	}

	public void setTrapName(String trapName) {
		realmSet$trapName( trapName );
	}

	public TrapVisit withTrapName(String trapName) {
		realmSet$trapName( trapName );
		return this;
	}

	public String getTrapId() {
		return realmGet$trapId();
	}

	public void setTrapId(String trapId) {
		realmSet$trapId( trapId );
	}

	public TrapVisit withTrapId(String trapId) {
		realmSet$trapId( trapId );
		return this;
	}

	public Integer getIsDone() {
		return realmGet$isDone();
	}

	public void setIsDone(Integer isDone) {
		realmSet$isDone( isDone );
	}

	public TrapVisit withIsDone(Integer isDone) {
		realmSet$isDone( isDone );
		return this;
	}

	public Integer getRef() {
		return realmGet$ref();
	}

	public void setRef(Integer ref) {
		realmSet$ref( ref );
	}

	public TrapVisit withRef(Integer ref) {
		realmSet$ref( ref );
		return this;
	}

	public Integer getDuration() {
		return realmGet$duration();
	}

	public void setDuration(Integer duration) {
		realmSet$duration( duration );
	}

	public TrapVisit withDuration(Integer duration) {
		realmSet$duration( duration );
		return this;
	}

	public String getStartDeployDate() {
		return realmGet$startDeployDate();
	}

	public void setStartDeployDate(String startDeployDate) {
		realmSet$startDeployDate( startDeployDate );
	}

	public TrapVisit withStartDeployDate(String startDeployDate) {
		realmSet$startDeployDate( startDeployDate );
		return this;
	}

	public String getDistrictName() {
		return realmGet$districtName();
	}

	public void setDistrictName(String districtName) {
		realmSet$districtName( districtName );
	}

	public TrapVisit withDistrictName(String districtName) {
		realmSet$districtName( districtName );
		return this;
	}

	public Double getLongitude() {
		return realmGet$longitude();
	}

	public void setLongitude(Double longitude) {
		realmSet$longitude( longitude );
	}

	public TrapVisit withLongitude(Double longitude) {
		realmSet$longitude( longitude );
		return this;
	}

	public Double getLatitude() {
		return realmGet$latitude();
	}

	public void setLatitude(Double latitude) {
		realmSet$latitude( latitude );
	}

	public TrapVisit withLatitude(Double latitude) {
		realmSet$latitude( latitude );
		return this;
	}

	public Integer getIsDeployed() {
		return realmGet$isDeployed();
	}

	public void setIsDeployed(Integer isDeployed) {
		realmSet$isDeployed( isDeployed );
	}

	public TrapVisit withIsDeployed(Integer isDeployed) {
		realmSet$isDeployed( isDeployed );
		return this;
	}

	@Override
	public String toString() {
		// Reflection reads the declared fields directly, not through the realmGet$ accessors.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// writeValue records a type tag before each value and accepts null, so a null duration
		// round-trips as null, where writeInt could not carry it.
		dest.writeValue(realmGet$id());
		dest.writeValue(realmGet$trapName());
		dest.writeValue(realmGet$trapId());
		dest.writeValue(realmGet$isDone());
		dest.writeValue(realmGet$ref());
		dest.writeValue(realmGet$duration());
		dest.writeValue(realmGet$startDeployDate());
		dest.writeValue(realmGet$districtName());
		dest.writeValue(realmGet$longitude());
		dest.writeValue(realmGet$latitude());
		dest.writeValue(realmGet$isDeployed());
	}

	public TrapVisit() {
		// Realm needs this public no-argument constructor. The instanceof test is true only for a
		// Realm proxy subclass, which then has its object context attached; a plain new
		// TrapVisit() skips the step.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
    }

	public static final Creator<TrapVisit> CREATOR = new Creator<TrapVisit>() {

		@Override
		public TrapVisit createFromParcel(Parcel in) {

			// A plain new TrapVisit() is unmanaged, so the result is a detached copy that is not
			// linked to any Realm, even if the sender's object was managed.
			TrapVisit trapVisit = new TrapVisit();

			// Reads must follow writeToParcel's order exactly, from id through isDeployed. If the
			// order drifts so that a String tag meets an Integer cast, the cast throws
			// ClassCastException.
			trapVisit.realmSet$id( ( String) in.readValue(String.class.getClassLoader()));
			trapVisit.realmSet$trapName( ( String) in.readValue(String.class.getClassLoader()));
			trapVisit.realmSet$trapId( ( String) in.readValue(String.class.getClassLoader()));
			trapVisit.realmSet$isDone( ( Integer) in.readValue(Integer.class.getClassLoader()));
			trapVisit.realmSet$ref( ( Integer) in.readValue(Integer.class.getClassLoader()));
			trapVisit.realmSet$duration( ( Integer) in.readValue(Integer.class.getClassLoader()));
			trapVisit.realmSet$startDeployDate( ( String) in.readValue(String.class.getClassLoader()));
			trapVisit.realmSet$districtName( ( String) in.readValue(String.class.getClassLoader()));
			trapVisit.realmSet$longitude( ( Double) in.readValue(Double.class.getClassLoader()));
			trapVisit.realmSet$latitude( ( Double) in.readValue(Double.class.getClassLoader()));
			trapVisit.realmSet$isDeployed( ( Integer) in.readValue(Integer.class.getClassLoader()));

			return trapVisit;
		}

		@Override
		public TrapVisit[] newArray(int size) {
			// Returns an array of nulls of the requested size for the Parcelable framework to
			// fill.
			return new TrapVisit[size];
		}
	};

	// Field accessors of the Realm proxy interface
	@Override
	public String realmGet$districtName() {
		// These bodies touch only the Java fields. For managed objects, a Realm proxy subclass
		// overrides them to read and write the database.
		return districtName;
	}

	@Override
	public Integer realmGet$duration() {
		return duration;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public Integer realmGet$isDeployed() {
		return isDeployed;
	}

	@Override
	public Integer realmGet$isDone() {
		return isDone;
	}

	@Override
	public Double realmGet$latitude() {
		return latitude;
	}

	@Override
	public Double realmGet$longitude() {
		return longitude;
	}

	@Override
	public Integer realmGet$ref() {
		return ref;
	}

	@Override
	public String realmGet$startDeployDate() {
		return startDeployDate;
	}

	@Override
	public String realmGet$trapId() {
		return trapId;
	}

	@Override
	public String realmGet$trapName() {
		return trapName;
	}

	@Override
	public void realmSet$districtName(String districtName) {
		this.districtName = districtName;
	}

	@Override
	public void realmSet$duration(Integer duration) {
		this.duration = duration;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$isDeployed(Integer isDeployed) {
		this.isDeployed = isDeployed;
	}

	@Override
	public void realmSet$isDone(Integer isDone) {
		this.isDone = isDone;
	}

	@Override
	public void realmSet$latitude(Double latitude) {
		this.latitude = latitude;
	}

	@Override
	public void realmSet$longitude(Double longitude) {
		this.longitude = longitude;
	}

	@Override
	public void realmSet$ref(Integer ref) {
		this.ref = ref;
	}

	@Override
	public void realmSet$startDeployDate(String startDeployDate) {
		this.startDeployDate = startDeployDate;
	}

	@Override
	public void realmSet$trapId(String trapId) {
		this.trapId = trapId;
	}

	@Override
	public void realmSet$trapName(String trapName) {
		this.trapName = trapName;
	}

	}
