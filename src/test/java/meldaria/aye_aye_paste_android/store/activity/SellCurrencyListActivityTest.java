/*
 * Checks the sales list in SellCurrencyListActivity. Each test serves a sales reply, signs a user
 * in and fetches the all tab's fragment from the pager's adapter at position 0 to read its rows.
 * One test follows a row into MySellCurrencyDetailActivity. The other feeds a buy order id too
 * large for an int.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.currency.MySellCurrencyDetailActivity;

import org.junit.Test;

public class SellCurrencyListActivityTest extends AppTestBase {

    /** My sales (SellCurrencyListFragment in the all tab) and a sale's detail (MySellCurrencyDetailActivity) with the button its state offers. */
    @Test
    public void theAllTabShowsTheSalesAndASaleToDeliverOffersDelivery() {
        serve(ApiEndpoints.ALREADY_SELL_LIST_URL, "[{\"SellOrderNo\":\"MS9406\",\"Quantity\":3,\"OrderState\":2,\"OrderTime\":\"2026-12-01\"}]");
        signIn("13800009406");
        Activity sales = start(SellCurrencyListActivity.class, null);
        ViewPager pager = view(sales, "ascl_vp");
        // instantiateItem at position 0 gives the all tab's fragment, whose view holds the rows.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The row is found by its order-number text and opened through its inner layout.
        row(all.getView(), "订单号:MS9406").findViewById(R.id.iab_rl).performClick();
        Activity detail = next();
        assertSame(MySellCurrencyDetailActivity.class, detail.getClass());
        String shown = shown(detail.getWindow().getDecorView());
        // OrderState 2 must read as awaiting delivery and offer the delivery button.
        assertTrue(shown, shown.contains("订单号：MS9406") && shown.contains("待发货") && shown.contains("发货"));
    }

    /** A sale bought by an order whose id is as long as the server's (BuyOrderID of 17 digits) is listed in the all tab. */
    @Test
    public void aSaleWithALongBuyOrderIdIsListed() {
        // BuyOrderID 10202426011280088 is far above the int maximum of 2147483647 and fits only a
        // long, yet the row must still be listed.
        serve(ApiEndpoints.ALREADY_SELL_LIST_URL, "[{\"SellOrderNo\":\"MS9407\",\"BuyOrderID\":10202426011280088,\"Quantity\":100,\"OrderState\":5,\"OrderTime\":\"2026-12-01\"}]");
        signIn("13800009407");
        Activity sales = start(SellCurrencyListActivity.class, null);
        ViewPager pager = view(sales, "ascl_vp");
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        String shown = shown(all.getView());
        assertTrue(shown, shown.contains("订单号:MS9407"));
    }
}
