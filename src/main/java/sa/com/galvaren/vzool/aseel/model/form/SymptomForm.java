/*
 * Describes one symptom entry of a survey: an appearance date kept as text, a symptom type id and
 * name, and the two Integer fields isSudden and isGradual. It is a Realm object that a survey's
 * RealmList links to, and Gson maps it to snake_case JSON keys. It is Parcelable so it can travel
 * inside a parceled survey. As in the survey class, the public accessors and the parcel code go
 * through realmGet$/realmSet$, and createFromParcel reads the five values in the order that
 * writeToParcel writes them.
 */
package sa.com.galvaren.vzool.aseel.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.sa_com_galvaren_vzool_aseel_model_form_SymptomFormRealmProxyInterface;

import org.apache.commons.lang.builder.ToStringBuilder;

public class SymptomForm extends RealmObject implements Parcelable,
        sa_com_galvaren_vzool_aseel_model_form_SymptomFormRealmProxyInterface
{

    /**
     * Kept as a String, and nothing here parses or checks a date format, so whatever text arrives
     * is stored as it is.
     */
    @SerializedName("appearance_date")
    @Expose
    private String appearanceDate;
    @SerializedName("symptom_type_id")
    @Expose
    private String symptomTypeId;
    @SerializedName("symptom_type_name")
    @Expose
    private String symptomTypeName;
    /**
     * isSudden and isGradual are independent nullable Integers. Nothing here ties one to the
     * other, so both can be set, both can be null, or they can hold any int values.
     */
    @SerializedName("is_sudden")
    @Expose
    private Integer isSudden;
    @SerializedName("is_gradual")
    @Expose
    private Integer isGradual;
    /**
     * Unlike the survey class, which reads its parcel in a constructor, this creator builds an
     * empty instance and fills it through the realmSet$ methods.
     */
    public final static Parcelable.Creator<SymptomForm> CREATOR = new Creator<SymptomForm>() {


        @SuppressWarnings({
            "unchecked"
        })
        public SymptomForm createFromParcel(Parcel in) {
            SymptomForm instance = new SymptomForm();
            // The order must stay appearanceDate, symptomTypeId, symptomTypeName, isSudden,
            // isGradual to mirror writeToParcel. If the three Strings were reordered they would
            // swap silently, while moving an Integer among them would make the cast fail.
            instance.realmSet$appearanceDate(((String) in.readValue((String.class.getClassLoader()))));
            instance.realmSet$symptomTypeId(((String) in.readValue((String.class.getClassLoader()))));
            instance.realmSet$symptomTypeName(((String) in.readValue((String.class.getClassLoader()))));
            instance.realmSet$isSudden(((Integer) in.readValue((Integer.class.getClassLoader()))));
            instance.realmSet$isGradual(((Integer) in.readValue((Integer.class.getClassLoader()))));
            return instance;
        }

        public SymptomForm[] newArray(int size) {
            return (new SymptomForm[size]);
        }

    }
    ;

    public SymptomForm() {
        // Managed Realm proxies must receive their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public accessors call realmGet$/realmSet$, so a managed proxy can supply its stored
     * values.
     */
    public String getAppearanceDate() {
        return realmGet$appearanceDate();
    }

    public void setAppearanceDate(String appearanceDate) {
        realmSet$appearanceDate(appearanceDate);
    }

    public SymptomForm withAppearanceDate(String appearanceDate) {
        realmSet$appearanceDate(appearanceDate);
        return this;
    }

    public String getSymptomTypeId() {
        return realmGet$symptomTypeId();
    }

    public void setSymptomTypeId(String symptomTypeId) {
        realmSet$symptomTypeId(symptomTypeId);
    }

    public SymptomForm withSymptomTypeId(String symptomTypeId) {
        realmSet$symptomTypeId(symptomTypeId);
        return this;
    }

    public String getSymptomTypeName() {
        return realmGet$symptomTypeName();
    }

    public void setSymptomTypeName(String symptomTypeName) {
        realmSet$symptomTypeName(symptomTypeName);
    }

    public SymptomForm withSymptomTypeName(String symptomTypeName) {
        realmSet$symptomTypeName(symptomTypeName);
        return this;
    }

    public Integer getIsSudden() {
        return realmGet$isSudden();
    }

    public void setIsSudden(Integer isSudden) {
        realmSet$isSudden(isSudden);
    }

    public SymptomForm withIsSudden(Integer isSudden) {
        realmSet$isSudden(isSudden);
        return this;
    }

    public Integer getIsGradual() {
        return realmGet$isGradual();
    }

    public void setIsGradual(Integer isGradual) {
        realmSet$isGradual(isGradual);
    }

    public SymptomForm withIsGradual(Integer isGradual) {
        realmSet$isGradual(isGradual);
        return this;
    }

    @Override
    public String toString() {
        // Reflection reads the declared fields directly rather than the realmGet$ methods that the
        // survey's toString uses.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Called once for each entry when a survey writes its symptom list; the flags argument is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(realmGet$appearanceDate());
        dest.writeValue(realmGet$symptomTypeId());
        dest.writeValue(realmGet$symptomTypeName());
        dest.writeValue(realmGet$isSudden());
        dest.writeValue(realmGet$isGradual());
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * These bodies give plain field access for unmanaged instances, and a Realm proxy subclass
     * overrides them to reach stored data.
     */
    public String realmGet$appearanceDate() {
        return appearanceDate;
    }

    public Integer realmGet$isGradual() {
        return isGradual;
    }

    public Integer realmGet$isSudden() {
        return isSudden;
    }

    public String realmGet$symptomTypeId() {
        return symptomTypeId;
    }

    public String realmGet$symptomTypeName() {
        return symptomTypeName;
    }

    public void realmSet$appearanceDate(String value) {
        appearanceDate = value;
    }

    public void realmSet$isGradual(Integer value) {
        isGradual = value;
    }

    public void realmSet$isSudden(Integer value) {
        isSudden = value;
    }

    public void realmSet$symptomTypeId(String value) {
        symptomTypeId = value;
    }

    public void realmSet$symptomTypeName(String value) {
        symptomTypeName = value;
    }

}
