/*
 * Tests the lookup pickers against the ServerTest fixture, with the district picker covered in
 * depth. The district tests cover a download into an empty Realm cache followed by filtering and
 * picking, an offline cache hit, an offline empty cache, and clearing the HTTP cache. Every other
 * picker goes through shared helpers that build the activity, wait for the server's row count and,
 * for most of them, tap the first row's name.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.realm.Realm;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.District;

public class LookupPickerTest extends ServerTest {
    /**
     * Builds, sets up and shows a district picker. Making it visible lets its rows be laid out so
     * tests can find and tap them.
     */
    private DistrictPickerActivity open() {
        ActivityController<DistrictPickerActivity> controller = Robolectric.buildActivity(DistrictPickerActivity.class).setup().visible();
        return controller.get();
    }

    private RecyclerView list(Activity picker) {
        return picker.findViewById(R.id.district_recyclerView);
    }

    /**
     * Reads the request_status label, which tests compare with string resources to learn whether
     * data came from the cache or failed on the network.
     */
    private String status(Activity picker) {
        return ((TextView) picker.findViewById(R.id.request_status)).getText().toString();
    }

    @Test
    public void anEmptyCacheDownloadsKeepsAndPicksAFilteredDistrict() {
        signIn(STAFF, STAFF_PASSWORD);
        DistrictPickerActivity picker = open();
        // The three rows from the server must also be stored as three District objects in Realm.
        waitFor(() -> list(picker).getAdapter().getItemCount() == 3);
        assertEquals(3, Realm.getDefaultInstance().where(District.class).count());

        // Filtering by a district name narrows the list to one row. The picked object's id "d2"
        // and city name show that the whole District travels in the result.
        picker.onQueryTextChange("الملز");
        waitFor(() -> list(picker).getAdapter().getItemCount() == 1);
        tap(shownRow(list(picker), 0).findViewById(R.id.name));
        // Tapping the name must finish the picker with RESULT_OK and put the District in the
        // result intent under the key "District".
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        District picked = result.getParcelableExtra("District");
        assertEquals("d2", picked.getId());
        assertEquals("الرياض", picked.getCityName());
        assertTrue(picker.isFinishing());
    }

    /**
     * Builds any picker class and waits until the RecyclerView with the given id holds count rows,
     * the number of items the fake server serves for that lookup. It returns the activity for
     * further checks.
     */
    private <T extends Activity> Activity listsTheServersItems(Class<T> kind, int list, int count) {
        Activity picker = Robolectric.buildActivity(kind).setup().visible().get();
        RecyclerView rows = picker.findViewById(list);
        waitFor(() -> rows.getAdapter().getItemCount() == count);
        return picker;
    }

    /** Lists the items, then taps the first one's name, which must pick it. */
    private <T extends Activity> void picksANameTapped(Class<T> kind, int list, int count) {
        Activity picker = listsTheServersItems(kind, list, count);
        tap(shownRow(picker.findViewById(list), 0).findViewById(R.id.name));
        // The picker's simple class name is the assertion message, so a failure names which picker
        // broke.
        assertEquals(kind.getSimpleName(), Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void everyOtherPickerListsTheServersItemsAndPicksANameTapped() {
        signIn(STAFF, STAFF_PASSWORD);
        // Several pickers share the id R.id.recyclerView. The last two are only checked for their
        // listing and are never tapped.
        picksANameTapped(CountryPickerActivity.class, R.id.country_recyclerView, 3);
        picksANameTapped(JobTypePickerActivity.class, R.id.jobType_recyclerView, 3);
        picksANameTapped(HouseTypePickerActivity.class, R.id.houseType_recyclerView, 3);
        picksANameTapped(DeviceTypePickerActivity.class, R.id.recyclerView, 2);
        picksANameTapped(ReproductionAreaTypePickerActivity.class, R.id.reproductionAreaType_recyclerView, 3);
        picksANameTapped(SymptomTypePickerActivity.class, R.id.symptomType_recyclerView, 3);
        picksANameTapped(VisitReasonTypePickerActivity.class, R.id.recyclerView, 2);
        picksANameTapped(AwarenessTypePickerActivity.class, R.id.recyclerView, 2);
        picksANameTapped(TreatmentTypePickerActivity.class, R.id.treatmentType_recyclerView, 2);
        listsTheServersItems(ViolationTypePickerActivity.class, R.id.recyclerView, 1);
        listsTheServersItems(TrapPickerActivity.class, R.id.trap_recyclerView, 2);
    }

    @Test
    public void offlineTheCachedDistrictsAreShownAsACacheHit() {
        // Seeds one district straight into Realm before the network goes off, so the picker can
        // only show the cached copy.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            District district = new District();
            district.setId("d9");
            district.setName("النسيم");
            realm.copyToRealm(List.of(district));
        });
        networkOff();
        DistrictPickerActivity picker = open();
        // The count is asserted without waitFor, so the cached row must be present right after
        // setup. A request count of zero proves the server was never contacted.
        assertEquals(1, list(picker).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.temporary_resource_success), status(picker));
        assertEquals(0, server.requestCount());
    }

    @Test
    public void offlineWithAnEmptyCacheSaysSoAndShowsNoConnection() {
        // No seeding here, so the picker faces an empty cache and no network at once.
        networkOff();
        DistrictPickerActivity picker = open();
        assertEquals(0, list(picker).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.temporary_resource_failed_to_network), status(picker));
        assertTrue(lastDialogText().contains(app.getString(R.string.no_connection)));
    }

    @Test
    public void clearCacheSendsTheNextDownloadToTheServerAgain() {
        signIn(STAFF, STAFF_PASSWORD);
        DistrictPickerActivity picker = open();
        waitFor(() -> list(picker).getAdapter().getItemCount() == 3);
        // Records the request count after the first download, as the baseline for the two
        // downloads that follow.
        int afterFirst = server.requestCount();
        android.view.Menu menu = optionsMenu(picker);
        menu.performIdentifierAction(R.id.action_download, 0);
        // settle lets pending work finish before the count is compared.
        settle();
        assertEquals("answered from the HTTP cache", afterFirst, server.requestCount());
        // Clearing the cache before downloading again must add exactly one server request.
        menu.performIdentifierAction(R.id.action_clear_cache, 0);
        menu.performIdentifierAction(R.id.action_download, 0);
        waitFor(() -> server.requestCount() == afterFirst + 1);
    }
}
