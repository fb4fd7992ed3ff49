/*
 * Serves two star orders, one spanning today and one on a fixed past day. It opens their list from
 * the workbench and narrows it through the custom period dialog. Confirming with only the start
 * day set must raise the period toast. Once the end day is set too, the dialog closes and only
 * today's order is left. Both days are taken by accepting the date picker as it opens.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The star orders' own period (ShopRoyaltySelectCalendarDialog): both days are asked for, and the orders of the days chosen show. */
public class ShopRoyaltySelectCalendarDialogTest extends AppTestBase {

    /**
     * Taps the given field to open its date dialog and accepts it unchanged with the positive
     * button. The result is matched against orders built on the current day.
     */
    private static void pickToday(Dialog period, String field) {
        click(period, field);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theDaysChosenReadTheirOrders() {
        // Formats today in the same yyyy-MM-dd shape as the served times, so the first order falls
        // on the day that is picked.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        serve(ApiEndpoints.STAR_ORDER_LIST_URL, "[{\"shopId\":6161,\"orderId\":161,\"orderCode\":\"ST161\",\"orderStatus\":2,\"realName\":\"Dai\",\"payAmount\":8,"
                + "\"startTime\":\"" + day + " 00:00:00\",\"endTime\":\"" + day + " 23:59:59\"},"
                + "{\"shopId\":6161,\"orderId\":162,\"orderCode\":\"ST162\",\"orderStatus\":2,\"realName\":\"Lu\",\"payAmount\":9,\"startTime\":\"2020-01-01 00:00:00\"}]");
        click(XunaiActivityTest.openWorkbench("13866616101", "[{\"shopId\":6161,\"shopName\":\"Day Hall\",\"userShopRole\":1,\"isDefault\":1}]"), "lay_ztdd");
        Activity orders = next();
        // Before any filtering the past order is listed, so its absence later comes from the
        // period chosen.
        assertTrue(shown(orders.getWindow().getDecorView()).contains("下单人：Lu"));
        click(orders, "tv_date");
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 3 of the date popup is the one that opens the period dialog. idle() lets that
        // dialog appear before it is fetched.
        options.performItemClick(null, 3, 3);
        idle();
        Dialog period = ShadowDialog.getLatestDialog();
        pickToday(period, "tv_start_time");
        click(period, "tv_enter");
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());

        pickToday(period, "tv_end_time");
        click(period, "tv_enter");
        assertFalse(period.isShowing());
        String shown = shown(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("下单人：Dai") && !shown.contains("下单人：Lu"));
    }
}
