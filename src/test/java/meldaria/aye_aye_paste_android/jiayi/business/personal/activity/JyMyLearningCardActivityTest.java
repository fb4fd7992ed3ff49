/*
 * Covers the learning-card list and the screens it opens, using canned card lists and class info.
 * The first test sets the giving dialog's quantity and expects 4 of 3 cards to be refused and 2 to
 * lead to the share dialog. The second test uses a card and expects the allocation dialog to name
 * the served class, with the count then down to 0. The third test gives two cards and uses one,
 * then checks the record's tabs, a gift's detail and the unclaimed cards, opening the list through
 * JyUnclaimedCardActivityTest's helpers.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The learning cards (JyMyLearningCardActivity): using one, giving cards away (DonationDialog, then ShareDialog), the cards' record
 * (JyLearningCardDetailActivity, JyLearningCardDetailFragment), a record's detail (JyLcDetailActivity) and the cards not yet claimed (JyUnclaimedCardActivity).
 */
public class JyMyLearningCardActivityTest extends JiaYiTestBase {

    @Test
    public void noMoreCardsThanAreLeftCanBeGivenAway() {
        signIn("13800800171");
        serveCourses("getPurchasedStudyCardList", "{\"total\":1,\"userLearnCardList\":[{\"id\":4,\"productId\":902,\"productName\":\"Oolong card\",\"lecturerName\":\"Wang Fang\",\"remainingNum\":3}]}");
        Activity cards = start(JyMyLearningCardActivity.class, null);
        assertTrue(shown(view(cards, "ajmlc_bptrv")).contains("数量：3张"));
        row(view(cards, "ajmlc_bptrv"), "Oolong card").findViewById(R.id.ijmlc_donation_tv).performClick();
        Dialog donation = ShadowDialog.getLatestDialog();
        TextView quantity = donation.findViewById(R.id.drlc_quantity_tv);

        // Writes the quantity straight into the text view, so the dialog's check works from that
        // text: 4 against remainingNum 3 is refused.
        quantity.setText("4");
        donation.findViewById(R.id.drlc_commit_tv).performClick();
        assertEquals("学习卡不足!", ShadowToast.getTextOfLatestToast());
        quantity.setText("2");
        donation.findViewById(R.id.drlc_commit_tv).performClick();
        // A valid quantity replaces the giving dialog with a new one, whose ds_wx_tv entry is
        // shown.
        assertNotSame(donation, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ds_wx_tv).isShown());
    }

    /** A card used puts the user in a class, which the dialog names (ClassAllocationDialog), and leaves one card less. */
    @Test
    public void aCardUsedNamesTheClassTheUserJoins() {
        signIn("13800800173");
        serveCourses("getPurchasedStudyCardList", "{\"total\":1,\"userLearnCardList\":[{\"id\":5,\"productId\":902,\"productName\":\"Oolong card\",\"remainingNum\":1}]}");
        serveCourses("getClassInfo", "{\"id\":3,\"classesName\":\"Class of spring\",\"studentId\":\"S-9\",\"weixinId\":\"tea_class\"}");
        Activity cards = JyUnclaimedCardActivityTest.cards();
        row(view(cards, "ajmlc_bptrv"), "Oolong card").findViewById(R.id.ijmlc_use_tv).performClick();
        // Using a card asks for confirmation first, and tv_commit confirms it.
        click(cards, "tv_commit");

        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.cad_title_tv);
        // The dialog's title joins the served classesName and studentId into one sentence.
        assertEquals("已将您分配到Class of spring，学号为S-9。添加班主任微信，核对信息后即可入群。", title.getText().toString());
        cards.finish();
        cards = JyUnclaimedCardActivityTest.cards();
        // The served list still says remainingNum 1, yet the reopened list must show 0, so the
        // card's use changed the count the list reads.
        assertEquals("数量：0张", ((TextView) row(view(cards, "ajmlc_bptrv"), "Oolong card").findViewById(R.id.ijmlc_buy_count_tv)).getText().toString());
    }

    /** The record lists the cards given under 全部 and 赠送 and a card used under 全部 and 使用, newest first. */
    @Test
    public void theRecordOfTheCardsListsTheCardsGivenAndUsedUnderTheirTabsAndOpensAGiftsDetailAndTheCardsNotClaimed() {
        serveCourses("getPurchasedStudyCardList", "{\"total\":1,\"userLearnCardList\":[{\"id\":4,\"productId\":902,\"productName\":\"Oolong card\",\"remainingNum\":3}]}");
        signIn("13800800172");
        Activity cards = JyUnclaimedCardActivityTest.cards();
        // Gives two of the three cards and uses one, so the record holds a +2 gift and a +1 use.
        JyUnclaimedCardActivityTest.give(cards, "Oolong card", 2);
        row(view(cards, "ajmlc_bptrv"), "Oolong card").findViewById(R.id.ijmlc_use_tv).performClick();
        click(cards, "tv_commit");
        click(cards, "ajmlc_tv");
        Activity record = next();
        assertEquals(JyLearningCardDetailActivity.class, record.getClass());
        // The pattern requires the use row (+1, 已使用) before the gift row (+2, 赠送), that is, newest
        // first. The (?s) flag lets .* cross the row breaks.
        assertTrue(shown(view(record, "flcd_bptrv")), shown(view(record, "flcd_bptrv")).matches("(?s).*Oolong card.*\\+1.*已使用.*Oolong card.*\\+2.*赠送.*"));
        // Selects tabs 1 and 4 in turn, then checks each fragment that has a view by its
        // card_status argument. Status 0 lists both rows, 20 only the gift, 21 only the use, and
        // any other status neither.
        for (int tab : new int[]{1, 4}) {
            ((TabLayout) view(record, "ajcd_tl")).getTabAt(tab).select();
            idle();
            for (Fragment page : ((FragmentActivity) record).getSupportFragmentManager().getFragments()) {
                // Fragments without a view have nothing shown to check, so they are skipped.
                if (page.getView() == null) continue;
                String rows = shown(page.getView());
                int status = page.getArguments().getInt("card_status");
                assertEquals(rows, status == 0 || status == 20, rows.contains("Oolong card") && rows.contains("+2") && rows.contains("赠送"));
                assertEquals(rows, status == 0 || status == 21, rows.contains("Oolong card") && rows.contains("+1") && rows.contains("已使用"));
            }
        }
        ((TabLayout) view(record, "ajcd_tl")).getTabAt(1).select();
        idle();
        // Back on tab 1, opens the row containing 赠送, whose detail must name the card's product.
        row(view(record, "flcd_bptrv"), "赠送").findViewById(R.id.ijlcd_rl).performClick();
        Activity gift = next();
        assertEquals(JyLcDetailActivity.class, gift.getClass());
        assertEquals("Oolong card", text(gift, "ajld_product_name_tv"));

        // The record's title bar button opens the unclaimed cards, where the two cards given are
        // counted as 2.
        click(record, "tv_negative");
        Activity unclaimed = next();
        assertEquals(JyUnclaimedCardActivity.class, unclaimed.getClass());
        assertTrue(shown(view(unclaimed, "ajuc_bptrv")).contains("数量：2张"));
    }
}
