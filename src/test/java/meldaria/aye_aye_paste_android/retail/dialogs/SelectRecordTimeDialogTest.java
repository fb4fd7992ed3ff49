/*
 * Follows inventory to retail to consume records to one staff member's detail, using served lists.
 * It then checks the month dialog and the all-records reset on the detail's time label.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.InventoryManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A dealer's consume records by month (SelectRecordTimeDialog): the month chosen is the records' range, "all" clears it. */
public class SelectRecordTimeDialogTest extends AppTestBase {

    @Test
    public void theMonthChosenIsTheRecordsRange() {
        serve(ApiEndpoints.STOCK_CONSUME_STAFF_LIST_URL, "[{\"staffId\":9601,\"realName\":\"Lu 9601\",\"phone\":\"138\",\"totalConsume\":2,\"userCode\":\"D9601\"}]");
        serve(ApiEndpoints.STOCK_CONSUME_STAFF_URL, "{\"staffId\":9601,\"realName\":\"Lu 9601\",\"phone\":\"138\",\"userCode\":\"D9601\",\"totalConsume\":2}");
        signIn("13800009601");
        Activity stock = start(InventoryManageActivity.class, null);
        click(stock, "aim_retail_inventory_rl");
        Activity retail = next();
        click(retail, "ari_consume_record_tv");
        Activity consume = next();
        // The staff row's text joins name and phone with three spaces, and the click goes to its
        // ircr_ll child.
        row(view(consume, "arcr_bptrv"), "Lu 9601   138").findViewById(R.id.ircr_ll).performClick();
        idle();
        Activity detail = next();
        click(detail, "arrd_time_tv");
        // Completing the month dialog unchanged must set the label to January of a 20xx year. The
        // pattern checks this instead of a fixed year.
        click(ShadowDialog.getLatestDialog(), "dsrt_complete_tv");
        String range = ((TextView) view(detail, "arrd_time_tv")).getText().toString();
        assertTrue(range, range.matches("20\\d\\d-01"));

        click(detail, "arrd_all_detail_tv");
        // The all-detail button clears the month and sets the label back to 按月查询.
        assertEquals("按月查询", ((TextView) view(detail, "arrd_time_tv")).getText().toString());
    }
}
