/*
 * Walks from the circle tab's groups button to a group that needs approval, applies with a reason,
 * and checks the result on the group page. Three served answers drive the path: the group list,
 * the group's settings with isNeedApply true, and the v2 answer with joinType 2. The group page
 * must show that last answer as its waiting-for-review label.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class AddTeamActivityTest extends AppTestBase {

    /** AddTeamActivity from the join button of a group that needs approval: the application sent, the group page shows the state the server answers. */
    @Test
    public void aGroupThatNeedsApprovalTakesAnApplication() throws Exception {
        serve(ApiEndpoints.GROUP_LIST_URL, "[{\"groupId\":\"g42\",\"groupName\":\"Potters\",\"desc\":\"Clay on Sundays\",\"memberCount\":5}]");
        serve(ApiEndpoints.GROUP_SETTING, "{\"groupId\":\"g42\",\"groupName\":\"Potters\",\"desc\":\"Clay on Sundays\",\"memberCount\":5,\"joinType\":0,\"isNeedApply\":true}");
        serve(ApiEndpoints.GROUP_V2_URL, "{\"groupId\":\"g42\",\"joinType\":2}");
        // The first row of the circle tab's list carries item2_iv4, whose click leads to the group
        // list served above.
        rowAt(circleTab("13800030042").findViewById(R.id.recylerview), 0).findViewById(R.id.item2_iv4).performClick();
        row(view(next(), "recylerview"), "Potters").performClick();
        Activity team = next();
        click(team, "addteam_tv");
        Activity apply = next();
        assertSame(AddTeamActivity.class, apply.getClass());
        type(apply, "add_team_reason_et", "I throw pots");
        click(apply, "add_team_submit_tv");

        // After submit, the apply screen must be finishing. The same team page object is then read
        // again to show that its button label changed.
        assertTrue(apply.isFinishing());
        assertEquals("等待审核", ((TextView) view(team, "addteam_tv")).getText().toString());
    }
}
