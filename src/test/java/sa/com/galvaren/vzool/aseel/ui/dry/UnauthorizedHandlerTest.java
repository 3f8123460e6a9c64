/*
 * Checks what happens when the server refuses the stored token. The app shows a refusal dialog.
 * Confirming it removes the token and server host, keeps the person's email and starts
 * LoginActivity.
 */
package sa.com.galvaren.vzool.aseel.ui.dry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import cn.pedant.SweetAlert.SweetAlertDialog;
import es.dmoral.prefs.Prefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.CountryPickerActivity;

public class UnauthorizedHandlerTest extends ServerTest {
    @Test
    public void aRefusedTokenEndsTheSessionAndOpensSignIn() {
        signIn(STAFF, STAFF_PASSWORD);
        // Replaces the real token after sign-in, so the country picker's request carries a token
        // the fake server does not accept.
        Prefs.with(app).write("AUTH_TOKEN", "a-token-the-server-never-gave");
        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class).setup().get();
        // Both the dialog's type and its title are checked, so any other dialog shown in the
        // meantime does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && app.getString(R.string.server_refuses_your_requests_title)
                .equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertNull(Prefs.with(app).read("AUTH_TOKEN"));
        assertNull(Prefs.with(app).read("SERVER_HOST"));
        // Only the email survives the sign-out, while the token and host are read back as null.
        assertEquals(STAFF, Prefs.with(app).read("AUTH_PERSON_EMAIL"));
        assertEquals(LoginActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
