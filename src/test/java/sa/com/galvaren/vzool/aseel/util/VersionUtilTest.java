/*
 * Robolectric tests that run the app's screens against the test server of ServerTest. The first
 * test walks from the splash screen to sign-in twice. With the version table as seeded, no dialog
 * shows. After the first row's android value is raised to 1.1, an update dialog must show over the
 * new login activity, which keeps running. The second test seeds one Country and two Owners in
 * Realm, signs in as staff and clicks the relink menu item, then reads back each owner's country
 * id.
 */
package sa.com.galvaren.vzool.aseel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import io.realm.Realm;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.ui.activity.MainActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.SplashScreenActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;

public class VersionUtilTest extends ServerTest {
    private LoginActivity startToSignIn() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().visible().get();
        // Two seconds of main-looper time pass first, so anything the splash posts with up to that
        // delay has run before the intent it started is read and used to build the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
    }

    @Test
    public void theUpdatePromptStaysOnTheSignInScreenOnlyWhenTheServerHasANewerVersion() {
        startToSignIn();
        waitFor(() -> server.requestCount() == 1);
        settle();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // The test's name takes 1.1 as newer than the app; a second pass through the splash then
        // has the sign-in screen read the changed row.
        server.table("version").get(0).getAsJsonObject().addProperty("android", 1.1);
        LoginActivity login = startToSignIn();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("تحديث التطبيق"));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Unwrapping the dialog's context checks that it was opened by this login activity, not
        // the splash; the activity must also not be finishing, so the prompt stays on sign-in.
        assertSame(login, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertFalse(login.isFinishing());
        confirmDialog();
    }

    @Test
    public void theStaffMenuRelinkSkipsANameNoLookupHoldsAndRelinksTheOthers() {
        Country country = new Country();
        country.setId("c1");
        country.setName("السعودية");
        Owner unknown = new Owner(), stale = new Owner();
        unknown.init();
        unknown.setCountryName("بلد غير معروف");
        unknown.setCountryId("x");
        stale.init();
        stale.setCountryName("السعودية");
        stale.setCountryId("old");
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.copyToRealm(country);
            realm.copyToRealmOrUpdate(unknown);
            realm.copyToRealmOrUpdate(stale);
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        shadowOf(main).clickMenuItem(R.id.action_sync_saved_ids);
        // The unmatched name keeps its id x, while the owner named like the seeded country moves
        // from old to c1.
        assertEquals("x", Realm.getDefaultInstance().where(Owner.class).equalTo("localID", unknown.getLocalID()).findFirst().getCountryId());
        assertEquals("c1", Realm.getDefaultInstance().where(Owner.class).equalTo("localID", stale.getLocalID()).findFirst().getCountryId());
    }
}
