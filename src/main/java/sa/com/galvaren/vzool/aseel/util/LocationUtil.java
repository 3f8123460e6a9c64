/*
 * Static helpers that check whether GPS is on, show dialogs when GPS is off or location permission
 * is limited, and fetch location fixes after asking for permission. The two fetch methods take the
 * same path: they make sure a PermissionsManager exists, build a high-accuracy LocationRequest,
 * and subscribe to the location-permission request. On a granted result they subscribe to location
 * updates and pass each fix to the caller's callback. getLocation asks for up to five fixes and
 * only logs a denial, while getOneShotLocation asks for one fix and also reports a denial through
 * a second callback.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.functions.Action1;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsResult;

public class LocationUtil {
    /**
     * Cached by the first IS_GPS_ENABLED call and then shared by every later call, whatever
     * context those calls pass.
     */
    private static LocationManager mLocationManager;
    private static String TAG = "LocationUtil";
    private static Location mlocation;

    /**
     * Returns whether the GPS provider is enabled. Only the first call uses its context to look up
     * the LocationManager.
     */
    public static boolean IS_GPS_ENABLED(Context context) {
        if (mLocationManager == null)
            mLocationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons. "Yes" opens the
     * system location-source settings so the user can turn GPS on, and "no" cancels the dialog.
     */
    public static void showAlertMessageNoGps(Context context) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.gps_not_enabled_message))
                .setCancelable(false)
                .setTitle(context.getString(R.string.gps_not_enabled_title))
                .setIcon(R.drawable.warning64red)
                .setPositiveButton(context.getString(R.string.yes),
                        (dialog, id) -> context
                                .startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(context.getString(R.string.no),
                        (dialog, id) -> dialog.cancel());
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Error-style dialog saying location permission is limited. Its only button is the confirm
     * button, labelled with the cancel string.
     */
    public static void showForbiddenMessage(Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(context.getString(R.string.limited_permission))
                .setContentText(context.getString(R.string.limited_permission_message_for_location))
                .setConfirmText(context.getString(R.string.cancel))
                .show();
    }

    /**
     * The callback may be null; fixes are still logged but not delivered.
     */
    public static void getLocation(Context context, LocationPermissionGranted callback) {
        if (PermissionsManager.get() == null)
            PermissionsManager.init(context);

        ReactiveLocationProvider mLocationProvider = new ReactiveLocationProvider(context);

        // At most five fixes, requested 100 ms apart, so the callback runs up to five times for
        // each granted result.
        final LocationRequest mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(5)
                .setInterval(100);

        // Runs once for each PermissionsResult the permission request emits.
        PermissionsManager.get().requestLocationPermission().subscribe(new Action1<PermissionsResult>() {
            @Override
            public void call(PermissionsResult permissionsResult) {
                if(permissionsResult.isGranted()) {

                    mLocationProvider.getUpdatedLocation(mLocationRequest)
                            .subscribe(location -> {
                                Log.d(TAG, String.format("Location: (%f, %f)", location.getLatitude(), location.getLongitude()));
                                if (callback != null)
                                    callback.permit(location);
                            });
                }
                // This is not tied to the grant branch, so the log appears whenever the result
                // reports it asked, granted or not.
                if(permissionsResult.hasAskedForPermissions()){
                    Log.e(TAG, "Permission is Denied");
                }
            }
        });
    }

    /**
     * Either callback may be null. For one permission result, at most one of the two callback
     * paths runs.
     */
    public static void getOneShotLocation(Context context,
                                          LocationPermissionGranted grantedCallback,
                                          LocationPermissionDenied deniedCallback) {
        if (PermissionsManager.get() == null)
            PermissionsManager.init(context);

        ReactiveLocationProvider mLocationProvider = new ReactiveLocationProvider(context);

        // A single fix, so grantedCallback runs at most once for each granted result.
        final LocationRequest mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setInterval(100);

        PermissionsManager.get().requestLocationPermission().subscribe(new Action1<PermissionsResult>() {
            @Override
            public void call(PermissionsResult permissionsResult) {
                if(permissionsResult.isGranted()) {

                    mLocationProvider.getUpdatedLocation(mLocationRequest)
                            .subscribe(location -> {
                                Log.d(TAG, String.format("Location: (%f, %f)", location.getLatitude(), location.getLongitude()));
                                if (grantedCallback != null)
                                    grantedCallback.permit(location);
                            });
                }
                // The denied callback runs only when the result is not granted and reports it
                // asked, so at most one callback path fires for one result.
                else if(permissionsResult.hasAskedForPermissions()) {
                    Log.e(TAG, "Permission is Denied");
                    if (deniedCallback != null)
                        deniedCallback.handle();
                }
            }
        });
    }


    /**
     * Receives each location fix that getLocation or getOneShotLocation delivers after the
     * permission is granted.
     */
    public static interface LocationPermissionGranted {
        public void permit(Location location);
    }

    /**
     * Called when the permission result reports it asked without a grant; null is allowed.
     */
    public static interface LocationPermissionDenied {
        public void handle();
    }
}
