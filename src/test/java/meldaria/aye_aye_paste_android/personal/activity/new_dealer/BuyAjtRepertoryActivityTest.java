/*
 * Drives the inventory buy screen end to end under Robolectric. A settlement reply and a signed-in
 * user come first, then the screen starts with the item JSON under the "data" extra. A count of
 * zero must be refused with a toast. A valid count must open the confirm dialog tagged "buyAjt"
 * showing the served total, and confirming it must lead to the product order list.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BuyAjtRepertoryActivityTest extends AppTestBase {

    /** The inventory's buy entry: no zero count; a count confirmed in BuyInventoryDialog places the order and opens the orders. */
    @Test
    public void aCountConfirmedInTheDialogPlacesTheOrder() throws Exception {
        // the settlement the server works out for the count
        serve(ApiEndpoints.BUY_INVENTORY_SETTLE_URL, "{\"commodityId\":7231,\"agentType\":1,\"totalCommodityAmount\":560,\"payAmount\":560}");
        signIn("13900070231");
        // what the inventory layout hands on for the item
        FragmentActivity buy = (FragmentActivity) start(BuyAjtRepertoryActivity.class, new Intent().putExtra("data",
                "{\"commodityId\":7231,\"commodityCode\":\"AI_JIU_TIE\",\"number\":5,\"seriesType\":1,\"specList\":[]}"));
        // Zero is the edge case: the affirm button must refuse it with a toast before any dialog
        // appears.
        type(buy, "abr_et", "0");
        click(buy, "abr_buy_affirm_btn");
        assertEquals("请输入正确数字!", ShadowToast.getTextOfLatestToast());

        type(buy, "abr_et", "2");
        click(buy, "abr_buy_affirm_btn");
        // The dialog is found by its fragment tag, so if the screen shows it under another tag
        // this lookup returns null.
        DialogFragment dialog = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("buyAjt");
        // startsWith rather than equals, so only the served total of 560 at the start of the text
        // is checked.
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.vid_total_tv)).getText().toString().startsWith("¥560"));
        dialog.getDialog().findViewById(R.id.vid_sure_tv).performClick();
        // The idle call comes between the confirm click and the check of the next activity, so
        // anything the click queued runs first.
        idle();
        assertSame(NewProductOrderListActivity.class, next().getClass());
    }
}
