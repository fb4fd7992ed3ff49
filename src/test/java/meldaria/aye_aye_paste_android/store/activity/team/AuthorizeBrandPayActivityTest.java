/*
 * Starts the brand plate checkout with an order number, a count, a price and a name, and checks
 * the shown address and plate. It then pays: without a method a toast stops the payment, and with
 * one chosen the screen closes.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuthorizeBrandPayActivityTest extends AppTestBase {

    /**
     * The plate's pay button (AuthorizeBrandManagerAdapter) opens the checkout: the saved address, the plate, its price; paying asks for a pay method, then
     * Ping++ (unpaid) closes it.
     */
    @Test
    public void theCheckoutShowsTheAddressAndPlateAndPaysWithTheChosenMethod() {
        // The only saved address is shown even though IsDefaultAddress is 0.
        serve(ApiEndpoints.GET_ADDRESS_URL, "[{\"UserAddrID\":\"9471\",\"RealName\":\"Lin Qiu\",\"Tel\":\"13900009471\",\"Address\":\"No. 3 Pine Road\",\"IsDefaultAddress\":\"0\"}]");
        signIn("13800009471");
        Activity pay = start(AuthorizeBrandPayActivity.class, new Intent().putExtra("OrderNo", "SQ9471").putExtra("count", 4)
                .putExtra("price", "120").putExtra("ProductName", "Plate 9471").putExtra("img_path", ""));
        assertEquals("收货人：Lin Qiu", ((TextView) view(pay, "tv_name")).getText().toString());
        assertEquals("Plate 9471", ((TextView) view(pay, "aap_product_name")).getText().toString());
        assertEquals("x4", ((TextView) view(pay, "tv_box_num")).getText().toString());
        assertEquals("120", ((TextView) view(pay, "tv_price")).getText().toString());

        // With no pay method chosen, settlement shows the method toast and the screen stays open.
        click(pay, "tv_settlement");
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // rl_wx selects a pay method, which is enough for settlement to go ahead.
        click(pay, "rl_wx");
        click(pay, "tv_settlement");
        // The latest toast is passed as the failure message, so an unexpected toast explains why
        // the screen did not close.
        assertTrue(ShadowToast.getTextOfLatestToast(), pay.isFinishing());
    }
}
