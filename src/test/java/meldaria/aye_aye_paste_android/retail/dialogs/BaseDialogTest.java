/*
 * Checks the BaseDialog that guards cancelling a gold order. The test serves one order and taps
 * the row's left button, which must show "确认取消订单？". bd_right_tv must close the dialog without a
 * LoadingDialog appearing. A second tap and bd_left_tv must show a LoadingDialog while the cancel
 * runs. That LoadingDialog must be gone after idle().
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldOrderListActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Cancelling a gold order of the ExpandedGoldOrderListFragment asks in a BaseDialog first. */
public class BaseDialogTest extends AppTestBase {

    @Test
    public void anOrderIsCancelledOnlyWhenTheCancelIsConfirmed() throws Exception {
        // The order has orderStatus 1, the state in which its row is expected to offer the left
        // cancel button.
        serve(ApiEndpoints.EXPAND_ORDER_PAGE_URL, "[{\"orderId\":29,\"orderNo\":\"EO-29\",\"orderStatus\":1,\"payType\":2,\"activityDetailName\":\"Gold pack\"}]");
        signIn("13711007629");
        Activity orders = start(ExpandedGoldOrderListActivity.class, null);
        // The row is found inside the ViewPager, and it is reused for the second tap.
        View row = row(view(orders, "arol_vp"), "订单编号：EO-29");
        row.findViewById(R.id.idol_left_btn).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认取消订单？", ((TextView) ask.findViewById(R.id.bd_title_tv)).getText().toString());
        click(ask, "bd_right_tv");
        assertFalse(ask.isShowing());
        // The latest dialog not being a LoadingDialog shows that no cancel request was started.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);

        row.findViewById(R.id.idol_left_btn).performClick();
        idle();
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.bd_left_tv).performClick();
        // The dialog is read before idle(), so the LoadingDialog is still showing while the
        // request is pending.
        Dialog cancelling = ShadowDialog.getLatestDialog();
        assertTrue(cancelling instanceof LoadingDialog && cancelling.isShowing());
        idle();
        // Once idle() lets the request finish, the LoadingDialog must have closed.
        assertFalse(cancelling.isShowing());
    }
}
