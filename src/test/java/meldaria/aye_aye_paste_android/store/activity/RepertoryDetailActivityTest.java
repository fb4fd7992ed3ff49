/*
 * Tests that a delivery in the month list opens its detail. One delivery is served, its row is
 * clicked, and the detail has to receive the order number in the AOrderNo extra. The detail's list
 * must show the order number, consignee, address and box count.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;

public class RepertoryDetailActivityTest extends AppTestBase {

    /** A delivery of the month's list (DeliverDetailActivity) opens its detail: order number, consignee, address and boxes. */
    @Test
    public void aDeliveryOfTheMonthOpensItsDetail() {
        server().serveList(ApiEndpoints.AGENT_STORAGE_DELIVER_URL, new JsonParser().parse("[{\"AOrderNo\":\"AO9531\",\"DeliveryQuantity\":\"4\",\"Consignee\":\"He 9531\","
                + "\"ConsigneeMobilePhone\":\"13900009531\",\"Address\":\"No. 9 Oak Road\",\"DetailedList\":[]}]").getAsJsonArray());
        signIn("13800009531");
        Activity month = start(DeliverDetailActivity.class, null);
        // The list row labels the order with a space before the full-width colon (订单号 ：); the
        // detail check further down uses the form without that space.
        row(view(month, "add_bptrv"), "订单号 ：AO9531").findViewById(R.id.idd_rl).performClick();
        Activity detail = next();
        assertSame(RepertoryDetailActivity.class, detail.getClass());
        assertEquals("AO9531", detail.getIntent().getStringExtra("AOrderNo"));
        String shown = shown(view(detail, "lv"));
        // The string DeliveryQuantity "4" appears as x4箱.
        assertTrue(shown, shown.contains("订单号：AO9531") && shown.contains("收货人：He 9531") && shown.contains("收货地址：No. 9 Oak Road") && shown.contains("x4箱"));
    }
}
