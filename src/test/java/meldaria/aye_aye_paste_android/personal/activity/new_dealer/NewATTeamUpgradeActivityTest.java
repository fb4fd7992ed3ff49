/*
 * Tests the team-upgrade list reached from the agent management screen, fed by canned apply-info
 * list replies. One test finds a served type-2 application by its name and checks its level and
 * superior columns. It then agrees through the confirm dialog, after which the screen must be
 * finishing. The other serves eleven applications and expects ten at first and eleven after
 * scrolling to the end, so a page size of ten is assumed.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewATTeamUpgradeActivityTest extends AppTestBase {

    /** The team's upgrade applications (type 2) show; agreeing asks with the name and level, then sends and closes. */
    @Test
    public void aTeamApplicationAgreedAsksFirstThenClosesTheList() throws Exception {
        // Type 2 marks a team application in these fixtures; applyAgentLevel 1 is what the row
        // must show as the partner label.
        serve(ApiEndpoints.MOXA_AGENT_APPLY_INFO_LIST_URL, "[{\"applyId\":7903,\"type\":2,\"applyRealName\":\"Team 7903\",\"phoneMobile\":\"13900070904\","
                + "\"applyAgentLevel\":1,\"superiorRealName\":\"Boss 7903\",\"applyTime\":\"2026-12-01\"}]");
        click(NewWaitATConfirmActivityTest.openAsAgent("13900070903", "Boss 7903", "3"), "awc_team_upgrade_tv");
        Activity team = next();
        assertSame(NewATTeamUpgradeActivity.class, team.getClass());
        // The row is picked by the name it shows, so the findViewById calls below stay inside that
        // one row.
        View row = row(view(team, "mRefreshView"), "Team 7903");
        assertEquals("合伙人", ((TextView) row.findViewById(R.id.itu_apply_level_tv)).getText().toString());
        assertEquals("Boss 7903", ((TextView) row.findViewById(R.id.itu_super_name_tv)).getText().toString());

        row.findViewById(R.id.itu_agree_btn).performClick();
        // The idle call lets whatever the agree click queued run before the latest dialog is read.
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The title joins the applicant's name with the level label, so the dialog repeats both
        // served values.
        assertEquals("同意Team 7903申请成为合伙人", ((TextView) ask.findViewById(R.id.bd_title_tv)).getText().toString());
        // The right-hand button confirms; only after it must the screen be finishing.
        click(ask, "bd_right_tv");
        assertTrue(team.isFinishing());
    }

    /** Eleven team applications: the list shows a page of ten, and scrolled to its end it adds the eleventh. */
    @Test
    public void theApplicationsScrolledToTheirEndLoadTheNextPage() throws Exception {
        StringBuilder list = new StringBuilder();
        // Builds a JSON array of eleven entries with ids 7911 to 7921: the first entry opens with
        // "[", the rest with ",", and the closing "]" is added when served.
        for (int i = 1; i <= 11; i++) {
            list.append(i == 1 ? "[" : ",").append("{\"applyId\":").append(7910 + i).append(",\"type\":2,\"applyRealName\":\"Team ").append(7910 + i)
                    .append("\",\"applyAgentLevel\":1,\"applyTime\":\"2026-12-01\"}");
        }
        serve(ApiEndpoints.MOXA_AGENT_APPLY_INFO_LIST_URL, list.append("]").toString());
        click(NewWaitATConfirmActivityTest.openAsAgent("13900070910", "Boss 7910", "3"), "awc_team_upgrade_tv");
        Activity team = next();
        RecyclerView rows = ((BasePullToRefreshView) view(team, "mRefreshView")).getRecycler();
        assertEquals(10, rows.getAdapter().getItemCount());

        // A scroll far beyond what ten rows take reaches the end, which must load the next page.
        rows.scrollBy(0, 100000);
        idle();
        // Eleven means the second page brought exactly the one entry left after the first ten.
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
