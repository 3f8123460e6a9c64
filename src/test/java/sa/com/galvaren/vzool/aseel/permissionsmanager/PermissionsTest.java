/*
 * Robolectric tests of the permission flow behind CameraUtil, SMSUtil and LocationUtil. A
 * permission already held runs the callback at once. A missing one starts
 * PermissionRequestActivity, and the helper answer() fakes the user's reply to that activity to
 * drive the refuse, never-ask-again and one-shot location paths. Before each test the
 * PermissionsManager singleton is cleared by reflection, so state left by an earlier test is not
 * seen.
 */
package sa.com.galvaren.vzool.aseel.permissionsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;
import sa.com.galvaren.vzool.aseel.util.SMSUtil;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshManager() throws Exception {
        // Resetting the static "instance" field to null keeps one test's answers from carrying
        // into the next.
        java.lang.reflect.Field instance = PermissionsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Answers the request that PermissionsManager started, as the user would. */
    private PermissionRequestActivity answer(boolean granted) {
        // The request activity is read from the application's shadow, because the helpers are
        // called with the application context rather than an activity.
        Intent request = shadowOf(app).getNextStartedActivity();
        PermissionRequestActivity activity =
                Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        // Reads back the permission the activity asked the system for, so the fake answer names
        // the same one.
        String permission = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        // Feeds the activity's result handler one permission with its grant or denial, as the
        // system would once the user answers the dialog.
        activity.onRequestPermissionsResult(42, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return activity;
    }

    @Test
    public void grantedCameraRunsTheCallbackWithoutAsking() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        boolean[] permitted = {false};
        // With the permission already held, the callback runs synchronously and no request
        // activity is started, so the started-activity queue stays empty.
        CameraUtil.hasPermission(app, () -> permitted[0] = true);
        assertTrue(permitted[0]);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedSmsAsksTheUserAndRefuses() {
        List<String> calls = new ArrayList<>();
        SMSUtil.hasPermission(app, () -> calls.add("permit"), () -> calls.add("refuse"));
        // Nothing is called yet, because the request waits on the started activity until answer()
        // replies.
        assertTrue(calls.isEmpty());
        PermissionRequestActivity activity = answer(false);
        assertEquals(List.of("refuse"), calls);
        // A denial calls only the refuse callback, exactly once, and the request activity finishes
        // itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCameraIsNeverAskedAgainOnceAsked() {
        CameraUtil.hasPermission(app, () -> { });
        PermissionRequestActivity activity = answer(false);
        // One denial after asking sets the camera's never-ask flag. Location was never requested,
        // so its flag stays false, which shows the flags are kept per permission.
        assertTrue(PermissionsManager.get().neverAskForCamera(activity));
        assertFalse(PermissionsManager.get().isCameraGranted());
        assertFalse(PermissionsManager.get().neverAskForLocation(activity));
    }

    @Test
    public void oneShotLocationDeliversOneFixAfterTheGrant() {
        List<Location> fixes = new ArrayList<>();
        List<String> refusals = new ArrayList<>();
        LocationUtil.getOneShotLocation(app, fixes::add, () -> refusals.add("refuse"));
        // The system permission is granted before the reply is sent, so any check made after the
        // reply finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(true);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Two fixes are simulated, 24.7 and then 21.5. Only the first may reach the callback, so
        // the listener must stop after one fix.
        for (double latitude : new double[]{24.7, 21.5}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(46.7);
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, fixes.size());
        assertEquals(24.7, fixes.get(0).getLatitude(), 1e-9);
        assertTrue(refusals.isEmpty());
    }
}
