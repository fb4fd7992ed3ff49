/*
 * Tests that an order in the stock-order list opens its buy detail. One order is served, the all
 * tab's fragment is reached through the pager, and a click on its row has to open
 * BuyCurrencyDetailActivity carrying the order number in the buyOrderNo extra.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.currency.BuyCurrencyDetailActivity;

import com.google.gson.JsonParser;

import org.junit.Test;

public class RepertoryOrderListActivityTest extends AppTestBase {

    /** The stock orders (RepertoryOrderListFragment in the all tab): an order opens its detail (BuyCurrencyDetailActivity). */
    @Test
    public void anOrderOfTheAllTabOpensItsDetail() {
        server().serveList(ApiEndpoints.BUY_DETAILS_URL, new JsonParser().parse(
                "[{\"BuyOrderNo\":\"BO9409\",\"Quantity\":2,\"OrderState\":0}]").getAsJsonArray());
        signIn("13800009409");
        Activity orders = start(RepertoryOrderListActivity.class, null);
        ViewPager pager = view(orders, "arol_vp");
        // instantiateItem at position 0 is used to get the all tab's fragment, whose view holds
        // the order rows.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The row is matched by 订单号 ： followed by the served BuyOrderNo, with a space before the
        // full-width colon.
        row(all.getView(), "订单号 ：BO9409").findViewById(R.id.iab_rl).performClick();
        Activity detail = next();
        assertSame(BuyCurrencyDetailActivity.class, detail.getClass());
        assertEquals("BO9409", detail.getIntent().getStringExtra("buyOrderNo"));
    }
}
