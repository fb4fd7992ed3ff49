/*
 * Drives the moxa stock manager, AATMangerActivity, under Robolectric as signed-in dealers. Each
 * test serves the answers for the endpoints it needs, signs in a phone number, starts the manager
 * and follows the screens it opens. Views are read by their id names, and toasts and popups
 * through Robolectric's shadows. The first test carries one sale from the stock count through the
 * sell screen, its confirm popup and its detail to the sales list, then checks that list under a
 * second user's sign-in. The second test checks the pick-up address screen's refusals when there
 * is no stock.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.currency.MySellCurrencyDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.SellInventoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AATMangerActivityTest extends AppTestBase {

    /**
     * The moxa management shows the stock kept; its sale (SellInventoryActivity) refuses more than the stock and sells the rest after the confirm popup
     * (SellCurrencyPopWindow), on sale, of today, which the stock shown afterwards has taken away; its 出售记录 opens the sales, listing it with its time,
     * not under 已取消, back closes it; another user's sales don't list it.
     */
    @Test
    public void theStockShowsAndASaleWithinItIsConfirmedAndSent() {
        // The served stock of 6 is what the manager shows as 6箱, and it is the ceiling the sell
        // screen checks a typed count against.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":6,\"balance\":12.5,\"isCertification\":1}");
        signIn("13800009411");
        Activity manager = start(AATMangerActivity.class, null);
        assertEquals("6箱", ((TextView) view(manager, "aam_count_tv")).getText().toString());
        click(manager, "aam_sell_tv");
        Activity sell = next();
        assertSame(SellInventoryActivity.class, sell.getClass());

        // 9 is above the stock of 6, so the sell button only toasts; 2 fits and goes on to the
        // confirm popup.
        type(sell, "asi_et", "9");
        click(sell, "asi_sell_btn");
        assertEquals("您的库存数量不足！", ShadowToast.getTextOfLatestToast());
        type(sell, "asi_et", "2");
        click(sell, "asi_sell_btn");
        // The confirm popup is not an activity, so it is reached as the application's latest popup
        // window. Its sp_right_tv is the confirming button, and idle() lets the sale's answer land
        // before the count is read.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.sp_right_tv).performClick();
        idle();
        // 6 in stock less the 2 sold leaves 4 on the sell screen.
        assertEquals("当前可售库存(箱)：4", ((TextView) view(sell, "asi_inventory_count_tv")).getText().toString());
        Activity sold = next();
        assertSame(MySellCurrencyDetailActivity.class, sold.getClass());
        String shown = shown(sold.getWindow().getDecorView());
        // Only the date of the sale time is compared, so the check holds whatever the time of day
        // it runs.
        String today = java.time.LocalDate.now().toString();
        assertTrue(shown, shown.contains("售卖中") && shown.contains("出售数量：2") && !shown.contains("订单号：null") && shown.contains("出售时间：" + today));
        // A freshly started manager shows 4箱, not the 6 first served, so the stock the sale took
        // carries over to screens opened later.
        assertEquals("4箱", ((TextView) view(start(AATMangerActivity.class, null), "aam_count_tv")).getText().toString());

        assertEquals("出售记录", ((TextView) view(sell, "view_simple_title_txt_right")).getText().toString());
        click(sell, "view_simple_title_lin_right");
        Activity sales = next();
        assertSame(SellCurrencyListActivity.class, sales.getClass());
        // The sales list keeps one fragment per status in a ViewPager, and instantiateItem hands
        // back a page's fragment so its view can be read without swiping. Page 0 must hold the new
        // sale, and page 5 is the page it must be missing from.
        ViewPager pager = view(sales, "ascl_vp");
        String listed = shown(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView());
        assertTrue(listed, listed.contains("出售数量(箱):2") && listed.contains("售卖中") && !listed.contains("订单号:null") && listed.contains("订单时间:" + today));
        String cancelled = shown(((Fragment) pager.getAdapter().instantiateItem(pager, 5)).getView());
        assertFalse(cancelled, cancelled.contains("出售数量(箱):2"));
        // Signing in as 13800009412 and following the same path to the sales list must show none
        // of the first user's sale of 2.
        signIn("13800009412");
        click(start(AATMangerActivity.class, null), "aam_sell_tv");
        click(next(), "view_simple_title_lin_right");
        ViewPager others = view(next(), "ascl_vp");
        String theirs = shown(((Fragment) others.getAdapter().instantiateItem(others, 0)).getView());
        assertFalse(theirs, theirs.contains("出售数量(箱):2"));
        // sell still refers to the first user's sell screen, and its left title button finishes
        // it.
        click(sell, "view_simple_title_lin_left");
        assertTrue(sell.isFinishing());
    }

    /**
     * A certified dealer's pick-up opens the delivery addresses (AATConfirmAddressActivity) of the product, which want an address and stock; their
     * total scrolls into sight above the confirm button.
     */
    @Test
    public void aCertifiedDealersPickUpAsksForAddressesWithinTheStock() {
        // A stock of 0 and a product quantity of 0 are what make the address screen refuse to add
        // an address below.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":0,\"isCertification\":1}");
        serve(ApiEndpoints.ORDER_BY_CODE, "{\"productName\":\"Moxa box 9423\",\"quantity\":0}");
        signIn("13800009423");
        Activity manager = start(AATMangerActivity.class, null);
        click(manager, "aam_pick_up_goods_tv");
        Activity address = next();
        assertSame(AATConfirmAddressActivity.class, address.getClass());
        // The product name comes from the ORDER_BY_CODE answer.
        assertEquals("Moxa box 9423", ((TextView) view(address, "aaca_product_name_tv")).getText().toString());
        assertTrue(onScreen(view(address, "aaca_commodity_total_rl_tv")) && onScreen(view(address, "aaca_confirm_tv")));
        click(address, "aaca_add_address_ll");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(address, "aaca_confirm_tv");
        assertEquals("请添加配送地址", ShadowToast.getTextOfLatestToast());
    }
}
