/*
 * Both tests share one setup. usedProducts serves an order detail with one item plus a product
 * list for that order's code, opens the detail, and taps its add-service entry to get the products
 * dialog. The first test picks a product and confirms. The second skips and answers the skip
 * confirm twice, cancelling once and then accepting. Each test ends by checking that the detail
 * has swapped the add-service entry for the complete-service one.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The products an order's service used (SeletcServiceDialog): none chosen sends nothing, the ones chosen are used up, and the order's detail then lists
 * them and no longer asks for them; skipping cancels after a confirm, and the detail then no longer asks for them either.
 */
public class SeletcServiceDialogTest extends AppTestBase {

    /** The order's detail that the dialog was opened from. */
    private static Activity detail;

    /**
     * Every id in the canned JSON is built from orderId, so each test's data stays apart. For
     * orderId 16911 the code is RO16911, the item's specId is 169111 and the product's specId is
     * 169112. The opened detail is also stored in the static field, which the callers check
     * afterwards.
     */
    private static Dialog usedProducts(String mobile, int orderId) {
        signIn(mobile);
        serve(ApiEndpoints.ORDER_DETAIL_URL, "{\"orderId\":" + orderId + ",\"orderCode\":\"RO" + orderId + "\",\"storeName\":\"Birch Spa\",\"orderNickName\":\"Wu\",\"orderPhone\":\"13900016900\",\"orderStatus\":0,\"selectCommodityState\":1,"
                + "\"handmadePrepaidPay\":0,\"items\":[{\"specId\":" + orderId + "1,\"itemsName\":\"Face care\"}]}");
        server().serveList(ApiEndpoints.ORDER_DETAIL_BY_CODE, new JsonParser().parse("[{\"orderCode\":\"RO" + orderId + "\",\"specId\":" + orderId + "2,"
                + "\"specName\":\"Rose oil\",\"relationId\":" + orderId + "3,\"useNumber\":1,\"number\":5}]").getAsJsonArray());
        RetailNavigator.openRetailOrderDetail(Robolectric.setupActivity(Activity.class), 1691, orderId, "RO" + orderId);
        detail = next();
        click(detail, "arod_add_service_tv");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theProductsChosenAreUsedUp() {
        Dialog products = usedProducts("13855516901", 16911);
        assertTrue(shown(products.findViewById(R.id.vid_project_recy)).contains("Rose oil"));
        click(products, "vid_sure");
        // Confirming with no product chosen must leave the dialog open.
        assertTrue(products.isShowing());
        row(products.findViewById(R.id.vid_project_recy), "Rose oil").findViewById(R.id.vid_root).performClick();
        click(products, "vid_sure");
        assertFalse(products.isShowing());
        assertFalse(view(detail, "arod_add_service_tv").isShown());
        assertTrue(view(detail, "arod_complete_service_tv").isShown());
        String used = shown(view(detail, "rv_consume"));
        // The consumed list must name the product with a count of x1. The assertion message prints
        // the whole shown text on failure.
        assertTrue(used, used.contains("Rose oil") && used.contains("x1"));
    }

    @Test
    public void skippingCancelsOnlyOnceConfirmed() {
        Dialog products = usedProducts("13855516902", 16912);
        click(products, "vid_skip");
        click(ShadowDialog.getLatestDialog(), "bt_cancel");
        // Cancelling the skip confirm must leave the products dialog open; only the confirm button
        // ends it.
        assertTrue(products.isShowing());
        click(products, "vid_skip");
        click(ShadowDialog.getLatestDialog(), "bt_confirm");
        assertFalse(products.isShowing());
        assertFalse(view(detail, "arod_add_service_tv").isShown());
        assertTrue(view(detail, "arod_complete_service_tv").isShown());
    }
}
