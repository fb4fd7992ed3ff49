package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening an order with several projects for a customer (代客开单): its guide opens, an order with nothing chosen is refused. */
public class OpenMultipleOrderActivityTest extends AppTestBase {

    private static Activity multipleOrder(String mobile, int shopId) {
        signIn(mobile);
        RetailNavigator.openMultipleOrder(Robolectric.setupActivity(Activity.class), shopId);
        Activity order = next();
        assertEquals(OpenMultipleOrderActivity.class, order.getClass());
        return order;
    }

    @Test
    public void theOperationGuideOpensTheGuidePage() {
        serve(ApiEndpoints.ORDER_TAG_LEAD_URL, "{\"leadUrl\":\"https://guide.example/open-order.html\"}");
        click(multipleOrder("13855509301", 2001), "view_simple_title_lin_right");
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://guide.example/open-order.html", guide.getStringExtra("url"));
    }

    /** The form's total scrolls into sight above the open-order button, which stays in sight. */
    @Test
    public void anOrderWithNothingChosenIsRefused() {
        Activity order = multipleOrder("13855509302", 2002);
        assertTrue(onScreen(view(order, "lay_service_total_money")) && onScreen(view(order, "vid_open_order_rl")));
        click(order, "vid_open_order_rl");
        assertEquals("请选择服务项目或产品", ShadowToast.getTextOfLatestToast());
    }
}
