/*
 * Pages through epidemiological surveys, creates one from a full survey object, and posts a
 * separate form; each call has its own response type.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.model.form.EpidemiologicalSurveyForm;
import sa.com.galvaren.vzool.aseel.model.response.EpidemiologicalSurveyAckResponse;
import sa.com.galvaren.vzool.aseel.model.response.EpidemiologicalSurveyCreateResponse;
import sa.com.galvaren.vzool.aseel.model.response.EpidemiologicalSurveyPaginatedResponse;

public interface EpidemiologicalSurveyService {
    @GET("epidemiological-surveys")
    Call<EpidemiologicalSurveyPaginatedResponse> getPage(@Query("page") int page);

    @POST("epidemiological-surveys")
    Call<EpidemiologicalSurveyCreateResponse> create(@Body EpidemiologicalSurvey survey);

    /**
     * Unlike create, this posts an EpidemiologicalSurveyForm rather than the survey model, to the
     * epidemiological-surveys/form path, and reads back an EpidemiologicalSurveyAckResponse.
     */
    @POST("epidemiological-surveys/form")
    Call<EpidemiologicalSurveyAckResponse> update(@Body EpidemiologicalSurveyForm form);
}
