/*
 * Serves a class with one sub-class and one product, then starts ProductReclassifyActivity for
 * class 9433. It checks that the fragment's grid shows the product, then clicks it and checks that
 * the intent for AATStoreDetailActivity carries its ProductID.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.ProductReclassifyActivity;

import org.junit.Test;

public class ProductReclassifyFragmentTest extends AppTestBase {

    /** Each sub-class tab of ProductReclassifyActivity is a ProductReclassifyFragment: its grid shows the class's products, a product opens its detail. */
    @Test
    public void theTabsGridShowsItsProductsAndOpensOne() {
        // The sub-class list comes from PRODUCT_NEW_URL with the action query added; the products
        // come from PRODUCT_URL.
        serve(ApiEndpoints.PRODUCT_NEW_URL + "?action=getproductsmallbymax", "{\"productSmallType\":\"9433\",\"maxTypeName\":\"Moxa goods 9433\","
                + "\"productTypeSmallListData\":[{\"ProductTypeSmallID\":9433,\"TypeName\":\"Pads 9433\"}]}");
        serve(ApiEndpoints.PRODUCT_URL, "{\"productSmallType\":\"9433\",\"productData\":[{\"ProductList\":[{\"ProductID\":\"9433\",\"ClassID\":\"28\","
                + "\"ProductName\":\"Moxa pad 9433\",\"Price\":\"12\"}]}]}");
        signIn("13800009433");
        Activity goods = start(ProductReclassifyActivity.class, new Intent().putExtra("intent_type", 2).putExtra("productMaxType", "9433"));
        GridView grid = view(goods, "fpr_gv");
        assertTrue(shown(grid), shown(grid).contains("Moxa pad 9433"));
        // The child view at position 0 is passed, so the click matches the product shown there.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The intent is read from the activity's shadow; the detail screen itself is not started.
        Intent started = org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(AATStoreDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9433", started.getStringExtra("product_id"));
    }
}
