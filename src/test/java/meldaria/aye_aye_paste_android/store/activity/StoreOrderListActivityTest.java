package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class StoreOrderListActivityTest extends AppTestBase {

    private static String tab(ViewPager pager, int i) {
        pager.setCurrentItem(i, false);
        idle();
        return shown(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView());
    }

    /** The sales orders (StoreOrderListFragment in each status tab) show the orders of that status. */
    @Test
    public void eachStatusTabShowsItsOrders() {
        serve(ApiEndpoints.STORE_ORDER_PAGE_URL, "[{\"orderId\":9404,\"orderNo\":\"XS9404\",\"orderStatus\":1,\"totalProductAmount\":59},"
                + "{\"orderId\":9405,\"orderNo\":\"XS9405\",\"orderStatus\":3,\"cancelReason\":\"Out of stock 9405\"}]");
        signIn("13800009404");
        Activity orders = start(StoreOrderListActivity.class, null);
        ViewPager pager = view(orders, "anpol_vp");
        String waiting = tab(pager, 1);
        assertTrue(waiting, waiting.contains("订单编号：XS9404") && waiting.contains("待确认"));
        assertFalse(waiting.contains("XS9405"));
        String cancelled = tab(pager, 3);
        assertTrue(cancelled, cancelled.contains("订单编号：XS9405") && cancelled.contains("Out of stock 9405"));
    }
}
