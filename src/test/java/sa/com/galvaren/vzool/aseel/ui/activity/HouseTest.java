package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import android.graphics.Color;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsByStickerFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.HouseListActivity;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import android.widget.TextView;
import static org.junit.Assert.assertTrue;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseTest extends ServerTest {
    /**
     * Counts the rows of the list opened from the drawer's houses entry, through
     * ServerTest.rowsShown.
     */
    private int housesShown(Intent drawer, Class<? extends Activity> kind) {
        return rowsShown(drawer, kind, R.id.nav_houses, R.id.house_recycler_list);
    }

    @Test
    public void staffSeeEveryHouseAndAnOwnerOnlyTheirOwn() {
        assertEquals(2, housesShown(signIn(STAFF, STAFF_PASSWORD), MainActivity.class));
        assertEquals(1, housesShown(signIn(OWNER, OWNER_PASSWORD), OwnerMainActivity.class));
    }

    @Test
    public void staffAddAHouseWithItsPictureDistrictTypeAndLocation() throws Exception {
        signIn(STAFF, STAFF_PASSWORD);
        // Both permissions are granted up front, so the form's location and camera steps need no
        // request screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HouseFormActivity form = Robolectric.buildActivity(HouseFormActivity.class).setup().visible().get();
        ((EditText) form.findViewById(R.id.house_name)).setText("منزل رقم 15 شارع التحلية");
        District district = new District();
        district.setId("d1");
        district.setName("العليا");
        // Picker results are fed straight in: code 3423 carries a District extra, and code 3424
        // below carries a HouseType extra.
        form.onActivityResult(3423, Activity.RESULT_OK, new Intent().putExtra("District", district));
        HouseType type = new HouseType();
        type.setId("h2");
        type.setName("شقة");
        form.onActivityResult(3424, Activity.RESULT_OK, new Intent().putExtra("HouseType", type));
        form.findViewById(R.id.send_button).performClick();
        // Without a location fix the send is refused, and the location field shows the
        // required-field error.
        assertEquals(app.getString(R.string.field_required), ((EditText) form.findViewById(R.id.house_location)).getError());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.70);
        here.setLongitude(46.69);
        // The fix is simulated and the main looper idled, so the form's listener has it before the
        // next send.
        shadowOf(locations).simulateLocation(here);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.send_button).performClick();
        // With a location but no picture, the send stops at a dialog asking for a picture of the
        // house.
        assertTrue(lastDialogText().contains(app.getString(R.string.should_take_picture_for_house_in_house_form)));

        form.findViewById(R.id.image_view).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the chooser's positive button leads to a camera capture intent, which is
        // searched for below.
        choose.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            // Earlier screens' starts wait in the same queue.
            camera = shadowOf(form).getNextStartedActivityForResult().intent;
        }
        // The camera is faked by writing a picture to the path ImageUtil reads, before the camera
        // result comes back under 5574 with no data.
        try (FileOutputStream out = new FileOutputStream(ImageUtil.photoImagePath)) {
            // A dark picture counts as a covered camera, so the test's picture has colour.
            Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(120, 160, 90));
            picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.onActivityResult(5574, Activity.RESULT_OK, null);

        form.findViewById(R.id.image_view).performClick();
        // Tapping the image again, now that a picture exists, shows a dialog whose cancel button
        // opens the picture in the viewer.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        Intent viewer = shadowOf(form).getNextStartedActivity();
        // Skips earlier starts still in the queue until the viewer's intent comes up.
        while (!ImageViewerActivity.class.getName().equals(viewer.getComponent().getClassName())) {
            viewer = shadowOf(form).getNextStartedActivity();
        }
        ImageViewerActivity photo = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
        // The viewer decodes the file into a BitmapDrawable, which shows the picture was stored
        // where the form reads it.
        assertTrue(((android.widget.ImageView) photo.findViewById(R.id.photo)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // The new house is found by position: the table's size before the send is the new row's
        // index after it.
        int before = server.table("houses").size();
        form.findViewById(R.id.send_button).performClick();
        waitFor(() -> server.table("houses").size() == before + 1);
        JsonObject house = server.table("houses").get(before).getAsJsonObject();
        assertEquals("d1", house.get("district_id").getAsString());
        assertEquals("h2", house.get("house_type_id").getAsString());
        assertEquals(24.70, house.get("latitude").getAsDouble(), 1e-9);
        // The picture is checked only through the length of its stored hash, 64 characters, not
        // the hash's value.
        assertEquals(64, house.get("img_hash").getAsString().length());
        // A fresh MainActivity with no sign-in intent lists the two seeded houses plus the new
        // one.
        assertEquals(3, housesShown(new Intent(app, MainActivity.class), MainActivity.class));
    }

    @Test
    public void staffEditAHouseAndOpenItsDetailsByIdAndBySticker() {
        // MainActivity is first set up with the sign-in intent, so its start-up runs as it does
        // after a real sign-in.
        Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup();
        House house = new House();
        house.setId("h-200");
        house.setName("منزل فهد - الملز");
        house.setDistrictId("d2");
        house.setHouseTypeId("h2");
        house.setHouseTypeName("شقة");
        house.setDistrictName("الملز");
        house.setLatitude(24.6650);
        house.setLongitude(46.7300);
        house.setIsGardenExists(0);
        house.setIsRent(1);
        house.setPersonCount(3);
        house.setRoomCount(4);
        JsonObject stored = server.table("houses").get(1).getAsJsonObject();
        // A picture string is put straight into the server row, so the check below can show that
        // the edit, which takes no new picture, leaves it unchanged.
        stored.addProperty("img", "c3RvcmVkIHBpY3R1cmU=");
        Intent edit = new Intent(app, HouseFormActivity.class).putExtra("EXTRA_MAIN_INTENT", house);
        HouseFormActivity form = Robolectric.buildActivity(HouseFormActivity.class, edit).setup().visible().get();
        ((EditText) form.findViewById(R.id.house_name)).setText("منزل فهد العتيبي - حي الملز");
        form.findViewById(R.id.send_button).performClick();
        // The name change reaches the stored row, while the picture and the creation time stay as
        // they were.
        waitFor(() -> "منزل فهد العتيبي - حي الملز".equals(stored.get("name").getAsString()));
        assertEquals("c3RvcmVkIHBpY3R1cmU=", stored.get("img").getAsString());
        assertEquals("2024-01-01 08:00:00", stored.get("created_at").getAsString());

        Intent byId = new Intent(app, HouseDetailsFormActivity.class).putExtra("EXTRA_MAIN_INTENT", house);
        HouseDetailsFormActivity details = Robolectric.buildActivity(HouseDetailsFormActivity.class, byId).setup().visible().get();
        // The details screen looks the house up by the id in the extra, so its name shows the
        // edited value once the server answers.
        waitFor(() -> "منزل فهد العتيبي - حي الملز".equals(((TextView) details.findViewById(R.id.house_name)).getText().toString()));

        Intent bySticker = new Intent(app, HouseDetailsByStickerFormActivity.class)
                .putExtra("HouseDetailsByStickerFormActivity", "000000202").putExtra("CMD", "SHOW");
        // The sticker screen takes the code under its own class name, together with the CMD extra
        // SHOW.
        HouseDetailsByStickerFormActivity sticker = Robolectric.buildActivity(HouseDetailsByStickerFormActivity.class, bySticker).setup().visible().get();
        // The details show once the owner's own lookup has answered too.
        waitFor(() -> sticker.findViewById(R.id.house_details).isShown());
        assertEquals("فهد العتيبي", ((TextView) sticker.findViewById(R.id.owner_name)).getText().toString());
        // Scrolling to the room count proves the lower part of the details can be reached on
        // screen.
        reach(sticker.findViewById(R.id.room_count));

        // Without the server the lookup fails; the screen says so and closes.
        server.shutdown();
        HouseDetailsByStickerFormActivity unreached = Robolectric.buildActivity(HouseDetailsByStickerFormActivity.class, bySticker).setup().visible().get();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("فشلت إجراءات تنفيذ العملية"));
        confirmDialog();
        assertTrue(unreached.isFinishing());
    }

    @Test
    public void aHouseSavedOfflineIsListedOnTheDevice() throws Exception {
        // Only the camera is granted here; locateAt grants location and sets the fix that is
        // delivered later.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        locateAt(21.5, 39.2);
        // IS_OFFLINE makes the form save on the device. No sign-in happens in this test, and no
        // request reaches the server.
        Intent offline = new Intent(app, HouseFormActivity.class).putExtra("IS_OFFLINE", true);
        HouseFormActivity form = Robolectric.buildActivity(HouseFormActivity.class, offline).setup().visible().get();
        ((EditText) form.findViewById(R.id.house_name)).setText("منزل محفوظ على الجهاز رقم 7");
        District district = new District();
        district.setId("d3");
        district.setName("الروضة");
        form.onActivityResult(3423, Activity.RESULT_OK, new Intent().putExtra("District", district));
        HouseType type = new HouseType();
        type.setId("h1");
        type.setName("فيلا");
        form.onActivityResult(3424, Activity.RESULT_OK, new Intent().putExtra("HouseType", type));
        // deliverLocation hands the fix from locateAt to the listener the form registered when it
        // was created.
        deliverLocation();
        // takePicture confirms the chooser, writes a picture to ImageUtil's path and then delivers
        // the camera result to the form.
        takePicture(form.findViewById(R.id.image_view), () -> form.onActivityResult(5574, Activity.RESULT_OK, null));
        form.findViewById(R.id.save_button).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_success)));
        assertEquals(0, server.requestCount());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Opens the drawer's saved-data entry, where records stored on the device are offered by
        // kind.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_saved_data, 0);
        shadowOf(main.getMainLooper()).idle();
        // The house entry must be on screen before it is clicked, and clicking it starts the list
        // of saved houses.
        shown(main.findViewById(R.id.house)).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        HouseListActivity list = Robolectric.buildActivity(HouseListActivity.class, open).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.house_recycler_list);
        // Exactly one house, the one saved offline, is listed, and its row is on screen.
        assertEquals(1, rows.getAdapter().getItemCount());
        shownRow(rows, 0);
    }
}
