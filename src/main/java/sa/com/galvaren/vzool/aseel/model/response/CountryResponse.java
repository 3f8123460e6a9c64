package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.Country;

/**
 * Carries the list of countries taken from the "data" key of a JSON response.
 */
public class CountryResponse implements Parcelable
{

    /**
     * Gson fills this from the "data" key. It stays null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Country> country = null;

    public List<Country> getCountry() {
        return country;
    }

    public void setCountry(List<Country> country) {
        this.country = country;
    }

    /**
     * Mutates and returns this instance, allowing chained calls such as new
     * CountryResponse().withCountry(list).
     */
    public CountryResponse withCountry(List<Country> country) {
        this.country = country;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints every field found by reflection, so a field added later shows up without changing
        // this method.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only entry written, which createFromParcel reads back in the same position.
        dest.writeList(country);
    }

    public static final Parcelable.Creator<CountryResponse> CREATOR
            = new Parcelable.Creator<CountryResponse>() {
        @Override
        public CountryResponse createFromParcel(Parcel in) {
            // Builds an empty instance and assigns the private field directly, because the creator
            // is nested inside the class and can reach it.
            CountryResponse response = new CountryResponse();
            // Country's class loader lets the Parcel rebuild each element as a Country. A null
            // list comes back as null.
            response.country = in.readArrayList(Country.class.getClassLoader());
            return response;
        }

        @Override
        public CountryResponse[] newArray(int size) {
            return new CountryResponse[size];
        }
    };
}
