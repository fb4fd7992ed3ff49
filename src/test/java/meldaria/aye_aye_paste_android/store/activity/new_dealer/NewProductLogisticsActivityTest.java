/*
 * Opens an order's shipment list and taps a shipped package. Its tracking screen must show the
 * carrier, the waybill number, the product count and the route queried for that waybill.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;

import org.junit.Test;

public class NewProductLogisticsActivityTest extends AppTestBase {

    /** A shipped package of the order's shipments opens its tracking with the carrier and the count of products it carries. */
    @Test
    public void aShippedPackageShowsItsCarrierCountAndRoute() {
        // expressType 2 with a carrier name and a ship number is the shipped case; the carrier and
        // the number show on the tracking screen.
        serve(ServiceEndpoint.LAIAI_NEW_AAT.buildUrl("/api/app/order/deliveryList"), "[{\"orderId\":9571,\"logisticsOrderCode\":\"FH9571\",\"shipQuantity\":3,"
                + "\"expressType\":2,\"expressCompanyName\":\"Carrier 9571\",\"shipNo\":\"SN9571\"}]");
        // The route answer is keyed by mailNo SN9571, the same value as the shipment's shipNo, and
        // its context line must appear in the route list.
        serve(ApiEndpoints.QUERY_ROUTE, "[{\"mailNo\":\"SN9571\",\"context\":\"Left hub 9571\",\"ftime\":\"2026-12-14 10:00\"}]");
        signIn("13800009571");
        Activity shipments = start(NewDeliveryListActivity.class, new Intent().putExtra("orderId", 9571));
        row(view(shipments, "andl_rv"), "发货单号：FH9571").findViewById(R.id.ind_rl).performClick();
        Activity logistics = next();
        assertSame(NewProductLogisticsActivity.class, logistics.getClass());
        assertEquals("物流承运人：Carrier 9571", ((TextView) view(logistics, "ald_company_tv")).getText().toString());
        assertEquals("运单编号：SN9571", ((TextView) view(logistics, "ald_ship_no_tv")).getText().toString());
        // shipQuantity 3 gives the count line 共3件商品.
        assertEquals("共3件商品", ((TextView) view(logistics, "ald_count_tv")).getText().toString());
        assertTrue(shown(view(logistics, "ald_lv")).contains("Left hub 9571"));
    }
}
