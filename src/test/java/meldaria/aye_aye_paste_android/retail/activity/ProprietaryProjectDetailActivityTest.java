/*
 * Opens the store project detail page through RetailNavigator for a shop and item id that match
 * the reply set for the detail endpoint, then reads the page's views. One reply carries the item,
 * a spec and the shop, so the name, store name and a spec row must show. The other has items set
 * to null, so the name must be hidden and the empty text visible.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A store's own project (ProprietaryProjectDetailActivity, as a quick order's or the store's project rows open it): its name, specs and store, or only the
 * empty text for a project the store lacks.
 */
public class ProprietaryProjectDetailActivityTest extends AppTestBase {

    /**
     * A bare Activity from Robolectric serves only as the context the navigator starts from;
     * next() hands back the page the navigator started.
     */
    private static Activity detail(int shopId, int itemsId) {
        RetailNavigator.openProprietaryProjectDetail(Robolectric.setupActivity(Activity.class), shopId, itemsId);
        return next();
    }

    @Test
    public void theProjectShowsWithItsSpecs() {
        serve(ApiEndpoints.SHOP_ITEMS_CONFIG_DETAIL_URL, "{\"shopId\":9931,\"itemsId\":99311,\"items\":{\"itemsId\":99311,\"itemsName\":\"Cupping 9931\",\"itemsDesc\":\"Glass cups\"},"
                + "\"itemsPicture\":[],\"itemsSpec\":[{\"specName\":\"30 min\",\"specPrice\":68,\"duration\":30}],\"shop\":{\"shopName\":\"Willow Spa\"}}");
        Activity project = detail(9931, 99311);
        assertEquals("Cupping 9931", ((TextView) view(project, "apd_project_name_tv")).getText().toString());
        assertEquals("Willow Spa", ((TextView) view(project, "apd_store_name_tv")).getText().toString());
        assertNotNull(row(view(project, "apd_rv"), "30 min"));
    }

    @Test
    public void aProjectWithoutItemsShowsTheEmptyText() {
        serve(ApiEndpoints.SHOP_ITEMS_CONFIG_DETAIL_URL, "{\"shopId\":9932,\"itemsId\":99321,\"items\":null}");
        Activity project = detail(9932, 99321);
        // isShown is false when the view or any ancestor is not visible, so this passes whichever
        // of them the page hides.
        assertFalse(view(project, "apd_project_name_tv").isShown());
        assertEquals(View.VISIBLE, view(project, "apd_sv_empty_tv").getVisibility());
    }
}
