/*
 * Checks the saved-data screen and its upload of offline records. Owners, houses, visits and visit
 * acks are stored locally, counted on screen, listed, then synced to the fake server. The test
 * asserts that server-side ids link the uploaded rows. What the server refuses, here an owner with
 * a taken identity, stays on the device together with the visit and point that depend on it.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.google.gson.JsonObject;
import io.realm.Realm;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.ui.activity.MainActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.OwnerListActivity;

public class OfflineUploadTest extends ServerTest {
    /**
     * Builds an unsaved Owner with fresh local ids from init. Only the name and identity differ
     * between callers.
     */
    private Owner owner(String name, String identity) {
        Owner owner = new Owner();
        owner.init();
        owner.setName(name);
        owner.setIdentity(identity);
        owner.setMobile("0509998877");
        return owner;
    }

    /**
     * Returns the first row of the fake server's named table whose key field equals value,
     * compared as a string, or null when none matches.
     */
    private JsonObject row(String table, String key, String value) {
        for (int i = 0; i < server.table(table).size(); i++) {
            JsonObject row = server.table(table).get(i).getAsJsonObject();
            if (row.has(key) && value.equals(row.get(key).getAsString())) return row;
        }
        return null;
    }

    @Test
    public void theUploadSendsOwnersHousesAndVisitsInOrderAndKeepsWhatTheServerRefuses() {
        Owner owner = owner("راشد الجديد", "1055555555");
        // This identity is refused by the server, whose report later carries the refusal message
        // checked near the end.
        Owner duplicate = owner("مكرر الهوية", "1012345678");
        House house = new House();
        house.init();
        house.setName("منزل راشد الجديد في النسيم");
        // The house points at the owner's local id. The upload must send the owner's server id
        // instead, as the owner_id check after sync shows.
        house.setOwnerId(owner.getLocalID());
        house.setDistrictId("d2");
        house.setDistrictName("الملز");
        house.setHouseTypeId("h1");
        house.setLatitude(24.66);
        house.setLongitude(46.73);
        house.setStickerCode("000000909");
        house.setImg("");
        house.setImgHash("");
        VisitAck visit = new VisitAck();
        visit.init();
        // This visit names its house only through the sticker code shared with the house above.
        visit.setSticker("000000909");
        visit.setIsOffline(true);
        visit.setIsOnlineOrigin(false);
        visit.setIsDone(true);
        // A finished visit of a house not uploaded yet stays on the device with its point.
        VisitAck waiting = new VisitAck();
        waiting.init();
        // Points at the refused owner's local id, so this visit's house is never uploaded.
        waiting.setHouseId(duplicate.getLocalID());
        waiting.setIsOffline(true);
        waiting.setIsDone(true);
        VisitPoint point = new VisitPoint();
        point.init();
        point.setVisitId(waiting.getLocalID());
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(waiting);
            realm.copyToRealmOrUpdate(point);
            realm.copyToRealmOrUpdate(owner);
            realm.copyToRealmOrUpdate(duplicate);
            realm.copyToRealmOrUpdate(house);
            realm.copyToRealmOrUpdate(visit);
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_saved_data, 0);
        shadowOf(main.getMainLooper()).idle();
        TextView owners = main.findViewById(R.id.owner_count);
        // Two owners are saved at first, and the screen count must show 2.
        waitFor(() -> "2".equals(owners.getText().toString()));
        shown(main.findViewById(R.id.owner)).performClick();
        OwnerListActivity saved = Robolectric.buildActivity(OwnerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Waits for the second owner row to be shown in the saved-owner list opened from the main
        // screen.
        shownRow(saved.findViewById(R.id.owner_recycler_list), 1);
        // A third owner stored while the screen is open must appear only after a pull to refresh,
        // raising the count to 3.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(owner("سعد الأخير", "1066666666")));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        waitFor(() -> !refresh.isRefreshing());
        pull(refresh);
        waitFor(() -> "3".equals(owners.getText().toString()));
        main.findViewById(R.id.sync_button).performClick();
        // The sync ends as only partly successful, because one owner is refused.
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_incomplete_success)));

        JsonObject sentOwner = row("owners", "identity", "1055555555");
        JsonObject sentHouse = row("houses", "sticker_code", "000000909");
        // The uploaded house's owner_id must equal the id the server gave the new owner.
        assertEquals(sentOwner.get("id").getAsString(), sentHouse.get("owner_id").getAsString());
        JsonObject sentVisit = row("visits", "house_id", sentHouse.get("id").getAsString());
        assertEquals(1, sentVisit.get("is_done").getAsInt());
        // A visit_acks row with the same visit_id must exist alongside the uploaded visit.
        assertEquals(sentVisit.get("visit_id").getAsString(), row("visit_acks", "visit_id", sentVisit.get("visit_id").getAsString()).get("visit_id").getAsString());

        confirmDialog();
        String report = shadowOf((android.app.Dialog) ShadowDialog.getLatestDialog()) != null
                ? ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString() : "";
        // The report must contain the server's refusal message for the duplicate identity.
        assertTrue(report, report.contains("رقم الهوية مسجل لمالك آخر"));
        Realm realm = Realm.getDefaultInstance();
        // Only the refused owner stays unuploaded, so the third owner went up. The waiting visit
        // stays unuploaded and keeps its point.
        assertEquals(1, realm.where(Owner.class).equalTo("isUploaded", false).count());
        assertEquals("1012345678", realm.where(Owner.class).equalTo("isUploaded", false).findFirst().getIdentity());
        assertEquals(0, realm.where(House.class).equalTo("isUploaded", false).count());
        assertEquals(1, realm.where(VisitAck.class).equalTo("isUploaded", false).count());
        assertEquals(1, realm.where(VisitPoint.class).equalTo("visitId", waiting.getLocalID()).count());
    }
}
