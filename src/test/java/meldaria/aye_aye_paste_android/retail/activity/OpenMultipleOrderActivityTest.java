/*
 * Tests of OpenMultipleOrderActivity, each signing in with its own mobile number and shop id so
 * their data stays apart. The shared helper multipleOrder opens the screen through
 * RetailNavigator.openMultipleOrder and checks that the started activity is that class. The tests
 * check three things: the guide link built from the served lead URL, the toast for an order with
 * nothing chosen, and that a project added after a closed change keeps the earlier one. The third
 * test reaches the order through the shop's tools instead, reusing helpers from
 * OrderSettlementTest and ShopNewHomeActivityTest.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening an order with several projects for a customer (代客开单): its guide opens, an order with nothing chosen is refused. */
public class OpenMultipleOrderActivityTest extends AppTestBase {

    private static Activity multipleOrder(String mobile, int shopId) {
        signIn(mobile);
        // A bare Activity set up by Robolectric serves only as the starting activity handed to the
        // navigator.
        RetailNavigator.openMultipleOrder(Robolectric.setupActivity(Activity.class), shopId);
        Activity order = next();
        // Fails at once if the navigator opened another screen, so no test acts on the wrong
        // activity.
        assertEquals(OpenMultipleOrderActivity.class, order.getClass());
        return order;
    }

    @Test
    public void theOperationGuideOpensTheGuidePage() {
        // The lead URL is served before the screen opens; the check below expects the same address
        // in the started intent's url extra.
        serve(ApiEndpoints.ORDER_TAG_LEAD_URL, "{\"leadUrl\":\"https://guide.example/open-order.html\"}");
        click(multipleOrder("13855509301", 2001), "view_simple_title_lin_right");
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://guide.example/open-order.html", guide.getStringExtra("url"));
    }

    /** The form's total scrolls into sight above the open-order button, which stays in sight. */
    @Test
    public void anOrderWithNothingChosenIsRefused() {
        Activity order = multipleOrder("13855509302", 2002);
        // Both views must be on screen before the click, so the refusal comes from the empty order
        // and not from an unreachable button.
        assertTrue(onScreen(view(order, "lay_service_total_money")) && onScreen(view(order, "vid_open_order_rl")));
        click(order, "vid_open_order_rl");
        assertEquals("请选择服务项目或产品", ShadowToast.getTextOfLatestToast());
    }

    /** A project whose change (更换) was closed unchanged stays when another project is added: the order lists both (on a tall screen, where the lists get room). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aProjectAddedAfterAClosedChangeJoinsTheOthers() {
        // Two items of shop 2003, priced 30 and 120; the shop id matches the tools JSON below, and
        // the item names are the ones the test picks.
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":2003,\"itemsId\":20031,\"itemsName\":\"Foot bath 2003\",\"specId\":20032,\"specName\":\"60 min\",\"specPrice\":30,\"duration\":60},"
                + "{\"shopId\":2003,\"itemsId\":20033,\"itemsName\":\"Back care 2003\",\"specId\":20034,\"specName\":\"40 min\",\"specPrice\":120,\"duration\":40}]");
        serve(ApiEndpoints.CLERK_LEVEL_LIST_URL, "[{\"id\":1,\"clerkLevel\":1,\"clerkLevelName\":\"初级技师\"}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855509303", "{\"shopId\":2003,\"shopName\":\"Ash Hall\",\"userShopRole\":1,\"isDefault\":1}");
        OrderSettlementTest.addClerk(tools, "Master Lin");
        Activity order = OrderSettlementTest.openOrder(tools, "lay_bzfwdd");
        OrderSettlementTest.addProject(order, "Foot bath 2003", "Master Lin");
        // Opens the change dialog for the first project, then closes it with vid_close so nothing
        // is changed.
        click(order, "tv_change");
        click(ShadowDialog.getLatestDialog(), "vid_close");
        OrderSettlementTest.addProject(order, "Back care 2003", "Master Lin");
        String projects = shown(view(order, "recycler_fwxm"));
        // The shown text is the assertion message, so a failure prints what the list held.
        assertTrue(projects, projects.contains("Foot bath 2003") && projects.contains("Back care 2003"));
    }
}
