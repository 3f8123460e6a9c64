/*
 * Requests the camera permission through the PermissionsManager singleton and runs a
 * caller-supplied callback once the result reports it granted. showForbiddenMessage stands apart:
 * it shows an error dialog built from string resources, with the cancel string on its confirm
 * button, for callers to display themselves.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.Context;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import rx.functions.Action1;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsResult;

public class CameraUtil {

    private static final String TAG = "CameraUtil";

    public static void showForbiddenMessage(Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(context.getString(R.string.limited_permission))
                .setContentText(context.getString(R.string.limited_permission_message_for_camera))
                .setConfirmText(context.getString(R.string.cancel))
                .show();
    }

    public interface CameraPermissionGranted {
        void permit();
    }

    public static void hasPermission(Context context, CameraPermissionGranted cameraPermissionGranted) {

        // Initialises the singleton from the given context on first use, so get() on the next line
        // is non-null.
        if (PermissionsManager.get() == null) {
            PermissionsManager.init(context);
        }

        PermissionsManager.get().requestCameraPermission()
                .subscribe(new Action1<PermissionsResult>() {
                    @Override
                    public void call(PermissionsResult permission) {
                        // Permit runs only for a granted result with a callback supplied; passing
                        // null just skips it.
                        if (permission.isGranted() && cameraPermissionGranted != null) {
                            Log.d(TAG, "Permission is Granted");
                            cameraPermissionGranted.permit();
                        }
                        if (permission.hasAskedForPermissions()) {
                            Log.e(TAG, "Permission is Denied");
                        }
                    }
                });
    }
}
