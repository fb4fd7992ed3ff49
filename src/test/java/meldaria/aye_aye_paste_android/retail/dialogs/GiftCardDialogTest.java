/*
 * Drives the ensure-order page through three card pickers (gift, once and value card) using canned
 * server answers. ensureOrder signs in and opens the page from a priced order built in memory.
 * choose serves the card list and the settlement, clicks the order's card row and finds the dialog
 * fragment by its tag. It then checks the usable tab, picks the card row and confirms. Each test
 * reads the card text and amounts that the page then shows from the settlement answer.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The cards an order may use, each picked from its tabs of usable and unusable cards: GiftCardDialog (GiftCardDialogFragment), OnceCardDialog
 * (OnceCardDialogFragment), ValuesCardDialog (ValuesCardDialogFragment); the usable tab shows no empty word beside its card, and the card chosen
 * is the settlement's.
 */
public class GiftCardDialogTest extends AppTestBase {

    /** What every settlement answers besides its card. */
    private static final String SETTLED = "\"isAvailableGiftCard\":true,\"isAvailableOnceCard\":true,\"isAvailablePrepaidCard\":true,\"itemsName\":\"Foot bath\",\"number\":1";

    /**
     * The priced result and the order are built from the shop id, so each test's data differs.
     * Shop 1661 gives spec 1662 and a mobile of "139000" followed by the shop id, and the order
     * reuses that mobile with a count of one.
     */
    private static FragmentActivity ensureOrder(String mobile, int shopId) {
        signIn(mobile);
        OpenCardResult priced = new OpenCardResult();
        priced.itemsName = "Foot bath";
        priced.specId = shopId + 1;
        priced.mobile = "139000" + shopId;
        priced.isAvailableGiftCard = true;
        priced.isAvailableOnceCard = true;
        priced.isAvailablePrepaidCard = true;
        priced.number = 1;
        priced.onceCardActivityOrderId = 0;
        OpenCardBean order = new OpenCardBean();
        order.shopId = shopId;
        order.mobile = priced.mobile;
        order.number = 1;
        // A bare Activity set up by Robolectric is only the launch point. The order page is the
        // activity this navigation starts; it is cast to FragmentActivity so its dialog fragments
        // can be looked up by tag.
        RetailNavigator.openEnsureOrder(Robolectric.setupActivity(Activity.class), priced, order, shopId);
        return (FragmentActivity) next();
    }

    /** The order's row of these cards clicked, the usable card showing this text chosen in the dialog and confirmed, for a settlement of that card. */
    private static FragmentActivity choose(String mobile, int shopId, String cardsUrl, String card, String settlement, String cardsRow, String tag, String shownCard) {
        // The list answer puts the one card in availableList and leaves notAvailableList empty, so
        // the dialog is expected to show "(1)".
        serve(cardsUrl, "{\"shopId\":" + shopId + ",\"availableList\":[" + card + "],\"notAvailableList\":[]}");
        // The settlement answer joins the test's card fields with SETTLED, so each card's
        // description and amount come back as the text the page shows.
        serve(ApiEndpoints.FAST_ORDER_SETTLEMENT_URL, "{" + settlement + "," + SETTLED + "}");
        FragmentActivity order = ensureOrder(mobile, shopId);
        click(order, cardsRow);
        // The dialog is a support DialogFragment found by the tag each test passes: giftCard,
        // onceCard or valuesCard.
        DialogFragment dialog = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag(tag);
        String shown = shown(dialog.getView());
        assertTrue(shown, shown.contains("(1)"));
        ViewPager tabs = dialog.getView().findViewById(dialog.getResources().getIdentifier("vid_vp", "id", order.getPackageName()));
        // instantiateItem on the pager's adapter returns the fragment of the first tab, the usable
        // one. Its view must hold no empty word in English or Chinese.
        String usable = shown(((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView());
        assertFalse(usable, usable.contains("Empty") || usable.contains("暂无"));
        // The card row is found by its shown text; for the gift card that is the shop name
        // followed by 专享. idle runs the work the click posts before the confirm is clicked.
        row(dialog.getView(), shownCard).performClick();
        idle();
        // vid_sure_tv is resolved by name through getIdentifier and looked up in the fragment's
        // view, not in the activity.
        dialog.getView().findViewById(dialog.getResources().getIdentifier("vid_sure_tv", "id", order.getPackageName())).performClick();
        idle();
        return order;
    }

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    @Test
    public void theGiftCardChosenIsTheSettlements() {
        FragmentActivity order = choose("13855516601", 1661, ApiEndpoints.MY_GIFT_BAG_LIST_URL, "{\"id\":16611,\"shopName\":\"Gift Hall\",\"reduceAmount\":20,\"endTime\":\"2099-01-31\"}",
                "\"onceCardActivityOrderId\":0,\"giftCardBagId\":16611,\"giftCardId\":16611,\"giftCardDesc\":\"Twenty off\",\"giftCardAmount\":20", "vid_gift_rl", "giftCard", "Gift Hall专享");
        // The gift text and the ¥20 deduction come from the settlement's giftCardDesc and
        // giftCardAmount, not from the card list.
        assertEquals("Twenty off", text(order, "vid_gift_tv"));
        assertEquals("¥20", text(order, "vid_deduct_tv"));
    }

    @Test
    public void theOnceCardChosenIsTheSettlements() {
        FragmentActivity order = choose("13855516602", 1662, ApiEndpoints.MY_ONCE_CARD_ACTIVITY_LIST_URL, "{\"orderId\":16621,\"cardName\":\"Ten baths\",\"surplusUseCount\":9}",
                "\"onceCardActivityOrderId\":16621,\"onceCardDesc\":\"Ten baths, one used\",\"onceCardAmount\":15", "vid_times_card_rl", "onceCard", "Ten baths");
        assertEquals("Ten baths, one used", text(order, "vid_times_card_tv"));
    }

    @Test
    public void theValueCardChosenIsTheSettlements() {
        FragmentActivity order = choose("13855516603", 1663, ApiEndpoints.USER_PREPAID_CARD_LIST_URL, "{\"prepaidUserId\":16631,\"cardName\":\"Gold card\",\"balance\":500}",
                "\"onceCardActivityOrderId\":0,\"prepaidUserId\":16631,\"cardName\":\"Gold card 1663\",\"prepaidDiscountAmount\":12", "vid_values_card_rl", "valuesCard", "Gold card");
        // The page must show the settlement's cardName ("Gold card 1663"), not the list's "Gold
        // card", so the text comes from the settlement answer.
        assertEquals("Gold card 1663", text(order, "vid_values_card_tv"));
    }
}
