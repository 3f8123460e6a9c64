/*
 * Loads the whole country list in one GET against AseelClient's base URL.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.response.CountryResponse;

public interface CountryService {
    @GET("countries")
    Call<CountryResponse> getAll();
}
