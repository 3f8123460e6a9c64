/*
 * Reads the team's attendance state, joins a team with scanned QR content, and records attendance
 * together with a location.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import sa.com.galvaren.vzool.aseel.model.AseelLocation;
import sa.com.galvaren.vzool.aseel.model.TeamAttendance;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;

public interface TeamAttendanceService {
    @GET("team/attendance")
    Call<TeamAttendance> status();

    @FormUrlEncoded
    @POST("team/join")
    Call<AseelResponse> join(@Field("qrcode") String qrCodeContent);

    /**
     * attend puts the QR content in the query string and the location in the JSON body, whereas
     * join sends the QR content as a form field.
     */
    @POST("team/attend")
    Call<AseelResponse> attend(@Query("qrcode") String qrCodeContent, @Body AseelLocation location);
}
