/*
 * Fetches the full awareness-type list with one unpaged GET against AseelClient's base URL.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.response.AwarenessTypeResponse;

public interface AwarenessTypeService {
    @GET("awareness-types")
    Call<AwarenessTypeResponse> getAll();
}
