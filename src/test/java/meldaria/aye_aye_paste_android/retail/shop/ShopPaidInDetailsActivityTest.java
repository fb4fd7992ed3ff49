/*
 * Checks that the shop home's paid-in block opens ShopPaidInDetailsActivity, and that an order's
 * amount takes its sign from the trade type.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class ShopPaidInDetailsActivityTest extends AppTestBase {

    /** The shop's performance page (ShopNewPerformanceFragment) opens the paid-in details, each order with its sign by trade type. */
    @Test
    public void thePerformancePagesPaidInListsTheShopsIncome() {
        // tradeType 2 turns the 88.0 income into -88.0 in the row's money field, which the
        // assertion below pins.
        serve(ApiEndpoints.REAL_INCOME_LOG_URL, "[{\"shopId\":6456,\"orderCode\":\"PI6456\",\"incomeAmount\":88.0,\"tradeType\":2,\"gmtCreate\":\"2026-12-01 09:00\"}]");
        Activity home = ShopNewHomeActivityTest.openShop("13866600456", "{\"shopId\":6456,\"shopName\":\"Paid Hall\",\"userShopRole\":1,\"isDefault\":1}");
        click(home, "lay_paid_in");
        Activity paidIn = next();
        assertSame(ShopPaidInDetailsActivity.class, paidIn.getClass());
        // The row is found by its 订单编号: label followed by the order code.
        View row = row(view(paidIn, "view_recycler"), "订单编号:PI6456");
        assertEquals("-88.0", ((TextView) row.findViewById(R.id.tv_royalty_money)).getText().toString());
    }
}
