/*
 * The house owner's drawer activity: it reuses MainActivity's setUpDrawer, show and signOut, so
 * only its own list of entries differs. The dashboard, houses and complaints entries show a screen
 * in the content area. The mobile-number entry opens its own activity, and sign-out ends the
 * session as it does for staff.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.model.Complaint;
import sa.com.galvaren.vzool.aseel.ui.activity.form.UpdateMobileNumberActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.ComplaintFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.HouseFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.OwnerDashboardFragment;

/** The house owner's drawer: their houses, their complaints and their mobile number. */
public class OwnerMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        ComplaintFragment.OnListFragmentInteractionListener {
    private static final String TAG = "OwnerMainActivity";

    public NavigationView mNavigationView;
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_main);
        // Sets up the toolbar, drawer, permissions and version check the same way the staff drawer
        // does, with this activity as the listener.
        drawer = MainActivity.setUpDrawer(this, this);
        mNavigationView = findViewById(R.id.nav_view);
        if (savedInstanceState == null) {
            // As in the staff drawer, this runs only on first creation, so a restored screen is
            // kept.
            mNavigationView.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Fragment fragment = null;
        if (id == R.id.nav_dashboard) fragment = new OwnerDashboardFragment();
        else if (id == R.id.nav_houses) fragment = new HouseFragment();
        else if (id == R.id.nav_complaints) fragment = new ComplaintFragment();
        else if (id == R.id.nav_update_mobile) startActivity(new Intent(this, UpdateMobileNumberActivity.class));
        else if (id == R.id.nav_signout) MainActivity.signOut(this);
        if (fragment != null) MainActivity.show(this, item, fragment);
        // Closes the drawer for every entry, including the ones that open no screen.
        drawer.closeDrawers();
        return true;
    }

    @Override
    public void onListFragmentInteraction(Complaint item) {
        // Complaint taps are only logged; no screen opens.
        Log.d(TAG, "Complaint: " + item.getId());
    }
}
