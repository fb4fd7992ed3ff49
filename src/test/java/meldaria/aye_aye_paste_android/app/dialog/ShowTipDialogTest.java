/*
 * Opens a served reservation in status 0 through RetailNavigator and presses complete, which must
 * start CameraScanActivity for a result. The test then answers with a code belonging to another
 * order. The ShowTipDialog that follows states the failure and closes on confirm.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShowTipDialogTest extends AppTestBase {

    /** Completing a reservation scans its QR code; another order's code shows the ShowTipDialog. */
    @Test
    public void anotherOrdersCodeIsRefusedWithATip() throws Exception {
        serve(ApiEndpoints.RESERVATION_DETAIL_URL, "{\"reservationId\":7602,\"reservationStatus\":0,\"source\":0}");
        signIn("13711007602");
        RetailNavigator.openAppointmentOrderDetail(Robolectric.setupActivity(Activity.class), 7602, 0);
        Activity detail = next();
        click(detail, "aaod_complete_tv");
        // getNextStartedActivityForResult yields the scanner's intent, which receiveResult needs
        // in order to address the reply.
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertSame(CameraScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text is not reservation 7602's code, so verification must fail.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "laiai-rv-7699"));

        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip must say that verification failed and ask for the matching order's code.
        assertEquals("核销失败，请扫描对应订单二维码", ((TextView) tip.findViewById(R.id.content)).getText().toString());
        click(tip, "confirm");
        assertFalse(tip.isShowing());
    }
}
