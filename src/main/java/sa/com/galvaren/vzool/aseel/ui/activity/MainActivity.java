/*
 * The staff drawer activity: each drawer entry either shows its screen in activity_content or runs
 * an action (sticker scan, cache clearing, sign-out). The static helpers setUpDrawer, show and
 * signOut are also called by OwnerMainActivity, so both drawers behave the same. List screens
 * report taps through the listener interfaces. Visits, owners, trap visits and surveys open a form
 * with the tapped item under "EXTRA_MAIN_INTENT"; plans, team members and complaints are only
 * logged. A scan goes from startScanActivity through onActivityResult, matched by SCAN_REQUEST, to
 * the house-by-sticker screen.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import es.dmoral.prefs.Prefs;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.model.Complaint;
import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.TeamMember;
import sa.com.galvaren.vzool.aseel.model.TeamPlan;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsByStickerFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.TrapDeployFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.TrapDisbandFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.CloudDownloadFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.ComplaintFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.DashboardFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.EpidemiologicalSurveyFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.HouseFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.OfflineSavedDataFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.OwnerFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.SummaryFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.TeamAttendanceFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.TeamPlanFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.TrapVisitFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.VisitFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.VersionUtil;

/** The staff member's drawer: each entry shows its screen in activity_content. */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        VisitFragment.OnListFragmentInteractionListener, OwnerFragment.OnListFragmentInteractionListener,
        TrapVisitFragment.OnListFragmentInteractionListener, EpidemiologicalSurveyFragment.OnListFragmentInteractionListener,
        TeamPlanFragment.OnListFragmentInteractionListener, TeamAttendanceFragment.OnListFragmentInteractionListener,
        ComplaintFragment.OnListFragmentInteractionListener {
    private static final String TAG = "MainActivity";
    /**
     * Request code that onActivityResult matches to tell the scanner's result apart from any other
     * result this activity receives.
     */
    private static final int SCAN_REQUEST = 231;

    public NavigationView mNavigationView;
    /**
     * Kept so onNavigationItemSelected can close the drawer after every selection.
     */
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = setUpDrawer(this, this);
        mNavigationView = findViewById(R.id.nav_view);
        // Only on first creation: after a recreation the fragment manager restores the screen that
        // was shown, and selecting the dashboard again would replace it.
        if (savedInstanceState == null) {
            // Goes through the menu as a tap would, so it reaches the listener that setUpDrawer
            // registered; setUpDrawer must therefore run before this line.
            mNavigationView.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        }
    }

    /** The toolbar, the drawer and its menu of a drawer activity, staff's or owner's. */
    static DrawerLayout setUpDrawer(AppCompatActivity activity, NavigationView.OnNavigationItemSelectedListener listener) {
        // Initialised once per process, by whichever drawer activity is set up first; later setups
        // find the manager already present and skip this.
        if (PermissionsManager.get() == null) PermissionsManager.init(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer, and as a drawer listener it
        // keeps the icon in step as the drawer opens and closes.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawer.addDrawerListener(toggle);
        // Matches the icon to the drawer's current open or closed state, which the listener alone
        // would not show until the drawer moves.
        toggle.syncState();
        ((NavigationView) activity.findViewById(R.id.nav_view)).setNavigationItemSelectedListener(listener);
        VersionUtil.check(activity);
        return drawer;
    }

    /** Shows the drawer entry's screen in activity_content, with the entry checked and in the title. */
    static void show(AppCompatActivity activity, MenuItem item, Fragment fragment) {
        item.setChecked(true);
        // The title is the app name, " - " and the entry's label, so choosing an entry labelled
        // "Visits" shows the app name followed by " - Visits".
        activity.setTitle(activity.getString(R.string.app_name) + " - " + item.getTitle());
        // Replace drops whatever screen was in activity_content. Nothing is added to the back
        // stack, so Back leaves the activity instead of returning to the previous entry.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Stays null for the action entries and for unknown ids, so those leave the checked entry
        // and the title as they were.
        Fragment fragment = null;
        if (id == R.id.nav_dashboard) fragment = new DashboardFragment();
        else if (id == R.id.nav_visits) fragment = new VisitFragment();
        else if (id == R.id.nav_owners) fragment = new OwnerFragment();
        else if (id == R.id.nav_houses) fragment = new HouseFragment();
        else if (id == R.id.nav_traps) fragment = new TrapVisitFragment();
        else if (id == R.id.nav_epidemiological) fragment = new EpidemiologicalSurveyFragment();
        else if (id == R.id.nav_team_plan) fragment = new TeamPlanFragment();
        else if (id == R.id.nav_team_attendance) fragment = new TeamAttendanceFragment();
        else if (id == R.id.nav_summary) fragment = new SummaryFragment();
        else if (id == R.id.nav_saved_data) fragment = new OfflineSavedDataFragment();
        else if (id == R.id.nav_cloud_download) fragment = new CloudDownloadFragment();
        else if (id == R.id.nav_complaints) fragment = new ComplaintFragment();
        else if (id == R.id.nav_qrcode) startScanActivity();
        else if (id == R.id.nav_clear_cache) AseelClient.deleteCache(this);
        else if (id == R.id.nav_signout) signOut(this);
        if (fragment != null) show(this, item, fragment);
        // Runs for every entry, actions included, so the drawer is closed even when no screen
        // changes.
        drawer.closeDrawers();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar menu holds the action that re-syncs saved IDs.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_sync_saved_ids) {
            // Records saved on the device relink to the downloaded lookup tables by their names.
            VersionUtil.syncLocalIDs(this);
            return true;
        }
        // Other toolbar items, such as the drawer icon, are left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** Ends the session as UnauthorizedHandler does: only the e-mail is kept, for the sign-in form. */
    static void signOut(AppCompatActivity activity) {
        // Read before the clear, which wipes every stored key, the e-mail among them. It is
        // written back so the sign-in form comes prefilled.
        String mail = Prefs.with(activity).read("AUTH_PERSON_EMAIL");
        Prefs.with(activity).clear();
        Prefs.with(activity).write("AUTH_PERSON_EMAIL", mail);
        // Clearing the task removes this drawer from the back stack, so Back from the sign-in
        // screen cannot return to the signed-out session.
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /** Scans a house's sticker; the result opens the house it belongs to. */
    public void startScanActivity() {
        // The scanner is started from the callback, so it opens only by way of
        // CameraUtil.hasPermission.
        CameraUtil.hasPermission(this, () ->
                startActivityForResult(new Intent(this, QrCodeScanPickerActivity.class), SCAN_REQUEST));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data opens nothing.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            // The scanned text goes under the form class's simple name as the extra key, with
            // "CMD" set to "SHOW".
            startActivity(new Intent(this, HouseDetailsByStickerFormActivity.class)
                    .putExtra(HouseDetailsByStickerFormActivity.class.getSimpleName(), data.getStringExtra("scannedData"))
                    .putExtra("CMD", "SHOW"));
        }
    }

    @Override
    public void onListFragmentInteraction(Visit item) {
        startActivity(new Intent(this, VisitFormActivity.class).putExtra("EXTRA_MAIN_INTENT", item));
    }

    @Override
    public void onListFragmentInteraction(Owner item) {
        // With "EXTRA_MAIN_INTENT" present, OwnerDetailsActivity shows two tabs: the owner's form
        // and the owner's houses.
        startActivity(new Intent(this, OwnerDetailsActivity.class).putExtra("EXTRA_MAIN_INTENT", item));
    }

    /** A trap visit not deployed yet opens the deploy form; a deployed one, the disband form. */
    @Override
    public void onListFragmentInteraction(TrapVisit item) {
        // Comparing from the constant side also covers a null flag. Example: getIsDeployed() of 1
        // opens the disband form; null, 0 or any other value opens the deploy form.
        Class<?> form = Integer.valueOf(1).equals(item.getIsDeployed()) ? TrapDisbandFormActivity.class : TrapDeployFormActivity.class;
        startActivity(new Intent(this, form).putExtra("EXTRA_MAIN_INTENT", item));
    }

    @Override
    public void onListFragmentInteraction(EpidemiologicalSurvey item) {
        // Only a survey that awaits its form opens it; a sent form has made its visit.
        if (!item.isVisitRecordCreated()) startActivity(new Intent(this, EpidemiologicalSurveyFormActivity.class).putExtra("EXTRA_MAIN_INTENT", item));
    }

    @Override
    public void onListFragmentInteraction(TeamPlan item) {
        // Tapping a plan only logs its district; no screen opens.
        Log.d(TAG, "Team plan: " + item.getDistrictName());
    }

    @Override
    public void onListFragmentInteraction(TeamMember item) {
        Log.d(TAG, "Team member: " + item.getName());
    }

    @Override
    public void onListFragmentInteraction(Complaint item) {
        // Complaints open nothing here either; the tap only logs the id.
        Log.d(TAG, "Complaint: " + item.getId());
    }
}
