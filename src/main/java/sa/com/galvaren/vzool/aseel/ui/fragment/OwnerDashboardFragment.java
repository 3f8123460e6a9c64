/*
 * Dashboard with two tiles that switch the owner activity's content to the houses list or the
 * complaints list. onClick picks the fragment class from the tapped view, sets the activity title
 * and checks the matching navigation item. It then creates the fragment through reflection and
 * replaces the activity_content container with it.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentOwnerDashboardBinding;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerMainActivity;

/**
 * Must be hosted by an OwnerMainActivity, because onClick casts the activity to reach its
 * navigation view.
 */
public class OwnerDashboardFragment extends Fragment implements View.OnClickListener {

    final String TAG = "OwnerDashboardFragment";
    private FragmentOwnerDashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOwnerDashboardBinding.inflate(getLayoutInflater());

        binding.houses.setOnClickListener(this);
        binding.complaints.setOnClickListener(this);

        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        Class fragmentClass = null;

        if (v.getId() == R.id.houses) {

            Log.d(TAG, "Houses");

            fragmentClass = HouseFragment.class;

            (getActivity()).setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.houses));
            ((OwnerMainActivity) (getActivity())).mNavigationView.getMenu().findItem(R.id.nav_houses).setChecked(true);
        }

        if (v.getId() == R.id.complaints) {

            Log.d(TAG, "Complaints");

            fragmentClass = ComplaintFragment.class;

            (getActivity()).setTitle(getActivity().getString(R.string.app_name) + " - " + getString(R.string.complaints));
            ((OwnerMainActivity) (getActivity())).mNavigationView.getMenu().findItem(R.id.nav_complaints).setChecked(true);
        }

        if (fragmentClass != null) {
            try {

                // Class.newInstance uses the public no-argument constructor, which is why
                // HouseFragment takes its owner and offline flag from the activity intent.
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                // fragment stays null
            }

            // Insert the fragment by replacing any existing fragment
            FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
            // The replacement is not added to the back stack, so pressing Back does not undo it.
            fragmentManager.beginTransaction().replace(R.id.activity_content, fragment).commit();
        }
    }
}// OwnerDashboardFragment
