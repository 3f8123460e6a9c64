/*
 * Records a trap deployment for an existing trap visit and posts it to the server. onCreate reads
 * the visit from the launching intent and puts its id into the shared TrapDeploy. The trap
 * picker's result adds the trap id, and getLocation adds latitude and longitude. deployTrap runs
 * update, which checks that a trap is chosen and that a location with coordinates is set. deploy
 * then stamps the current time and enqueues the request with this activity as its callback.
 * onResponse and onFailure report the outcome: success finishes the activity once confirmed, and
 * errors are shown in a dialog.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.TrapVisitService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityTrapDeployFormBinding;
import sa.com.galvaren.vzool.aseel.model.Trap;
import sa.com.galvaren.vzool.aseel.model.TrapDeploy;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.TrapPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

/**
 * Acts as its own Retrofit callback, so the request enqueued in deploy reports back to onResponse
 * or onFailure on this instance.
 */
public class TrapDeployFormActivity extends AppCompatActivity implements Callback<AseelResponse> {

    final String TAG = getClass().getSimpleName();

    Trap trap;
    /**
     * Filled in across the screen: visit id in onCreate, trap id from the picker result,
     * coordinates from the location callback and the date in deploy. update relies on latitude and
     * longitude staying null until a fix arrives.
     */
    TrapDeploy trapDeploy = new TrapDeploy();
    TrapVisit trapVisit;
    Location mLocation;

    private ActivityTrapDeployFormBinding binding;

    /**
     * BASIC style marks errors on the fields themselves. The rules are registered once in onCreate
     * and re-run on each submit.
     */
    private final AwesomeValidation validation = new AwesomeValidation(ValidationStyle.BASIC);

    SweetAlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTrapDeployFormBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // getLocation calls PermissionsManager.get() directly, so the manager is set up here when
        // get() still returns null.
        if (PermissionsManager.get() == null)
            PermissionsManager.init(this);

        Intent intent = getIntent();

        // Without a visit there is no visit id to attach the deployment to. The activity finishes
        // before the validation rules or the dialog are set up.
        trapVisit = intent.getParcelableExtra("EXTRA_MAIN_INTENT");
        if (trapVisit == null) {
            Log.e(TAG, "TrapVisit is NULL");
            finish();
            return;
        }
        trapDeploy.setVisitTrapId(trapVisit.getId());

