package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.stepstone.stepper.StepperLayout;
import io.realm.Realm;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.ui.activity.form.AddOfflineVisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.VisitListActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;

/**
 * Robolectric tests of house visits driven through the stepper in VisitFormActivity, checked
 * against the test server's visits, visit_points and visit_acks tables and, offline, against
 * Realm. startVisit signs in, opens house h-100's details, adds a visit and builds the visit form
 * from the intent started for its result. next and back press the stepper's buttons and idle the
 * looper, and step finds each step's fragment by the tag "step" plus its position. reachTheHouse,
 * addATankWithOneOfTwoPositive and finish walk a visit in that order, so each helper expects the
 * form to be where the previous one left it. The tests cover a full visit, a visit that cannot be
 * made, deletion, and an offline sticker visit synced later.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitTest extends ServerTest {
    /** Starts a visit of house h-100 from its details, as staff do; returns the visit form. */
    private VisitFormActivity startVisit() {
        // Only the stored session matters here; the activity itself is discarded.
        Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup();
        HouseDetails house = new HouseDetails();
        house.setId("h-100");
        house.setHouseName("منزل سالم - العليا");
        // The house travels under the extra key "HouseDetailsFormActivity", and
        // IS_OPEN_VISIT_AFTER_CREATION asks the details screen to open the visit form once the
        // visit is created.
        Intent details = new Intent(app, HouseDetailsFormActivity.class)
                .putExtra("HouseDetailsFormActivity", house)
                .putExtra("IS_OPEN_VISIT_AFTER_CREATION", true);
        HouseDetailsFormActivity screen = Robolectric.buildActivity(HouseDetailsFormActivity.class, details).setup().visible().get();
        screen.addVisit(null);
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_success)));
        confirmDialog();
        // The visit form is started for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent form = shadowOf(screen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(VisitFormActivity.class, form).setup().visible().get();
    }

    private static void next(Activity form) {
        press(form, 1);
    }

    private static void back(VisitFormActivity form) {
        press(form, 0);
    }

    private static Fragment step(VisitFormActivity form, int position) {
        // This returns null for a step whose fragment has not been created yet.
        return form.getSupportFragmentManager().findFragmentByTag("step" + position);
    }

    /** Takes a picture with the camera for the fragment whose picture view has this id. */
    private static void takePicture(Fragment fragment, int view) throws Exception {
        // The camera result reaches the fragment under request code 5574 with no data intent.
        takePicture(fragment.getView().findViewById(view), () -> fragment.onActivityResult(5574, Activity.RESULT_OK, null));
    }

    private static void press(Activity activity, int button) {
        StepperLayout stepper = activity.findViewById(R.id.stepperLayout);
        ((ViewGroup) stepper.getChildAt(1)).getChildAt(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Walks a visit up to the house's picture, as every visit starts. */
    private VisitFormActivity reachTheHouse() throws Exception {
        // The maps app is installed so the go-to-maps button has a geo: handler, and camera
        // permission is granted for the house picture.
        installMaps();
        locateAt(24.6901, 46.6851);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return reachTheHouse(startVisit());
    }

    private VisitFormActivity reachTheHouse(VisitFormActivity form) throws Exception {
        // Step 0 needs the maps trip, step 1 takes the delivered location, and step 3 needs the
        // house picture before the last next moves on.
        step(form, 0).getView().findViewById(R.id.go_to_google_maps_button).performClick();
        next(form);
        deliverLocation();
        next(form);
        next(form);
        takePicture(step(form, 3), R.id.image_view);
        next(form);
        return form;
    }

    /** Adds a water tank, one of its two items positive, in the reproduction areas step. */
    private void addATankWithOneOfTwoPositive(VisitFormActivity form) throws Exception {
        next(form);
        back(form);
        step(form, 7).getView().findViewById(R.id.fab).performClick();
        Intent addArea = shadowOf(form).getNextStartedActivity();
        sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity area =
                Robolectric.buildActivity(sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity.class, addArea)
                        .setup().visible().get();
        // The sample number is built from values the area form was given, and it must not contain
        // "null".
        String sample = ((android.widget.TextView) area.findViewById(R.id.sample_number_text_view)).getText().toString();
        assertFalse(sample, sample.contains("null"));
        next(area);
        Fragment picture = area.getSupportFragmentManager().findFragmentByTag("step1");
        sa.com.galvaren.vzool.aseel.model.ReproductionAreaType tank = new sa.com.galvaren.vzool.aseel.model.ReproductionAreaType();
        tank.setId("r1");
        tank.setName("خزان ماء");
        // The area type is handed back as a picker result under request code 3423 with the extra
        // "ReproductionAreaType".
        picture.onActivityResult(3423, Activity.RESULT_OK, new Intent().putExtra("ReproductionAreaType", tank));
        ((android.widget.EditText) picture.getView().findViewById(R.id.item_count)).setText("2");
        ((android.widget.EditText) picture.getView().findViewById(R.id.positive_count)).setText("3");
        takePicture(picture, R.id.take_reproduction_area_reproductionAreaType_image_view);
        next(area);
        // With 3 positives against 2 items, next must be refused with the message that positives
        // cannot exceed items; 1 is then accepted.
        assertTrue(lastDialogText().contains(app.getString(R.string.positive_count_should_be_less_or_equal_to_item_count)));
        ((android.widget.EditText) picture.getView().findViewById(R.id.positive_count)).setText("1");
        next(area);
        next(area);
        ((android.widget.EditText) area.getSupportFragmentManager().findFragmentByTag("step4").getView()
                .findViewById(R.id.explain_why_combating_edit_text_view)).setText("الخزان مغلق بإحكام");
        next(area);
        // Pressing next on the last step saves the area and closes its form.
        assertTrue(area.isFinishing());

        // The visit form never resumes on its own here, so step 7 is resumed by hand to reload its
        // list, and its first row must appear.
        step(form, 7).onResume();
        shownRow(step(form, 7).getView().findViewById(R.id.list), 0);
    }

    /** Answers the remaining questions and completes the visit. */
    private static void finish(VisitFormActivity form) {
        next(form);
        // Next is pressed once for each of questions 9 to 21, at most 13 presses, stopping early
        // once step 22 is visible; the final next completes the visit.
        for (int question = 9; question < 22; question++) {
            if (form.getSupportFragmentManager().findFragmentByTag("step22") != null
                    && form.getSupportFragmentManager().findFragmentByTag("step22").isVisible()) break;
            next(form);
        }
        next(form);
    }

    @Test
    public void aVisitWithAReproductionAreaSendsItsPointAndTheAck() throws Exception {
        VisitFormActivity form = reachTheHouse();
        // The server creates the visit row when the visit starts, so its id is known before the
        // form is filled.
        String visitId = serverVisitOf("h-100").get("visit_id").getAsString();
        addATankWithOneOfTwoPositive(form);
        finish(form);
        // Once the ack arrives, exactly one point must exist, carrying this visit's id, area type
        // r1 and one positive, and the ack must mark larvae as present.
        waitFor(() -> server.table("visit_acks").size() == 1);
        assertEquals(1, server.table("visit_points").size());
        JsonObject point = server.table("visit_points").get(0).getAsJsonObject();
        assertEquals(visitId, point.get("visit_id").getAsString());
        assertEquals("r1", point.get("larva_reproduction_area_type_id").getAsString());
        assertEquals(1, point.get("positive_count").getAsInt());
        assertEquals(1, server.table("visit_acks").get(0).getAsJsonObject().get("is_larva_exists").getAsInt());
    }

    private JsonObject serverVisitOf(String houseId) {
        // This scans the visits table for the first row with the given house_id and returns null
        // if there is none, which the deletion test relies on.
        for (int i = 0; i < server.table("visits").size(); i++) {
            JsonObject visit = server.table("visits").get(i).getAsJsonObject();
            if (houseId.equals(visit.get("house_id").getAsString())) return visit;
        }
        return null;
    }

    /** The device has a maps app that drives to a place. */
    private void installMaps() throws Exception {
        // An activity with a geo: ACTION_VIEW filter makes the maps intent resolvable on the test
        // device.
        android.content.ComponentName maps = new android.content.ComponentName("com.google.android.apps.maps", "Maps");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        android.content.IntentFilter geo = new android.content.IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
    }

    @Test
    public void aVisitThatIsNotPossibleEndsWithItsReasonAndLeavesThePendingList() throws Exception {
        installMaps();
        locateAt(24.6901, 46.6851);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        VisitFormActivity form = startVisit();
        JsonObject visit = serverVisitOf("h-100");

        next(form);
        // Next before going to the site must be refused with the go-to-the-visit-site message.
        assertTrue(lastDialogText().contains("يرجى الذهاب أولاً إلى موقع الزيارة"));
        step(form, 0).getView().findViewById(R.id.go_to_google_maps_button).performClick();
        next(form);
        deliverLocation();
        next(form);
        next(form);
        // Leaving the picture step without a picture must be refused with
        // should_take_picture_for_house.
        next(form);
        assertTrue(lastDialogText().contains(app.getString(R.string.should_take_picture_for_house)));
        takePicture(step(form, 3), R.id.image_view);
        next(form);
        back(form);
        VisitReasonType closed = new VisitReasonType();
        closed.setId("q1");
        closed.setName("المنزل مغلق");
        // The reason "q1" is given to step 5 as a picker result under request code 3423, which
        // makes the visit inaccessible.
        step(form, 5).onActivityResult(3423, Activity.RESULT_OK, new Intent().putExtra("VisitReasonType", closed));
        next(form);
        next(form);

        waitFor(() -> server.table("visit_acks").size() == 1);
        JsonObject ack = server.table("visit_acks").get(0).getAsJsonObject();
        assertEquals(visit.get("visit_id").getAsString(), ack.get("visit_id").getAsString());
        // The ack must be marked inaccessible with reason q1, and the visit itself must be marked
        // done.
        assertEquals(1, ack.get("is_inaccessible").getAsInt());
        assertEquals("q1", ack.get("visit_reason_type_id").getAsString());
        assertEquals(1, visit.get("is_done").getAsInt());

        // MainActivity is rebuilt without signing in again, since the session is still stored, and
        // one other pending visit must remain listed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_visits, 0);
        shadowOf(main.getMainLooper()).idle();
        RecyclerView pending = main.findViewById(R.id.visit_recycler_list);
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aVisitDeletedOnItsFormIsGoneOnTheServer() {
        VisitFormActivity form = startVisit();
        String visitId = serverVisitOf("h-100").get("visit_id").getAsString();
        // Deleting from the form's menu asks for confirmation before the server row is removed.
        shadowOf(form).clickMenuItem(R.id.delete_visit);
        confirmDialog();
        waitFor(() -> serverVisitOf("h-100") == null);
        assertNull(serverVisitOf("h-100"));
        assertTrue(visitId.length() > 0);
    }

    /** The position of the saved visit of the sticker in the list. */
    private static int rowOf(RecyclerView rows, String sticker) {
        // This finds a visit row by the house text it shows and fails the test, naming the
        // sticker, if the row is absent.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (sticker.equals(((android.widget.TextView) shownRow(rows, i).findViewById(R.id.visit_house)).getText().toString())) return i;
        }
        throw new AssertionError(sticker + " not listed");
    }

    @Test
    public void aStickerVisitSavedOnTheDeviceIsFinishedFromTheListAndUploadedWithItsPoint() throws Exception {
        Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup();
        installMaps();
        locateAt(24.6901, 46.6851);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the network off, the request count taken now must stay unchanged through the whole
        // offline visit.
        networkOff();
        int requests = server.requestCount();
        // The scanned sticker "000000101" travels under the same "HouseDetailsFormActivity" extra
        // key that online visits use for the house.
        Intent scanned = new Intent(app, AddOfflineVisitFormActivity.class).putExtra("HouseDetailsFormActivity", "000000101");
        AddOfflineVisitFormActivity add = Robolectric.buildActivity(AddOfflineVisitFormActivity.class, scanned).setup().visible().get();
        sa.com.galvaren.vzool.aseel.model.District district = new sa.com.galvaren.vzool.aseel.model.District();
        district.setId("d1");
        district.setName("العليا");
        add.findViewById(R.id.district_button).performClick();
        // The district is returned as the result of the activity the district button started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("District", district));
        add.findViewById(R.id.location_button).performClick();
        deliverLocation();
        add.findViewById(R.id.fab).performClick();
        // The visit form opened from here must be flagged IS_OFFLINE.
        assertTrue(shadowOf(add).getNextStartedActivity().getBooleanExtra("IS_OFFLINE", false));
        // A second done offline visit, for sticker 000000202, is written straight into Realm so
        // that the list holds two saved visits.
        VisitAck other = new VisitAck();
        other.init();
        other.setSticker("000000202");
        other.setHouseName("000000202");
        other.setIsOffline(true);
        other.setIsDone(true);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(other));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_saved_data, 0);
        shadowOf(main.getMainLooper()).idle();
        shown(main.findViewById(R.id.visit)).performClick();
        VisitListActivity list = Robolectric.buildActivity(VisitListActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recycler_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        clickRow(rows, rowOf(rows, "000000101"));
        VisitFormActivity form = Robolectric.buildActivity(VisitFormActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        reachTheHouse(form);
        addATankWithOneOfTwoPositive(form);
        finish(form);
        // The offline finish asks for one confirmation before the success dialog appears.
        confirmDialog();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_success)));
        confirmDialog();
        assertEquals(requests, server.requestCount());

        // After a refresh, a long click on the 000000202 row followed by confirmation removes it
        // from Realm, leaving one VisitAck and the finished visit's single VisitPoint.
        list.onRefresh();
        shownRow(rows, rowOf(rows, "000000202")).performLongClick();
        confirmDialog();
        waitFor(() -> realm.where(VisitAck.class).count() == 1);
        assertEquals(1, realm.where(VisitPoint.class).count());

        networkOn();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_saved_data, 0);
        shadowOf(main.getMainLooper()).idle();
        // The saved-data screen must count pending visits before sync is pressed.
        waitFor(() -> !"0".equals(((android.widget.TextView) main.findViewById(R.id.visit_count)).getText().toString()));
        main.findViewById(R.id.sync_button).performClick();
        // After sync, the server must hold one point and one ack, both under the visit id of house
        // h-100, which is where the uploaded sticker visit was recorded.
        waitFor(() -> server.table("visit_points").size() == 1 && server.table("visit_acks").size() == 1);
        JsonObject visit = serverVisitOf("h-100");
        assertEquals(visit.get("visit_id").getAsString(), server.table("visit_points").get(0).getAsJsonObject().get("visit_id").getAsString());
        assertEquals(visit.get("visit_id").getAsString(), server.table("visit_acks").get(0).getAsJsonObject().get("visit_id").getAsString());
    }
}
