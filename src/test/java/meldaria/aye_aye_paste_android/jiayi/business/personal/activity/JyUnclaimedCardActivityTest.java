/*
 * Gives learning cards away from the cards screen, reached through the personal tab, and reads
 * them back on the unclaimed cards screen, reached through the cards' record. cards, give and
 * unclaimed must be called in that order, since each acts on the screen the previous one returned.
 * Giving, taking back and signing in as another user are checked against the counts shown.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The learning cards given and not yet claimed (JyUnclaimedCardActivity). */
public class JyUnclaimedCardActivityTest extends JiaYiTestBase {

    /** The learning cards of the user signed in, opened from the courses' personal tab (我的学习卡). */
    static Activity cards() {
        // Each call starts a new courses screen, so the cards are read again after the changes
        // made before it.
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_learn_card_tv");
        return next();
    }

    /** Gives this many of the card named to WeChat on the cards' screen (a count above one through DonationDialog). */
    static void give(Activity cards, String card, int count) {
        row(view(cards, "ajmlc_bptrv"), card).findViewById(R.id.ijmlc_donation_tv).performClick();
        // Only a count above one goes through the quantity dialog, where the count is typed and
        // committed. With one card, the share dialog is the latest dialog straight away.
        if (count > 1) {
            TextView quantity = ShadowDialog.getLatestDialog().findViewById(R.id.drlc_quantity_tv);
            quantity.setText(String.valueOf(count));
            ShadowDialog.getLatestDialog().findViewById(R.id.drlc_commit_tv).performClick();
        }
        // The share dialog is the latest dialog at this point, whether or not the quantity dialog
        // came first.
        click(ShadowDialog.getLatestDialog(), "ds_wx_tv");
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }

    /** The cards not claimed, reached from the cards' screen through their record (学习卡明细, 待领取). */
    private static Activity unclaimed(Activity cards) {
        click(cards, "ajmlc_tv");
        Activity record = next();
        click(record, "tv_negative");
        return next();
    }

    @Test
    public void cardsGivenAreTheGiversUnclaimedOnesAndOneTakenBackLeavesTheOther() {
        serveCourses("getPurchasedStudyCardList", "{\"total\":1,\"userLearnCardList\":[{\"id\":4,\"productId\":902,\"productName\":\"Oolong card\",\"lecturerName\":\"Wang Fang\",\"remainingNum\":3}]}");
        signIn("13800800174");
        Activity cards = cards();
        // Two cards and then one are given from the three remaining, leaving 0.
        give(cards, "Oolong card", 2);
        give(cards, "Oolong card", 1);
        assertTrue(shown(view(cards, "ajmlc_bptrv")).contains("数量：0张"));
        Activity unclaimed = unclaimed(cards);
        String rows = shown(view(unclaimed, "ajuc_bptrv"));
        assertTrue(rows, rows.contains("数量：2张") && rows.contains("数量：1张") && rows.contains("Wang Fang"));
        // The row of two is taken back and the dialog confirmed. The row of one stays unclaimed.
        row(view(unclaimed, "ajuc_bptrv"), "数量：2张").findViewById(R.id.ijmlc_cancel_give_tv).performClick();
        click(unclaimed, "tv_commit");
        assertEquals("退回成功!", ShadowToast.getTextOfLatestToast());
        unclaimed.finish();

        cards = cards();
        // The two taken back return, so the count goes from 0 to 2.
        assertTrue(shown(view(cards, "ajmlc_bptrv")).contains("数量：2张"));
        unclaimed = unclaimed(cards);
        rows = shown(view(unclaimed, "ajuc_bptrv"));
        assertTrue(rows, rows.contains("Oolong card") && rows.contains("数量：1张") && !rows.contains("数量：2张"));
        // Another user sees its own served three cards and none of the first user's unclaimed
        // ones.
        signIn("13800800175");
        cards = cards();
        assertTrue(shown(view(cards, "ajmlc_bptrv")).contains("数量：3张"));
        assertFalse(shown(view(unclaimed(cards), "ajuc_bptrv")).contains("Oolong card"));
    }
}
