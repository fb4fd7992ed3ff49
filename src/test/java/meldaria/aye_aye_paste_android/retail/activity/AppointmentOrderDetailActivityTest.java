/*
 * Tests a reservation's detail opened through RetailNavigator: the served detail fills the store
 * name and status, and the cancel button opens a dialog whose left button leaves the reservation
 * as it is while the right one cancels it and shows the 已取消 toast.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

/** A reservation's detail (and its cancel dialog): it shows the reservation, and only "确定" cancels it. */
public class AppointmentOrderDetailActivityTest extends AppTestBase {

    @Test
    public void theReservationShowsAndOnlyConfirmingCancelsIt() {
        signIn("13855508001");
        // reservationStatus 0 is expected to show as 待到店 in the status field.
        serve(ApiEndpoints.RESERVATION_DETAIL_URL, "{\"reservationId\":5101,\"shopId\":901,\"storeName\":\"Lotus Spa\",\"orderNickName\":\"Lin\","
                + "\"orderPhone\":\"13900008001\",\"reservationStatus\":0,\"handmadePrepaidPay\":0,\"orderTotalPrice\":88}");
        // Robolectric.setupActivity gives a bare host activity to launch from; next() then returns
        // the detail it started.
        RetailNavigator.openAppointmentOrderDetail(Robolectric.setupActivity(Activity.class), 5101, 0);
        Activity detail = next();
        assertEquals("Lotus Spa", ((TextView) view(detail, "aaod_store_name_tv")).getText().toString());
        assertEquals("待到店", ((TextView) view(detail, "aaod_order_status_tv")).getText().toString());
        // The page's last row scrolls into sight above the cancel button, which stays in sight.
        assertTrue(onScreen(view(detail, "lay_create_people")) && onScreen(view(detail, "aaod_cancel_tv")));

        click(detail, "aaod_cancel_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The only check for the left button is that the latest toast is not the cancelled one.
        dialog.findViewById(R.id.vid_left_tv).performClick();
        idle();
        assertNotEquals("已取消", ShadowToast.getTextOfLatestToast());

        click(detail, "aaod_cancel_tv");
        // A second click reopens the dialog, so getLatestDialog now returns the new one, whose
        // right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_right_tv).performClick();
        idle();
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }
}
