/*
 * Opens a reservation detail from a served answer and runs the change-price dialog through its
 * input checks. A lone dot and a price under one are each refused with a toast while the dialog
 * stays open. A price of 99 with a remark closes it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A reservation's price is changed in the OrderChangePriceDialog. */
public class OrderChangePriceDialogTest extends AppTestBase {

    /** The reservation opened as the shop's list opens it. */
    static Activity reservation(int id, String mobile, String fields) {
        // The reservation answer is served before navigation. fields is appended after the
        // reservation code, so it must start with a comma, as the test's status and amount do.
        serve(ApiEndpoints.RESERVATION_DETAIL_URL, "{\"reservationId\":" + id + ",\"reservationCode\":\"RV" + id + "\"" + fields + "}");
        signIn(mobile);
        RetailNavigator.openAppointmentOrderDetail(Robolectric.setupActivity(Activity.class), id, 0);
        return next();
    }

    @Test
    public void aPriceBelowOneIsRefusedAndANewPriceIsSent() throws Exception {
        Activity detail = reservation(7611, "13711007611", ",\"reservationStatus\":0,\"originalPayAmount\":120.0");
        click(detail, "aaod_change");
        Dialog change = ShadowDialog.getLatestDialog();
        // The current price shows the served originalPayAmount with a ¥ sign, as "¥120.0".
        assertEquals("¥120.0", ((TextView) change.findViewById(R.id.tv_cur_price)).getText().toString());

        ((TextView) change.findViewById(R.id.vid_price)).setText(".");
        // A lone dot holds no digits and counts as no price, which draws the enter-price toast.
        click(change, "tv_submit");
        assertEquals("请输入修改价格", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isShowing());
        ((TextView) change.findViewById(R.id.vid_price)).setText("0.5");
        click(change, "tv_submit");
        // 0.5 parses as a number but is below one, so the dialog refuses it with its own toast.
        assertEquals("修改价格必须大于1", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isShowing());
        ((TextView) change.findViewById(R.id.vid_price)).setText("99");
        ((TextView) change.findViewById(R.id.vid_remark)).setText("Regular customer");
        click(change, "tv_submit");
        assertFalse(change.isShowing());
    }
}
