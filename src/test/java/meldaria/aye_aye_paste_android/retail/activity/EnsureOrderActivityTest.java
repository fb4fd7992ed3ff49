/*
 * Builds a priced OpenCardResult and an OpenCardBean by hand and opens the confirm page with them
 * for shop 2101. The test checks the project name and total shown, then opens the order and reads
 * the result page.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Confirming an order as the open-order page prices it: the priced project shows, and the order opened shows its result. */
public class EnsureOrderActivityTest extends AppTestBase {

    @Test
    public void aPricedOrderIsOpened() {
        signIn("13855509401");
        // Gift, times and prepaid cards are all marked unavailable, and onceCardActivityOrderId is
        // 0. The order is therefore confirmed with no card offered.
        OpenCardResult priced = new OpenCardResult();
        priced.itemsName = "Back massage";
        priced.specPrice = 128;
        priced.number = 1;
        // totalPrice matches specPrice 128 times number 1.
        priced.totalPrice = 128;
        priced.isAvailableGiftCard = false;
        priced.isAvailableOnceCard = false;
        priced.isAvailablePrepaidCard = false;
        priced.onceCardActivityOrderId = 0;
        OpenCardBean order = new OpenCardBean();
        order.shopId = 2101;
        order.mobile = "13900009401";
        RetailNavigator.openEnsureOrder(Robolectric.setupActivity(Activity.class), priced, order, 2101);
        Activity ensure = next();
        assertEquals(EnsureOrderActivity.class, ensure.getClass());
        assertEquals("Back massage", ((TextView) view(ensure, "vid_item_name_tv")).getText().toString());
        // The total shown is 128 with a ¥ sign before it.
        assertEquals("¥128", ((TextView) view(ensure, "vid_total_service_tv")).getText().toString());

        // Opening the order starts the result page that next() returns.
        click(ensure, "vid_open_order_tv");
        assertEquals("恭喜您,开单成功", ((TextView) view(next(), "tv_gxn")).getText().toString());
    }
}
