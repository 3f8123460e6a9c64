/*
 * Loads the team plan as a bare JSON array, which Gson maps straight to a list.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import sa.com.galvaren.vzool.aseel.model.TeamPlan;

public interface TeamPlanService {
    @GET("team/plan")
    Call<List<TeamPlan>> getAll();
}
