/*
 * Holds what the sign-in call returns, read by Gson from flat JSON keys: two strings from
 * token_header and token, the user's name, email and type, and the is_admin and is_owner values.
 * It can be passed between components as a Parcelable, written and read in the order tokenHeader,
 * token, name, email, type, isAdmin, isOwner. Unlike the other responses in this package, it
 * offers plain setters only and no chaining with-methods.
 */
package sa.com.galvaren.vzool.aseel.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The session the server opens on sign-in: the auth header with its token, and the profile.
 */
public class LoginResponse implements Parcelable {
    @Expose
    @SerializedName("token_header")
    private String tokenHeader;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * is_admin is an Integer, so Gson needs a JSON number here and fails on a JSON true or false.
     * is_owner below is a Boolean and needs a JSON boolean instead.
     */
    @Expose
    @SerializedName("is_admin")
    private Integer isAdmin;

    @Expose
    @SerializedName("is_owner")
    private Boolean isOwner;

    public LoginResponse() {
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    public void setTokenHeader(String tokenHeader) {
        this.tokenHeader = tokenHeader;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * Reflection prints every field, token and tokenHeader included, so the token value appears
     * wherever this output is logged.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tokenHeader);
        dest.writeValue(token);
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(type);
        dest.writeValue(isAdmin);
        dest.writeValue(isOwner);
    }

    protected LoginResponse(Parcel in) {
        tokenHeader = (String) in.readValue(String.class.getClassLoader());
        token = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        // Integer and Boolean come back as boxed values through their type tags. A field that was
        // null when written is read back as null, not as 0 or false.
        isAdmin = (Integer) in.readValue(Integer.class.getClassLoader());
        isOwner = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
