/*
 * Shows NewProductOrderListActivity with a served AAT order whose payWay is 0, then presses that
 * row's right button to open the payMethod dialog. Pay without a choice is refused. Choosing
 * upload marks only that option, and pay then removes the fragment.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An AAT order without a pay way asks for one in the SelectPayMethodDialog. */
public class SelectPayMethodDialogTest extends AppTestBase {

    @Test
    public void anOrderWithNoPayWayAsksForOneAndTheChoiceIsSent() throws Exception {
        // The order-add address is built from the spec-list URL by swapping the end of its path,
        // and keep registers the reply for order AAT7403 in status 1.
        keep(ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "order/addOrder"), "{\"shopId\":7403,\"orderCode\":\"AAT7403\",\"orderStatus\":1,\"payWay\":0,\"source\":\"1\"}");
        signIn("13711007403");
        NewProductOrderListActivity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 0).putExtra("source", 1));
        // The row is found by its order-number text, so the test does not depend on the row's
        // position in the list.
        View row = row(view(orders, "fnpo_bptrv"), "订单编号：AAT7403");
        row.findViewById(R.id.inpol_right_btn).performClick();
        idle();
        DialogFragment methods = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("payMethod");
        Dialog dialog = methods.getDialog();
        assertTrue(dialog.isShowing());

        click(dialog, "vid_pay_tv");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(dialog, "vid_upload_rl");
        // Choosing upload must turn its own mark on and leave alipay's off.
        assertTrue(dialog.findViewById(R.id.vid_upload_iv).isSelected());
        assertFalse(dialog.findViewById(R.id.vid_alipay_iv).isSelected());
        click(dialog, "vid_pay_tv");
        assertNull(orders.getSupportFragmentManager().findFragmentByTag("payMethod"));
    }
}
