/*
 * Serves two store orders: one timed within the first hour of today, and one created on a past
 * day. It opens the order list and checks the period dialog behind the title's right entry. With
 * nothing chosen, that dialog's confirm raises the period toast. After a day is taken from the
 * date picker and hours are accepted from the hours dialog, it closes and the list shows only the
 * order in that period.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The store orders' period (ShopSelectCalendarDialog): a day and its hours from a ShopAppointmentTimeDialog read the orders of that period, not an
 * order made on another day.
 */
public class ShopSelectCalendarDialogTest extends AppTestBase {

    @Test
    public void aChosenPeriodReadsItsOrders() {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        signIn("13855516101");
        serve(ApiEndpoints.ORDER_LIST_FULL_URL, "[{\"orderId\":91611,\"shopId\":1611,\"storeName\":\"Period Spa\",\"orderStatus\":0,\"items\":[],"
                + "\"startTime\":\"" + day + " 00:00:00\",\"endTime\":\"" + day + " 01:00:00\"},"
                + "{\"orderId\":91612,\"shopId\":1611,\"storeName\":\"Former Spa\",\"orderStatus\":0,\"items\":[],\"gmtCreate\":\"2020-01-02 10:00:00\"}]");
        RetailNavigator.openRetailOrderList(Robolectric.setupActivity(Activity.class), 1611, 1, 108);
        Activity list = next();
        // Before a period is chosen the today order is not listed, so its later appearance comes
        // from the period.
        assertFalse(shown(list.getWindow().getDecorView()).contains("Period Spa"));
        click(list, "view_simple_title_lin_right");
        Dialog period = ShadowDialog.getLatestDialog();
        click(period, "tv_enter");
        assertTrue(ShadowToast.getTextOfLatestToast().equals("请选择时间段"));

        click(period, "tv_date");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(period, "tv_start_time");
        // The hours dialog is confirmed untouched, and the period it yields must still cover the
        // first order's times.
        click(ShadowDialog.getLatestDialog(), "dsbt_complete_tv");
        click(period, "tv_enter");
        assertFalse(period.isShowing());
        assertTrue(shown(list.getWindow().getDecorView()).contains("Period Spa"));
        assertFalse(shown(list.getWindow().getDecorView()).contains("Former Spa"));
    }
}
