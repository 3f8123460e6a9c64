/*
 * Shows a home screen of shortcut tiles. Each tile swaps the host's content area for the matching
 * list fragment, sets the activity title to the app name plus the section name, and checks the
 * matching drawer item so the drawer matches what is shown. The QR tile instead calls
 * MainActivity's own scanner. The code needs the host to be MainActivity, with a public
 * mNavigationView and a container with id activity_content.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentDashboardBinding;
import sa.com.galvaren.vzool.aseel.ui.activity.MainActivity;

public class DashboardFragment extends Fragment implements View.OnClickListener {
    final String TAG = "DashboardFragment";
    private FragmentDashboardBinding binding;

    public DashboardFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(getLayoutInflater());

        // The fragment is the one click listener for all eight tiles; onClick tells them apart by
        // view id.
        binding.visits.setOnClickListener(this);
        binding.owners.setOnClickListener(this);
        binding.houses.setOnClickListener(this);
        binding.traps.setOnClickListener(this);
        binding.epidemiologicals.setOnClickListener(this);
        binding.teamPlan.setOnClickListener(this);
        binding.teamAttendance.setOnClickListener(this);
        binding.houseQrcode.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

        // fragmentClass stays null for the QR tile, so no transaction runs for it.
        Fragment fragment = null;
        Class fragmentClass = null;

        // The checks are separate ifs, but the ids differ, so at most one branch matches a click.
        if (v.getId() == R.id.visits) {
            Log.d(
                    getClass().getSimpleName(),
                    "Visits"
            );
            fragmentClass = VisitFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.visits));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_visits).setChecked(true);
        }
        if (v.getId() == R.id.owners) {
            Log.d(
                    getClass().getSimpleName(),
                    "Owners"
            );
            fragmentClass = OwnerFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.owners));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_owners).setChecked(true);
        }
        if (v.getId() == R.id.houses) {
            Log.d(
                    getClass().getSimpleName(),
                    "Houses"
            );
            fragmentClass = HouseFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.houses));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_houses).setChecked(true);
        }
        if (v.getId() == R.id.traps) {
            Log.d(
                    getClass().getSimpleName(),
                    "Traps"
            );
            fragmentClass = TrapVisitFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.traps));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_traps).setChecked(true);
        }
        if (v.getId() == R.id.epidemiologicals) {
            Log.d(
                    getClass().getSimpleName(),
                    "Epidemiologicals"
            );
            fragmentClass = EpidemiologicalSurveyFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.epidemiologicals));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_epidemiological).setChecked(true);
        }
        if (v.getId() == R.id.team_plan) {
            Log.d(
                    getClass().getSimpleName(),
                    "Team Plan"
            );
            fragmentClass = TeamPlanFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.team_plan));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_team_plan).setChecked(true);
        }

        if (v.getId() == R.id.team_attendance) {
            Log.d(
                    getClass().getSimpleName(),
                    "Team Attendance"
            );
            fragmentClass = TeamAttendanceFragment.class;
            getActivity().setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.team_attendance));
            ((MainActivity) getActivity()).mNavigationView.getMenu().findItem(R.id.nav_team_attendance).setChecked(true);
        }

        // The QR tile only starts MainActivity's scanner, and the current content stays in place.
        if (v.getId() == R.id.house_qrcode) {
            Log.d(
                    getClass().getSimpleName(),
                    "QrCode"
            );
            ((MainActivity) getActivity()).startScanActivity();
        }

        if (fragmentClass != null) {
            try {
                // Each target class is created through its public no-argument constructor.
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception ignored) {
            }
            // replace removes whatever is in activity_content, including this dashboard, and the
            // transaction is not added to the back stack.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_content, fragment).commit();
        }

    }
}
