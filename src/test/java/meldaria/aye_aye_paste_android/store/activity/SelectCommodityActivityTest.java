/*
 * Exercises SelectCommodityActivity, the goods list. Each test serves the spec list the activity
 * loads, signs a user in and starts the list with a source extra. It then checks the rows, the
 * toasts and the next activity. serveGoods builds the one-row reply for source 2. The source-30
 * test builds the activity by hand so it can act between create and start.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SelectCommodityActivityTest extends AppTestBase {

    @Test
    public void theGoodsListShowsTheKeptGoodsAndARowOpensItsDetail() throws Exception {
        serveGoods(7101, "Moxa patch 7101");
        // The detail reply is served on the spec list URL with /getSpecList swapped for
        // /getCommodityDetail. If the URL lacked that segment, replace would leave it unchanged.
        serve(ApiEndpoints.SPEC_LIST_URL.replace("/getSpecList", "/getCommodityDetail"),
                "{\"commodityId\":7101,\"commodityName\":\"Moxa patch\",\"commodityDesc\":\"Warm for eight hours\"}");
        register("13800004101", "Abc12345");
        login("13800004101", "Abc12345");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));

        assertTrue(shown(view(list, "asc_select_rv")).contains("Moxa patch 7101"));
        ((RecyclerView) view(list, "asc_select_rv")).getChildAt(0).performClick();
        Activity detail = next();
        assertSame(NewProductDetailActivity.class, detail.getClass());
        assertTrue(shown(detail.getWindow().getDecorView()).contains("Warm for eight hours"));
    }

    @Test
    public void buyingNeedsAChosenProductAndTheLimitMessageRefusesItsSeries() throws Exception {
        serve(ApiEndpoints.SPEC_LIST_URL, "{\"source\":\"2\",\"limitBuyOrderMsg\":\"Limit 7102\",\"list\":[{\"commodityId\":7102,\"specName\":\"Moxa 7102\",\"seriesType\":1}]}");
        register("13800004102", "Abc12345");
        login("13800004102", "Abc12345");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));

        // Buying with no product chosen is refused with a toast.
        click(list, "asc_buy_rl");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Choosing a product whose reply carries limitBuyOrderMsg shows that message and leaves it
        // unselected, so no further page opens.
        click(list, "isc_select_iv");
        assertEquals("Limit 7102", ShadowToast.getTextOfLatestToast());
        assertFalse(view(list, "isc_select_iv").isSelected());
        assertNull(next());
    }

    @Test
    public void withNoGoodsKeptTheHomeTabsProductsOpenAnEmptyList() throws Exception {
        signIn("13800004103");
        Activity main = start(MainActivity.class, null);
        // With nothing served for the list, the home tab's tile still opens it with an adapter of
        // zero items.
        click(main, "fh_ajt_fl");
        Activity list = next();

        assertNotNull(((RecyclerView) view(list, "asc_select_rv")).getAdapter());
        assertEquals(0, ((RecyclerView) view(list, "asc_select_rv")).getAdapter().getItemCount());
    }

    @Test
    public void theToolsTabChosenBeforeTheListArrivesLeavesTheProductsOnTheProductsTab() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_API_URL, "{\"seriesType\":\"1\",\"list\":[{\"commodityId\":7104,\"specName\":\"Moxa 7104\",\"seriesType\":1}]}");
        signIn("13800004104");
        // Built by hand so that a tab can be picked after create, before start and resume, while
        // the list reply is not yet handled.
        ActivityController<SelectCommodityActivity> controller = Robolectric.buildActivity(SelectCommodityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCommodityActivity.class).putExtra("source", 30)).create();
        Activity list = controller.get();
        TabLayout tabs = view(list, "tab_layout");
        // Picks the second tab early, and the list that arrives afterwards must still appear under
        // the first tab.
        tabs.getTabAt(1).select();
        controller.start().resume().visible();
        idle();
        tabs.getTabAt(0).select();
        assertTrue(shown(view(list, "asc_select_rv")).contains("Moxa 7104"));
    }

    /** The goods that the list for source 2 (the home tab's entry) offers: one spec of one commodity. */
    static void serveGoods(int commodityId, String specName) {
        // specId is commodityId / 100 by integer division, so 7101 gives 71. seriesType is fixed
        // at 2.
        serve(ApiEndpoints.SPEC_LIST_URL, "{\"source\":\"2\",\"tipMsg\":\"\",\"list\":[{\"commodityId\":"
                + commodityId + ",\"specId\":" + commodityId / 100 + ",\"specName\":\"" + specName + "\",\"seriesType\":2}]}");
    }
}