        // The field is marked invalid unless its text matches the pattern, which needs at least
        // one non-whitespace character. For example, "   " fails and " A" passes.
        validation.addValidation(binding.location, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required));
        validation.addValidation(binding.trap, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required));


        // Created once and reused for every submission. Because it is not cancelable, it stays up
        // until a response handler dismisses it.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        // Progress Dialog CONFIG
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));

        progressDialog.setTitleText(getString(R.string.saving_record));
        progressDialog.setCancelable(false);
        setTitle(getTitle() + " - " + getString(R.string.deploy_trap_title));
    }


    /**
     * Get Location
     */
    void getLocation() {
        // If GPS is off, only a prompt is shown and the location field is left as it was.
        if (!LocationUtil.IS_GPS_ENABLED(this)) {
            LocationUtil.showAlertMessageNoGps(this);
        } else {
            // A fix is requested when the user has not permanently refused location or when it is
            // already granted. Otherwise only the refusal message appears.
            if (!PermissionsManager.get().neverAskForLocation(this) || PermissionsManager.get().isLocationGranted()) {
                // Placeholder text until the asynchronous callback fires. Because it is not empty,
                // it passes the blank check, which is why update also checks the coordinates.
                binding.location.setText(R.string.updating);
                LocationUtil.getLocation(this, location -> {
                    mLocation = location;
                    binding.location.setText(formatLocation(location.getLatitude(), location.getLongitude()));
                    // These values are what update checks, so submission stays blocked until this
                    // callback has run at least once.
                    trapDeploy.setLatitude(location.getLatitude());
                    trapDeploy.setLongitude(location.getLongitude());
                });
            } else {
                LocationUtil.showForbiddenMessage(this);
            }
        }
    }

    String formatLocation(Double lat, Double lng) {
        return String.format(getString(R.string.location_format), lat, lng);
    }

    /**
     * Open TrapPickerActivity
     * @param view the button
     */
    public void openSelectTrap(View view){
        Log.d(TAG, "openSelectTrap()");
        Intent intent = new Intent(this, TrapPickerActivity.class);
        // The request code must match the case in onActivityResult, or the picked trap is ignored.
        startActivityForResult(intent, 3423);
    }

    /**
     * openSelectLocation
     * @param view the button
     */
    public void openSelectLocation(View view){
        Log.d(TAG, "openSelectLocation()");
        getLocation();
    }

    /**
     * Deploy the trap
     * @param view the button
     */
    public void deployTrap(View view) {

        Log.d(TAG, "deployTrap()");
        update();
    }

    /**
     * Validate the trap Deploy Form and submit it
     */
    public void update() {
        Log.d(TAG, "update()");
        // Clears the previous error marks before the registered rules run again.
        validation.clear();
        if (validation.validate()) {
            Log.d(TAG, "Before manual validation");
            boolean allValid = true;
            String errorMessage = getString(R.string.field_required);
            // Trap IS Selected
            if (binding.trap.getText().toString().isEmpty()) {
                allValid = false;
                binding.trap.setError(errorMessage);

            // Location is set
            } else if (binding.location.getText().toString().isEmpty() ||
                    trapDeploy.getLatitude() == null || trapDeploy.getLongitude() == null) {
                allValid = false;
                binding.location.setError(errorMessage);
            }


            if (allValid) {
                // SUCCESS VALIDATION
                Log.d(TAG, "After manual validation");
                deploy();
            }
        }
    }

    /**
     *
     * @param requestCode to identify who call this.
     * @param resultCode to ensue the data returned correctly.
     * @param data the data returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        } else {
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
        }

        // A cancelled pick or missing data leaves the previous selection in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3423:
                    // The trap comes back under the "Trap" key. Its name is shown and its id goes
                    // into the request body.
                    trap = data.getParcelableExtra("Trap");
                    binding.trap.setText(trap.getName());
                    trapDeploy.setTrapId(trap.getId());
                    Log.d(TAG, "Selected Trap: " + trap.getName());
                    break;
            }
        }
    }

    /**
     * An override method related to Callback<AseelResponse>
     * @param call a Generic Type like Retrofit HTTP calls
     * @param response a Generic Type like Retrofit HTTP Response
     */
    @Override
    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
        // The dialog is dismissed first, so the form is usable again whatever the outcome below.
        progressDialog.dismiss();
        int statusCode;
        if (response != null) {
            statusCode = response.code();
            if (statusCode == 200) {
                if (response.isSuccessful()) {
                    FormUtil.showSuccess(this, sweetAlertDialog -> finish());

                } else {
                    Log.d(TAG, "Message: " + response.message());
                    final AseelResponse result = response.body();
                    FormUtil.showError(this, response.errorBody(), FormUtil.FormType.HOUSE);
                    if (result != null) {
                        Log.e(TAG, "Result is not NULL");
                        FormUtil.showError(
                                this,
                                TextUtils.join("\n", result.getError())
                        );
                    }
                }
            } else if (HttpUtil.isBadResponse(statusCode)) {
                String error = null;
                try {
                    // Reading the error body can throw IOException. That failure is ignored and
                    // the fallbacks below take over.
                    error = response.errorBody().string();
                } catch (IOException ignored) {
                }
                if (error != null) {
                    FormUtil.showError(this, error);
                } else if (response.body() != null) {
                    FormUtil.showError(this, response.body().toString());
                } else if (response.errorBody() != null) {
                    FormUtil.showError(this, response.errorBody().toString());
                } else {
                    FormUtil.showError(this, getString(R.string.operation_failed));
                }
            } else if (statusCode == 401) {
                if (!this.isFinishing())
                    new UnauthorizedHandler<>().handle(this, call, response.message());
            } else {
                if (response.body() != null) {
                    FormUtil.showError(this, response.body().toString());
                } else if (response.errorBody() != null) {
                    FormUtil.showError(this, response.errorBody().toString());
                } else {
                    FormUtil.showError(this, getString(R.string.operation_failed));
                }
            }
        } else {
            Log.d(TAG, "Error: Unknown");
        }
    }

    @Override
    public void onFailure(Call<AseelResponse> call, Throwable t) {
        // Logs the throwable and shows its message. A null throwable only produces a toast.
        if (t != null) {
            Log.e(TAG, "Error: " + t.getMessage());
            progressDialog.dismiss();


            FormUtil.showError(this,t.getMessage());


        } else {
            Log.d(TAG, "Error: Unknown");
            Toast.makeText(this, "Error: Unknown", Toast.LENGTH_LONG).show();
        }
    }

    void deploy(){
        Log.d(TAG, "deploy() called");
        progressDialog.show();

        // Locale.US stops the device locale from localising digits, so the date follows the
        // resource pattern as written.
        SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.mysql_datetime_format), Locale.US);
        String deployDate = formatter.format(new Date());
        trapDeploy.setDeployDate(deployDate);

        // enqueue runs the call off the main thread and delivers the result to onResponse or
        // onFailure on this activity.
        AseelClient.getInstance(this)
                .create(TrapVisitService.class)
                .deploy(trapDeploy)
                .enqueue(this)
        ;
    }


    @Override
    protected void onDestroy() {
        // progressDialog is null when onCreate finished early for a missing visit. Otherwise a
        // showing dialog is dismissed before the window goes away.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }
}
