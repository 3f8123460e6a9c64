/*
 * Checks, as a stepper step, that the device is within 250 metres of the visit's stored
 * coordinates before the form can move on. getLocation runs when the activity is created, when the
 * step is selected and on each verification. Its location callback stores the fix and compares its
 * distance to the visit. On a match it records the fix and a start time on the shared
 * VisitFormActivity.gVisitAck and sets the is_in_location flag that verifyStep reads. A debug
 * action packs the last fix and distance into a QR code and the clipboard.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import es.dmoral.prefs.Prefs;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.glxn.qrgen.android.QRCode;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentReachHouseLocationBinding;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.GPS;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;
import sa.com.galvaren.vzool.aseel.util.RecordUtil;

public class ReachHouseLocationFragment extends Fragment implements Step {
    final String TAG = "ReachHouseLocationFragment";
    private FragmentReachHouseLocationBinding binding;
    /**
     * Most recent fix from the location callback; it stays null until the first one arrives, and
     * while it is null printLocationDebug does nothing.
     */
    Location tmpLocation;

    public ReachHouseLocationFragment() {
        Log.d(TAG,  "init()");
    }

    /**
     * Set true by the first in-range fix; nothing in this class sets it back to false, so a later
     * out-of-range fix only changes the message shown.
     */
    boolean is_in_location = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentReachHouseLocationBinding.inflate(getLayoutInflater());

        // The QR image and the error button both run the same debug export.
        binding.debugMessageImage.setOnClickListener(v -> printLocationDebug());

        binding.showErrorButton.setOnClickListener(v -> {
            printLocationDebug();
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests a fix as soon as the host activity exists, so a result may already be in place
        // by the time the step is verified.
        getLocation();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        if (!LocationUtil.IS_GPS_ENABLED(getContext()))
            return new VerificationError(getString(R.string.enabled_gps_message));

        // The flag below is read right after this call returns, so it reflects whatever callbacks
        // have already run, not necessarily the fix requested here.
        getLocation();

        if (!is_in_location)
            return new VerificationError("يجب عليك أن تكون داخل نطاق منطقة الزيارة");

        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
        getLocation();
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Log.d(TAG, "onError()");
    }

    void getLocation(){
        // Each of the three shared objects must be present; if any is null the host activity is
        // finished and no fix is requested.
        if (PermissionsManager.get() == null) {
            Log.e(TAG , "PermissionsManager is NULL");
            getActivity().finish();
            return;
        }

        if (VisitFormActivity.gVisit == null) {
            Log.e(TAG , "mVisit is NULL");
            getActivity().finish();
            return;
        }

        if (VisitFormActivity.gVisitAck == null) {
            Log.e(TAG , "mVisitAck is NULL");
            getActivity().finish();
            return;
        }

        // A fix is requested unless location permission was refused for good and is not granted
        // now; otherwise only the forbidden message is shown.
        if (!PermissionsManager.get().neverAskForLocation(this) || PermissionsManager.get().isLocationGranted()) {
            LocationUtil.getLocation(getContext(), location -> {
                        tmpLocation = location;

                        // The "K" unit gives kilometres, so 0.250 below means 250 metres; for
                        // example a result of 0.180 passes, while 0.300 takes the out-of-range
                        // branch.
                        double distance = GPS.distance(location.getLatitude(), location.getLongitude(), VisitFormActivity.gVisit.getLatitude(), VisitFormActivity.gVisit.getLongitude(), "K");
                        Log.d(TAG, "GPS Distance: " + distance);

                        // The visit location must be within 250 meters
                        if (distance <= 0.250) {
                            Log.d(TAG, "In Range");

                            is_in_location = true;

                            // These coordinates are what RodentWorksFragment later copies into its
                            // visit point.
                            VisitFormActivity.gVisitAck.setLatitude(location.getLatitude());
                            VisitFormActivity.gVisitAck.setLongitude(location.getLongitude());

                            binding.reachHouseLocationProgressBar.setVisibility(View.GONE);
                            binding.errorReachHouseLocation.setTextColor(Color.parseColor("#30AD23"));
                            binding.errorReachHouseLocation.setText("تم التحقق من موقعك.");

                            // Runs on every in-range fix, so the start date is overwritten with
                            // the time of the latest one.
                            set_visit_start_date();
                        } else {
                            Log.d(TAG, "Out of Range");
                            binding.errorReachHouseLocation.setText("أنت خارج حدود منطقة الزيارة!");
                            binding.errorReachHouseLocation.setTextColor(Color.RED);
                        }
            });
        }else{
            LocationUtil.showForbiddenMessage(getContext());
        }
    }

    void set_visit_start_date(){
        Log.d(TAG, "set_visit_start_date()");
        // Formatted in the device's default locale and time zone, then passed through
        // ArabicUtil.formatNumbers before it is stored.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        date = ArabicUtil.formatNumbers(date);
        VisitFormActivity.gVisitAck.setStartDate(date);
    }

    void printLocationDebug(){
        Log.d(TAG, "printLocationDebug()");
        if (tmpLocation == null)
            return;

        try {
            double distance = GPS.distance(
                    tmpLocation.getLatitude(),
                    tmpLocation.getLongitude(),
                    VisitFormActivity.gVisit.getLatitude(),
                    VisitFormActivity.gVisit.getLongitude(), "K");

            // The labels are swapped from what they might suggest: H carries the visit's
            // coordinates, V the device fix, R the distance in kilometres, P the stored
            // AUTH_PERSON_EMAIL preference or "N" when it is absent, and T the current Unix time
            // in seconds.
            String msg = String.format("H(%s,%s)-V(%s,%s)-R(%s)-P(%s)-T(%s)",
                    VisitFormActivity.gVisit.getLatitude(),
                    VisitFormActivity.gVisit.getLongitude(),
                    tmpLocation.getLatitude(),
                    tmpLocation.getLongitude(),
                    distance,
                    Prefs.with(getContext()).read("AUTH_PERSON_EMAIL", "N"),
                    (System.currentTimeMillis()/1000));
            Log.d(TAG, "Debug Message: " + msg);
            // The same text is shown as a 256x256 QR code in place of the debug image and is also
            // copied to the clipboard.
            Bitmap qr_bitmap = QRCode.from(msg).withSize(256, 256).bitmap();
            binding.debugMessageImage.setImageBitmap(qr_bitmap);

            RecordUtil.copyToClipboard(getContext(), getString(R.string.operation_errors_report), msg);

            Toast.makeText(getContext() ,R.string.print_done, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            if (getContext() != null)
                FormUtil.showError(getContext(), e.getMessage());
        }
    }
}
