/*
 * Follows a stock delivery from DeliverDetailActivity's list to its batches, and from a batch's
 * logistics button to DepponDetailActivity. The check is that the page's WebView is filled from
 * the box endpoint's answer.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;

public class DepponDetailActivityTest extends AppTestBase {

    /** A confirmed batch of a stock delivery opens the carrier's tracking page (DepponDetailActivity) with what the server answered for it. */
    @Test
    public void aConfirmedBatchOpensItsTrackingPage() {
        // One delivery of order AO9463 is served, with a single box BX9463 marked IsSure 1; that
        // batch's logistics button is the one pressed.
        server().serveList(ApiEndpoints.AGENT_STORAGE_DELIVER_URL, new JsonParser().parse("[{\"AOrderNo\":\"AO9463\",\"DeliveryQuantity\":\"2\",\"Consignee\":\"He 9463\","
                + "\"DetailedList\":[{\"OrderProductBoxNo\":\"BX9463\",\"IsSure\":1,\"Num\":2}]}]").getAsJsonArray());
        serve(ApiEndpoints.ORDER_PRODUCT_BOX_URL, "{\"OrderProductBoxNo\":\"BX9463\",\"track\":\"Left the depot 9463\"}");
        signIn("13800009463");
        Activity month = start(DeliverDetailActivity.class, null);
        // Rows are found by their shown text, then the clickable view inside the row is clicked.
        row(view(month, "add_bptrv"), "订单号 ：AO9463").findViewById(R.id.idd_rl).performClick();
        Activity batches = next();
        row(view(batches, "lv"), "订单号：BX9463").findViewById(R.id.tv_look_logistics).performClick();
        idle();
        Activity page = next();
        assertSame(DepponDetailActivity.class, page.getClass());
        WebView web = view(page, "add_wv");
        // The page loads its content as data through loadDataWithBaseURL. Robolectric's WebView
        // shadow records that data, and the served track text is looked for in it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Left the depot 9463"));
    }
}
