/*
 * Tests the owner screens end to end against the server that ServerTest starts for each test:
 * staff paging and searching the owner list, adding and editing an owner with checks on the device
 * and on the server, saving an owner offline, an owner changing their mobile number, and editing
 * an owner's nationality. Each test drives real activities through Robolectric and then checks
 * both what the screens show and what landed in the server's "owners" table. Several tests share
 * assumptions about that table's starting rows: two owners, one of them with identity 1012345678.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import es.dmoral.prefs.Prefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.UpdateMobileNumberActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.OwnerListActivity;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.OwnerPickerByTextSearchActivity;

public class OwnerTest extends ServerTest {
    /**
     * Sets the field's text directly, with no key events or keyboard; text-change listeners on the
     * field still see the new value.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Scans the server's owners table in order and returns the first row whose identity equals the
     * given one, or null when none matches; the row is Gson's own element in the table, so
     * changing it, as the nationality test does, changes what the server serves.
     */
    private JsonObject serverOwner(String identity) {
        for (int i = 0; i < server.table("owners").size(); i++) {
            JsonObject owner = server.table("owners").get(i).getAsJsonObject();
            if (identity.equals(owner.get("identity").getAsString())) return owner;
        }
        return null;
    }

    @Test
    public void staffListOwnersPageByPage() {
        // Adds ten owners, with ids x0 to x9, to the server's own two, so the full list holds
        // twelve.
        for (int i = 0; i < 10; i++) {
            JsonObject owner = new JsonObject();
            owner.addProperty("id", "x" + i);
            owner.addProperty("name", "مالك " + i);
            owner.addProperty("identity", "200000000" + i);
            server.table("owners").add(owner);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_owners, 0);
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.owner_recycler_list);
        // The first answer must carry exactly ten rows, one page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        shownRow(list, 0);
        // Scrolling far past the end makes the list ask for the next page; the two remaining
        // owners bring the count to 12.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void staffSearchAnOwnerByNameAndPickIt() {
        signIn(STAFF, STAFF_PASSWORD);
        OwnerPickerByTextSearchActivity search = Robolectric.buildActivity(OwnerPickerByTextSearchActivity.class).setup().visible().get();
        // Submits the query as the search view would, without typing; the server must answer with
        // exactly one match, the owner with id o2.
        search.onQueryTextSubmit("فهد");
        RecyclerView list = search.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        // Picking a row finishes the picker with the chosen owner under the "Owner" extra of its
        // result.
        Owner picked = shadowOf(search).getResultIntent().getParcelableExtra("Owner");
        assertEquals("o2", picked.getId());
    }

    @Test
    public void staffAddAnOwnerThenEditIt() {
        signIn(STAFF, STAFF_PASSWORD);
        // Requests are counted after signing in, so the later equality proves the empty form was
        // refused on the device without any call.
        int requests = server.requestCount();
        OwnerDetailsActivity form = Robolectric.buildActivity(OwnerDetailsActivity.class).setup().visible().get();
        assertEquals(app.getString(R.string.app_name) + " - " + app.getString(R.string.add_owner), form.getTitle().toString());
        form.findViewById(R.id.send_owner_button).performClick();
        assertEquals(app.getString(R.string.field_required), ((EditText) form.findViewById(R.id.owner_name)).getError());
        assertEquals(requests, server.requestCount());

        type(form, R.id.owner_name, "ماجد الدوسري");
        // This identity already belongs to the owner who signs in by mobile in another test, so
        // the send must fail with the server's duplicate-identity message and create no row with
        // the identity used next.
        type(form, R.id.owner_identity, "1012345678");
        type(form, R.id.owner_mobile, "0501112222");
        form.findViewById(R.id.send_owner_button).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("رقم الهوية مسجل لمالك آخر"));
        assertNull(serverOwner("1033333333"));

        type(form, R.id.owner_identity, "1033333333");
        form.findViewById(R.id.send_owner_button).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.record_saved_success)));
        // Confirming the success dialog opens the new owner's details, carrying the saved owner,
        // with the id the server gave it, under EXTRA_MAIN_INTENT.
        confirmDialog();
        Intent details = shadowOf(form).getNextStartedActivity();
        Owner added = details.getParcelableExtra("EXTRA_MAIN_INTENT");
        assertEquals(serverOwner("1033333333").get("id").getAsString(), added.getId());

        // Building the details from that intent puts the form in edit mode, prefilled; sending it
        // must update the same server row, found again by identity.
        OwnerDetailsActivity edit = Robolectric.buildActivity(OwnerDetailsActivity.class, details).setup().visible().get();
        assertEquals("ماجد الدوسري", ((EditText) edit.findViewById(R.id.owner_name)).getText().toString());
        type(edit, R.id.owner_name, "ماجد بن سعد الدوسري");
        edit.findViewById(R.id.send_owner_button).performClick();
        waitFor(() -> "ماجد بن سعد الدوسري".equals(serverOwner("1033333333").get("name").getAsString()));
    }

    @Test
    public void anOwnerSavedOfflineIsListedOnTheDevice() {
        // Nothing signs in here, and the save button, unlike the send button, keeps the owner on
        // the device.
        OwnerDetailsActivity form = Robolectric.buildActivity(OwnerDetailsActivity.class).setup().visible().get();
        type(form, R.id.owner_name, "عمر المحفوظ");
        type(form, R.id.owner_identity, "1044444444");
        form.findViewById(R.id.save_owner_button).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.record_saved_success)));
        OwnerListActivity list = Robolectric.buildActivity(OwnerListActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.owner_recycler_list);
        // The device list holds only the owner saved here; its row opens the details marked
        // IS_OFFLINE, and the server must have received no request at all.
        assertEquals(1, rows.getAdapter().getItemCount());
        clickRow(rows, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("IS_OFFLINE", false));
        assertEquals("عمر المحفوظ", ((Owner) open.getParcelableExtra("EXTRA_MAIN_INTENT")).getName());
        assertEquals(0, server.requestCount());
    }

    @Test
    public void anOwnerChangesTheMobileNumberButNotToAShortOne() {
        signIn(OWNER, OWNER_PASSWORD);
        UpdateMobileNumberActivity update = Robolectric.buildActivity(UpdateMobileNumberActivity.class).setup().visible().get();
        // Requests are counted after the screen is built, so its own loading is left out; a
        // five-digit number must be refused on the device with a field error.
        int requests = server.requestCount();
        type(update, R.id.new_mobile_edit_text, "05123");
        update.findViewById(R.id.update_button).performClick();
        assertNotNull(((EditText) update.findViewById(R.id.new_mobile_edit_text)).getError());
        assertEquals(requests, server.requestCount());

        type(update, R.id.new_mobile_edit_text, "0567654321");
        update.findViewById(R.id.update_button).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("تم تحديث رقمك الجوال بنجاح"));
        confirmDialog();
        // The owner signs in with the mobile number, so the stored sign-in name must follow the
        // new number, as must the server row.
        assertEquals("0567654321", Prefs.with(app).read("AUTH_PERSON_EMAIL"));
        assertEquals("0567654321", serverOwner("1012345678").get("mobile").getAsString());

        // Opens a house by its quick-access code, and the house's owner mobile must show the new
        // number; the second code, put on the same intent, must bring up the not-found dialog.
        Intent byQr = new Intent(app, HouseDetailsFormActivity.class).putExtra("HouseDetailsFormActivity", "000000101");
        HouseDetailsFormActivity house = Robolectric.buildActivity(HouseDetailsFormActivity.class, byQr).setup().visible().get();
        waitFor(() -> "0567654321".equals(((TextView) house.findViewById(R.id.owner_mobile)).getText().toString()));
        Robolectric.buildActivity(HouseDetailsFormActivity.class, byQr.putExtra("HouseDetailsFormActivity", "000000202")).setup().visible();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("إن ملصق الوصول السريع غير موجود"));
    }

    /** Opens the staff's owner list and the details of the owner at the position. */
    private OwnerDetailsActivity openOwner(MainActivity main, int position) {
        // Expects exactly the server's two owners, since tests using this add none; the details
        // are built from the intent that the row click started.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_owners, 0);
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.owner_recycler_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        clickRow(list, position);
        return Robolectric.buildActivity(OwnerDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void anOwnerEditedFromTheListShowsItsNewNationalityAndIsNotCountedAsAddedToday() {
        // A birthdate kept in another form than the app's is sent back as it is.
        serverOwner("1098765432").addProperty("birthdate", "12/10/1975");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        OwnerDetailsActivity edit = openOwner(main, 1);
        Country yemen = new Country();
        yemen.setId("c3");
        yemen.setName("اليمن");
        // Hands the nationality picker's result, with request code 3423, straight to the form's
        // first fragment as if the user had picked the country; the send must then store country
        // c3.
        edit.getSupportFragmentManager().getFragments().get(0).onActivityResult(3423, Activity.RESULT_OK, new Intent().putExtra("Country", yemen));
        edit.findViewById(R.id.send_owner_button).performClick();
        waitFor(() -> "c3".equals(serverOwner("1098765432").get("country_id").getAsString()));
        // The birthdate put on the server row before opening must come back unchanged.
        assertEquals("12/10/1975", serverOwner("1098765432").get("birthdate").getAsString());

        // Opening the owner again from the list must show the new nationality's name as loaded
        // from the server.
        OwnerDetailsActivity shown = openOwner(main, 1);
        assertEquals("اليمن", ((EditText) shown.findViewById(R.id.owner_country)).getText().toString());
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_summary, 0);
        shadowOf(main.getMainLooper()).idle();
        // The summary's count of owners added in the last 24 hours must read zero, as ArabicUtil
        // formats it: editing an owner is not adding one. The wait for any text comes first
        // because the count arrives with a server answer.
        TextView added = main.findViewById(R.id.owner_count_24h);
        waitFor(() -> added.getText().length() > 0);
        assertEquals(ArabicUtil.formatNumbers("0"), added.getText().toString());
    }
}
