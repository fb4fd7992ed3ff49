/*
 * Checks how a customer's coupon is applied on a times-card hand order. Each test serves one card
 * priced 150, one customer and that customer's usable coupons. It then opens the hand order for
 * the shop, adds the card and makes the service selection. The first usable coupon's discount and
 * the reduced pay amount must then show. The second test opens the coupon dialog and picks the
 * other coupon, whose amounts must replace the first one's.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 2000dp-tall screen gives the dialogs and lists room to lay out the rows that the tests click.
 */
@Config(qualifiers = "h2000dp")
/**
 * A customer's coupon on a times-card order (CouponCardDialog, its CouponCardDialogFragment pages): the first usable one is applied,
 * another chosen replaces it.
 */
public class CouponCardDialogTest extends AppTestBase {

    private static String coupon(int id, String name, int off) {
        // couponCardDeductAmount is 150 minus the discount. An off of 10 gives 140, and an off of
        // 20 gives 130, matching the pay amounts expected below.
        return "{\"userCouponId\":" + id + ",\"couponName\":\"" + name + "\",\"couponDiscount\":\"-¥" + off + "\",\"couponCardDeductAmount\":" + (150 - off)
                + ",\"startTime\":\"2026-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\"}";
    }

    /** A coupon whose scopes are named as text (ALL, as the coupon service writes them) is applied. */
    @Test
    public void aCouponWithItsScopesNamedIsApplied() {
        serve(ApiEndpoints.ONCE_CARD_ADD_URL, "[{\"shopId\":1672,\"activityId\":2672,\"cardName\":\"Five foot baths\",\"sellingPrice\":150,\"useCount\":5}]");
        serve(ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL, "{\"shopId\":1672,\"list\":[{\"userId\":16721,\"nickName\":\"He Lan\",\"phone\":\"13900016721\"}]}");
        // The coupon text has a single closing brace, so replace adds the three "ALL" scope fields
        // just before the end of the object.
        serve(ApiEndpoints.USER_COUPON_LIST_URL, "{\"shopId\":1672,\"availableList\":[" + coupon(16722, "Ten off", 10).replace("}",
                ",\"couponShopType\":\"ALL\",\"couponItemsType\":\"ALL\",\"couponCardType\":\"ALL\"}") + "],\"notAvailableList\":[]}");
        signIn("13855516702");
        // The hand order is opened for shop 1672 with type 3 from a bare activity, and next()
        // returns it.
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 1672, 3);
        FragmentActivity hand = (FragmentActivity) next();
        click(hand, "vid_add_item_rl");
        click(ShadowDialog.getLatestDialog(), "vid_root_linear");
        // The add-item dialog's row is clicked first, then its confirm, each on the latest dialog.
        click(ShadowDialog.getLatestDialog(), "vid_sure");
        click(hand, "lay_select_service");
        // The selection dialog is found by its fragment tag "dialog", and clicking lay_root in it
        // leads to the coupon being applied.
        click(((DialogFragment) hand.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog(), "lay_root");
        assertEquals("-¥10", ((TextView) view(hand, "tv_coupon")).getText().toString());
        // 150 minus the 10 off gives 140, shown with two decimals.
        assertEquals("140.00", ((TextView) view(hand, "vid_pay_money")).getText().toString());
    }

    @Test
    public void anotherCouponChosenReplacesTheFirst() {
        serve(ApiEndpoints.ONCE_CARD_ADD_URL, "[{\"shopId\":1671,\"activityId\":2671,\"cardName\":\"Five foot baths\",\"sellingPrice\":150,\"useCount\":5}]");
        serve(ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL, "{\"shopId\":1671,\"list\":[{\"userId\":16711,\"nickName\":\"He Lan\",\"phone\":\"13900016711\"}]}");
        // Two usable coupons are served, and the first one in the list (10 off) is the one applied
        // by default.
        serve(ApiEndpoints.USER_COUPON_LIST_URL, "{\"shopId\":1671,\"availableList\":[" + coupon(16712, "Ten off", 10) + "," + coupon(16713, "Twenty off", 20) + "],\"notAvailableList\":[]}");
        signIn("13855516701");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 1671, 3);
        FragmentActivity hand = (FragmentActivity) next();
        click(hand, "vid_add_item_rl");
        click(ShadowDialog.getLatestDialog(), "vid_root_linear");
        click(ShadowDialog.getLatestDialog(), "vid_sure");
        click(hand, "lay_select_service");
        click(((DialogFragment) hand.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog(), "lay_root");
        assertEquals("-¥10", ((TextView) view(hand, "tv_coupon")).getText().toString());

        click(hand, "lay_coupon");
        // The coupon dialog is found by its tag "couponCardDialog" once lay_coupon has opened it.
        DialogFragment coupons = (DialogFragment) hand.getSupportFragmentManager().findFragmentByTag("couponCardDialog");
        row(coupons.getView(), "Twenty off").findViewById(R.id.lay_root).performClick();
        Dialog dialog = coupons.getDialog();
        // Tapping the other row only marks it. vid_sure_tv applies it.
        click(dialog, "vid_sure_tv");
        assertEquals("-¥20", ((TextView) view(hand, "tv_coupon")).getText().toString());
        // 150 minus the 20 off gives 130.00, which replaces the earlier 140.00.
        assertEquals("130.00", ((TextView) view(hand, "vid_pay_money")).getText().toString());
    }
}
