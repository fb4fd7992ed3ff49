/*
 * Tests the goods-class screen opened with the "intent_type" and "productMaxType" extras. It
 * serves the class's sub-class answer and checks the class name, both tabs and which page the
 * pager shows.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class ProductReclassifyActivityTest extends AppTestBase {

    /** "Buy moxa goods" on the personal page opens the class of goods with its sub-classes as tabs, the one asked for picked. */
    @Test
    public void theClassShowsItsSubClassesAsTabsWithTheAskedOnePicked() {
        serve(ApiEndpoints.PRODUCT_NEW_URL + "?action=getproductsmallbymax", "{\"maxTypeName\":\"Moxa goods 9422\",\"productTypeSmallListData\":["
                + "{\"ProductTypeSmallID\":15,\"TypeName\":\"Pads 9422\"},{\"ProductTypeSmallID\":16,\"TypeName\":\"Patches 9422\"}]}");
        signIn("13800009422");
        // productMaxType "16" matches the second served sub-class (ProductTypeSmallID 16), so the
        // pager opens on page 1 rather than on 0 for ID 15.
        Activity goods = start(ProductReclassifyActivity.class, new Intent().putExtra("intent_type", 2).putExtra("productMaxType", "16"));
        String shown = shown(goods.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Moxa goods 9422") && shown.contains("Pads 9422") && shown.contains("Patches 9422"));
        assertEquals(1, ((ViewPager) view(goods, "apr_vp")).getCurrentItem());
    }
}
