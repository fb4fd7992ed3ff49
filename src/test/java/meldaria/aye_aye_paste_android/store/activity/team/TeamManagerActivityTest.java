/*
 * Drives the team screen through Robolectric. Each test signs in a phone number, serves canned
 * JSON for the endpoints the screens call, starts TeamManagerActivity and clicks a grid cell. It
 * then follows each screen opened with next() and checks its class, extras and shown text. Grid
 * position 0 leads to the pending list and its upgrade screens; position 1 leads to the brand
 * manager and its applicant list.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import org.junit.Test;

public class TeamManagerActivityTest extends AppTestBase {

    /**
     * The members screen's grid opens the pending list (WaitConfirmActivity), whose buttons open my upgrade (MyUpgradeActivity), new customers
     * (MemberUpgradeActivity) and team upgrades (TeamUpgradeActivity).
     */
    @Test
    public void theGridOpensThePendingListAndItsUpgradeScreens() {
        signIn("13800009420");
        Activity team = start(TeamManagerActivity.class, null);
        ((GridView) view(team, "atm_gridview")).performItemClick(null, 0, 0);
        Activity wait = next();
        assertSame(WaitConfirmActivity.class, wait.getClass());

        click(wait, "awc_my_upgrade_tv");
        Activity mine = next();
        assertSame(MyUpgradeActivity.class, mine.getClass());
        // The name shown is compared with the signed-in user's real name, so this check depends on
        // signIn above.
        assertEquals(UserLoginManager.INSTANCE.loginBean.getRealName(), ((TextView) view(mine, "amu_name_tv")).getText().toString());
        // All three buttons are clicked on the pending list, not on the screen just opened, so
        // each next() takes the screen that button started.
        click(wait, "awc_add_client_tv");
        assertSame(MemberUpgradeActivity.class, next().getClass());
        click(wait, "awc_team_upgrade_tv");
        assertSame(TeamUpgradeActivity.class, next().getClass());
    }

    /**
     * The grid's brand manager (AuthorizeBrandManagerActivity) lists the plates kept; a plate's list opens its applicants (AuthorizeApplyOrMakeListActivity);
     * the title opens my plates (MyAuthorizeBrandActivity).
     */
    @Test
    public void theBrandManagerListsThePlatesAndOpensTheirApplicants() {
        // Quantity 3 is the count the row text is checked for below; the key Stauts is kept as the
        // served JSON spells it.
        serve(ApiEndpoints.USER_ACCOUNT, "[{\"OrderNo\":\"SQ9425\",\"Name\":\"Plate 9425\",\"Quantity\":3,\"TotalPrice\":\"90\",\"Stauts\":0}]");
        serve(ApiEndpoints.APPLY_LICENSE_PLATE_LIST_URL, "[{\"RealName\":\"Qian Ye\",\"AgentName\":\"A9426\",\"SuperiorName\":\"Sun Li\",\"Mobile\":\"13900009426\"}]");
        signIn("13800009425");
        Activity team = start(TeamManagerActivity.class, null);
        ((GridView) view(team, "atm_gridview")).performItemClick(null, 1, 1);
        Activity plates = next();
        assertSame(AuthorizeBrandManagerActivity.class, plates.getClass());
        View plate = row(view(plates, "aam_lv"), "Plate 9425");
        assertTrue(shown(plate).contains("制作人数：3人"));
        ((TextView) plate.findViewById(R.id.ia_left_btn)).performClick();
        Activity applicants = next();
        assertSame(AuthorizeApplyOrMakeListActivity.class, applicants.getClass());
        // The plate's OrderNo SQ9425 travels to the applicant list as the OrderNo extra.
        assertEquals("SQ9425", applicants.getIntent().getStringExtra("OrderNo"));
        String rows = shown(view(applicants, "aaml_lv"));
        assertTrue(rows, rows.contains("Qian Ye") && rows.contains("Sun Li") && rows.contains("13900009426"));
        // The title button is clicked on the brand manager, which stays open under the applicant
        // list.
        click(plates, "view_simple_title_lin_right");
        assertSame(MyAuthorizeBrandActivity.class, next().getClass());
    }
}
