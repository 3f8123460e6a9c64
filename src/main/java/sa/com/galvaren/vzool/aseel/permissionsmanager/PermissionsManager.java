/*
 * Keeps one app-wide instance, set by init and read by get, that turns runtime permission requests
 * into Observables. A pending request is a PublishSubject stored under its permission until
 * PermissionRequestActivity calls onAnswer, which emits one result and then completes the subject.
 */
package sa.com.galvaren.vzool.aseel.permissionsmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks for the app's runtime permissions and reports each answer as an RxJava Observable. A
 * permission that is granted already answers at once; otherwise PermissionRequestActivity asks
 * the user and the answer comes when the user has chosen. Permissions that were asked for are
 * remembered, so that "never ask again" can be told from "not asked yet".
 */
public class PermissionsManager {
    private static PermissionsManager instance;

    private final Context context;
    private final SharedPreferences asked;
    /**
     * Holds one subject per permission that is still awaiting an answer. request and onAnswer
     * change it without locking, so both must run on the same thread.
     */
    private final Map<String, PublishSubject<PermissionsResult>> pending = new HashMap<>();

    private PermissionsManager(Context context) {
        // The application context is kept rather than the caller's, so the singleton keeps no
        // activity alive.
        this.context = context.getApplicationContext();
        asked = this.context.getSharedPreferences("permissions_asked", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // get returns null until this runs, and a second call throws, so init must run exactly
        // once per process before any request.
        if (instance != null) {
            throw new IllegalStateException("PermissionsManager is already initialised");
        }
        instance = new PermissionsManager(context);
    }

    public static PermissionsManager get() {
        return instance;
    }

    public Observable<PermissionsResult> requestCameraPermission() {
        return request(Manifest.permission.CAMERA);
    }

    public Observable<PermissionsResult> requestLocationPermission() {
        return request(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public Observable<PermissionsResult> requestSmsPermission() {
        return request(Manifest.permission.RECEIVE_SMS);
    }

    public boolean isCameraGranted() {
        return isGranted(Manifest.permission.CAMERA);
    }

    public boolean isLocationGranted() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean neverAskForCamera(Activity activity) {
        // The rationale flag is false both before the first request and after the user picks
        // "never ask again", and the stored asked flag tells those two cases apart. The flag is
        // also false once the permission is granted, so this returns true for a camera permission
        // that was granted on asking.
        return asked(Manifest.permission.CAMERA)
                && !activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
    }

    public boolean neverAskForCamera(Fragment fragment) {
        return asked(Manifest.permission.CAMERA)
                && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
    }

    public boolean neverAskForLocation(Activity activity) {
        return asked(Manifest.permission.ACCESS_FINE_LOCATION)
                && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean neverAskForLocation(Fragment fragment) {
        return asked(Manifest.permission.ACCESS_FINE_LOCATION)
                && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean asked(String permission) {
        return asked.getBoolean(permission, false);
    }

    private Observable<PermissionsResult> request(String permission) {
        if (isGranted(permission)) {
            // The second flag is false here, marking an answer given without showing any request;
            // onAnswer passes true.
            return Observable.just(new PermissionsResult(true, false));
        }
        PublishSubject<PermissionsResult> answer = pending.get(permission);
        // A second request made while one is pending gets the same subject and opens no second
        // dialog.
        if (answer == null) {
            answer = PublishSubject.create();
            pending.put(permission, answer);
            asked.edit().putBoolean(permission, true).apply();
            // NEW_TASK is required because an activity is started here from the application
            // context, not from an activity.
            context.startActivity(new Intent(context, PermissionRequestActivity.class)
                    .putExtra(PermissionRequestActivity.EXTRA_PERMISSION, permission)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // A PublishSubject passes on only the items sent after subscription, so callers must
        // subscribe before the user answers. A later subscriber sees only the completion.
        return answer;
    }

    /** The user's answer from PermissionRequestActivity. */
    void onAnswer(String permission, boolean granted) {
        // The subject is removed first, so the next request for this permission starts a fresh
        // dialog. An answer with nothing pending is ignored.
        PublishSubject<PermissionsResult> answer = pending.remove(permission);
        if (answer != null) {
            answer.onNext(new PermissionsResult(granted, true));
            answer.onCompleted();
        }
    }
}
