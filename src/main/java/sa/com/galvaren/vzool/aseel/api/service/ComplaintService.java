/*
 * Pages through complaints, either all of them or those under the owner/ path, and posts a new
 * complaint as a JSON body built from ComplaintCreateForm.
 */
package sa.com.galvaren.vzool.aseel.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import sa.com.galvaren.vzool.aseel.model.form.ComplaintCreateForm;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.ComplaintPaginatedResponse;

public interface ComplaintService {
    @GET("complaints")
    Call<ComplaintPaginatedResponse> getPage(@Query("page") int page);

    @GET("owner/complaints")
    Call<ComplaintPaginatedResponse> getPageByOwner(@Query("page") int page);

    @POST("owner/complaints")
    Call<AseelResponse> create(@Body ComplaintCreateForm form);
}
