/*
 * Robolectric tests of app start and sign-in, run against the test server and accounts that
 * ServerTest provides. afterSplash starts the splash screen, advances the main looper and returns
 * the intent the splash launched, so each test can see where a start leads. The sign-in tests rely
 * on the session that signIn stores in Prefs, because later activities and later starts in the
 * same test read it from there. The tests check routing to sign-in or to the staff or owner
 * screens, the server's error text on a wrong password, and sign-out.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import es.dmoral.prefs.Prefs;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.DashboardFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.OwnerDashboardFragment;

public class StartTest extends ServerTest {
    /**
     * Advancing the looper clock by two seconds lets work that the splash posts with a delay of up
     * to that long run before its started intent is read; without it, getNextStartedActivity can
     * still be null.
     */
    private Intent afterSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aNewUserIsAskedToSignIn() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void staffSignInOpensTheDashboardAndTheNextStartSkipsSignIn() {
        // The intent signIn returns is checked for the staff target and then used to build that
        // very activity, so MainActivity starts with the same extras the login screen gave it.
        Intent main = signIn(STAFF, STAFF_PASSWORD);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof DashboardFragment);
        // A second splash, now with the stored session, must skip sign-in and go straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void ownerSignInOpensTheOwnerDashboard() {
        Intent main = signIn(OWNER, OWNER_PASSWORD);
        assertEquals(OwnerMainActivity.class.getName(), main.getComponent().getClassName());
        OwnerMainActivity activity = Robolectric.buildActivity(OwnerMainActivity.class, main).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof OwnerDashboardFragment);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = submitLogin(STAFF, "wrong");
        // The login request answers asynchronously, so the test polls until a dialog exists rather
        // than reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("البريد أو كلمة المرور غير صحيحة",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // A failed login must neither leave the login screen nor store a token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Prefs.with(app).read("AUTH_TOKEN"));
    }

    @Test
    public void signOutKeepsOnlyTheEmailAndReturnsToSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().get();
        // The sign-out handler is triggered through the drawer menu directly, without opening the
        // drawer.
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_signout, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(Prefs.with(app).read("AUTH_TOKEN"));
        // Sign-out removes the token but keeps AUTH_PERSON_EMAIL, and a fresh login screen must
        // prefill its email field from it.
        assertEquals(STAFF, Prefs.with(app).read("AUTH_PERSON_EMAIL"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(STAFF, ((android.widget.EditText) login.findViewById(R.id.email_login)).getText().toString());
    }
}
