/*
 * Wraps one house id so that Gson sends it under the JSON key house_id; it is neither stored nor
 * parcelled.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The body that asks for one house by its id.
 */
public class HouseID {
    @Expose
    @SerializedName("house_id")
    private String id;

    public HouseID() {
    }

    /**
     * Sets the id in one step; for example, new HouseID("5") serializes to a body with house_id
     * "5".
     */
    public HouseID(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
