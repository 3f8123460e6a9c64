/*
 * Holds fourteen nullable Integer counters that Gson fills from the JSON keys named in the
 * @SerializedName annotations, and that Android can pass between components as a Parcelable. Each
 * counter has a getter, a setter and a with-method that sets the same field and returns this, so
 * several can be set in one chained expression. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, and CREATOR hands each incoming Parcel to that
 * constructor. Those two lists must be changed together whenever a field is added, removed or
 * moved. toString lists every counter under its Java field name.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Every field is a boxed Integer rather than int, so a key missing from the JSON leaves the field
 * null instead of 0. Any caller that unboxes a getter result into an int must check for null
 * first, or it gets a NullPointerException.
 */
public class WorkSummary implements Parcelable {

    @Expose
    @SerializedName("daily_visits")
    private Integer dailyVisits;
    @Expose
    @SerializedName("month_visits")
    private Integer monthVisits;
    /**
     * Stored exactly as received; nothing in this class checks dailyVisits, monthVisits or any
     * other count against this limit.
     */
    @Expose
    @SerializedName("safe_visits_limit")
    private Integer safeVisitsLimit;
    /**
     * Taken from the JSON as is; nothing in this class works the value out from the calendar.
     */
    @Expose
    @SerializedName("count_fridays_in_current_month_until_today")
    private Integer countFridaysInCurrentMonthUntilToday;
    @Expose
    @SerializedName("owner_count_all")
    private Integer ownerCountAll;
    /**
     * Each All and 24h pair is two independent fields; nothing here enforces that the 24h count is
     * no larger than the All count.
     */
    @Expose
    @SerializedName("owner_count_24h")
    private Integer ownerCount24h;
    @Expose
    @SerializedName("house_count_all")
    private Integer houseCountAll;
    @Expose
    @SerializedName("house_count_24h")
    private Integer houseCount24h;
    @Expose
    @SerializedName("added_visits_count_all")
    private Integer addedVisitsCountAll;
    @Expose
    @SerializedName("added_visits_count_24h")
    private Integer addedVisitsCount24h;
    @Expose
    @SerializedName("done_visits_count_all")
    private Integer doneVisitsCountAll;
    @Expose
    @SerializedName("done_visits_count_24h")
    private Integer doneVisitsCount24h;
    @Expose
    @SerializedName("close_visits_count_all")
    private Integer closeVisitsCountAll;
    @Expose
    @SerializedName("close_visits_count_24h")
    private Integer closeVisitsCount24h;

    /**
     * No args constructor for use in serialization
     *
     */
    public WorkSummary() {
    }

    /**
     *
     * @return
     * The dailyVisits
     */
    public Integer getDailyVisits() {
        // Returns null if the JSON had no daily_visits key, or if nothing has set this field since
        // construction.
        return dailyVisits;
    }

    /**
     *
     * @param dailyVisits
     * The daily_visits
     */
    public void setDailyVisits(Integer dailyVisits) {
        this.dailyVisits = dailyVisits;
    }

    /**
     * Assigns the field in place and returns this same object, not a copy. For example, new
     * WorkSummary().withDailyVisits(3).withMonthVisits(40) leaves one instance holding both 3 and
     * 40.
     */
    public WorkSummary withDailyVisits(Integer dailyVisits) {
        this.dailyVisits = dailyVisits;
        return this;
    }

    /**
     *
     * @return
     * The monthVisits
     */
    public Integer getMonthVisits() {
        return monthVisits;
    }

    /**
     *
     * @param monthVisits
     * The month_visits
     */
    public void setMonthVisits(Integer monthVisits) {
        this.monthVisits = monthVisits;
    }

    public WorkSummary withMonthVisits(Integer monthVisits) {
        this.monthVisits = monthVisits;
        return this;
    }

    /**
     *
     * @return
     * The safeVisitsLimit
     */
    public Integer getSafeVisitsLimit() {
        return safeVisitsLimit;
    }

    /**
     *
     * @param safeVisitsLimit
     * The safe_visits_limit
     */
    public void setSafeVisitsLimit(Integer safeVisitsLimit) {
        this.safeVisitsLimit = safeVisitsLimit;
    }

    public WorkSummary withSafeVisitsLimit(Integer safeVisitsLimit) {
        this.safeVisitsLimit = safeVisitsLimit;
        return this;
    }

    /**
     *
     * @return
     * The countFridaysInCurrentMonthUntilToday
     */
    public Integer getCountFridaysInCurrentMonthUntilToday() {
        return countFridaysInCurrentMonthUntilToday;
    }

    /**
     *
     * @param countFridaysInCurrentMonthUntilToday
     * The count_fridays_in_current_month_until_today
     */
    public void setCountFridaysInCurrentMonthUntilToday(Integer countFridaysInCurrentMonthUntilToday) {
        this.countFridaysInCurrentMonthUntilToday = countFridaysInCurrentMonthUntilToday;
    }

