/*
 * Opens an order's detail screen from the order list in two ways: through an unpaid order's pay
 * button, and through a received order's product row. The first test serves a separate detail
 * answer; the second serves only the list. The checks read every text under the detail window to
 * confirm the state label, consignee, products and amounts, and whether the pay button is visible.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A 2000dp-tall screen gives the list room to lay out every served row; a ListView creates views
 * only for rows that fit, and row() needs them to exist.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class OrderInfoDetailActivityTest extends AppTestBase {

    /** An unpaid order's pay button opens its detail (OrderInfoDetailActivity): state, consignee, products, amounts and the pay button. */
    @Test
    public void anUnpaidOrderOpensItsDetailWithThePayButton() {
        // The list's PayAmount 9462 only identifies the row. The detail's own PayAmount of 94.5
        // must appear as 实付款：¥94.5, which shows the detail screen uses the detail answer and not
        // the list's.
        server().serveList(ApiEndpoints.APP_ORDER_LIST, new JsonParser().parse("[{\"OrderNo\":\"RO9462\",\"OrderStatus\":\"1\",\"PayAmount\":9462,\"ApiOrderProductList\":[]}]").getAsJsonArray());
        serve(ApiEndpoints.ORDER_DETAILS_URL, "{\"OrderNo\":\"RO9462\",\"orderData\":{\"OrderNo\":\"RO9462\",\"OrderStatus\":1,\"Consignee\":\"Yu 9462\",\"PayAmount\":94.5},"
                + "\"OrderProductData\":[{\"ProductName\":\"Moxa 9462\",\"Quantity\":3}]}");
        signIn("13800009462");
        Activity orders = start(RimOrderInfoActivity.class, null);
        // The row is found by its total text, which has two spaces after the colon and the (含运费)
        // suffix.
        row(view(orders, "froi_lv"), " 合计:  ¥9462(含运费)").findViewById(R.id.btn_payment).performClick();
        Activity detail = next();
        assertSame(OrderInfoDetailActivity.class, detail.getClass());
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待付款") && shown.contains("收货人：Yu 9462") && shown.contains("订单编号：RO9462")
                && shown.contains("Moxa 9462") && shown.contains("(x3)") && shown.contains("实付款：¥94.5"));
        assertTrue(view(detail, "aoid_pay_tv").isShown());
    }

    /** A received order's product row opens its detail too, the order that the list shows with its products, as done and without the pay button. */
    @Test
    public void aReceivedOrdersProductOpensItsDetailWithoutPaying() {
        // Status "5" is a received order. No detail answer is served here, so the product name and
        // quantity shown come from the list's order.
        server().serveList(ApiEndpoints.APP_ORDER_LIST, new JsonParser().parse("[{\"OrderNo\":\"RO9467\",\"OrderStatus\":\"5\",\"PayAmount\":9467,"
                + "\"ApiOrderProductList\":[{\"ProductName\":\"Moxa 9467\",\"Quantity\":2,\"IsUserComment\":1}]}]").getAsJsonArray());
        signIn("13800009467");
        Activity orders = start(RimOrderInfoActivity.class, null);
        row(view(orders, "froi_lv"), "Moxa 9467").findViewById(R.id.rl).performClick();
        Activity detail = next();
        String shown = shown(detail.getWindow().getDecorView());
        // The trailing newline requires the product name to be followed by a line break in the
        // collected text, not by more characters.
        assertTrue(shown, shown.contains("交易成功") && shown.contains("Moxa 9467\n") && shown.contains("(x2)"));
        assertFalse(view(detail, "aoid_pay_tv").isShown());
    }
}
