/*
 * Opens a reservation detail through OrderChangePriceDialogTest.reservation, with an extra status
 * and pay type spliced into its JSON. It checks the status reads 待支付 and then opens the pay code.
 * The dialog fragment is found by its tag and must hold the result fragment as its first child.
 * Its offline button asks for a confirm, and accepting must remove the fragment, change the status
 * and hide the pay area.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.fragments.OpenOrderResultImplFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A reservation's payment: the XunaiPayCodeDialog holds the OpenOrderResultImplFragment; payment taken offline closes it, and the reservation, 待支付
 * before, waits for its customer (待到店) with nothing left to pay.
 */
public class XunaiPayCodeDialogTest extends AppTestBase {

    @Test
    public void aPaymentConfirmedAsTakenOfflineClosesThePayCode() throws Exception {
        // The third argument is extra JSON text appended to the reservation, which is why it
        // starts with a comma.
        Activity detail = OrderChangePriceDialogTest.reservation(7612, "13711007612", ",\"reservationStatus\":4,\"payOrderType\":1");
        assertEquals("待支付", ((TextView) view(detail, "aaod_order_status_tv")).getText().toString());
        click(detail, "aaod_to_pay_tv");
        DialogFragment pay = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("pay");
        assertTrue(pay.getChildFragmentManager().getFragments().get(0) instanceof OpenOrderResultImplFragment);

        click(pay.getDialog(), "tv_pay_offline");
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("确定该笔订单已线下收款？点击【确定】后这笔订单将不需要进行线上付款。", ((TextView) offline.findViewById(R.id.vid_content_tv)).getText().toString());
        // Here the left button is the one that accepts, as the removed pay code and changed status
        // then show.
        click(offline, "vid_left_tv");
        assertFalse(pay.isAdded());
        assertEquals("待到店", ((TextView) view(detail, "aaod_order_status_tv")).getText().toString());
        assertFalse(view(detail, "aaod_pay_rl").isShown());
    }
}