    public WorkSummary withCountFridaysInCurrentMonthUntilToday(Integer countFridaysInCurrentMonthUntilToday) {
        this.countFridaysInCurrentMonthUntilToday = countFridaysInCurrentMonthUntilToday;
        return this;
    }

    /**
     *
     * @return
     * The ownerCountAll
     */
    public Integer getOwnerCountAll() {
        return ownerCountAll;
    }

    /**
     *
     * @param ownerCountAll
     * The owner_count_all
     */
    public void setOwnerCountAll(Integer ownerCountAll) {
        this.ownerCountAll = ownerCountAll;
    }

    public WorkSummary withOwnerCountAll(Integer ownerCountAll) {
        this.ownerCountAll = ownerCountAll;
        return this;
    }

    /**
     *
     * @return
     * The ownerCount24h
     */
    public Integer getOwnerCount24h() {
        return ownerCount24h;
    }

    /**
     *
     * @param ownerCount24h
     * The owner_count_24h
     */
    public void setOwnerCount24h(Integer ownerCount24h) {
        this.ownerCount24h = ownerCount24h;
    }

    public WorkSummary withOwnerCount24h(Integer ownerCount24h) {
        this.ownerCount24h = ownerCount24h;
        return this;
    }

    /**
     *
     * @return
     * The houseCountAll
     */
    public Integer getHouseCountAll() {
        return houseCountAll;
    }

    /**
     *
     * @param houseCountAll
     * The house_count_all
     */
    public void setHouseCountAll(Integer houseCountAll) {
        this.houseCountAll = houseCountAll;
    }

    public WorkSummary withHouseCountAll(Integer houseCountAll) {
        this.houseCountAll = houseCountAll;
        return this;
    }

    /**
     *
     * @return
     * The houseCount24h
     */
    public Integer getHouseCount24h() {
        return houseCount24h;
    }

    /**
     *
     * @param houseCount24h
     * The house_count_24h
     */
    public void setHouseCount24h(Integer houseCount24h) {
        this.houseCount24h = houseCount24h;
    }

    public WorkSummary withHouseCount24h(Integer houseCount24h) {
        this.houseCount24h = houseCount24h;
        return this;
    }

    /**
     *
     * @return
     * The addedVisitsCountAll
     */
    public Integer getAddedVisitsCountAll() {
        return addedVisitsCountAll;
    }

    /**
     *
     * @param addedVisitsCountAll
     * The added_visits_count_all
     */
    public void setAddedVisitsCountAll(Integer addedVisitsCountAll) {
        this.addedVisitsCountAll = addedVisitsCountAll;
    }

    public WorkSummary withAddedVisitsCountAll(Integer addedVisitsCountAll) {
        this.addedVisitsCountAll = addedVisitsCountAll;
        return this;
    }

    /**
     *
     * @return
     * The addedVisitsCount24h
     */
    public Integer getAddedVisitsCount24h() {
        return addedVisitsCount24h;
    }

    /**
     *
     * @param addedVisitsCount24h
     * The added_visits_count_24h
     */
    public void setAddedVisitsCount24h(Integer addedVisitsCount24h) {
        this.addedVisitsCount24h = addedVisitsCount24h;
    }

    public WorkSummary withAddedVisitsCount24h(Integer addedVisitsCount24h) {
        this.addedVisitsCount24h = addedVisitsCount24h;
        return this;
    }

    /**
     *
     * @return
     * The doneVisitsCountAll
     */
    public Integer getDoneVisitsCountAll() {
        return doneVisitsCountAll;
    }

    /**
     *
     * @param doneVisitsCountAll
     * The done_visits_count_all
     */
    public void setDoneVisitsCountAll(Integer doneVisitsCountAll) {
        this.doneVisitsCountAll = doneVisitsCountAll;
    }

    public WorkSummary withDoneVisitsCountAll(Integer doneVisitsCountAll) {
        this.doneVisitsCountAll = doneVisitsCountAll;
        return this;
    }

    /**
     *
     * @return
     * The doneVisitsCount24h
     */
    public Integer getDoneVisitsCount24h() {
        return doneVisitsCount24h;
    }

    /**
     *
     * @param doneVisitsCount24h
     * The done_visits_count_24h
     */
    public void setDoneVisitsCount24h(Integer doneVisitsCount24h) {
        this.doneVisitsCount24h = doneVisitsCount24h;
    }

    public WorkSummary withDoneVisitsCount24h(Integer doneVisitsCount24h) {
        this.doneVisitsCount24h = doneVisitsCount24h;
        return this;
    }

    /**
     *
     * @return
     * The closeVisitsCountAll
     */
    public Integer getCloseVisitsCountAll() {
        return closeVisitsCountAll;
    }

