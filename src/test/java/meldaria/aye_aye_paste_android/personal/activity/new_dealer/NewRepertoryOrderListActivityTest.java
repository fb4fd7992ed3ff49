/*
 * Checks that the inventory order list, opened from the inventory management screen, shows a
 * served order of status 1 on the first tab. The same order must be absent from the tabs at
 * positions 3 and 4. The tab helper switches the ViewPager and returns the text of the fragment
 * that page holds.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class NewRepertoryOrderListActivityTest extends AppTestBase {

    private static String tab(FragmentActivity orders, int page) {
        ((ViewPager) view(orders, "arol_vp")).setCurrentItem(page);
        // The idle call lets the page switch and the fragment's view creation finish before the
        // lookup below.
        idle();
        // The "android:switcher:" + pager id + ":" + position tag is the one FragmentPagerAdapter
        // gives its fragments, so the lookup depends on that adapter and on the page already being
        // created.
        View tab = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.arol_vp + ":" + page).getView();
        return shown(tab);
    }

    /**
     * The inventory's orders (a NewRepertoryOrderListFragment per tab): all of them on the first tab. A tab of another status
     * (已完成, 已取消) leaves one out.
     */
    @Test
    public void theInventorysOrdersShowOnTheTabOfTheirStatus() throws Exception {
        serve(ApiEndpoints.INVENTORY_ORDER_LIST_URL, "[{\"orderCode\":\"IO7191\",\"orderStatus\":1,\"commodityName\":\"艾灸贴\",\"number\":3}]");
        signIn("13900070191");
        click(start(AjtInventoryManageActivity.class, null), "vid_kucun_rl");
        FragmentActivity orders = (FragmentActivity) next();
        assertSame(NewRepertoryOrderListActivity.class, orders.getClass());
        assertTrue(tab(orders, 0).contains("订单号：IO7191"));
        // Positions 3 and 4 are the other-status tabs named in the test's comment, so an order of
        // status 1 must not appear on them.
        assertFalse(tab(orders, 3).contains("订单号：IO7191"));
        assertFalse(tab(orders, 4).contains("订单号：IO7191"));
    }
}
