/*
 * Declares the visit calls: fetching pending visits, searching houses by GPS, text, id or QR code,
 * and making a visit, posting its points, acknowledging it and deleting it. Each search has an
 * owner/ twin with the same parameters and response type, and AseelApp.isOwner tells which kind of
 * account is signed in.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import sa.com.galvaren.vzool.aseel.model.AseelIgnore;
import sa.com.galvaren.vzool.aseel.model.AseelLocation;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.form.HouseID;
import sa.com.galvaren.vzool.aseel.model.form.HouseQrCode;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseDetailsResponse;
import sa.com.galvaren.vzool.aseel.model.response.VisitSearchResponse;

public interface VisitService {
    @POST("visits/pending")
    Call<List<Visit>> getVisits(@Body AseelIgnore ignore);

    /**
     * GPS search posts the location as a JSON body and pages with the query, so page 2 gives
     * visits/search/gps?page=2.
     */
    @POST("visits/search/gps")
    Call<VisitSearchResponse> searchByGPS(@Query("page") int page, @Body AseelLocation location);

    @POST("owner/visits/search/gps")
    Call<VisitSearchResponse> searchByGPSByOwner(@Query("page") int page, @Body AseelLocation location);

    @GET("visits/search")
    Call<VisitSearchResponse> searchByText(@Query("page") int page, @Query("keyword") String keyword);

    @GET("owner/visits/search")
    Call<VisitSearchResponse> searchByTextByOwner(@Query("page") int page, @Query("keyword") String keyword);

    @POST("visits/house")
    Call<HouseDetailsResponse> searchByID(@Body HouseID id);

    @POST("owner/visits/house")
    Call<HouseDetailsResponse> searchByIDByOwner(@Body HouseID id);

    @POST("visits/qrcode")
    Call<HouseDetailsResponse> searchByQrCode(@Body HouseQrCode qrCode);

    @POST("owner/visits/qrcode")
    Call<HouseDetailsResponse> searchByQrCodeByOwner(@Body HouseQrCode qrCode);

    /** Starts a visit of a house, named by its id or, offline, by its sticker code. */
    @FormUrlEncoded
    @POST("visits")
    Call<AseelResponse> makeVisit(@Field("house") String houseId);

    /**
     * Points and acks each post their own model as JSON and read back the plain AseelResponse.
     */
    @POST("visits/points")
    Call<AseelResponse> point(@Body VisitPoint point);

    @POST("visits/ack")
    Call<AseelResponse> ack(@Body VisitAck ack);

    /**
     * The visit id takes the place of {visit}; a null id makes Retrofit fail the call before it is
     * sent.
     */
    @DELETE("visits/{visit}")
    Call<AseelResponse> delete(@Path("visit") String visitId);
}
