/*
 * Opens NewOrderDetailActivity for a served blind-box order as a level-1 partner and presses its
 * pay button, which shows the delivery dialog tagged noda_deliver. The dialog lists each
 * seriesType 3 item with its inventory. In the first case, sure is refused until the single row
 * has a delivery way picked.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AjtDeliverDialogTest extends AppTestBase {

    /** A partner handles a new blind-box order: the AjtDeliverDialog asks how each item is delivered. */
    @Test
    public void aPartnerChoosesTheDeliveryOfEachBlindBoxItem() throws Exception {
        // The served orderId 7701 matches the OrderID extra passed to the detail screen, with
        // orderStatus 0 and agentType 3.
        serve(ServiceEndpoint.LAIAI_NEW_AAT.buildUrl("/api/app/order/orderDetailsBy202010"), "{\"orderId\":7701,\"orderCode\":\"AAT7701\",\"orderStatus\":0,\"agentType\":3,"
                + "\"orderDetail\":[{\"commodityId\":77,\"commodityName\":\"Beaver box\",\"seriesType\":3,\"quantity\":1,\"inventory\":4}]}");
        // The login reply gives this mobile newAgentLevel 1, the partner level under which the
        // deliver dialog is reached.
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13711007701\",\"newAatLoginResult\":{\"agentInfo\":{\"newAgentLevel\":1}}}]");
        signIn("13711007701");
        start(MainActivity.class, null);
        NewOrderDetailActivity detail = start(NewOrderDetailActivity.class, new Intent().putExtra("OrderID", 7701).putExtra("source", 1));
        click(detail, "anod_pay_tv");
        Dialog deliver = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("noda_deliver")).getDialog();
        // Each row's text puts the commodity name and its inventory on consecutive lines, here
        // Beaver box followed by 4.
        assertTrue(shown(deliver.getWindow().getDecorView()).contains("Beaver box\n4"));

        click(deliver, "dad_sure_tv");
        // Sure with no delivery way picked toasts a prompt and keeps the dialog open; picking the
        // spot option on row 0 then lets sure dismiss it.
        assertEquals("请选择商品发货方式", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) deliver.findViewById(R.id.dad_rv)).getChildAt(0).findViewById(R.id.iad_spot_ll).performClick();
        click(deliver, "dad_sure_tv");
        assertFalse(deliver.isShowing());
    }

    /** Two different blind-box goods of an order are each a row of their own in the AjtDeliverDialog. */
    @Test
    public void twoBlindBoxGoodsAreListedApart() throws Exception {
        serve(ServiceEndpoint.LAIAI_NEW_AAT.buildUrl("/api/app/order/orderDetailsBy202010"), "{\"orderId\":7702,\"orderCode\":\"AAT7702\",\"orderStatus\":0,\"agentType\":3,"
                + "\"orderDetail\":[{\"commodityId\":77,\"commodityName\":\"Beaver box\",\"seriesType\":3,\"quantity\":1,\"inventory\":4},"
                + "{\"commodityId\":78,\"commodityName\":\"Otter box\",\"seriesType\":3,\"quantity\":2,\"inventory\":5}]}");
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13711007702\",\"newAatLoginResult\":{\"agentInfo\":{\"newAgentLevel\":1}}}]");
        signIn("13711007702");
        start(MainActivity.class, null);
        NewOrderDetailActivity detail = start(NewOrderDetailActivity.class, new Intent().putExtra("OrderID", 7702).putExtra("source", 1));
        click(detail, "anod_pay_tv");
        Dialog deliver = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("noda_deliver")).getDialog();
        String shown = shown(deliver.getWindow().getDecorView());
        // Both rows must appear, and each name must be followed by its own inventory (4 for
        // commodity 77, 5 for 78), not by its quantity of 1 or 2.
        assertTrue(shown, shown.contains("Beaver box\n4") && shown.contains("Otter box\n5"));
    }
}
