package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A quick order: a project's combo picked from the store's projects goes to the order's confirmation (QuickOrderConfirmActivity). */
public class QuickOrderActivityTest extends AppTestBase {

    private static Activity quickOrder(String mobile, int shopId) {
        signIn(mobile);
        server().serveList(ApiEndpoints.MEMBER_SHOP_ITEMS_URL, new JsonParser().parse("[{\"shopId\":" + shopId + ",\"itemsId\":" + shopId + "1,\"itemsName\":\"Foot massage\","
                + "\"itemsType\":2,\"specName\":\"45 min\",\"specPrice\":98,\"specs\":[{\"specId\":" + shopId + "2,\"specName\":\"45 min\",\"specPrice\":98,\"duration\":45}]}]").getAsJsonArray());
        RetailNavigator.openQuickOrder(Robolectric.setupActivity(Activity.class), shopId, "Maple Spa", "2 Hill Road", 108);
        Activity order = next();
        assertEquals(QuickOrderActivity.class, order.getClass());
        return order;
    }

    @Test
    public void aPickedComboGoesToTheConfirmation() {
        Activity quick = quickOrder("13855509101", 1801);
        assertEquals("官方项目(1)", ((TextView) view(quick, "aqo_tip_tv")).getText().toString());
        row(view(quick, "aqo_rv"), "Foot massage").findViewById(R.id.iqo_price_tv).performClick();
        idle();
        Dialog combos = ShadowDialog.getLatestDialog();
        row(combos.findViewById(R.id.dqo_rv), "45 min").findViewById(R.id.isc_rl).performClick();
        combos.findViewById(R.id.dqoc_add_order_clip_tv).performClick();
        idle();
        click(quick, "aqo_compete_crate_order_tv");

        Activity confirm = next();
        assertTrue(confirm instanceof QuickOrderConfirmActivity);
        assertEquals("Maple Spa", ((TextView) view(confirm, "aqoc_store_name_tv")).getText().toString());
        assertTrue(((TextView) view(confirm, "aqoc_total_price_tv")).getText().toString().contains("98"));
    }

    @Test
    public void anEmptyCartOpensNoConfirmation() {
        click(quickOrder("13855509102", 1802), "aqo_compete_crate_order_tv");
        assertNull(next());
    }
}
