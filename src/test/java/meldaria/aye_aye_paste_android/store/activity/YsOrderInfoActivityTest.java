/*
 * Signs a user in, opens the shop orders screen and reads, through the Robolectric shadow of its
 * WebView, the last URL that WebView loaded.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

public class YsOrderInfoActivityTest extends AppTestBase {

    /** The shop orders screen holds StoreOrderInfoWebFragment, which opens the order list page. */
    @Test
    public void theOrdersScreenOpensTheOrderListPage() {
        signIn("13800009410");
        Activity orders = start(YsOrderInfoActivity.class, null);
        WebView page = view(orders, "foi_wv");
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the page prefix is compared, so a query string appended to the order list address
        // still passes.
        assertTrue(url, url.startsWith("https://shop.example/pin/order/list.html"));
    }
}
