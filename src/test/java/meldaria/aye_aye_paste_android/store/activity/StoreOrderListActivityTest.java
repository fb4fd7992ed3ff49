/*
 * Checks the store's sales orders in StoreOrderListActivity, whose pager holds a
 * StoreOrderListFragment per status. tab shows a page, idles and returns the text of that page's
 * fragment, so a test can read what each status lists. As the served orders show, page 1 lists
 * orders waiting for confirmation, page 2 finished ones and page 3 cancelled ones with their
 * reason. Handling a waiting order goes through the row's right button, the fragment's dialog
 * tagged dialog, and then a second confirm dialog.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StoreOrderListActivityTest extends AppTestBase {

    private static String tab(ViewPager pager, int i) {
        // Shows page i without animation, then idles so that its fragment has loaded before its
        // view is read.
        pager.setCurrentItem(i, false);
        idle();
        // The adapter is asked for the fragment at i, whose view holds the rows.
        return shown(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView());
    }

    /** The sales orders (StoreOrderListFragment in each status tab) show the orders of that status. One handled and agreed to is 已完成. */
    @Test
    public void eachStatusTabShowsItsOrders() {
        serve(ApiEndpoints.STORE_ORDER_PAGE_URL, "[{\"orderId\":9404,\"orderNo\":\"XS9404\",\"orderStatus\":1,\"totalProductAmount\":59},"
                + "{\"orderId\":9405,\"orderNo\":\"XS9405\",\"orderStatus\":3,\"cancelReason\":\"Out of stock 9405\"}]");
        signIn("13800009404");
        Activity orders = start(StoreOrderListActivity.class, null);
        ViewPager pager = view(orders, "anpol_vp");
        String waiting = tab(pager, 1);
        // An order with orderStatus 1 is listed only on the waiting tab, and one with 3 only on
        // the cancelled tab, together with its cancel reason.
        assertTrue(waiting, waiting.contains("订单编号：XS9404") && waiting.contains("待确认"));
        assertFalse(waiting.contains("XS9405"));
        String cancelled = tab(pager, 3);
        assertTrue(cancelled, cancelled.contains("订单编号：XS9405") && cancelled.contains("Out of stock 9405"));

        tab(pager, 1);
        Fragment waitingTab = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        // The waiting row's right button opens the handling dialog, which is found by its tag in
        // the fragment's child fragment manager.
        row(waitingTab.getView(), "订单编号：XS9404").findViewById(R.id.idol_right_btn).performClick();
        idle();
        click(((DialogFragment) waitingTab.getChildFragmentManager().findFragmentByTag("dialog")).getDialog(), "dad_sure_tv");
        // Confirming the second dialog completes the handling, and a freshly started list then
        // shows the order on the finished tab.
        click(ShadowDialog.getLatestDialog(), "vid_right_tv");
        assertTrue(tab(view(start(StoreOrderListActivity.class, null), "anpol_vp"), 2).contains("订单编号：XS9404"));
    }

    /** A finished moxa order (type 1) opens its detail (AATOrderDetailActivity), which shows what the server keeps for it. */
    @Test
    public void aFinishedMoxaOrderOpensItsDetail() {
        serve(ApiEndpoints.STORE_ORDER_PAGE_URL, "[{\"orderId\":9424,\"orderNo\":\"XS9424\",\"orderStatus\":2,\"orderType\":1}]");
        serve(ApiEndpoints.QUERY_ORDER, "{\"orderId\":9424,\"orderCode\":\"XS9424\",\"productName\":\"Moxa box 9424\",\"orderStatus\":2}");
        signIn("13800009424");
        Activity orders = start(StoreOrderListActivity.class, null);
        ViewPager pager = view(orders, "anpol_vp");
        tab(pager, 2);
        View done = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        // On the finished tab, the right button of a type 1 order opens AATOrderDetailActivity,
        // which shows the product name from the QUERY_ORDER reply.
        row(done, "订单编号：XS9424").findViewById(R.id.idol_right_btn).performClick();
        Activity detail = next();
        assertSame(AATOrderDetailActivity.class, detail.getClass());
        assertEquals("Moxa box 9424", ((TextView) view(detail, "aaod_product_name_tv")).getText().toString());
    }

    /** An order handled on the 待确认 tab leaves it: the tab, reloaded on the handling, lists it no longer. */
    @Test
    public void anOrderHandledLeavesItsWaitingTab() {
        serve(ApiEndpoints.STORE_ORDER_PAGE_URL, "[{\"orderId\":9406,\"orderNo\":\"XS9406\",\"orderStatus\":1,\"totalProductAmount\":59}]");
        signIn("13800009406");
        ViewPager pager = view(start(StoreOrderListActivity.class, null), "anpol_vp");
        assertTrue(tab(pager, 1).contains("订单编号：XS9406"));
        Fragment waitingTab = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        row(waitingTab.getView(), "订单编号：XS9406").findViewById(R.id.idol_right_btn).performClick();
        idle();
        click(((DialogFragment) waitingTab.getChildFragmentManager().findFragmentByTag("dialog")).getDialog(), "dad_sure_tv");
        click(ShadowDialog.getLatestDialog(), "vid_right_tv");
        idle();
        // After the same handling, the waiting tab's own view is reloaded and no longer lists the
        // order.
        assertFalse(shown(waitingTab.getView()).contains("XS9406"));
    }
}
