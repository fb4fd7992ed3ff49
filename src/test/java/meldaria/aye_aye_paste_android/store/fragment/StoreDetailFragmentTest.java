/*
 * Serves a product detail with an HTML description. It checks that AATStoreDetailActivity's web
 * view received that description through loadDataWithBaseURL, reading it back from the Robolectric
 * shadow of the WebView.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;

import org.junit.Test;

public class StoreDetailFragmentTest extends AppTestBase {

    /** The product page's pager shows StoreDetailFragment, whose web view shows the product's description. */
    @Test
    public void theDetailPageShowsTheProductsDescription() {
        serve(ApiEndpoints.PRODUCT_DETAIL_URL, "{\"ClassID\":\"9432\",\"cartData\":{\"ds\":[{\"ProductName\":\"Moxa belt 9432\",\"Price\":32,"
                + "\"Description\":\"<p>Warm for 9432 minutes</p>\"}]}}");
        signIn("13800009432");
        Activity detail = start(AATStoreDetailActivity.class, new Intent().putExtra("product_id", "9432").putExtra("classId", "9432"));
        WebView description = view(detail, "wv_store_detail");
        // Only the last loadDataWithBaseURL call is recorded, so a later load of other data would
        // hide the description.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Warm for 9432 minutes"));
    }
}
