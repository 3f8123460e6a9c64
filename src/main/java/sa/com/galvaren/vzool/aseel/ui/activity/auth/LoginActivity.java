/*
 * The sign-in flow: attemptLogin checks that all three fields are filled and that there is a
 * network, stores the server host, and sends the request asynchronously with this activity as
 * callback. On a 200 with a body, onResponse stores the session and profile keys in the
 * preferences and opens the owner's or staff drawer in a fresh task. Any other response shows the
 * server's error message when it can be parsed. A transport failure shows the exception's message.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import es.dmoral.prefs.Prefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.AuthService;
import sa.com.galvaren.vzool.aseel.model.response.ErrorResponse;
import sa.com.galvaren.vzool.aseel.model.response.LoginResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.MainActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerMainActivity;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.URL;
import sa.com.galvaren.vzool.aseel.util.VersionUtil;

/**
 * Signs a staff member or a house owner in on the chosen server, keeps the session and the
 * profile in the preferences, and opens the drawer of that kind of account.
 */
public class LoginActivity extends AppCompatActivity implements Callback<LoginResponse> {
    private static final String TAG = "LoginActivity";

    private EditText email;
    private EditText password;
    private EditText server;
    private View form;
    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email = findViewById(R.id.email_login);
        password = findViewById(R.id.password_login);
        server = findViewById(R.id.server_login);
        form = findViewById(R.id.login_form);
        progress = findViewById(R.id.login_progress);
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.version_format, versionName()));
        // After a sign-out or a refused session the e-mail is kept, so the form comes prefilled.
        email.setText(Prefs.with(this).read("AUTH_PERSON_EMAIL", ""));
        // The host defaults to URL.DEFAULT_HOST until a sign-in attempt stores one in SERVER_HOST,
        // after which the form offers the last host tried.
        server.setText(Prefs.with(this).read("SERVER_HOST", URL.DEFAULT_HOST));
        ((Button) findViewById(R.id.email_sign_in_button)).setOnClickListener(v -> attemptLogin());
        VersionUtil.check(this);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // An empty version name still fills the version format, so a failed lookup does not
            // stop the screen.
            return "";
        }
    }

    private void attemptLogin() {
        boolean valid = true;
        // Every field is checked, so all empty ones are marked at once. Focus goes to the last
        // empty one in this order. Example: with server and e-mail both empty, both show the error
        // and the e-mail field holds the focus.
        for (EditText field : new EditText[]{server, password, email}) {
            // Fields are trimmed only for this check. A password of spaces alone counts as empty,
            // but a real password is sent as typed.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(getString(R.string.field_required));
                field.requestFocus();
                valid = false;
            }
        }
        if (!valid) return;
        // Checked before anything is stored, so with no network the host preference is left
        // unchanged.
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        // Stored before the request, even if it fails, so the next launch of this form starts from
        // the host just tried.
        Prefs.with(this).write("SERVER_HOST", server.getText().toString().trim());
        showProgress(true);
        AseelClient.getInstance(this).create(AuthService.class)
                .login(email.getText().toString().trim(), password.getText().toString())
                .enqueue(this);
    }

    private void showProgress(boolean show) {
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Runs first for every outcome, so the form comes back before any error is shown.
        showProgress(false);
        LoginResponse session = response.body();
        // Both are needed: a 200 with no parsable body falls through to the error path.
        if (response.code() == 200 && session != null) {
            Prefs prefs = Prefs.with(this);
            prefs.write("AUTH_TOKEN_HEADER", session.getTokenHeader());
            prefs.write("AUTH_TOKEN", session.getToken());
            prefs.write("AUTH_PERSON_NAME", session.getName());
            prefs.write("AUTH_PERSON_EMAIL", session.getEmail());
            prefs.write("AUTH_PERSON_TYPE", session.getType());
            // A missing admin flag is stored as 0, and a missing owner flag below as false.
            prefs.writeInt("AUTH_PERSON_IS_ADMIN", session.getIsAdmin() == null ? 0 : session.getIsAdmin());
            prefs.writeBoolean("AUTH_PERSON_IS_OWNER", Boolean.TRUE.equals(session.getIsOwner()));
            // The same owner-or-staff choice the splash screen makes on later launches. Clearing
            // the task drops this screen from the back stack.
            startActivity(new Intent(this, AseelApp.isOwner() ? OwnerMainActivity.class : MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        // Used when the error body is missing, is not the expected JSON, or holds no error object;
        // any such exception ends in this default.
        String message = getString(R.string.operation_failed);
        try {
            message = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class).getError().getMessage();
        } catch (Exception e) {
            Log.e(TAG, "Unreadable error: " + e);
        }
        FormUtil.showError(this, message);
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        showProgress(false);
        // String.valueOf turns a null message into the text "null" instead of failing.
        FormUtil.showError(this, String.valueOf(t.getMessage()));
    }
}