    /**
     *
     * @param closeVisitsCountAll
     * The close_visits_count_all
     */
    public void setCloseVisitsCountAll(Integer closeVisitsCountAll) {
        this.closeVisitsCountAll = closeVisitsCountAll;
    }

    public WorkSummary withCloseVisitsCountAll(Integer closeVisitsCountAll) {
        this.closeVisitsCountAll = closeVisitsCountAll;
        return this;
    }

    /**
     *
     * @return
     * The closeVisitsCount24h
     */
    public Integer getCloseVisitsCount24h() {
        return closeVisitsCount24h;
    }

    /**
     *
     * @param closeVisitsCount24h
     * The close_visits_count_24h
     */
    public void setCloseVisitsCount24h(Integer closeVisitsCount24h) {
        this.closeVisitsCount24h = closeVisitsCount24h;
    }

    public WorkSummary withCloseVisitsCount24h(Integer closeVisitsCount24h) {
        this.closeVisitsCount24h = closeVisitsCount24h;
        return this;
    }

    @Override
    public String toString() {
        // Labels each value with its Java field name, not its JSON key, so the output cannot be
        // fed back to Gson as JSON; commons-lang prints null fields as <null>.
        return new ToStringBuilder(this).append("dailyVisits", dailyVisits).append("monthVisits", monthVisits).append("safeVisitsLimit", safeVisitsLimit).append("countFridaysInCurrentMonthUntilToday", countFridaysInCurrentMonthUntilToday).append("ownerCountAll", ownerCountAll).append("ownerCount24h", ownerCount24h).append("houseCountAll", houseCountAll).append("houseCount24h", houseCount24h).append("addedVisitsCountAll", addedVisitsCountAll).append("addedVisitsCount24h", addedVisitsCount24h).append("doneVisitsCountAll", doneVisitsCountAll).append("doneVisitsCount24h", doneVisitsCount24h).append("closeVisitsCountAll", closeVisitsCountAll).append("closeVisitsCount24h", closeVisitsCount24h).toString();
    }

    /**
     * Parcel values carry no names, so the reads below must follow writeToParcel one for one. All
     * fourteen fields are Integer, so a reordering would not fail any cast; it would silently put
     * counts into the wrong fields. The constructor is protected and is reached through CREATOR.
     */
    protected WorkSummary(Parcel in) {
        // readValue gives back null wherever writeValue was handed null, so unset counters survive
        // the round trip as null rather than 0. The class loader argument is only used for
        // Parcelable or Serializable values, not for an Integer.
        this.dailyVisits = (Integer) in.readValue(Integer.class.getClassLoader());
        this.monthVisits = (Integer) in.readValue(Integer.class.getClassLoader());
        this.safeVisitsLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countFridaysInCurrentMonthUntilToday = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ownerCountAll = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ownerCount24h = (Integer) in.readValue(Integer.class.getClassLoader());
        this.houseCountAll = (Integer) in.readValue(Integer.class.getClassLoader());
        this.houseCount24h = (Integer) in.readValue(Integer.class.getClassLoader());
        this.addedVisitsCountAll = (Integer) in.readValue(Integer.class.getClassLoader());
        this.addedVisitsCount24h = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doneVisitsCountAll = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doneVisitsCount24h = (Integer) in.readValue(Integer.class.getClassLoader());
        this.closeVisitsCountAll = (Integer) in.readValue(Integer.class.getClassLoader());
        this.closeVisitsCount24h = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The flags argument is ignored. writeValue puts a type tag before each value, and that tag is
     * what lets a null be written and then read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout and must match the reads in the Parcel constructor
        // exactly.
        dest.writeValue(dailyVisits);
        dest.writeValue(monthVisits);
        dest.writeValue(safeVisitsLimit);
        dest.writeValue(countFridaysInCurrentMonthUntilToday);
        dest.writeValue(ownerCountAll);
        dest.writeValue(ownerCount24h);
        dest.writeValue(houseCountAll);
        dest.writeValue(houseCount24h);
        dest.writeValue(addedVisitsCountAll);
        dest.writeValue(addedVisitsCount24h);
        dest.writeValue(doneVisitsCountAll);
        dest.writeValue(doneVisitsCount24h);
        dest.writeValue(closeVisitsCountAll);
        dest.writeValue(closeVisitsCount24h);
    }

    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds the object, so no app
     * code refers to it and the unused warning is suppressed. Renaming it breaks unparcelling.
     */
    @SuppressWarnings("unused")
    public static final Creator<WorkSummary> CREATOR = new Creator<WorkSummary>() {
        @Override
        public WorkSummary createFromParcel(Parcel in) {
            // Can call the protected constructor because this anonymous class is nested inside
            // WorkSummary.
            return new WorkSummary(in);
        }

        @Override
        public WorkSummary[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to fill when
            // it reads an array of this type.
            return new WorkSummary[size];
        }
    };
}
