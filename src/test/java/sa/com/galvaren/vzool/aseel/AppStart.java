package sa.com.galvaren.vzool.aseel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import es.dmoral.prefs.Prefs;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import sa.com.galvaren.vzool.aseel.ui.activity.SplashScreenActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;
import server.StandInServer;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the stand-in server, launches the
 * launcher as the device would and follows the screens it opens. With -Dstart.email and
 * -Dstart.password it signs in on the sign-in screen first. The server preference points at the
 * stand-in server's localhost:<port>. It writes the texts the last screen
 * shows to target/start/screen.txt and a picture of it to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        // The device reaches the stand-in server only; no other host is ever looked up.
        Prefs.with(RuntimeEnvironment.getApplication()).write("SERVER_HOST", server.host());
        // Built only after SERVER_HOST is written, so the launcher's first requests already go to
        // the server just started.
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Moves the looper clock two seconds so posts the launcher delays by up to that long run,
        // such as its start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = follow(screen);
        String email = System.getProperty("start.email");
        if (screen instanceof LoginActivity && email != null) {
            ((EditText) screen.findViewById(R.id.email_login)).setText(email);
            ((EditText) screen.findViewById(R.id.password_login)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.email_sign_in_button).performClick();
            long end = System.currentTimeMillis() + 10_000;
            // The sign-in answer comes from the server on another thread, so this waits up to ten
            // seconds of real time. It uses peek, not get, so the started intent stays queued for
            // follow. On timeout follow finds nothing and the sign-in screen stays the last one.
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            screen = follow(screen);
        }
        File out = new File("target/start");
        out.mkdirs();
        // The first line names the screen, as in "LoginActivity - " followed by its title.
        StringBuilder texts = new StringBuilder(screen.getClass().getSimpleName() + " - " + screen.getTitle() + "\n");
        View root = screen.getWindow().getDecorView();
        collect(root, texts);
        try (PrintWriter writer = new PrintWriter(new File(out, "screen.txt"), "UTF-8")) {
            writer.print(texts);
        }
        System.out.println(texts);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // White first, so any part the views leave undrawn comes out white instead of transparent.
        picture.eraseColor(Color.WHITE);
        root.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: " + new File(out, "screen.png").getAbsolutePath());
        server.shutdown();
    }

    /** The activity the given one started, shown as the device would; or the same one. */
    private static Activity follow(Activity from) {
        // getNextStartedActivity also takes the intent off the queue, so calling follow again on
        // the same screen returns that screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return from;
        // visible() attaches the window, so views get a size and isShown holds; collect and the
        // picture both depend on that.
        Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Robolectric builds an activity from its class; the name comes from the started intent's
     * component.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) return;
        // Checked before TextView because an EditText is also a TextView. A field shows as [text],
        // or as [hint] while it is empty.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            texts.append("[").append(field.getText().length() > 0 ? field.getText() : field.getHint()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
