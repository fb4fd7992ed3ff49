/*
 * Tests the dealer team screen and the screens it opens, each with canned replies. A served team
 * member must show with number and customer count and open that member's customer list. The
 * team-upgrade list must show a served application without a visible agree button. The my-upgrade
 * screen for level 4 must accept only the city level. A pending new-member application must open
 * its detail and be agreed to, after which its detail hides the agree button. Two tests pass
 * parsed Gson trees through server().serve instead of strings.
 */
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
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewWaitConfirmActivityTest extends AppTestBase {

    @Test
    public void theTeamTheServerKeepsShowsAndAMemberOpensWithHisCustomers() throws Exception {
        // customCount 4 in this tree is what the row must show as "(4)".
        server().serve(ApiEndpoints.AGENT_TEAM_MEMBERS_URL, new JsonParser().parse("[{\"realName\":\"韩梅梅\",\"agentNumber\":\"AT-7031\",\"newAgentLevel\":3,\"customCount\":4}]"));
        signIn("13900070031");
        Activity team = start(NewWaitConfirmActivity.class, null);
        String rows = shown(view(team, "awc_bptrv"));
        // The whole shown text is the assertion message, so a failure reports what the list held.
        assertTrue(rows, rows.contains("韩梅梅") && rows.contains("AT-7031") && rows.contains("(4)"));

        ((BasePullToRefreshView) view(team, "awc_bptrv")).getRecycler().getChildAt(0).performClick();
        Activity member = next();
        // Tapping a member opens his customer list, whose name field must carry the served real
        // name.
        assertSame(NewCustomListActivity.class, member.getClass());
        assertEquals("韩梅梅", ((TextView) view(member, "awc_name_tv")).getText().toString());
    }

    /**
     * The team-upgrade list must show the served application but give the signed-in user no
     * visible agree button.
     */
    @Test
    public void theTeamUpgradeListShowsTheApplicationsKeptButNoAuditToAMember() throws Exception {
        server().serve(ApiEndpoints.GET_AGENT_APPLY_LIST_URL, new JsonParser().parse("[{\"applyId\":7032,\"applyRealName\":\"李雷\",\"phoneMobile\":\"13900070033\",\"applyAgentLevel\":3}]"));
        signIn("13900070032");
        Activity team = start(NewWaitConfirmActivity.class, null);
        click(team, "awc_team_upgrade_tv");
        Activity upgrades = next();
        assertSame(NewTeamUpgradeActivity.class, upgrades.getClass());
        assertTrue(shown(view(upgrades, "mRefreshView")).contains("李雷"));
        // isShown rather than a null check: the button is present in the layout but must not be
        // visible.
        assertFalse(view(upgrades, "itu_agree_btn").isShown());
    }

    /** NewMyUpgradeActivity for a gold card member: only the city level can be chosen, and applying without one is refused. */
    @Test
    public void myUpgradeOffersAGoldCardMemberOnlyTheCityLevel() throws Exception {
        // Level 4 is read from agentInfo under newAatLoginResult; with it, clicking the province
        // option leaves no level checked.
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13900070033\",\"newAatLoginResult\":{\"agentInfo\":{\"newAgentLevel\":4,\"realName\":\"韩梅梅\"}}}]");
        signIn("13900070033");
        start(MainActivity.class, null);
        click(start(NewWaitConfirmActivity.class, null), "awc_my_upgrade_tv");
        Activity upgrade = next();
        assertSame(NewMyUpgradeActivity.class, upgrade.getClass());
        assertEquals("韩梅梅", ((TextView) view(upgrade, "amu_name_tv")).getText().toString());
        click(upgrade, "amu_province_rela");
        // The province click does not count as a choice, so applying right after must be refused
        // with the toast.
        click(upgrade, "amu_apply_upgrades_btn");
        assertEquals("请勾选经销商级别", ShadowToast.getTextOfLatestToast());

        click(upgrade, "amu_city_rela");
        click(upgrade, "amu_apply_upgrades_btn");
        // Once the city option is clicked, applying must ask for confirmation instead of sending.
        assertEquals("确认提交申请", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bd_title_tv)).getText().toString());
    }

    /**
     * The new members' applications (NewMemberUpgradeActivity) open NewApplyDetailActivity, where a pending one can be agreed to, and once agreed to no more.
     */
    @Test
    public void aPendingApplicationOpensItsDetailAndIsAgreedTo() throws Exception {
        serve(ApiEndpoints.GET_AGENT_APPLY_LIST_URL, "[{\"applyId\":7034,\"applyRealName\":\"秦青\",\"phoneMobile\":\"13900070035\",\"applyAgentLevel\":4}]");
        // applyStatus 0 is the pending state for which the detail must offer the agree button.
        serve(ApiEndpoints.APPLY_AGENT_INFO_URL, "{\"id\":7034,\"realName\":\"秦青\",\"phoneMobile\":\"13900070035\",\"applyAgentLevel\":4,\"applyStatus\":0}");
        signIn("13900070034");
        click(start(NewWaitConfirmActivity.class, null), "awc_add_client_tv");
        Activity members = next();
        assertSame(NewMemberUpgradeActivity.class, members.getClass());
        // The row is found anywhere in the window by the applicant-name text and opened through
        // its inca_rl container.
        row(members.getWindow().getDecorView(), "申请人姓名：秦青").findViewById(R.id.inca_rl).performClick();
        idle();
        Activity detail = next();
        assertSame(NewApplyDetailActivity.class, detail.getClass());
        assertEquals("申请人手机号：13900070035", ((TextView) view(detail, "anad_mobile_tv")).getText().toString());
        click(detail, "anad_agree_tv");
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.bd_title_tv);
        // applyAgentLevel 4 shows as the gold-card member label in the prompt.
        assertEquals("同意秦青申请成为金卡会员", ask.getText().toString());
        // Here the left button confirms, unlike the agent team list where it was the right one;
        // afterwards the detail must be finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_left_tv).performClick();
        idle();
        assertTrue(detail.isFinishing());
        // The same row is opened again, and this time its detail must hide the agree button.
        row(members.getWindow().getDecorView(), "申请人姓名：秦青").findViewById(R.id.inca_rl).performClick();
        idle();
        assertFalse(view(next(), "anad_agree_tv").isShown());
    }
}
