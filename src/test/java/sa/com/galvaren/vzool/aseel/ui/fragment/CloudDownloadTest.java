/*
 * Runs one long scenario on the cloud download screen inside MainActivity. It covers table counts,
 * a failed download, a successful download that fills every lookup table, relinking an offline
 * owner's country id through the sync menu action, and a final check that marks each table
 * verified. The steps must stay in this order, because each one depends on the Realm contents and
 * button text left by the one before.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;
import io.realm.Realm;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.AseelVersion;
import sa.com.galvaren.vzool.aseel.model.AwarenessType;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.DeviceType;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.model.JobType;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.ReproductionAreaType;
import sa.com.galvaren.vzool.aseel.model.SymptomType;
import sa.com.galvaren.vzool.aseel.model.TreatmentType;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.ui.activity.MainActivity;

public class CloudDownloadTest extends ServerTest {
    @Test
    public void downloadFillsEveryTableRelinksOfflineOwnersAndTheNextCheckReportsEachVerified() {
        // This owner is stored before sign-in with a stale country id and a country name. It is
        // later relinked by that name to the server's "c2".
        Owner saved = new Owner();
        saved.init();
        saved.setCountryName("مصر");
        saved.setCountryId("an-old-id");
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(saved));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_cloud_download, 0);
        // Idling the main looper lets the fragment opened from the navigation menu attach before
        // its views are looked up.
        shadowOf(main.getMainLooper()).idle();
        Button button = main.findViewById(R.id.download_button);
        String download = app.getString(R.string.action_download);
        String check = app.getString(R.string.action_check);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        android.widget.TextView countries = main.findViewById(R.id.nationality_count);
        // Waits for the first automatic refresh to end and a nationality count to appear.
        waitFor(() -> !refresh.isRefreshing() && countries.getText().length() > 0);
        // Adding country "c1" locally and pulling to refresh must make the count read 1, formatted
        // by ThousandsSeparator. This shows the count is read from Realm.
        Country known = new Country();
        known.setId("c1");
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(known));
        pull(refresh);
        waitFor(() -> countries.getText().toString().equals(sa.com.galvaren.vzool.aseel.util.StringUtil.ThousandsSeparator(1)));

        // After this first click the button must end up offering the download action.
        button.performClick();
        waitFor(() -> button.getText().toString().equals(download));
        // A download whose tables all fail keeps the old version, so the tables stay due.
        server.setUnavailable(true);
        button.performClick();
        // Confirms the prompt that a download click opens, before the failure report appears.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_failed)));
        // No AseelVersion row may exist after the failed download.
        assertEquals(0, Realm.getDefaultInstance().where(AseelVersion.class).count());
        server.setUnavailable(false);
        // Dismisses the failure report before the retry with the server available again.
        confirmDialog();
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // A successful download leaves the button offering the check action.
        waitFor(() -> button.getText().toString().equals(check));

        Realm realm = Realm.getDefaultInstance();
        // Each count matches the number of rows the fake server serves for that table.
        assertEquals(3, realm.where(Country.class).count());
        assertEquals(3, realm.where(District.class).count());
        assertEquals(3, realm.where(JobType.class).count());
        assertEquals(3, realm.where(HouseType.class).count());
        assertEquals(2, realm.where(DeviceType.class).count());
        assertEquals(3, realm.where(ReproductionAreaType.class).count());
        assertEquals(3, realm.where(SymptomType.class).count());
        assertEquals(2, realm.where(TreatmentType.class).count());
        assertEquals(2, realm.where(VisitReasonType.class).count());
        assertEquals(2, realm.where(AwarenessType.class).count());
        // Downloading alone leaves the owner's stale id in place. Only the sync_saved_ids menu
        // action relinks it to "c2".
        assertEquals("an-old-id", realm.where(Owner.class).findFirst().getCountryId());
        shadowOf(main).clickMenuItem(R.id.action_sync_saved_ids);
        assertEquals("c2", realm.where(Owner.class).findFirst().getCountryId());

        // The next check turns the button back to download. Every table's status icon must be the
        // green check drawable.
        button.performClick();
        waitFor(() -> button.getText().toString().equals(download));
        for (int id : new int[]{R.id.nationality_status, R.id.district_status, R.id.job_type_status, R.id.house_type_status,
                R.id.device_type_status, R.id.reproduction_area_type_status, R.id.symptom_type_status,
                R.id.treatment_type_status, R.id.visit_reason_type_status, R.id.awareness_type_status}) {
            ImageView status = main.findViewById(id);
            // The resource entry name of the status view is the message, so a failure names the
            // table.
            assertEquals(app.getResources().getResourceEntryName(id), R.drawable.ic_check_circle_green_24dp,
                    shadowOf(status.getDrawable()).getCreatedFromResId());
        }
    }
}
