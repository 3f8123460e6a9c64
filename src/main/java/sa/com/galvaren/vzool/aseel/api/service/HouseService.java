/*
 * Finds a house by its sticker code, lists houses page by page, and creates or updates houses.
 * Each of these has a plain path and an owners/{owner} path scoped to one owner id, and
 * owner/houses lists houses with no owner id given.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.form.HouseQrCode;
import sa.com.galvaren.vzool.aseel.model.response.HouseCreateResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseStickerResponse;

public interface HouseService {
    @POST("houses/sticker")
    Call<HouseStickerResponse> searchBySticker(@Body HouseQrCode qrCode);

    @POST("houses")
    Call<HouseCreateResponse> create(@Body House house);

    /**
     * The create, update and getAll overloads differ only by the owner id; Retrofit puts ownerId
     * in place of {owner}, so "7" gives owners/7/houses, and a null id makes the call fail before
     * it is sent.
     */
    @POST("owners/{owner}/houses")
    Call<HouseCreateResponse> create(@Path("owner") String ownerId, @Body House house);

    @PUT("houses/{house}")
    Call<HouseCreateResponse> update(@Path("house") String houseId, @Body House house);

    /**
     * Both path ids are filled in, for example owners/7/houses/12, and the Gson converter sends
     * the house body as JSON.
     */
    @PUT("owners/{owner}/houses/{house}")
    Call<HouseCreateResponse> update(@Path("owner") String ownerId, @Path("house") String houseId, @Body House house);

    @GET("houses")
    Call<HouseResponse> getAll(@Query("page") int page);

    @GET("owners/{owner}/houses")
    Call<HouseResponse> getAll(@Path("owner") String ownerId, @Query("page") int page);

    @GET("owner/houses")
    Call<HouseResponse> getOwnerHouses(@Query("page") int page);
}
