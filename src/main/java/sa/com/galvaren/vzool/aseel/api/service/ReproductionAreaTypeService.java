/*
 * Loads the whole reproduction-area-type list in one unpaged GET against the base URL.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.response.ReproductionAreaTypeResponse;

public interface ReproductionAreaTypeService {
    @GET("reproduction-area-types")
    Call<ReproductionAreaTypeResponse> getAll();
}
