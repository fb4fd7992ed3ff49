/*
 * Tests the stick orders' member search. An order list is served, the title's right button opens
 * the search screen, and a real name is typed and searched. The result list has to show the order
 * number, product and box count of that member's order.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A tall screen lets the result ListView lay out every row it holds.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class OrderSearchActivityTest extends AppTestBase {

    /** The stick orders' search button (OrderSearchActivity) lists the orders of the member typed. */
    @Test
    public void aSearchByMemberListsTheirOrders() {
        server().serveList(ApiEndpoints.AAT_ORDER_LIST_URL, new JsonParser().parse("[{\"AOrderNo\":\"AO9464\",\"RealName\":\"Qin 9464\",\"AOrderStatus\":1,"
                + "\"ApiOrderProductModel\":[{\"ProductName\":\"Moxa 9464\",\"Quantity\":5}]}]").getAsJsonArray());
        signIn("13800009464");
        Activity orders = start(AATOrderInfoActivity.class, null);
        click(orders, "view_simple_title_lin_right");
        Activity search = next();
        assertSame(OrderSearchActivity.class, search.getClass());
        type(search, "aos_real_name_et", "Qin 9464");
        click(search, "aos_search_tv");
        String shown = shown(view(search, "aos_lv"));
        // The served Quantity 5 shows as x5(箱), so the box unit is added to the count.
        assertTrue(shown, shown.contains("AO9464") && shown.contains("Moxa 9464") && shown.contains("x5(箱)"));
    }
}
