/*
 * The launcher waits DELAY_MS on the main thread's handler, showing the installed version, and
 * then routes once. With no stored AUTH_TOKEN it opens sign-in; otherwise AseelApp.isOwner() picks
 * the owner's or the staff drawer. It then finishes, so Back never returns to it.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.prefs.Prefs;
import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivitySplashScreenBinding;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;

/**
 * The launcher: shows the app's version, then opens the sign-in screen, or the drawer of the
 * account that is signed in.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * 1500 ms, so the splash shows for one and a half seconds before routing.
     */
    static final long DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If the package info cannot be read, the version label keeps its text from the layout and
        // the launch goes on.
        try {
            binding.appVersion.setText(getString(R.string.version_format,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (Exception ignored) {
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::next, DELAY_MS);
    }

    private void next() {
        // The delayed post still fires if the user left during the wait; this keeps it from
        // opening a screen over an activity that is closing.
        if (isFinishing()) return;
        Class<?> next;
        // Only the token's presence is checked here; a token the server refuses is not caught at
        // this point.
        if (Prefs.with(this).read("AUTH_TOKEN") == null) next = LoginActivity.class;
        else if (AseelApp.isOwner()) next = OwnerMainActivity.class;
        else next = MainActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
