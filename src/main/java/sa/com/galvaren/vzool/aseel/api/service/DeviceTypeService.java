/*
 * Loads the whole device-type list in one GET with no parameters.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.response.DeviceTypeResponse;

public interface DeviceTypeService {
    @GET("device-types")
    Call<DeviceTypeResponse> getAll();
}
