/*
 * Checks the order list's to-ship tab. One order with AOrderStatus 1 and a product of quantity 2
 * is served, the tab is clicked, and faoi_lv's text must show the order number, the product and
 * x2(箱).
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A screen 360dp wide and 2000dp tall gives the list room to lay out its rows so their text can be
 * read.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class AATOrderInfoActivityTest extends AppTestBase {

    @Test
    public void theToShipTabShowsTheKeptOrdersAndTheirProducts() {
        server().serveList(ApiEndpoints.AAT_ORDER_LIST_URL, new JsonParser().parse("[{\"AOrderNo\":\"AO9412\",\"RealName\":\"He 9412\",\"AOrderStatus\":1,"
                + "\"ApiOrderProductModel\":[{\"ProductName\":\"Moxa 9412\",\"Quantity\":2}]}]").getAsJsonArray());
        signIn("13800009412");
        Activity orders = start(AATOrderInfoActivity.class, null);
        click(orders, "faoi_send_goods_ll");
        String shown = shown(view(orders, "faoi_lv"));
        assertTrue(shown, shown.contains("AO9412") && shown.contains("Moxa 9412") && shown.contains("x2(箱)"));
    }
}
