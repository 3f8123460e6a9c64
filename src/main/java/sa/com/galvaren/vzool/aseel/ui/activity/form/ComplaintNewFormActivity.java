/*
 * Files an owner's complaint through ComplaintService. A ComplaintCreateForm passed in the intent
 * is edited as it is and its district and location section is hidden; otherwise a new form is
 * filled from the district picker and a one-shot location fix. send() validates, checks the
 * network and posts asynchronously. onResponse returns RESULT_OK only after a 200 with status "OK"
 * and the success dialog's callback.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.ComplaintService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityComplaintNewFormBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.form.ComplaintCreateForm;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DistrictPickerActivity;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

/**
 * An owner's new complaint. Given a form with a house ("ComplaintCreateForm") it is about that
 * house; otherwise the owner picks a district and gives the current location. Returns RESULT_OK
 * once the server has the complaint.
 */
public class ComplaintNewFormActivity extends AppCompatActivity implements Callback<AseelResponse> {
    /**
     * Matched in onActivityResult for the district picker. The same number in another activity
     * does not clash, since results return to the activity that asked.
     */
    private static final int DISTRICT_REQUEST = 3423;

    private ActivityComplaintNewFormBinding binding;
    /**
     * The one object every input writes to and send() posts, whether it came from the intent or
     * was created here.
     */
    private ComplaintCreateForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintNewFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.make_new_complaint));
        form = getIntent().getParcelableExtra(ComplaintCreateForm.class.getSimpleName());
        if (form == null) {
            form = new ComplaintCreateForm();
        } else {
            // A complaint about a house takes the house's place, so no district or location is asked.
            binding.addNewComplaintForm.setVisibility(View.GONE);
        }
        // Both buttons are wired even when their section is hidden for a house complaint.
        binding.districtButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, DistrictPickerActivity.class), DISTRICT_REQUEST));
        binding.locationButton.setOnClickListener(v -> LocationUtil.getOneShotLocation(this, location -> {
            form.setLatitude(location.getLatitude());
            form.setLongitude(location.getLongitude());
            binding.complaintLocation.setText(String.format(getString(R.string.location_format),
                    location.getLatitude(), location.getLongitude()));
        }, null));
        binding.saveButton.setOnClickListener(v -> send());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DISTRICT_REQUEST && resultCode == RESULT_OK && data != null) {
            District district = data.getParcelableExtra("District");
            // Only the id goes into the form; the name is just shown.
            form.setDistrictId(district.getId());
            binding.complaintDistrict.setText(district.getName());
        }
    }

    private void send() {
        // A form with no house needs both a district and a location. Each error is set or cleared
        // with null, so a field fixed since the last try loses its mark.
        if (form.getHouseId() == null) {
            binding.complaintDistrict.setError(form.getDistrictId() == null ? getString(R.string.field_required) : null);
            binding.complaintLocation.setError(form.getLatitude() == null ? getString(R.string.field_required) : null);
            // Example: a district picked but no location fix marks only the location, shows the
            // note, and sends nothing.
            if (form.getDistrictId() == null || form.getLatitude() == null) {
                FormUtil.showError(this, getString(R.string.complaint_house_not_exists_note));
                return;
            }
        }
        // Checked only after the form passes, so the no-connection message never hides a missing
        // field.
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        AseelClient.getInstance(this).create(ComplaintService.class).create(form).enqueue(this);
    }

    @Override
    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
        // A 200 alone is not enough; the body's status must be exactly "OK".
        if (response.code() == 200 && response.body() != null && "OK".equals(response.body().getStatus())) {
            FormUtil.showSuccess(this, dialog -> {
                // Set inside the success dialog's callback, so the caller gets RESULT_OK only
                // after that callback runs.
                setResult(RESULT_OK);
                finish();
            });
        } else {
            // The raw error body goes to FormUtil along with the OWNER_COMPLAINT form type.
            FormUtil.showError(this, response.errorBody(), FormUtil.FormType.OWNER_COMPLAINT);
        }
    }

    @Override
    public void onFailure(Call<AseelResponse> call, Throwable t) {
        // A request that never got a response shows the exception's message; String.valueOf turns
        // a null message into "null".
        FormUtil.showError(this, String.valueOf(t.getMessage()));
    }
}
