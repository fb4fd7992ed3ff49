/*
 * Opens a finished order's detail and taps its product's shipment link. The shipment list must
 * receive the order id and show each shipment's number, carrier and product count.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;

import org.junit.Test;

public class NewDeliveryListActivityTest extends AppTestBase {

    /** A finished order's product (AnopCommodityAdapter in NewOrderDetailActivity) opens the order's shipments. */
    @Test
    public void aFinishedOrdersProductListsItsShipments() {
        // orderStatus 4 is the finished state, in which the product row offers its shipment link.
        serve(ServiceEndpoint.LAIAI_NEW_AAT.buildUrl("/api/app/order/orderDetailsBy202010"), "{\"orderId\":9561,\"orderCode\":\"AAT9561\",\"orderStatus\":4,"
                + "\"orderDetail\":[{\"commodityId\":95,\"commodityName\":\"Moxa 9561\",\"quantity\":2,\"orderDetailList\":[]}]}");
        // expressType 0 with no company name is shown as 物流公司：暂无, and shipQuantity 2 becomes
        // 商品数量：2.
        serve(ServiceEndpoint.LAIAI_NEW_AAT.buildUrl("/api/app/order/deliveryList"), "[{\"orderId\":9561,\"logisticsOrderCode\":\"FH9561\",\"shipQuantity\":2,\"expressType\":0}]");
        signIn("13800009561");
        Activity detail = start(NewOrderDetailActivity.class, new Intent().putExtra("OrderID", 9561).putExtra("source", 1));
        row(view(detail, "anod_commodity_rv"), "Moxa 9561").findViewById(R.id.tv_see_express).performClick();
        Activity shipments = next();
        assertSame(NewDeliveryListActivity.class, shipments.getClass());
        // The order id travels as an int extra; the default of 0 would fail against 9561 if the
        // extra were missing.
        assertEquals(9561, shipments.getIntent().getIntExtra("orderId", 0));
        View shipment = row(view(shipments, "andl_rv"), "发货单号：FH9561");
        assertTrue(shown(shipment), shown(shipment).contains("物流公司：暂无") && shown(shipment).contains("商品数量：2"));
    }
}
