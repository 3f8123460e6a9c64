package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.eloquent.Meta;

/**
 * Carries a list of houses from the "data" key together with the "meta" object, and makes both
 * Parcelable. writeToParcel writes the list and then Meta. CREATOR delegates to the protected
 * constructor, which reads them back in that same order. Getters, setters and chaining
 * with-methods operate on the same two fields.
 */
public class HouseResponse implements Parcelable
{

    /**
     * Null if "data" is absent. An empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<House> house = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<House> getHouse() {
        return house;
    }

    public void setHouse(List<House> house) {
        this.house = house;
    }

    public HouseResponse withHouse(List<House> house) {
        this.house = house;
        return this;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public HouseResponse withMeta(Meta meta) {
        this.meta = meta;
        return this;
    }

    @Override
    public String toString() {
        // Only house and meta are printed, each under an explicit label.
        return new ToStringBuilder(this).append("house", house).append("meta", meta).toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first. The constructor below must read it first too.
        dest.writeList(house);
        dest.writeValue(meta);
    }

    public HouseResponse() {
    }

    protected HouseResponse(Parcel in) {
        // House's class loader rebuilds the list elements. Then meta is read from the tagged value
        // that follows the list, and comes back null if null was written.
        this.house = in.readArrayList(House.class.getClassLoader());
        this.meta = (Meta) in.readValue(Meta.class.getClassLoader());
    }

    public static final Parcelable.Creator<HouseResponse> CREATOR = new Parcelable.Creator<HouseResponse>() {
        @Override
        public HouseResponse createFromParcel(Parcel source) {
            return new HouseResponse(source);
        }

        @Override
        public HouseResponse[] newArray(int size) {
            return new HouseResponse[size];
        }
    };
}
