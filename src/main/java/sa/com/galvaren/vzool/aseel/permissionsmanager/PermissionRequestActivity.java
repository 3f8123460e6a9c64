/*
 * Asks the system for the single permission named in its Intent, passes the answer to
 * PermissionsManager.onAnswer and then closes itself.
 */
package sa.com.galvaren.vzool.aseel.permissionsmanager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

/** A screen without a view that asks the user for one permission and hands the answer back. */
public class PermissionRequestActivity extends Activity {
    static final String EXTRA_PERMISSION = "permission";
    private static final int REQUEST_CODE = 42;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks only on first creation. After a recreation, such as a rotation, the earlier request
        // is still open, and asking again would show a second dialog.
        if (savedInstanceState == null) {
            requestPermissions(new String[]{getIntent().getStringExtra(EXTRA_PERMISSION)}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The system gives an empty grantResults for an interrupted request, and that case counts
        // as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        PermissionsManager.get().onAnswer(getIntent().getStringExtra(EXTRA_PERMISSION), granted);
        finish();
    }
}
