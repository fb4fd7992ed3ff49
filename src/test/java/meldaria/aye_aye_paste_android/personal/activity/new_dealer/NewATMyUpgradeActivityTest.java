/*
 * Checks the upgrade screen reached from the agent management screen for an agent of level "3". It
 * must show the served name, the diamond-member label and only the dealer option enabled. It must
 * refuse with a toast when nothing is chosen, and show a confirm dialog once dealer is chosen.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewATMyUpgradeActivityTest extends AppTestBase {

    /** A diamond member may apply only for dealer; nothing chosen is refused, a choice asks before it is sent. */
    @Test
    public void aDiamondMemberMayApplyOnlyForDealerAndIsAskedFirst() throws Exception {
        // openAsAgent, shared from NewWaitATConfirmActivityTest, signs in with level "3" and
        // returns the management screen; its my-upgrade entry is clicked here.
        click(NewWaitATConfirmActivityTest.openAsAgent("13900070905", "Zhao 7905", "3"), "awc_my_upgrade_tv");
        Activity mine = next();
        assertSame(NewATMyUpgradeActivity.class, mine.getClass());
        assertEquals("Zhao 7905", ((TextView) view(mine, "aamu_name_tv")).getText().toString());
        assertEquals("钻石会员", ((TextView) view(mine, "aamu_level_tv")).getText().toString());
        assertTrue(view(mine, "aamu_dealer_rb").isEnabled());
        // The option matching the level already shown is disabled, so dealer is the only one left
        // to pick.
        assertFalse(view(mine, "aamu_diamond_rb").isEnabled());

        click(mine, "aamu_apply_btn");
        // Applying before any option is checked must give this toast, not a dialog.
        assertEquals("请勾选申请的等级", ShadowToast.getTextOfLatestToast());
        click(mine, "aamu_dealer_rb");
        click(mine, "aamu_apply_btn");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The dialog's title is read by resource id, so the check ties the confirm dialog to the
        // bd layout.
        assertEquals("确认提交申请", ((TextView) ask.findViewById(R.id.bd_title_tv)).getText().toString());
    }
}
