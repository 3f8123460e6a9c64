/*
 * Collects a reporter's name, mobile number and district, checks them on the device and posts them
 * as a new survey through Retrofit. The district comes back from DistrictPickerActivity as a
 * parcelable under "District" and is kept in a field until send reads it. send validates the
 * fields, checks the network, builds the survey and enqueues the request with this activity as the
 * callback, so onResponse or onFailure runs later with the result. A success dialog finishes the
 * activity, while any failure leaves the form open with its values for another try.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.EpidemiologicalSurveyService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityEpidemiologicalSurveyAddFormBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.model.response.EpidemiologicalSurveyCreateResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DistrictPickerActivity;
import sa.com.galvaren.vzool.aseel.util.FormUtil;

/** Reports a new epidemiological survey: the reporter's name, mobile number and district. */
public class EpidemiologicalSurveyAddFormActivity extends AppCompatActivity implements Callback<EpidemiologicalSurveyCreateResponse> {
    /**
     * Request code matched in onActivityResult to pick out the district picker's reply.
     */
    private static final int DISTRICT_REQUEST = 3423;

    private ActivityEpidemiologicalSurveyAddFormBinding binding;
    /**
     * Null until a district is picked; send refuses to post while it is null.
     */
    private District district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpidemiologicalSurveyAddFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.epidemiological_survey));
        binding.openSelectDistrictButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, DistrictPickerActivity.class), DISTRICT_REQUEST));
        binding.saveRecordButton.setOnClickListener(v -> send());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves any earlier district and its shown text
        // unchanged.
        if (requestCode == DISTRICT_REQUEST && resultCode == RESULT_OK && data != null) {
            district = data.getParcelableExtra("District");
            binding.district.setText(district.getName());
        }
    }

    private void send() {
        String name = binding.reporterName.getText().toString().trim();
        String mobile = binding.reporterMobile.getText().toString().trim();
        // All three checks run before returning, so every bad field shows its error at once rather
        // than only the first.
        boolean valid = true;
        if (name.isEmpty()) {
            binding.reporterName.setError(getString(R.string.field_required));
            valid = false;
        }
        // matches needs the whole string to fit: 05 followed by exactly eight digits, ten in all.
        // So 0512345678 passes, while 512345678 and +966512345678 fail.
        if (!mobile.matches("05\\d{8}")) {
            binding.reporterMobile.setError(getString(R.string.invalid_mobile_number));
            valid = false;
        }
        if (district == null) {
            binding.district.setError(getString(R.string.field_required));
            valid = false;
        }
        if (!valid) return;
        // The network check comes after validation, so field errors still show while offline.
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        EpidemiologicalSurvey survey = new EpidemiologicalSurvey();
        survey.setReporterName(name);
        survey.setReporterMobile(mobile);
        survey.setReporterDistrictId(district.getId());
        survey.setReporterDistrictName(district.getName());
        AseelClient.getInstance(this).create(EpidemiologicalSurveyService.class).create(survey).enqueue(this);
    }

    @Override
    public void onResponse(Call<EpidemiologicalSurveyCreateResponse> call, Response<EpidemiologicalSurveyCreateResponse> response) {
        // Only 200 with a parsed body counts as success. Another 2xx code or an empty body goes to
        // the error branch.
        if (response.code() == 200 && response.body() != null) {
            FormUtil.showSuccess(this, dialog -> finish());
        } else {
            String message = getString(R.string.operation_failed);
            // The server's error text replaces the default message. If the error body is absent or
            // can't be read, the exception is swallowed and the default message stays.
            try {
                message = response.errorBody().string();
            } catch (Exception ignored) {
            }
            FormUtil.showError(this, message);
        }
    }

    @Override
    public void onFailure(Call<EpidemiologicalSurveyCreateResponse> call, Throwable t) {
        // String.valueOf turns a null exception message into the text "null" instead of throwing.
        FormUtil.showError(this, String.valueOf(t.getMessage()));
    }
}
