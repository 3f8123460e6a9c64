package sa.com.galvaren.vzool.aseel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;
import es.dmoral.prefs.Prefs;
import io.realm.Realm;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;
import sa.com.galvaren.vzool.aseel.util.DebugUtil;
import server.StandInServer;

/** Runs each test against a fresh stand-in server that the app reaches through SERVER_HOST. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected Application app;
    protected StandInServer server;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        Prefs.with(app).write("SERVER_HOST", server.host());
        DebugUtil.nukeRealm(Realm.getDefaultInstance());
        // The app inits PermissionsManager once, and FileProvider keeps the roots of the first
        // files folder it sees; each test has a new application with new folders.
        try {
            java.lang.reflect.Field instance = PermissionsManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    public static final String STAFF = "staff@example.com";
    public static final String STAFF_PASSWORD = "staff-pass";
    public static final String MEMBER = "member@example.com";
    public static final String MEMBER_PASSWORD = "member-pass";
    public static final String OWNER = "0551234567";
    public static final String OWNER_PASSWORD = "owner-pass";

    /** Fills and sends the sign-in form; returns the form, whose started activity tells the outcome. */
    protected LoginActivity submitLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.server_login)).setText(server.host());
        ((EditText) login.findViewById(R.id.email_login)).setText(email);
        ((EditText) login.findViewById(R.id.password_login)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    /** Signs in through the sign-in screen and returns the intent of the drawer it opens. */
    protected Intent signIn(String email, String password) {
        LoginActivity login = submitLogin(email, password);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The row at the position as the visible activity's window lays its list out; fails when it is not shown. */
    protected static View shownRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) fail("row " + position + " is not shown");
        return shown(row.itemView);
    }

    /** The view, failing when no part of it is on the screen. */
    protected static View shown(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) fail(view + " is not shown");
        return view;
    }

    /** Scrolls the view's scrolling parent to it, as a user would, and fails when it is still not shown. */
    protected static View reach(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(view);
    }

    /** Touches the window at the view's middle, at most 20 px below its top, moves down by the distance, and lifts. */
    protected static void touch(View view, int down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + Math.min(view.getHeight() / 2f, 20);
        View window = view.getRootView();
        long start = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10 && down > 0; step++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 10, android.view.MotionEvent.ACTION_MOVE, x, y + step * down / 10f, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 200, android.view.MotionEvent.ACTION_UP, x, y + down, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Taps the window where the view shows; whatever lies on top there takes it. Then draws the
     * window's frames, as a device does: Robolectric draws none, and a scroll that frames move on,
     * such as a pager's page change, would never end.
     */
    protected static void tap(View view) {
        touch(shown(view), 0);
        View window = view.getRootView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            window.draw(new android.graphics.Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * Pulls the refresh layout down from its top; the pull must start its spinner. On a device the
     * spinner's animation then ends on a drawn frame and tells the layout's listener; Robolectric
     * draws no frames, so the listener is told here, and there must be one.
     */
    protected static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        if (layout.isRefreshing()) fail("a spinner is already turning");
        touch(shown(layout), 600);
        if (!layout.isRefreshing()) fail("the pull started no refresh");
        try {
            java.lang.reflect.Field field = layout.getClass().getDeclaredField("mListener");
            field.setAccessible(true);
            Object listener = field.get(layout);
            if (listener == null) fail("nothing listens for a refresh");
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown pull-to-refresh spinner in the views is turning. */
    private static boolean turning(View view) {
        if (view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && view.isShown()
                && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view).isRefreshing()) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (turning(((android.view.ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Opens the drawer entry's list and counts its rows once answers settle; the first must show, and no spinner turns. */
    protected int rowsShown(Intent drawer, Class<? extends Activity> kind, int entry, int listId) {
        Activity main = Robolectric.buildActivity(kind, drawer).setup().visible().get();
        com.google.android.material.navigation.NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(entry, 0);
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(listId);
        settle();
        if (list.getAdapter().getItemCount() > 0) shownRow(list, 0);
        if (turning(main.getWindow().getDecorView())) fail("a spinner is left turning");
        return list.getAdapter().getItemCount();
    }

    /** Clicks the row at the position, as shown on the screen. */
    protected static void clickRow(RecyclerView list, int position) {
        shownRow(list, position).performClick();
    }

    /** The activity's options menu, as its action bar would build it. */
    protected static Menu optionsMenu(Activity activity) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Grants the location permission, turns GPS on and puts the device at a place. */
    protected void locateAt(double latitude, double longitude) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager =
                (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        lastPlace = here;
    }

    private android.location.Location lastPlace;

    /** Delivers the place of locateAt to whoever listens for location updates now. */
    protected void deliverLocation() {
        android.location.LocationManager manager =
                (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A fix carries its time: one that comes no later than the last is no news to a listener.
        lastPlace.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(lastPlace);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private android.net.NetworkInfo network;

    /** Takes a picture with the camera that the view opens; the answer then goes to the screen that asked. */
    protected static void takePicture(View opener, Runnable answer) throws java.io.IOException {
        opener.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(sa.com.galvaren.vzool.aseel.util.ImageUtil.photoImagePath)) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
            picture.eraseColor(android.graphics.Color.rgb(200, 180, 140));
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        answer.run();
    }

    /** Turns the device's network off. */
    protected void networkOff() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Turns the network of networkOff back on. */
    protected void networkOn() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** Presses the confirm button of the dialog shown last and lets it close. */
    protected static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The text of the dialog shown last, title and content. */
    protected static String lastDialogText() {
        if (!(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog)) return null;
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        return dialog.getTitleText() + " " + dialog.getContentText();
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper's clock moves with the wait, so delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main looper run for a while, for answers that should change nothing. */
    protected void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
