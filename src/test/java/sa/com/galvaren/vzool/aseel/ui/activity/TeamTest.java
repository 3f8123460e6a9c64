/*
 * Robolectric tests of the team screens against the test server: a member's team plan, joining a
 * team and recording attendance by a scanned team code, and the summary counts. open signs in,
 * shows MainActivity, picks a drawer entry and idles the looper so the chosen fragment is in place
 * before views are read. scan feeds the attendance fragment a scan result the way the scanner
 * returns it, then accepts the join question if one is shown. The tests depend on the server's
 * fixture data, such as the team code and the rows of the houses table, and on the device location
 * set with locateAt.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;

public class TeamTest extends ServerTest {
    /**
     * Staff is the default account; a member account is passed explicitly where the team must
     * exist.
     */
    private MainActivity open(int entry) {
        return open(entry, STAFF, STAFF_PASSWORD);
    }

    private MainActivity open(int entry, String account, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account, password)).setup().visible().get();
        main.mNavigationView.getMenu().performIdentifierAction(entry, 0);
        // The menu action commits its fragment through the main looper, so idling here makes the
        // content fragment and its views available to the caller.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the fragment a scanned team code, as the QR scanner does, and answers "join" if asked. */
    private void scan(Fragment attendance, String code) {
        // The scan result reaches the fragment under request code 231, with the code in the
        // "scannedData" extra.
        attendance.onActivityResult(231, Activity.RESULT_OK, new Intent().putExtra("scannedData", code));
        // Only a showing androidx AlertDialog, the join question, is answered; any other dialog is
        // left for the caller to read through lastDialogText.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aMemberSeesTheirTeamPlanAndStaffWithoutATeamNone() {
        MainActivity main = open(R.id.nav_team_plan, MEMBER, MEMBER_PASSWORD);
        RecyclerView list = main.findViewById(R.id.list);
        // The member's plan must list exactly two rows, and the first row must actually be shown.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        shownRow(list, 0);

        MainActivity staff = open(R.id.nav_team_plan);
        RecyclerView none = staff.findViewById(R.id.list);
        // Staff without a team may never get an adapter, so a null adapter counts as zero rows,
        // the same as an empty one.
        settle();
        assertEquals(0, none.getAdapter() == null ? 0 : none.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutATeamJoinsByItsCodeThenAttendsThere() {
        locateAt(24.6902, 46.6849);
        MainActivity main = open(R.id.nav_team_attendance);
        waitFor(() -> text(main, R.id.team_name).equals("أنت لا تنتمي إلى أي فريق"));
        Fragment attendance = main.getSupportFragmentManager().findFragmentById(R.id.activity_content);

        // A code that matches no team must produce the not-found message and join nothing.
        scan(attendance, "NOT-A-TEAM");
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("إن ملصق الوصول السريع هذا غير موجود"));

        // The first valid scan joins the team; after the success dialog is confirmed, the header
        // must show the team's name.
        scan(attendance, "TEAM-1-JOIN");
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_success)));
        confirmDialog();
        waitFor(() -> text(main, R.id.team_name).equals("فريق العليا"));

        // Once the member has joined, the same code records attendance instead. Moving about
        // fifteen kilometres from the site must get it refused as out of range; deliverLocation
        // answers the location request the scan starts.
        locateAt(24.80, 46.80);
        scan(attendance, "TEAM-1-JOIN");
        deliverLocation();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains("أنت خارج نطاق موقع الفريق"));
        confirmDialog();
        // Back at the team's site, the same scan must succeed.
        locateAt(24.6902, 46.6849);
        scan(attendance, "TEAM-1-JOIN");
        deliverLocation();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.operation_success)));
        confirmDialog();
        RecyclerView members = main.findViewById(R.id.list);
        // The list must show both members, with exactly one of them attended today.
        waitFor(() -> members.getAdapter().getItemCount() == 2 && attendedRows(members) == 1);
    }

    /** The member rows that show an attendance today. */
    private static int attendedRows(RecyclerView members) {
        int attended = 0;
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            // Each row is brought into view through shownRow before its status text is read.
            TextView status = shownRow(members, i).findViewById(R.id.status);
            if (status.getText().toString().startsWith("حاضر")) attended++;
        }
        return attended;
    }

    @Test
    public void theSummaryCountsWhatTheServerHolds() {
        // One house was added 23 hours 59 minutes ago, most often yesterday; the other long ago.
        server.table("houses").get(0).getAsJsonObject().addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - (23 * 60 + 59) * 60_000L)));
        // The staff account sees the fixture's two owners and two houses, and only the house
        // stamped above falls in the last 24 hours.
        MainActivity main = open(R.id.nav_summary);
        waitFor(() -> text(main, R.id.owner_count_all).equals(ArabicUtil.formatNumbers("2")));
        assertEquals(ArabicUtil.formatNumbers("2"), text(main, R.id.house_count_all));
        assertEquals(ArabicUtil.formatNumbers("1"), text(main, R.id.house_count_24h));
        assertTrue(text(main, R.id.done_visits_count_all).equals(ArabicUtil.formatNumbers("0")));
        // "أقل من 10" is the red-zone text expected when no visit is done.
        assertEquals("أقل من 10", text(main, R.id.red_zone));
        // The expected visit limit is 10 per day of the month so far, today included, not counting
        // Fridays. For example, on the 10th of a month whose Fridays fall on the 3rd and the 10th,
        // the limit is 10 × (10 − 2) = 80.
        java.time.LocalDate today = java.time.LocalDate.now();
        int fridays = 0;
        for (int day = 1; day <= today.getDayOfMonth(); day++) {
            if (today.withDayOfMonth(day).getDayOfWeek() == java.time.DayOfWeek.FRIDAY) fridays++;
        }
        String due = ArabicUtil.formatNumbers(String.valueOf(10 * (today.getDayOfMonth() - fridays)));
        // The limit is embedded in longer text, so only containment is checked, and the actual
        // text is the failure message.
        assertTrue(text(main, R.id.visit_limit), text(main, R.id.visit_limit).contains(due));
        // A pull to refresh must send at least one new request beyond the count taken before it.
        int asked = server.requestCount();
        pull(main.findViewById(R.id.refresh_layout));
        waitFor(() -> server.requestCount() > asked);
        reach(main.findViewById(R.id.owner_count_all));
        reach(main.findViewById(R.id.visit_limit));

        // A member account must see zero owners and houses, so the counts depend on who is signed
        // in.
        MainActivity member = open(R.id.nav_summary, MEMBER, MEMBER_PASSWORD);
        waitFor(() -> text(member, R.id.owner_count_all).equals(ArabicUtil.formatNumbers("0")));
        assertEquals(ArabicUtil.formatNumbers("0"), text(member, R.id.house_count_all));
    }
}
