/*
 * Lets the user disband a deployed trap once its deployment time has run out and they are close to
 * it. onCreate shows the visit's trap and sample, and starts one asynchronous location fix into
 * mLocation. It then computes the deadline as the start deploy date plus the duration in hours.
 * Either it marks time up at once, or it runs a one-second countdown that sets is_times_up when it
 * finishes. disbandTrap requires time up, GPS enabled and a location fix. It then compares the
 * distance to the visit's coordinates against 0.25 and either submits through disband or offers
 * navigation to the trap.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.TrapVisitService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityTrapDisbandFormBinding;
import sa.com.galvaren.vzool.aseel.model.TrapDisband;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.GPS;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

public class TrapDisbandFormActivity extends AppCompatActivity implements Callback<AseelResponse> {

    final String TAG = getClass().getSimpleName();


    boolean is_debug_real_function_in_debug_mode = true;
    /**
     * Gate checked by disbandTrap. It is set only when the deadline has passed, either at creation
     * or when the countdown finishes.
     */
    boolean is_times_up = false;
    TrapVisit trapVisit;
    private ActivityTrapDisbandFormBinding binding;

    SweetAlertDialog progressDialog;

    /**
     * Null until the first location callback. While it is null, disbandTrap shows a wait dialog
     * instead of submitting.
     */
    Location mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTrapDisbandFormBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();

        setContentView(root);

        Intent intent = getIntent();

        trapVisit = intent.getParcelableExtra("EXTRA_MAIN_INTENT");
        if (trapVisit == null) {
            Log.e(TAG, "TrapVisit is NULL");
            finish();
            return;
        }

        setTitle(getTitle() + " - " + getString(R.string.disband_trap));
        binding.trap.setText(trapVisit.getTrapName());
        // The sample label is the visit's ref prefixed with "T-".
        binding.sample.setText("T-"+trapVisit.getRef());

        Log.d(TAG, "Deploy Time: "+trapVisit.getStartDeployDate());

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        // Progress Dialog CONFIG
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));

        progressDialog.setTitleText(getString(R.string.saving_record));
        progressDialog.setCancelable(false);

        // A fix is requested only once, at creation, and the callback only stores it.
        if (!PermissionsManager.get().neverAskForLocation(this) || PermissionsManager.get().isLocationGranted()) {
            LocationUtil.getLocation(this, (location) -> {
                mLocation = location;
            });
        } else {
            LocationUtil.showForbiddenMessage(this);
        }

            Date date;
            try {
                // Parsed with the same resource pattern used when sending dates, but in the
                // default locale. Any exception in this block is caught below, leaving the timer
                // text unset and is_times_up false, so disbanding stays blocked.
                date = new SimpleDateFormat(getString(R.string.mysql_datetime_format)).parse(trapVisit.getStartDeployDate());

                Log.d(TAG, "Deploy Time(milliseconds): " + date.getTime());

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Adds the duration as hours to the start instant. For example, a 10:00 start with
                // duration 3 gives a 13:00 deadline.
                cal.add(Calendar.HOUR, trapVisit.getDuration());
                Log.d(TAG, "Deploy Time after(" + trapVisit.getDuration() + " h): " + cal);
                Log.d(TAG, "Deploy Time after(" + trapVisit.getDuration() + " h): " + cal.getTime().getTime());
                
                binding.timeout.setTextColor(Color.RED);
                
                // Milliseconds left until the deadline. For example, a 13:00 deadline at 12:58:30
                // gives 90000.
                long durationMills = cal.getTime().getTime() - new Date().getTime();
                
                Log.d(TAG, "Timeout: " + durationMills);
                
                // At or past the deadline, the times-up text is shown in green and disbanding is
                // allowed without a timer.
                if (durationMills <= 0) {
                    binding.timeout.setText(R.string.disband_times_up);
                    binding.timeout.setTextColor(Color.parseColor("#008000"));
                    
                    is_times_up = true;

                } else {
                    // Counts down the remaining time with a tick every 1000 ms, refreshing the
                    // label on each tick.
                    new CountDownTimer(durationMills, 1000) {

                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining milliseconds into hours, minutes and seconds.
                            // For example, 3,725,000 gives 1 h. The remainder modulo one hour is
                            // 125,000, which gives 2 min, and modulo one minute it is 5,000, which
                            // gives 5 s.
                            long hr = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished % TimeUnit.HOURS.toMillis(1));
                            long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished % TimeUnit.MINUTES.toMillis(1));
                            String s = String.format(getString(R.string.timeout_format),
                                hr,
                                min,
                                sec
                            );
                            binding.timeout.setText(s);
                        }

                        public void onFinish() {
                            binding.timeout.setText(R.string.disband_times_up);
                            binding.timeout.setTextColor(Color.parseColor("#008000"));
                            
                            is_times_up = true;
                        }

                    }.start();
                }

            } catch (Exception e) {

            }
    }

    /**
     * The checks run in order: deadline reached, GPS on, location fix present. The distance test
     * runs only when all three pass.
     */
    public void disbandTrap(View view) {
        Log.d(TAG, "disbandTrap()");


        if (!is_times_up) {
            Log.d(TAG, "Time Sentinel blocks you");
            
            Toast.makeText(this, R.string.unable_to_disband_trap_before_its_time, Toast.LENGTH_SHORT).show();

        } else if (!LocationUtil.IS_GPS_ENABLED(this)) {
            LocationUtil.showAlertMessageNoGps(this);

        } else {
            Log.d(TAG, "It is The Time to Disband");

            // Carries only the visit and trap ids at this point; disband adds the date just before
            // sending.
            TrapDisband trapDisband = new TrapDisband();

            trapDisband.setVisitTrapId(trapVisit.getId());
            trapDisband.setTrapId(trapVisit.getTrapId());

            if (mLocation != null) {

                // Shown before the distance test and hidden again on the out-of-range path.
                progressDialog.show();

                // Distance from the current fix to the visit's stored coordinates, in the unit
                // GPS.distance returns for "K". The 0.25 limit and the formatting below use that
                // same unit.
                double distance = GPS.distance(mLocation.getLatitude(), mLocation.getLongitude(), trapVisit.getLatitude(), trapVisit.getLongitude(), "K");
                Log.d(TAG, "GPS Distance: " + distance);

                // The limit is inclusive. For example, 0.2 submits, while 0.3 shows the
                // out-of-range dialog.
                if (distance <= 0.25) {
                    Log.d(TAG, "In Range");

                    disband(trapDisband);


                } else {
                    Log.d(TAG, "Out of Range");
                    
                    progressDialog.hide();

                    // "###.##" keeps at most two decimals and drops trailing zeros. Below 1, the
                    // value is scaled by 1000 and given the first suffix, so 0.3456 becomes
                    // "345.6". Otherwise the value keeps the second suffix, so 1.5 stays "1.5".
                    DecimalFormat decimalFormat = new DecimalFormat("###.##");
                    String fDistance = decimalFormat.format(distance);
                    if (distance < 1) fDistance = decimalFormat.format((distance * 1000)) + " متر";
                    else fDistance = fDistance + " كم";

                    show_out_of_range_dialog(fDistance);

                }


            } else {

                // With no fix yet, a warning asks the user to wait and nothing is submitted.
                SweetAlertDialog s = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                s.setTitleText(getString(R.string.wait_to_read_your_location));
                s.setConfirmText(getString(R.string.ok));
                s.show();
            }

        }



    }

    /**
     * The confirm button opens navigation to the trap; cancel only closes the dialog.
     */
    private void show_out_of_range_dialog(String distance) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.out_of_range_for_trap_disband));
        dialog.setContentText(String.format("يبدو أن وقت توزيع المصيدة قد إنتهى ، ولكن لا يمكنك سحب المصيدة وأنت بعيد عنها بمسافة %s ", distance));
        dialog.showCancelButton(true);
        dialog.setConfirmText(getString(R.string.drive_to_trap_location));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmClickListener((sweetAlertDialog) -> {
            Log.d(TAG, "Open Google Maps");

            // Builds "lat,lng(label)" for a geo query centred on 0,0, so the map searches the
            // trap's coordinates and labels the pin.
            String param1 = String.format("%s,%s(%s)", trapVisit.getLatitude(), trapVisit.getLongitude(), getResources().getString(R.string.trap_location));

            Uri location = Uri.parse(String.format("geo:0,0?q=%s",param1));

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
            // Pinned to a single maps package. resolveActivity returns null when no activity
            // handles the intent; in that case nothing is launched and the dialog still closes.
            mapIntent.setPackage("com.google.android.apps.maps");

            if (mapIntent.resolveActivity(getPackageManager()) != null)
                startActivity(mapIntent);

            sweetAlertDialog.dismiss();
        }).show();
    }

    private void disband(TrapDisband trapDisband) {

        // Formatted with Locale.US like the deploy date and taken at send time.
        String disbandDate = new SimpleDateFormat(getString(R.string.mysql_datetime_format), Locale.US).format(new Date());
        trapDisband.setDisbandDate(disbandDate);

        AseelClient.getInstance(this)
                .create(TrapVisitService.class)
                .disband(trapDisband)
                .enqueue(this);
    }


    @Override
    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
        // Dismissed before branching, so the disband button works again after any server reply.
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
        if (t != null) {
            Log.e(TAG, "Error: " + t.getMessage());
            progressDialog.dismiss();


            FormUtil.showError(this,t.getMessage());


        } else {
            Log.d(TAG, "Error: Unknown");
            Toast.makeText(this, "Error: Unknown", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onDestroy() {
        // progressDialog is null if onCreate finished early because the visit was missing.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();

    }
}
