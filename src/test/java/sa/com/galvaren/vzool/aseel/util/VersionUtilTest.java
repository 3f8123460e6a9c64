package sa.com.galvaren.vzool.aseel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.ui.activity.form.FeedBackActivity;

public class VersionUtilTest extends ServerTest {
    @Test
    public void updateDialogOnlyWhenTheServerHasANewerVersion() {
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        VersionUtil.check(activity);
        waitFor(() -> server.requestCount() == 1);
        settle();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        server.table("version").get(0).getAsJsonObject().addProperty("android", 1.1);
        VersionUtil.check(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
