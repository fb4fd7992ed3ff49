/*
 * Builds an order-detail screen for an AAT order in status 3 that is waiting for the operation
 * centre, serves it one stock line, and opens its stock dialog. One case confirms through the
 * check dialog and watches the LoadingDialog appear and then go. The other rejects: it first
 * cancels the reason dialog, then sends a reason.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order detail's "立即处理" shows the StockDeductDialog; its sure asks the BottomSureLaiaiDialog and sends under the LoadingDialog, its
 * reject opens the RejectedStockDialog.
 */
public class StockDeductDialogTest extends AppTestBase {

    /** The stock dialog of an order waiting for the operation centre, with the stock it deducts. */
    private static Dialog stockDialog(int orderId, String mobile) {
        // The button label is asserted as 立即处理 for the served orderStatus 3 with
        // operationCenterHandle 1.
        serve(ServiceEndpoint.LAIAI_NEW_AAT.buildUrl("/api/app/order/orderDetailsBy202010"), "{\"orderId\":" + orderId + ",\"orderCode\":\"AAT" + orderId
                + "\",\"orderStatus\":3,\"operationCenterHandle\":1}");
        // The spec name carries the order id, so each test's dialog text is its own; stockNum 2 is
        // the number shown on the next line.
        serve(ApiEndpoints.STORE_STOCK_DEDUCT_URL, "[{\"orderId\":" + orderId + ",\"specName\":\"Silver bangle " + orderId + "\",\"stockNum\":2}]");
        signIn(mobile);
        NewOrderDetailActivity detail = start(NewOrderDetailActivity.class, new Intent().putExtra("OrderID", orderId).putExtra("source", 2));
        assertEquals("立即处理", ((TextView) view(detail, "anod_pay_tv")).getText().toString());
        click(detail, "anod_pay_tv");
        Dialog stock = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        // The dialog's text doubles as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(shown(stock.getWindow().getDecorView()), shown(stock.getWindow().getDecorView()).contains("Silver bangle " + orderId + "\n2"));
        return stock;
    }

    @Test
    public void theStockConfirmedAfterTheCheckIsHandled() throws Exception {
        Dialog stock = stockDialog(7301, "13711007301");
        click(stock, "dad_sure_tv");
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("请核实是否已收到款项，\n确定后订单无法取消。", ((TextView) check.findViewById(R.id.vid_content_tv)).getText().toString());
        check.findViewById(R.id.vid_right_tv).performClick();
        // The LoadingDialog must be the latest dialog and showing before idle, while the request
        // is still pending.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        idle();

        // After idle the request has answered: loading is gone, the success toast shows, and the
        // stock and check dialogs are both closed.
        assertFalse(loading.isShowing());
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!stock.isShowing() && !check.isShowing());
    }

    @Test
    public void aRejectionIsSentWithItsReasonAndClosesTheStockDialog() throws Exception {
        Dialog stock = stockDialog(7302, "13711007302");
        click(stock, "idol_left_btn");
        Dialog reject = ShadowDialog.getLatestDialog();
        // Cancelling the reject dialog closes only that dialog, and the stock dialog stays open
        // for a second try.
        click(reject, "vid_left_tv");
        assertTrue(stock.isShowing() && !reject.isShowing());

        click(stock, "idol_left_btn");
        // The second try takes a new reject dialog, since the cancelled one is no longer showing.
        reject = ShadowDialog.getLatestDialog();
        ((TextView) reject.findViewById(R.id.edt_value)).setText("Stock short");
        click(reject, "vid_right_tv");
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!stock.isShowing() && !reject.isShowing());
    }
}
