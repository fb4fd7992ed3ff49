package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewWaitATConfirmActivityTest extends AppTestBase {

    /** Signs in an agent of this level (as the back office keeps his retail account, for whom the personal tab offers the member management) and opens it. */
    static Activity openAsAgent(String mobile, String realName, String agentLevel) {
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"" + mobile + "\",\"moxaStickLoginResult\":{\"realName\":\"" + realName + "\",\"agentLevel\":\"" + agentLevel + "\"}}]");
        signIn(mobile);
        start(MainActivity.class, null);
        return start(NewWaitATConfirmActivity.class, null);
    }

    /** The member management's NewATMemberUpgradeActivity lists the applications kept, and agreeing asks first. */
    @Test
    public void theNewMembersApplicationsShowAndAgreeingAsksFirst() throws Exception {
        serve(ApiEndpoints.MOXA_AGENT_APPLY_INFO_LIST_URL, "[{\"applyId\":7171,\"applyRealName\":\"林青\",\"phoneMobile\":\"13900070172\",\"applyAgentLevel\":3,\"applyTime\":\"2026-12-01\"}]");
        click(openAsAgent("13900070171", "韩梅梅", "3"), "awc_add_client_tv");
        Activity members = next();
        assertSame(NewATMemberUpgradeActivity.class, members.getClass());
        String rows = shown(view(members, "mRefreshView"));
        assertTrue(rows, rows.contains("林青") && rows.contains("钻石会员"));

        click(members, "imu_agree_btn");
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.bd_hint_tv);
        assertEquals("您确定同意申请吗？", ask.getText().toString());
    }
}
