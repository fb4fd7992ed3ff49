/*
 * Checks that a finished order's detail line opens the list of its shipments, and that a shipment
 * not yet sent answers a tap with a toast. The order and its one shipment are served as JSON, and
 * the detail is started directly with the order's id and code.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AATDeliveryListActivityTest extends AppTestBase {

    /** A finished order's detail line (DeliveryOrderDetailAdapter) opens its shipments; one not yet shipped says so. */
    @Test
    public void aFinishedOrderLineListsItsShipments() {
        serve(ApiEndpoints.QUERY_ORDER, "{\"orderId\":9511,\"orderCode\":\"XS9511\",\"orderStatus\":4,\"orderDetailList\":[{\"id\":9512,\"specName\":\"Moxa spec 9511\",\"quantity\":2}]}");
        // The shipment names order detail 9512, so it belongs to the single line of the order, and
        // it has no logistics company.
        serve(ApiEndpoints.OLD_DELIVERY_LIST_URL, "[{\"orderDetailId\":9512,\"logisticsOrderCode\":\"FH9512\",\"shipQuantity\":2,\"expressType\":0}]");
        signIn("13800009511");
        Activity detail = start(AATOrderDetailActivity.class, new Intent().putExtra("OrderID", 9511).putExtra("orderCode", "XS9511"));
        // The line's look-logistics button opens AATDeliveryListActivity for this line.
        row(view(detail, "aaod_rv"), "Moxa spec 9511").findViewById(R.id.idod_look_logistcs_tv).performClick();
        Activity shipments = next();
        assertSame(AATDeliveryListActivity.class, shipments.getClass());
        View shipment = row(view(shipments, "andl_rv"), "发货单号：FH9512");
        // A shipment without a logistics company shows 暂无 in its place.
        assertTrue(shown(shipment).contains("物流公司：暂无"));

        shipment.findViewById(R.id.iod_rl).performClick();
        // Tapping a package that has not been sent shows 当前包裹暂未发货 instead of opening its tracking.
        assertEquals("当前包裹暂未发货", ShadowToast.getTextOfLatestToast());
    }
}
