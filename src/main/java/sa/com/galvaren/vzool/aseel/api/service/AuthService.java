/*
 * Declares two form-encoded POST calls: sign-in with email and password, and an owner mobile
 * change; AseelClient adds the session header to either once a token is stored.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.LoginResponse;

public interface AuthService {
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("auth/owner/mobile")
    Call<AseelResponse> updateOwnerMobile(@Field("mobile") String newMobile);
}
