/*
 * Asks for SMS permission through PermissionsManager and sends the result to one of two optional
 * callbacks. It also shows an error dialog explaining that SMS permission is limited.
 * hasPermission creates the manager if it is missing, subscribes to the SMS permission request,
 * and calls permit on a grant. It calls refuse when the result is not granted but reports that it
 * asked.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.Context;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import rx.functions.Action1;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsResult;

public class SMSUtil {

    private static final String TAG = "SMSUtil";

    public static void showForbiddenMessage(Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(context.getString(R.string.limited_permission))
                .setContentText(context.getString(R.string.limited_permission_message_for_sms))
                .setConfirmText(context.getString(R.string.cancel))
                .show();
    }

    /**
     * Either callback may be null. If a callback is null, that outcome is silently dropped.
     */
    public static void hasPermission(Context context, PermissionGranted ok_callback,
                                     PermissionDenied no_callback) {
        if (PermissionsManager.get() == null)
            PermissionsManager.init(context);

        PermissionsManager.get().requestSmsPermission().subscribe(new Action1<PermissionsResult>() {
            @Override
            public void call(PermissionsResult permissionsResult) {
                if (permissionsResult.isGranted()) {
                    // The "granted" log is written only when a callback exists to receive the
                    // grant.
                    if(ok_callback != null) {
                        Log.d(TAG, "Permission is Granted");
                        ok_callback.permit();
                    }
                }
                // Checked only when isGranted is false, so one result invokes at most one callback.
                else if (permissionsResult.hasAskedForPermissions()) {
                    Log.e(TAG, "Permission is Denied");
                    if(no_callback != null) no_callback.refuse();
                }
            }
        });
    }

    public static interface PermissionGranted {
        public void permit();
    }

    public static interface PermissionDenied {
        public void refuse();
    }
}
