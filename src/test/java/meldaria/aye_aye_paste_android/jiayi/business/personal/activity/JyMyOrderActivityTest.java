package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The orders (JyMyOrderActivity, its JyOrderFragment tabs): a course order placed and left unpaid (JyPlaceOrderActivity, the payment unpaid) opens its detail (JyOrderDetailActivity), and the orders offer its payment (JyPayPopupWindow). */
public class JyMyOrderActivityTest extends JiaYiTestBase {

    @Test
    public void anUnpaidOrderOffersItsPaymentAndOpensItsDetail() {
        signIn("13800800161");
        serveCourses("getOrderInfo", "{\"orderType\":1,\"orderAmount\":120,\"productAmount\":120,\"payAmount\":99,"
                + "\"shoppingCartProductVoList\":[{\"productId\":916,\"quantity\":1,\"price\":99,\"productName\":\"Oolong basics\"}]}");
        Activity placeOrder = start(JyPlaceOrderActivity.class, new Intent().putExtra("type", 503)
                .putExtra("orderInfo", "{\"buyProductVoList\":[{\"productId\":\"916\",\"quantity\":1}],\"marketingCampaignId\":0}"));
        click(placeOrder, "apo_immediate_payment_tv");
        Activity placed = next();
        assertEquals(JyOrderDetailActivity.class, placed.getClass());
        String orderNo = text(placed, "aod_order_no_tv");
        assertFalse(orderNo.isEmpty());
        assertEquals("去付款", text(placed, "aod_right_tv"));

        JyMyOrderActivity orders = start(JyMyOrderActivity.class, null);
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof JyOrderFragment);
        String shown = shown(all.getView());
        assertTrue(shown, shown.contains("待支付") && shown.contains("取消订单") && shown.contains("去付款"));

        all.getView().findViewById(R.id.iol_right_tv).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((TextView) pay.getContentView().findViewById(R.id.ajp_pay_tv)).getText().toString().startsWith("立即支付"));
        pay.dismiss();
        all.getView().findViewById(R.id.iol_rl).performClick();
        Activity detail = next();
        assertEquals(JyOrderDetailActivity.class, detail.getClass());
        assertEquals(orderNo, text(detail, "aod_order_no_tv"));
    }
}
