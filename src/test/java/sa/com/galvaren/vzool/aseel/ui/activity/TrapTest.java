/*
 * Robolectric tests of trap visits against the test server's trap_visits and traps tables.
 * openFirstTrapVisit signs in as a member, opens the traps entry, waits for the single listed
 * visit and returns the intent that clicking it starts; whether that intent opens the deploy form
 * or the disband form depends on the visit's state on the server. The main test deploys a trap
 * with both fields checked first, marks it old on the server, disbands it, and then shows that the
 * stale deploy form is refused. SERVER_TIME checks that dates reach the server in its own format
 * even on an Arabic device.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.ui.activity.form.TrapDeployFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.TrapDisbandFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.TrapPickerActivity;

public class TrapTest extends ServerTest {
    /**
     * In Java regex, \d without UNICODE_CHARACTER_CLASS matches only ASCII 0 to 9, so a date
     * written with Arabic-Indic digits would fail this pattern.
     */
    private static final String SERVER_TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    /** Opens the trap visits on the staff drawer and clicks the first; returns the form it opens. */
    private Intent openFirstTrapVisit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(MEMBER, MEMBER_PASSWORD)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_traps, 0);
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.trapvisit_recycler_list);
        // The fixture gives the member's team exactly one trap visit.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private JsonObject serverTrapVisit() {
        // The row is looked up again on each call, so every assertion sees the server's current
        // values.
        return server.table("trap_visits").get(0).getAsJsonObject();
    }

    @Test
    public void staffInNoTeamAreToldSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_traps, 0);
        shadowOf(main.getMainLooper()).idle();
        TextView empty = main.findViewById(R.id.trapvisit_empty_text);
        waitFor(() -> empty.getText().toString().equals("لا توجد زيارات بسبب أنك لا تنتمي إلى أي فريق"));
        shown(empty);
    }

    /** On a device in Arabic, as the teams' are; the dates sent keep the server's digits. */
    @Test
    @Config(qualifiers = "ar")
    public void staffDeployATrapWhereTheyStandThenDisbandItWhenItsTimeIsUp() {
        locateAt(24.6901, 46.6851);
        Intent deploy = openFirstTrapVisit();
        assertEquals(TrapDeployFormActivity.class.getName(), deploy.getComponent().getClassName());
        TrapDeployFormActivity form = Robolectric.buildActivity(TrapDeployFormActivity.class, deploy).setup().visible().get();

        // Deploying with no trap chosen must flag the trap field and send nothing, so is_deployed
        // stays 0.
        form.deployTrap(null);
        assertNotNull(((EditText) form.findViewById(R.id.trap)).getError());
        assertEquals(0, serverTrapVisit().get("is_deployed").getAsInt());

        // The picker is run as its own activity; tapping its second row produces the result that
        // is handed to the form under request code 3423.
        TrapPickerActivity picker = Robolectric.buildActivity(TrapPickerActivity.class).setup().visible().get();
        RecyclerView traps = picker.findViewById(R.id.trap_recyclerView);
        waitFor(() -> traps.getAdapter().getItemCount() == 2);
        tap(shownRow(traps, 1).findViewById(R.id.name));
        form.onActivityResult(3423, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Once a trap is chosen, a missing location is the next field flagged.
        form.deployTrap(null);
        assertNotNull(((EditText) form.findViewById(R.id.location)).getError());

        // openSelectLocation asks for a fix, and deliverLocation supplies the one set by locateAt.
        form.openSelectLocation(null);
        deliverLocation();
        form.deployTrap(null);
        waitFor(() -> serverTrapVisit().get("is_deployed").getAsInt() == 1);
        // "p2" is the trap on the picker's second row.
        assertEquals("p2", serverTrapVisit().get("trap_id").getAsString());
        assertTrue(serverTrapVisit().get("start_deploy_date").getAsString().matches(SERVER_TIME));
        TrapPickerActivity again = Robolectric.buildActivity(TrapPickerActivity.class).setup().visible().get();
        RecyclerView now = again.findViewById(R.id.trap_recyclerView);
        // A newly built picker must now show the second trap with the deployed status "منشورة".
        waitFor(() -> now.getAdapter().getItemCount() == 2 && "منشورة".equals(((TextView) shownRow(now, 1).findViewById(R.id.status)).getText().toString()));

        // A day has passed since the trap was deployed.
        serverTrapVisit().addProperty("start_deploy_date", "2020-01-01 08:00:00");
        // Because the visit is now deployed, clicking it opens the disband form instead.
        Intent disband = openFirstTrapVisit();
        assertEquals(TrapDisbandFormActivity.class.getName(), disband.getComponent().getClassName());
        TrapDisbandFormActivity end = Robolectric.buildActivity(TrapDisbandFormActivity.class, disband).setup().visible().get();
        deliverLocation();
        end.disbandTrap(null);
        waitFor(() -> serverTrapVisit().get("is_done").getAsInt() == 1);
        assertEquals(0, serverTrapVisit().get("is_deployed").getAsInt());
        // Disbanding also frees the trap itself, which is the second row of the traps table.
        assertEquals(0, server.table("traps").get(1).getAsJsonObject().get("is_deployed").getAsInt());
        assertTrue(serverTrapVisit().get("disband_date").getAsString().matches(SERVER_TIME));

        // The earlier deploy form is still open, and deploying from it now must be refused with
        // the finished-visit message, leaving is_deployed at 0.
        form.deployTrap(null);
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("زيارة المصيدة منتهية"));
        assertEquals(0, serverTrapVisit().get("is_deployed").getAsInt());
    }
}
