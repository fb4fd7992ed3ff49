/*
 * Checks that the operation center's figures appear only after a period is entered in the sift
 * dialog. The center's answer is registered before sign-in; its period runs from the first to the
 * last second of today. The test opens the center and presets three months. It then confirms the
 * start and end date pickers and enters the period.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.personal.activity.offline.OfflineStoreConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The operation center's period (OfflineStoreSiftDialog): the days picked, the end one whole, read the center's figures of that period. */
public class OfflineStoreSiftDialogTest extends AppTestBase {

    /**
     * Clicking the field opens a date AlertDialog, which is the latest dialog shown. Its positive
     * button accepts the date it shows, and idle runs what the click posts.
     */
    private static void pickToday(Dialog sift, String field) {
        click(sift, field);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theDaysPickedReadTheirFigures() {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        serve(ApiEndpoints.MY_OPERATION_CENTER_URL, "{\"startTime\":\"" + day + " 00:00:00\",\"endTime\":\"" + day + " 23:59:59\",\"operationCenterName\":\"Day center\","
                + "\"agentNumber\":\"AT-1721\",\"shopQuantity\":0,\"shopList\":[]}");
        signIn("13900071721");
        Activity center = start(OfflineStoreConfirmActivity.class, null);
        // Before a period is entered, the agent number line must not read the served value.
        assertNotEquals("经销商编号：AT-1721", ((TextView) view(center, "tv_store_num")).getText().toString());
        click(center, "lay_sift");
        Dialog sift = ShadowDialog.getLatestDialog();
        click(sift, "rb_3_month");
        // The 3-month preset puts the start 90 days back. 1000L*60*60*24*30*3 is 7,776,000,000 ms,
        // beyond int range, so the first factor is a long.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 30 * 3)),
                ((TextView) sift.findViewById(R.id.rb_start_time)).getText().toString());
        pickToday(sift, "rb_start_time");
        pickToday(sift, "rb_end_time");
        click(sift, "tv_enter");
        assertEquals("经销商编号：AT-1721", ((TextView) view(center, "tv_store_num")).getText().toString());
    }
}
