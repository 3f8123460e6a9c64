/*
 * Records the disbanding of a trap: a visit-trap id, a trap id and a disband date kept as text, as
 * decoded by Gson. It is Parcelable: writeToParcel writes the three Strings and CREATOR reads them
 * back.
 */
package sa.com.galvaren.vzool.aseel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TrapDisband implements Parcelable {

    @SerializedName("visit_trap_id")
    @Expose
    private String visitTrapId;
    @SerializedName("trap_id")
    @Expose
    private String trapId;
    /**
     * Kept as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("disband_date")
    @Expose
    private String disbandDate;

    public String getVisitTrapId() {
        return visitTrapId;
    }

    public void setVisitTrapId(String visitTrapId) {
        this.visitTrapId = visitTrapId;
    }

    public TrapDisband withVisitTrapId(String visitTrapId) {
        this.visitTrapId = visitTrapId;
        return this;
    }

    public String getTrapId() {
        return trapId;
    }

    public void setTrapId(String trapId) {
        this.trapId = trapId;
    }

    public TrapDisband withTrapId(String trapId) {
        this.trapId = trapId;
        return this;
    }

    public String getDisbandDate() {
        return disbandDate;
    }

    public void setDisbandDate(String disbandDate) {
        this.disbandDate = disbandDate;
    }

    public TrapDisband withDisbandDate(String disbandDate) {
        this.disbandDate = disbandDate;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * All three values are Strings, so a mismatch between this order and createFromParcel would
     * not throw; visitTrapId and trapId would silently swap. Keep the two in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(visitTrapId);
        dest.writeValue(trapId);
        dest.writeValue(disbandDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrapDisband> CREATOR = new Creator<TrapDisband>() {

        @Override
        public TrapDisband createFromParcel(Parcel in) {
            // Fills a no-arg instance's private fields directly, which is allowed because this
            // anonymous class is nested in TrapDisband; no setters are called.
            TrapDisband instance = new TrapDisband();
            instance.visitTrapId = ((String) in.readValue((String.class.getClassLoader())));
            instance.trapId = ((String) in.readValue((String.class.getClassLoader())));
            instance.disbandDate = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public TrapDisband[] newArray(int size) {
            return (new TrapDisband[size]);
        }

    };

}
