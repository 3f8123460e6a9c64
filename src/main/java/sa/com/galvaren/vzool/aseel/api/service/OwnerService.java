/*
 * Lists, searches, reads, creates and updates owners. The list and the search are paged by the
 * page query, and the search also adds a keyword query parameter.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.OwnerCreateResponse;
import sa.com.galvaren.vzool.aseel.model.response.OwnerOneRecordResponse;
import sa.com.galvaren.vzool.aseel.model.response.OwnerResponse;

public interface OwnerService {
    @GET("owners")
    Call<OwnerResponse> getAll(@Query("page") int page);

    /**
     * searchByText(1, "abc") requests owners/search?page=1&keyword=abc; Retrofit URL-encodes the
     * keyword and leaves it out when it is null.
     */
    @GET("owners/search")
    Call<OwnerResponse> searchByText(@Query("page") int page, @Query("keyword") String keyword);

    @GET("owners/{owner}")
    Call<OwnerOneRecordResponse> getOne(@Path("owner") String ownerId);

    @POST("owners")
    Call<OwnerCreateResponse> create(@Body Owner owner);

    /**
     * update reads back the plain AseelResponse, while create has its own response type.
     */
    @PUT("owners/{owner}")
    Call<AseelResponse> update(@Path("owner") String ownerId, @Body Owner owner);
}
