package sa.com.galvaren.vzool.aseel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import es.dmoral.prefs.Prefs;
import io.realm.Realm;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
