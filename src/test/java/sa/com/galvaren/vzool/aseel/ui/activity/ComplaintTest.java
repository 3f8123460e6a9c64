package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.ui.activity.form.ComplaintNewFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;

public class ComplaintTest extends ServerTest {
    private int complaintsShown(Intent drawer, Class<? extends Activity> kind) {
        return rowsShown(drawer, kind, R.id.nav_complaints, R.id.list);
    }

    private JsonObject complaint(int i) {
        return server.table("complaints").get(i).getAsJsonObject();
    }

    @Test
    public void anOwnerFilesComplaintsForAHouseAndForAPlaceAndEveryoneSeesThem() {
        Intent ownerDrawer = signIn(OWNER, OWNER_PASSWORD);
        // Opens house details as a scanned sticker would: the code goes under the activity's own
        // class name as the extra key, and the test expects it to match house h-100.
        Intent byQr = new Intent(app, HouseDetailsFormActivity.class).putExtra("HouseDetailsFormActivity", "000000101");
        HouseDetailsFormActivity house = Robolectric.buildActivity(HouseDetailsFormActivity.class, byQr).setup().visible().get();
        settle();
        house.addVisit(null);
        // addVisit starts the complaint form for a result, so its intent is taken from the
        // started-for-result queue.
        Intent forHouse = shadowOf(house).getNextStartedActivityForResult().intent;
        ComplaintNewFormActivity form = Robolectric.buildActivity(ComplaintNewFormActivity.class, forHouse).setup().visible().get();
        // A complaint tied to a known house hides both the district and the location pickers.
        assertFalse(form.findViewById(R.id.complaint_district).isShown() || form.findViewById(R.id.location_button).isShown());
        form.findViewById(R.id.save_button).performClick();
        waitFor(() -> server.table("complaints").size() == 1);
        assertEquals("h-100", complaint(0).get("house_id").getAsString());
        // Success is known only from the dialog text. Confirming that dialog closes the form with
        // RESULT_OK.
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_success)));
        confirmDialog();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        locateAt(24.71, 46.67);
        ComplaintNewFormActivity place = Robolectric.buildActivity(ComplaintNewFormActivity.class).setup().visible().get();
        place.findViewById(R.id.save_button).performClick();
        // A form opened without a house refuses to save until a district and a place are given,
        // and says so in a dialog.
        assertTrue(lastDialogText().contains(app.getString(R.string.complaint_house_not_exists_note)));
        District district = new District();
        district.setId("d3");
        district.setName("الروضة");
        place.findViewById(R.id.district_button).performClick();
        // The district picker's result is fed back as if chosen, paired with the intent the button
        // started.
        shadowOf(place).receiveResult(shadowOf(place).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("District", district));
        place.findViewById(R.id.location_button).performClick();
        // The location button starts listening, and the fix set by locateAt is then delivered to
        // that listener.
        deliverLocation();
        place.findViewById(R.id.save_button).performClick();
        waitFor(() -> server.table("complaints").size() == 2);
        assertEquals("d3", complaint(1).get("district_id").getAsString());
        assertEquals(24.71, complaint(1).get("complaint_latitude").getAsDouble(), 1e-9);

        assertEquals(2, complaintsShown(ownerDrawer, OwnerMainActivity.class));
        assertEquals(2, complaintsShown(signIn(STAFF, STAFF_PASSWORD), MainActivity.class));
        server.setUnavailable(true);
        // With the server unavailable, a fresh MainActivity with no sign-in intent still lists
        // both complaints from the device's Realm copy.
        assertEquals("the Realm copy", 2, complaintsShown(new Intent(app, MainActivity.class), MainActivity.class));
    }
}
