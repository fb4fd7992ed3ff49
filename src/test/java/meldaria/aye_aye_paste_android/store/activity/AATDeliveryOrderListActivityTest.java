/*
 * Tests the delivery order list of AATDeliveryOrderListActivity: the pending tab's rows with their
 * countdowns, pay button and detail link, and the search by consignee. Each test puts its orders
 * in through keep() at the add-deliver address, signs in, then starts the list and reads its pager
 * pages. allTab() finds the 全部 tab's fragment by its OrderStatus argument, so the search results
 * can be read from that list.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.dialog.SelectPayMethodDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AATDeliveryOrderListActivityTest extends AppTestBase {

    /**
     * The pending tab (AATDeliveryOrderListFragment) lists an unpaid delivery order with its countdown; its pay button asks for the pay method, its row
     * opens the order's detail.
     */
    @Test
    public void thePendingTabListsTheUnpaidOrderAndItsRowOpensTheDetail() throws Exception {
        // The add-deliver address is the list endpoint with deliverList swapped for addDeliver;
        // orders put in there are the ones the list then shows.
        keep(ApiEndpoints.AGENT_DELIVER_LIST_URL.replace("deliverList", "addDeliver"), "{\"orderId\":9501,\"orderCode\":\"DL9501\",\"orderStatus\":1,\"orderType\":2,"
                + "\"contractButton\":0,\"productName\":\"Moxa 9501\",\"totalQuantity\":3,\"expireTime\":\"2099-01-01 00:00:00\"}");
        signIn("13800009501");
        Activity orders = start(AATDeliveryOrderListActivity.class, null);
        ((ViewPager) view(orders, "aadol_vp")).setCurrentItem(1, false);
        idle();
        View row = row(view(orders, "aadol_vp"), "发货订单：DL9501");
        String shown = shown(row);
        // Status 1 shows as 待支付, totalQuantity 3 as 共3件商品, and the 支付运费 button comes with it.
        assertTrue(shown, shown.contains("待支付") && shown.contains("共3件商品") && shown.contains("Moxa 9501") && shown.contains("支付运费"));
        // An expiry far ahead leaves time on the clock, so the countdown text is not empty.
        assertFalse(((TextView) row.findViewById(R.id.idol_remain_time_tv)).getText().toString().isEmpty());

        // The pay button shows SelectPayMethodDialog under the tag payMethod, once idle() has let
        // its transaction run.
        row.findViewById(R.id.idol_right_btn).performClick();
        idle();
        assertTrue(((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("payMethod") instanceof SelectPayMethodDialog);
        row.findViewById(R.id.idol_rl).performClick();
        // The detail's intent is read from the application's shadow, where the row's start of the
        // detail is recorded.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AATOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the order id under the key OrderID, the same key that starts the detail
        // in the shipment test.
        assertEquals(9501, detail.getIntExtra("OrderID", 0));
    }

    /** An unpaid order that has no expiry time opens its detail from the pending tab, unpaid. */
    @Test
    public void anUnpaidOrderWithoutAnExpiryOpensItsDetail() throws Exception {
        // This order has no expireTime, so the row must be built and its detail opened without a
        // countdown.
        keep(ApiEndpoints.AGENT_DELIVER_LIST_URL.replace("deliverList", "addDeliver"), "{\"orderId\":9521,\"orderCode\":\"DL9521\",\"orderStatus\":1,\"orderType\":2,"
                + "\"productName\":\"Moxa 9521\"}");
        serve(ApiEndpoints.QUERY_ORDER, "{\"orderId\":9521,\"orderCode\":\"DL9521\",\"orderStatus\":1,\"orderType\":2,\"productName\":\"Moxa 9521\","
                + "\"totalQuantity\":3,\"orderDetailList\":[]}");
        signIn("13800009521");
        Activity orders = start(AATDeliveryOrderListActivity.class, null);
        ((ViewPager) view(orders, "aadol_vp")).setCurrentItem(1, false);
        idle();
        row(view(orders, "aadol_vp"), "发货订单：DL9521").findViewById(R.id.idol_rl).performClick();
        Activity detail = next();
        assertEquals(AATOrderDetailActivity.class, detail.getClass());
        // An unpaid order (status 1) shows 等待付款 on its detail, and its totalQuantity of 3 shows as
        // 共3件.
        assertEquals("等待付款", ((TextView) view(detail, "aaod_order_status_tv")).getText().toString());
        assertEquals("共3件", ((TextView) view(detail, "aaod_product_count_tv")).getText().toString());
    }

    /** An unpaid order due in three days counts down its hours past sixty. */
    @Test
    public void anOrderDueInThreeDaysCountsDownItsHoursPastSixty() throws Exception {
        // The due time is now plus 72 h 30 min; a few milliseconds pass before the row counts
        // down, so 72:29:59 and change remain, and the whole minutes shown are 72时29分.
        String due = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + (72 * 60 + 30) * 60000L));
        keep(ApiEndpoints.AGENT_DELIVER_LIST_URL.replace("deliverList", "addDeliver"), "{\"orderId\":9511,\"orderCode\":\"DL9511\",\"orderStatus\":1,\"orderType\":2,"
                + "\"contractButton\":0,\"productName\":\"Moxa 9511\",\"totalQuantity\":1,\"expireTime\":\"" + due + "\"}");
        signIn("13800009511");
        Activity orders = start(AATDeliveryOrderListActivity.class, null);
        ((ViewPager) view(orders, "aadol_vp")).setCurrentItem(1, false);
        idle();
        View row = row(view(orders, "aadol_vp"), "发货订单：DL9511");
        assertEquals("剩余时间72时29分", ((TextView) row.findViewById(R.id.idol_remain_time_tv)).getText().toString());
    }

    /** The search (收货人, the first of its types) lists only the orders whose lines go to the consignee named. */
    @Test
    public void theSearchByConsigneeListsOnlyThatConsigneesOrder() throws Exception {
        // Two finished orders, each with one line going to a different consignee, so the search
        // can match one and leave out the other.
        for (String[] order : new String[][]{{"9601", "韩梅梅"}, {"9602", "李雷"}}) {
            keep(ApiEndpoints.AGENT_DELIVER_LIST_URL.replace("deliverList", "addDeliver"), "{\"orderId\":" + order[0] + ",\"orderCode\":\"DL" + order[0] + "\",\"orderStatus\":4,\"orderType\":2,"
                    + "\"orderDetailList\":[{\"consigneeName\":\"" + order[1] + "\",\"consigneePhone\":\"1390000" + order[0] + "\",\"address\":\"Elm Road 8\"}]}");
        }
        signIn("13800009601");
        Activity orders = start(AATDeliveryOrderListActivity.class, null);
        // The partial name 韩梅 matches 韩梅梅 of order 9601 and not 李雷 of 9602.
        type(orders, "vid_search_et", "韩梅");
        click(orders, "vid_search_tv");
        String all = shown(allTab(orders));
        assertTrue(all, all.contains("发货订单：DL9601") && !all.contains("DL9602"));

        // A query that matches no consignee empties the 全部 list, leaving no 发货订单 row.
        type(orders, "vid_search_et", "9999");
        click(orders, "vid_search_tv");
        assertFalse(shown(allTab(orders)).contains("发货订单"));
    }

    /** The list of the first tab (全部, status 0). */
    private static View allTab(Activity orders) {
        // Fragments without arguments, or whose arguments lack OrderStatus (read as -1), are
        // passed over; only status 0, the 全部 tab, is returned.
        for (Fragment fragment : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("OrderStatus", -1) == 0) return fragment.getView();
        }
        // The search throws an AssertionError when no fragment carries status 0, so the test fails
        // rather than reading a null view.
        throw new AssertionError("no first tab");
    }
}
