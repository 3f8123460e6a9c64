/*
 * Lists trap visits as a bare JSON array, and posts deploy and disband records as JSON bodies,
 * each answered with AseelResponse.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import sa.com.galvaren.vzool.aseel.model.TrapDeploy;
import sa.com.galvaren.vzool.aseel.model.TrapDisband;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;

public interface TrapVisitService {
    @GET("trap-visits")
    Call<List<TrapVisit>> getAll();

    /**
     * Deploy and disband use sibling paths under trap-visits, each with its own body type.
     */
    @POST("trap-visits/deploy")
    Call<AseelResponse> deploy(@Body TrapDeploy deploy);

    @POST("trap-visits/disband")
    Call<AseelResponse> disband(@Body TrapDisband disband);
}
