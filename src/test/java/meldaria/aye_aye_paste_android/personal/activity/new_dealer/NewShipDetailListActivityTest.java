/*
 * Walks the shipment list of one commodity, started with commodityId 7181 as an int extra. The
 * served shipment must show, and must still show after a month is picked in the month dialog.
 * Clicking its row must open the shipment detail, showing the address and box count from the
 * second canned reply.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewShipDetailListActivityTest extends AppTestBase {

    /** A commodity's shipments, a month picked in NewShipMonthSelectDialog, and a shipment's NewShipDetailActivity. */
    @Test
    public void theShipmentsKeptShowAMonthIsPickedAndOneOpens() throws Exception {
        // Both this list reply and the detail reply below carry orderId 7181, so the row clicked
        // later matches the detail served.
        serve(ApiEndpoints.AGENT_DELIVER_LIST_URL, "[{\"commodityId\":7181,\"orderId\":7181,\"orderCode\":\"SO7181\",\"receiptName\":\"韩青\",\"number\":3}]");
        serve(ApiEndpoints.ACTIVITY_BY_REFUND_URL, "{\"orderId\":7181,\"orderCode\":\"SO7181\",\"receiptName\":\"韩青\",\"receiptPhone\":\"13900070182\","
                + "\"receiptAddress\":\"梧桐路8号\",\"totalNumber\":3}");
        signIn("13900070181");
        // what the inventory's delivery entry hands on for the chosen series
        Activity ships = start(NewShipDetailListActivity.class, new Intent().putExtra("commodityId", 7181));
        // The refresh view is kept so the same rows can be read again after the month pick.
        BasePullToRefreshView rows = view(ships, "mRefreshView");
        assertTrue(shown(rows).contains("订单号：SO7181"));

        click(ships, "mMonthTv");
        // The dialog is completed without moving its choice, and the check below then expects the
        // month text to end with January.
        ShadowDialog.getLatestDialog().findViewById(R.id.dsrt_complete_tv).performClick();
        idle();
        assertTrue(((TextView) view(ships, "mMonthTv")).getText().toString().endsWith("年1月"));
        // After the pick the same canned list still answers, so the row must still be shown.
        assertTrue(shown(rows).contains("订单号：SO7181"));

        // The first child of the RecyclerView is the only served row.
        rows.getRecycler().getChildAt(0).performClick();
        idle();
        Activity detail = next();
        assertSame(NewShipDetailActivity.class, detail.getClass());
        String shown = shown(view(detail, "myRecyclerView"));
        // The x3 comes from totalNumber 3 in the detail reply, and the address from
        // receiptAddress.
        assertTrue(shown, shown.contains("收货地址:梧桐路8号") && shown.contains("x3箱"));
    }
}
