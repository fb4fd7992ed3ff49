/*
 * Runs a product purchase from the pay screen. The order details and the default address are
 * shown, and the refund notice is confirmed. The order list then opens on 待处理 and must list the
 * new order with its spec and amount. A stored order in status 1 stays off that tab, and the new
 * order's row opens the order detail.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewProductPayActivityTest extends AppTestBase {

    /**
     * The product's buy (ActivityNavigator.openProductPay) shows the order to confirm with the default address; confirming the notice places it and opens the
     * order list, which lists it, and not an order 待付款, under 待处理, with the product, the spec bought and its amount; its row opens its detail with
     * its number and amount.
     */
    @Test
    public void theConfirmedPurchaseIsPlacedAndOpensTheOrderList() throws Exception {
        // A status 1 order is stored first; the listed text must not contain its code, since such
        // an order does not belong under 待处理.
        keep(ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "order/addOrder"), "{\"orderCode\":\"AAT9552\",\"orderStatus\":1,\"source\":\"1\"}");
        serve(ApiEndpoints.PLACE_ORDER_DETAILS_URL, "{\"commodityId\":9551,\"commodityName\":\"Moxa 9551\",\"specName\":\"Box 9551\",\"number\":3,\"superiorAgentName\":\"Zhou 9551\","
                + "\"defaultAddress\":{\"userAddrId\":95,\"realName\":\"Tan 9551\",\"tel\":\"13900009551\",\"provinceName\":\"\",\"cityName\":\"\",\"areaName\":\"\",\"address\":\"No. 5 Ash Road\"}}");
        // Spec 95 costs 40, so three of them give the 120 that the list and the detail must show
        // (3 × 40 = 120, listed as ¥120.0).
        serve(ApiEndpoints.SPEC_LIST_URL.replace("/getSpecList", "/getCommodityDetail"), "{\"commodityId\":9551,\"commodityName\":\"Moxa 9551\","
                + "\"specList\":[{\"specId\":95,\"specName\":\"Box 95\",\"price\":40},{\"specId\":96,\"specName\":\"Case 96\",\"price\":55}]}");
        signIn("13800009551");
        // spec 95 picks the first of the two served specs. The list shows that spec's name, Box
        // 95, not the Box 9551 of the place-order answer.
        Activity pay = start(NewProductPayActivity.class, new Intent().putExtra("count", 3).putExtra("spec", 95).putExtra("commodityId", 9551));
        assertEquals("Moxa 9551", ((TextView) view(pay, "anpp_product_name_tv")).getText().toString());
        assertEquals("x3", ((TextView) view(pay, "anpp_sum_tv")).getText().toString());
        assertEquals("Tan 9551", ((TextView) view(pay, "anpp_name_tv")).getText().toString());
        assertEquals("No. 5 Ash Road", ((TextView) view(pay, "anpp_address_tv")).getText().toString());
        assertEquals("Zhou 9551", ((TextView) view(pay, "anpp_superior_name_tv")).getText().toString());

        click(pay, "anpp_pay_tv");
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单确认后不能申请退款退货，您确定购买吗？"));
        // bd_right_tv confirms the notice and places the order.
        click(ShadowDialog.getLatestDialog(), "bd_right_tv");
        Activity orders = next();
        assertSame(NewProductOrderListActivity.class, orders.getClass());
        // The list opens with item 1, the 待处理 tab.
        assertEquals(1, orders.getIntent().getIntExtra("item", 0));
        String listed = shown(view(orders, "fnpo_bptrv"));
        assertTrue(listed, listed.startsWith("待处理\n订单编号：") && !listed.contains("订单编号：null") && !listed.contains("AAT9552")
                && listed.contains("Moxa 9551\nBox 95\nx3") && listed.contains("商品货款：¥120.0"));
        row(view(orders, "fnpo_bptrv"), "待处理").performClick();
        Activity detail = next();
        // The second line of the listed text is the new order's 订单编号 line, which the detail must
        // repeat.
        String code = listed.split("\n")[1];
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待处理\n请在48小时内尽快处理\n" + code + "\n") && shown.contains("Moxa 9551") && shown.contains("¥120"));
    }
}
