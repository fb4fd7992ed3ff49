/*
 * Serves one order with AOrderStatus 1 and a product half delivered (Quantity 2, DeliveryQuantity
 * 1), then taps its delete button in AATOrderInfoActivity. It checks the DeleteConfirmDialog text,
 * confirms, and checks that the row is gone from the list.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.AATOrderInfoActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Uses a 360 by 2000 dp screen, so the list lays out more of its rows as child views for row() and
 * find() to reach.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class DeleteConfirmDialogTest extends AppTestBase {

    /** An order to confirm that has deliveries shows delete in AATOrderInfoActivity; the server lets it go and DeleteConfirmDialog asks before the row goes. */
    @Test
    public void deletingAnOrderAsksFirstAndThenDropsItsRow() {
        // serveList takes a parsed JsonArray, where serve elsewhere takes a string.
        server().serveList(ApiEndpoints.AAT_ORDER_LIST_URL, new JsonParser().parse("[{\"AOrderNo\":\"AO9431\",\"AOrderID\":9431,\"OrderStatus\":\"0\",\"AOrderStatus\":1,"
                + "\"ApiOrderProductModel\":[{\"ProductName\":\"Moxa 9431\",\"Quantity\":2,\"DeliveryQuantity\":1}]}]").getAsJsonArray());
        signIn("13800009431");
        Activity orders = start(AATOrderInfoActivity.class, null);
        row(view(orders, "faoi_lv"), "AO9431").findViewById(R.id.btn_delete).performClick();
        // The dialog is read only after idle(), once the click's queued work has run.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(DeleteConfirmDialog.class, dialog.getClass());
        assertEquals("确认要删除该订单吗", ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        click(dialog, "dialog_confirm");
        assertNull(find(view(orders, "faoi_lv"), "AO9431"));
    }
}
