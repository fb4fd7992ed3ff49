package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The orders (JyMyOrderActivity, its JyOrderFragment tabs): an unpaid order offers payment (JyPayPopupWindow) and opens its detail (JyOrderDetailActivity). */
public class JyMyOrderActivityTest extends JiaYiTestBase {

    @Test
    public void anUnpaidOrderOffersItsPaymentAndOpensItsDetail() {
        signIn("13800800161");
        String order = "{\"orderNo\":\"JY2026001\",\"orderType\":1,\"orderAmount\":120,\"payAmount\":99,\"orderStatus\":0,\"gmtCreate\":\"2026-03-05 10:00:00\","
                + "\"orderProductList\":[{\"productId\":902,\"productName\":\"Oolong basics\",\"price\":99,\"quantity\":1}]}";
        serveCourses("getUserOrderList", "{\"total\":1,\"orderList\":[" + order + "]}");
        serveCourses("getOrderDetail", "{\"orderInfo\":" + order + "}");
        JyMyOrderActivity orders = start(JyMyOrderActivity.class, null);
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof JyOrderFragment);
        String shown = shown(all.getView());
        assertTrue(shown, shown.contains("Oolong basics") && shown.contains("取消订单") && shown.contains("去付款"));

        all.getView().findViewById(R.id.iol_right_tv).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("立即支付 ¥99", ((TextView) pay.getContentView().findViewById(R.id.ajp_pay_tv)).getText().toString().replace(".00", ""));
        pay.dismiss();
        all.getView().findViewById(R.id.iol_rl).performClick();
        Activity detail = next();
        assertEquals(JyOrderDetailActivity.class, detail.getClass());
        assertEquals("JY2026001", text(detail, "aod_order_no_tv"));
        assertEquals("去付款", text(detail, "aod_right_tv"));
    }
}
