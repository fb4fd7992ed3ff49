/*
 * Drives a quick order under Robolectric from start to finish. A canned shop-item list is served,
 * and one combo is added to the cart through the item's price and the combo dialog. The cart
 * dialog opened from the bottom bar is then checked for its row, its count and its order button.
 * The second half reuses the same cart dialog object, so it depends on the first half having
 * filled it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.QuickOrderConfirmActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A quick order's cart (SelectedServiceDialog) of the combos picked in a QuickOrderDialog: it lists them and orders them; cleared, it orders nothing. */
public class SelectedServiceDialogTest extends AppTestBase {

    @Test
    public void theCartOrdersItsCombosAndNothingOnceCleared() {
        signIn("13855516301");
        // The single item has one spec priced 66. That spec name is the row clicked in the combo
        // dialog, and that price is what the confirm screen's total must contain.
        server().serveList(ApiEndpoints.MEMBER_SHOP_ITEMS_URL, new JsonParser().parse("[{\"shopId\":1631,\"itemsId\":16311,\"itemsName\":\"Hand spa\",\"itemsType\":2,"
                + "\"specName\":\"30 min\",\"specPrice\":66,\"specs\":[{\"specId\":16312,\"specName\":\"30 min\",\"specPrice\":66,\"duration\":30}]}]").getAsJsonArray());
        RetailNavigator.openQuickOrder(Robolectric.setupActivity(Activity.class), 1631, "Pine Spa", "3 Lake Road", 108);
        Activity quick = next();
        row(view(quick, "aqo_rv"), "Hand spa").findViewById(R.id.iqo_price_tv).performClick();
        // Lets pending work run so the combo dialog opened by the price tap is showing before
        // getLatestDialog reads it.
        idle();
        Dialog combos = ShadowDialog.getLatestDialog();
        row(combos.findViewById(R.id.dqo_rv), "30 min").findViewById(R.id.isc_rl).performClick();
        click(combos, "dqoc_add_order_clip_tv");

        click(quick, "aqo_bottom_iv");
        Dialog cart = ShadowDialog.getLatestDialog();
        assertTrue(shown(cart.findViewById(R.id.dss_rv)).contains("Hand spa"));
        assertEquals("1", ((TextView) cart.findViewById(R.id.dss_quantity_tv)).getText().toString());
        click(cart, "dss_compete_crate_order_tv");
        Activity confirm = next();
        assertTrue(confirm instanceof QuickOrderConfirmActivity);
        assertTrue(((TextView) view(confirm, "aqoc_total_price_tv")).getText().toString().contains("66"));

        // Clearing acts on the cart dialog still held from before the confirm screen opened. The
        // quick order's own counter must drop to 0, and a second order tap must then start no
        // screen at all.
        click(cart, "dss_clear_tv");
        assertEquals("0", ((TextView) view(quick, "aqo_quantity_tv")).getText().toString());
        click(cart, "dss_compete_crate_order_tv");
        assertNull(next());
    }
}
