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

public class ShopCashFlowDetailsActivityTest extends AppTestBase {

    /** The shop's performance page (ShopNewPerformanceFragment) opens the cash flow, each payment with its sign and what the shop settles. */
    @Test
    public void thePerformancePagesCashFlowListsTheShopsPayments() {
        serve(ApiEndpoints.REAL_PAY_LOG_URL, "[{\"shopId\":6457,\"orderCode\":\"CF6457\",\"payAmount\":120.0,\"tradeType\":1,\"shopSettleAmount\":100.0}]");
        Activity home = ShopNewHomeActivityTest.openShop("13866600457", "{\"shopId\":6457,\"shopName\":\"Cash Hall\",\"userShopRole\":1,\"isDefault\":1}");
        click(home, "lay_cash_flow");
        Activity cash = next();
        assertSame(ShopCashFlowDetailsActivity.class, cash.getClass());
        View row = row(view(cash, "view_recycler"), "订单编号:CF6457");
        assertEquals("+120.0", ((TextView) row.findViewById(R.id.tv_royalty_money)).getText().toString());
        assertEquals("门店应结算: 100.0", ((TextView) row.findViewById(R.id.tv_shop_settle)).getText().toString());
    }
}
