package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders opened for a customer at the counter (OpenHandOrderActivity): a times-card order shows in the shop's times-card orders. */
public class OpenHandOrderActivityTest extends AppTestBase {

    private static void clickInDialog(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName())).performClick();
        idle();
    }

    /** The times-card order screen, as the store's open-order choice "次卡" starts it, for a shop that sells one card. */
    private Activity timesCardOrder(int shopId, String mobile) {
        signIn(mobile);
        serve(ApiEndpoints.ONCE_CARD_ADD_URL, "[{\"shopId\":" + shopId + ",\"activityId\":" + (shopId + 1000) + ",\"cardName\":\"Five foot baths\",\"sellingPrice\":150,\"useCount\":5}]");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), shopId, 3);
        return next();
    }

    /** The card comes from the SelectTimeCardDialog, its source from the SelectCardSourceDialog; the order is for the count shown, one. */
    @Test
    public void aTimesCardOrderOpenedForACustomerShowsInTheTimesCardOrders() {
        Activity hand = timesCardOrder(801, "13855504001");
        click(hand, "vid_add_item_rl");
        clickInDialog("vid_root_linear");
        clickInDialog("vid_sure");
        assertEquals("1", ((TextView) view(hand, "vid_number_et")).getText().toString());
        click(hand, "vid_add_source");
        clickInDialog("rb_mt");
        clickInDialog("vid_sure");
        click(hand, "rb_txsjh");
        type(hand, "vid_phone_et", "13900004001");
        type(hand, "vid_name_et", "Zhao Min");
        click(hand, "vid_male_tv");
        click(hand, "vid_open_order_rl");

        RetailNavigator.openTimesCardOrder(Robolectric.setupActivity(Activity.class), 801);
        Activity orders = next();
        assertEquals("Zhao Min", ((TextView) view(orders, "vid_buyer_tv")).getText().toString());
        assertEquals("13900004001", ((TextView) view(orders, "vid_phone_tv")).getText().toString());
    }

    @Test
    public void anOrderWithoutACardIsRefused() {
        Activity hand = timesCardOrder(802, "13855504002");
        click(hand, "vid_open_order_rl");

        assertEquals("请选择次卡", ShadowToast.getTextOfLatestToast());
    }
}
