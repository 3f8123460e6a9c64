/*
 * Loads the whole house-type list in one GET with no parameters.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.response.HouseTypeResponse;

public interface HouseTypeService {
    @GET("house-types")
    Call<HouseTypeResponse> getAll();
}
