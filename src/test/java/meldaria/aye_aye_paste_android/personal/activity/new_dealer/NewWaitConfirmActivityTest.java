package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;

public class NewWaitConfirmActivityTest extends AppTestBase {

    @Test
    public void theTeamTheServerKeepsShowsAndAMemberOpensWithHisCustomers() throws Exception {
        server().serve(ApiEndpoints.AGENT_TEAM_MEMBERS_URL, new JsonParser().parse("[{\"realName\":\"韩梅梅\",\"agentNumber\":\"AT-7031\",\"newAgentLevel\":3,\"customCount\":4}]"));
        signIn("13900070031");
        Activity team = start(NewWaitConfirmActivity.class, null);
        String rows = shown(view(team, "awc_bptrv"));
        assertTrue(rows, rows.contains("韩梅梅") && rows.contains("AT-7031") && rows.contains("(4)"));

        ((BasePullToRefreshView) view(team, "awc_bptrv")).getRecycler().getChildAt(0).performClick();
        Activity member = next();
        assertSame(NewCustomListActivity.class, member.getClass());
        assertEquals("韩梅梅", ((TextView) view(member, "awc_name_tv")).getText().toString());
    }

    @Test
    public void theTeamUpgradeListShowsTheApplicationsKeptButNoAuditToAMember() throws Exception {
        server().serve(ApiEndpoints.GET_AGENT_APPLY_LIST_URL, new JsonParser().parse("[{\"applyId\":7032,\"applyRealName\":\"李雷\",\"phoneMobile\":\"13900070033\",\"applyAgentLevel\":3}]"));
        signIn("13900070032");
        Activity team = start(NewWaitConfirmActivity.class, null);
        click(team, "awc_team_upgrade_tv");
        Activity upgrades = next();
        assertSame(NewTeamUpgradeActivity.class, upgrades.getClass());
        assertTrue(shown(view(upgrades, "mRefreshView")).contains("李雷"));
        assertFalse(view(upgrades, "itu_agree_btn").isShown());
    }
}
