/*
 * Opens a product's detail for a registered, logged-in user, with the product id and class id
 * passed as extras. It checks the name, price and spec taken from the served detail, adds the
 * product to the cart and reads the cart back.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AATStoreDetailActivityTest extends AppTestBase {

    @Test
    public void theHomeTabsProductShowsWhatTheServerKeepsAndGoesIntoTheCart() throws Exception {
        // The first cart line supplies the name, a price of 59 shown as ¥59 and the spec Blue
        // 7501, which is the spec expected in the cart afterwards.
        serve(ApiEndpoints.PRODUCT_DETAIL_URL, "{\"ClassID\":\"28\",\"cartData\":{\"ds\":[{\"ProductName\":\"Moxa cushion\",\"Price\":59,\"spec\":\"Blue 7501\"}]},"
                + "\"productSpecList\":[{\"Spec\":\"Blue 7501\"},{\"Spec\":\"Green 7501\"}]}");
        register("13800007501", "Abc12345");
        login("13800007501", "Abc12345");
        Activity detail = start(AATStoreDetailActivity.class, new Intent().putExtra("product_id", "7501").putExtra("classId", "28"));

        assertEquals("Moxa cushion", ((TextView) view(detail, "aasd_name_tv")).getText().toString());
        assertEquals("¥59", ((TextView) view(detail, "aasd_price_tv")).getText().toString());
        assertEquals("规格：Blue 7501", ((TextView) view(detail, "aasd_spec_tv")).getText().toString());
        click(detail, "aasd_add_cart_tv");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The cart read back after adding must hold a line whose spec is the one the detail
        // showed.
        assertTrue(keep(ApiEndpoints.GET_CART_URL, "{}").getJSONObject("data").getJSONArray("ds").toString().contains("\"spec\":\"Blue 7501\""));
    }
}
