/*
 * Serves two payments for one shop, one unallocated and one already allocated, plus a performance
 * detail with two clerks. It then opens the shop home and its cash flow. Rows are read for their
 * signed amount, settle amount and state. The allocation helper opens the dialog fragment from a
 * row. After a clerk is chosen, submitted and confirmed, the reloaded row and a reopened dialog
 * must both show the new state.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShopCashFlowDetailsActivityTest extends AppTestBase {

    /** The allocation dialog (ShopAllocatePerformanceDialog) that a cash-flow row's allocate entry opens. */
    private static View allocation(Activity cash, String orderCode) {
        // The row is found by its text and the tap goes to its allocate view. idle() lets the
        // dialog fragment's show complete before the tag lookup.
        row(view(cash, "view_recycler"), orderCode).findViewById(R.id.lay_allocate).performClick();
        idle();
        // The content comes from the fragment's view, looked up by the tag it was shown with.
        return ((DialogFragment) ((FragmentActivity) cash).getSupportFragmentManager().findFragmentByTag("ShopAllocatePerformanceDialog")).getView();
    }

    /**
     * The shop's performance page (ShopNewPerformanceFragment) opens the cash flow, each payment with its sign and what the shop settles, allocated
     * or not; a clerk picked as the unallocated payment's owner (业绩归属人) makes it 已完成 in the cash flow, which reloads,
     * and 已分配 in its dialog.
     */
    @Test
    public void thePerformancePagesCashFlowListsTheShopsPayments() {
        // The first payment has distribution 0 and a settle amount of 100.0. The second has
        // distribution 1 and no settle amount. The row texts checked below follow from these
        // values.
        serve(ApiEndpoints.REAL_PAY_LOG_URL, "[{\"shopId\":6457,\"id\":31,\"orderCode\":\"CF6457\",\"payType\":1,\"payAmount\":120.0,\"tradeType\":1,\"shopSettleAmount\":100.0,"
                + "\"distribution\":0},{\"shopId\":6457,\"id\":32,\"orderCode\":\"CF6458\",\"payType\":1,\"payAmount\":60.0,\"tradeType\":1,\"distribution\":1}]");
        serve(ApiEndpoints.PERFORMANCE_DETAIL_URL, "{\"performanceId\":31,\"distribution\":0,\"businessPerformanceType\":2,\"showAllocateUser\":1,"
                + "\"orderDetailDTOS\":[{\"orderDetailType\":2}],\"storeClerkResDTOS\":[{\"id\":7,\"userId\":55,\"realName\":\"Master Lu\"},{\"id\":8,\"userId\":56,\"realName\":\"Master Sun\"}]}");
        Activity home = ShopNewHomeActivityTest.openShop("13866600457", "{\"shopId\":6457,\"shopName\":\"Cash Hall\",\"userShopRole\":1,\"isDefault\":1}");
        click(home, "lay_cash_flow");
        Activity cash = next();
        assertSame(ShopCashFlowDetailsActivity.class, cash.getClass());
        View row = row(view(cash, "view_recycler"), "订单编号:CF6457");
        // A payAmount of 120.0 with tradeType 1 must show as +120.0.
        assertEquals("+120.0", ((TextView) row.findViewById(R.id.tv_royalty_money)).getText().toString());
        assertEquals("门店应结算: 100.0", ((TextView) row.findViewById(R.id.tv_shop_settle)).getText().toString());
        // The payment already allocated reads 已完成 from the start.
        assertEquals("已完成", ((TextView) row(view(cash, "view_recycler"), "订单编号:CF6458").findViewById(R.id.tv_adj)).getText().toString());

        View dialog = allocation(cash, "订单编号:CF6457");
        // Clicking the second clerk's row and then submit opens a confirm dialog, whose right
        // button accepts the choice.
        row(dialog.findViewById(R.id.rv_clerk), "Master Sun").performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();
        // The list reloads after the confirm, so the row is looked up afresh instead of reusing
        // the view read before.
        assertEquals("已完成", ((TextView) row(view(cash, "view_recycler"), "订单编号:CF6457").findViewById(R.id.tv_adj)).getText().toString());
        // Reopening the allocation for the same row must now show the title saying the performance
        // is allocated.
        assertEquals("该笔订单的业绩已分配", ((TextView) allocation(cash, "订单编号:CF6457").findViewById(R.id.tv_title)).getText().toString());
    }
}
