/*
 * Starts from RimOrderInfoActivity with one served order in status 4. The order's logistics button
 * leads to its shipment list, and one shipment's button leads to its tracking steps. The test
 * checks the carrier name and a step taken from the served logistics and route answers.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The 2000dp-tall screen gives the lists room to lay out the rows that are looked up by text.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class DepponDetailListActivityTest extends AppTestBase {

    /** A sent order's logistics button lists its shipments (DepponDetailListActivity); one opens its tracking steps (LogisticDetailActivity). */
    @Test
    public void aSentOrderListsItsShipmentsAndOneShowsItsSteps() {
        // A PayAmount of 9461 yields the total text ' 合计:  ¥9461(含运费)' by which the order's row is
        // found.
        server().serveList(ApiEndpoints.APP_ORDER_LIST, new JsonParser().parse("[{\"OrderNo\":\"RO9461\",\"OrderID\":9461,\"OrderStatus\":\"4\",\"PayAmount\":9461,\"ApiOrderProductList\":[]}]").getAsJsonArray());
        // The logistics list is served under its action query and gives one shipment, SF9461,
        // whose carrier name Swift 9461 shows on the steps screen.
        serve(ApiEndpoints.LOGISTICS_URL + "?action=getlogisticslist", "{\"logisticsData\":[{\"ShipNo\":\"SF9461\",\"ShipName\":\"Swift 9461\",\"LogisticsType\":2}]}");
        serve(ApiEndpoints.QUERY_ROUTE, "[{\"mailNo\":\"SF9461\",\"context\":\"Left the depot 9461\",\"ftime\":\"2026-12-01 08:00\"}]");
        signIn("13800019461");
        Activity orders = start(RimOrderInfoActivity.class, null);
        // On this row, btn_cancel_order is the button that opens the shipments.
        row(view(orders, "froi_lv"), " 合计:  ¥9461(含运费)").findViewById(R.id.btn_cancel_order).performClick();
        Activity shipments = next();
        assertSame(DepponDetailListActivity.class, shipments.getClass());
        row(view(shipments, "addl_lv"), "运单编号：SF9461").findViewById(R.id.iddl_look_deppon_btn).performClick();
        Activity steps = next();
        assertSame(LogisticDetailActivity.class, steps.getClass());
        String shown = shown(steps.getWindow().getDecorView());
        assertTrue(shown, shown.contains("物流承运人：Swift 9461") && shown.contains("Left the depot 9461"));
    }
}
