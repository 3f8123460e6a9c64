/*
 * Wraps a single house id string that Gson maps to the JSON key house_id. It can travel between
 * Android components through either Java serialization or Parcelable. equals and hashCode both
 * depend on houseId alone, so instances with the same id are interchangeable as set members or map
 * keys, and two instances with null ids are equal.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ComplaintAssignment implements Serializable, Parcelable
{

    @Expose
    @SerializedName("house_id")
    private String houseId;
    /**
     * Fixed so that bytes serialized by one build can still be read by another, as long as the
     * fields stay compatible. Changing it makes previously serialized objects fail with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 2113326071048595984L;

    /**
     * No args constructor for use in serialization
     */
    public ComplaintAssignment()
    {
    }

    /**
     * @return The houseId
     */
    public String getHouseId()
    {
        return houseId;
    }

    /**
     * @param houseId The house_id
     */
    public void setHouseId(String houseId)
    {
        this.houseId = houseId;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("houseId", houseId)
                .toString();
    }

    @Override
    public int hashCode()
    {
        // HashCodeBuilder starts at 17 and multiplies by 37 for each appended value. A null
        // houseId gives 17 × 37 = 629, and any other id gives 629 plus the string's hashCode.
        return new HashCodeBuilder()
                .append(houseId)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // Also returns false for null, since instanceof is false for null. Subclass instances pass
        // this check.
        if ((other instanceof ComplaintAssignment) == false)
        {
            return false;
        }
        ComplaintAssignment rhs = ((ComplaintAssignment) other);
        return new EqualsBuilder()
                .append(houseId, rhs.houseId)
                .isEquals();
    }


    protected ComplaintAssignment(Parcel in) {
        // Reads the single value that writeToParcel writes, so a null houseId comes back as null.
        this.houseId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(houseId);
    }

    @SuppressWarnings("unused")
    public static final Creator<ComplaintAssignment> CREATOR = new Creator<ComplaintAssignment>() {
        @Override
        public ComplaintAssignment createFromParcel(Parcel in) {
            return new ComplaintAssignment(in);
        }

        @Override
        public ComplaintAssignment[] newArray(int size) {
            return new ComplaintAssignment[size];
        }
    };
}
