/*
 * Checks the server version or all versions, and posts a map of ids to verify, reading back a map
 * of strings to strings.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import sa.com.galvaren.vzool.aseel.model.AseelVersion;

public interface VersionService {
    @GET("version")
    Call<AseelVersion> check();

    @GET("version/all")
    Call<AseelVersion> checkAll();

    @POST("version/verify")
    Call<HashMap<String, String>> verifyIDs(@Body HashMap<String, Object> body);
}
