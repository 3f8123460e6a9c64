/*
 * Guides the user to the visit's house in the Google Maps app, and lets the stepper move on only
 * after that was done with GPS enabled. The button first checks GPS through LocationUtil. It then
 * builds a geo URI from the latitude, longitude and house name of the shared
 * VisitFormActivity.gVisit and launches it. A successful launch sets a flag that verifyStep
 * requires. As a plain Step rather than a BlockingStep, this fragment leaves advancing to the
 * stepper once verifyStep returns null.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentGoToHouseLocationBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

public class GoToHouseLocationFragment extends Fragment implements Step {
    private final String TAG = "GoToHouseLocationFragment";
    /**
     * Kept only in this instance, so a newly created fragment starts at false and the user must
     * launch navigation again.
     */
    boolean is_google_maps_drive_to_pressed = false;
    private FragmentGoToHouseLocationBinding binding;

    public GoToHouseLocationFragment() {
        Log.d(TAG, "init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentGoToHouseLocationBinding.inflate(getLayoutInflater());

        binding.goToGoogleMapsButton.setOnClickListener(v -> {
            // With GPS off, only the alert is shown and no map is opened, so the flag stays false.
            if (!LocationUtil.IS_GPS_ENABLED(getContext())) {
                LocationUtil.showAlertMessageNoGps(getContext());
            } else {
                String label = String.format("%s - %s", getResources().getString(R.string.visit_location), VisitFormActivity.gVisit.getHouseName());
                // Spaces become '+' so the label can sit inside the URI query; for example, a
                // label "A B - C" becomes "A+B+-+C".
                label = label.replace(" ", "+");

                Log.d(TAG, "GoogleMaps - label: " + label);

                // The q=lat,lng(label) query asks the map app to place a pin carrying the label at
                // the visit's coordinates.
                Uri gmmIntentUri = Uri.parse(String.format("geo:0,0?mode=d&q=%s,%s(%s)",
                        VisitFormActivity.gVisit.getLatitude(),
                        VisitFormActivity.gVisit.getLongitude(),
                        label
                ));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // resolveActivity returns null when no activity in that package handles the
                // intent; then nothing starts and the flag stays false.
                if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(mapIntent);
                    is_google_maps_drive_to_pressed = true;
                }
            }
        });

        return binding.getRoot();
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        // GPS is checked again here because it can be switched off after navigation was launched;
        // that check runs before the navigation flag is tested.
        boolean is_gps_is_enabled = LocationUtil.IS_GPS_ENABLED(getContext());

        //return null if the user can go to the next step, create a new VerificationError instance
        //otherwise
        if (!is_gps_is_enabled)
            return new VerificationError(getString(R.string.enabled_gps_message));
        if (!is_google_maps_drive_to_pressed)
            return new VerificationError("يرجى الذهاب أولاً إلى موقع الزيارة");

        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Log.d(TAG, "onError()");
    }
}
