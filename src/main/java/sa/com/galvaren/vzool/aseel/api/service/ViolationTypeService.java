/*
 * Loads the whole violation-type list in one unpaged GET against the base URL.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.response.ViolationTypeResponse;

public interface ViolationTypeService {
    @GET("violation-types")
    Call<ViolationTypeResponse> getAll();
}
