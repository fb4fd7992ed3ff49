package meldaria.aye_aye_paste_android.xunai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiHomeFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiNoStoreFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiOrderFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiSchoolFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiStoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class XunaiActivityTest extends AppTestBase {

    /** Logs a user in whose shops are these (JSON list), and opens the workbench from the main screen as its navigator does. */
    public static XunaiActivity openWorkbench(String mobile, String shops) {
        return openWorkbench(mobile, shops, null);
    }

    /** As openWorkbench, for a user whose retail account the back office keeps with these roles (JSON fields). */
    public static XunaiActivity openWorkbench(String mobile, String shops, String account) {
        if (account != null) {
            serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"" + mobile + "\"," + account + "}]");
        }
        register(mobile, "Abc12345");
        login(mobile, "Abc12345");
        serve(ApiEndpoints.MY_SHOP_URL, "{\"clerkLevel\":2,\"shopList\":" + shops + "}");
        Activity main = start(MainActivity.class, null);
        ActivityNavigator.openXunai(main, view(main, "main_vp"));
        return (XunaiActivity) next();
    }

    public static Fragment tab(XunaiActivity xunai, int index) {
        ViewGroup tabs = view(xunai, "lay_xunai_tabs");
        tabs.getChildAt(index).performClick();
        idle();
        for (Fragment fragment : xunai.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getId() == xunai.findViewById(meldaria.aye_aye_paste_android.R.id.lay_xunai_container).getId()) return fragment;
        }
        throw new AssertionError("no page shows");
    }

    static String text(Fragment fragment, String idName) {
        int id = fragment.getResources().getIdentifier(idName, "id", fragment.requireContext().getPackageName());
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aShopkeeperSeesHisShopAndItsFiguresOnTheWorkbenchTabs() {
        serve(ApiEndpoints.RESERVATION_DATA_URL, "{\"shopId\":6101,\"reservationCount\":4,\"todayReservationCount\":2,\"badCommentSimpleCount\":0,\"todayReservationTimeList\":[]}");
        XunaiActivity xunai = openWorkbench("13866600101", "[{\"shopId\":6101,\"shopName\":\"Lotus Hall\",\"userShopRole\":1,\"isDefault\":1,\"reservationNum\":7,\"reservationClerkNum\":1}]");

        assertEquals("Lotus Hall", ((TextView) view(xunai, "ash_shop_name_tv")).getText().toString());
        assertEquals("4", ((TextView) view(xunai, "tv_dfw")).getText().toString());
        assertEquals("2", ((TextView) view(xunai, "tv_today_dfw")).getText().toString());
        // With no bad reviews the shop's monitoring (店铺运营监控) is hidden, its link to them too.
        assertFalse(view(xunai, "tv_monitoring_all").isShown());
        Fragment orders = tab(xunai, 1);
        assertSame(XunaiOrderFragment.class, orders.getClass());
        assertEquals("7", text(orders, "tv_yydd"));
        assertSame(XunaiSchoolFragment.class, tab(xunai, 2).getClass());
        Fragment store = tab(xunai, 3);
        assertSame(XunaiStoreFragment.class, store.getClass());
        assertEquals("Lotus Hall", text(store, "ash_shop_name_tv"));
        // The operation centre's entries (月度账单 ...) are not a shopkeeper's.
        assertFalse(store.getView().findViewById(meldaria.aye_aye_paste_android.R.id.lay_yyzx_ydzd).isShown());
        assertTrue(XunaiActivity.roleStatic.isShopkeeper);
    }

    @Test
    public void aClerkSeesHisOwnOrderCounts() {
        serve(ApiEndpoints.MESSAGE_LIST_URL, "[{\"id\":72,\"title\":\"Stock count Friday\",\"gmtCreate\":\"2024-05-02\",\"isRead\":0,\"messageType\":1}]");
        XunaiActivity xunai = openWorkbench("13866600102", "[{\"shopId\":6102,\"shopName\":\"Clerk Hall\",\"userShopRole\":3,\"isDefault\":1,\"reservationNum\":7,\"reservationClerkNum\":1}]");

        // The notices, the day's average price (客单价) and the restock orders are the shopkeeper's.
        assertFalse(view(xunai, "v_pot").isShown());
        assertFalse(view(xunai, "tv_today_kdj").isShown());
        Fragment orders = tab(xunai, 1);
        assertEquals("1", text(orders, "tv_yydd"));
        assertFalse(orders.getView().findViewById(meldaria.aye_aye_paste_android.R.id.lay_bhdd).isShown());
        // So is the store tab's inventory (库存管理) with its restock entry.
        assertFalse(tab(xunai, 3).getView().findViewById(meldaria.aye_aye_paste_android.R.id.lay_kcgl_item).isShown());
        assertEquals(false, XunaiActivity.roleStatic.isShopkeeper);
    }

    @Test
    public void aUserWithoutAShopSeesTheNewShopPage() {
        XunaiActivity xunai = openWorkbench("13866600103", "[]");

        assertEquals(1, xunai.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof XunaiNoStoreFragment).count());
        assertEquals("新零售店铺", ((TextView) view(xunai, "vid_title_tv")).getText().toString());
    }

    /** Without a shop but with an application under review, 新增店铺 opens that application, and 使用指南 the guide the back office names. */
    @Test
    public void aUserWithoutAShopOpensHisApplicationAndTheGuide() {
        XunaiActivity xunai = openWorkbench("13866600104", "[],\"shopApplyId\":1804,\"useGuideUrl\":\"http://127.0.0.1/guide-1804\"");
        click(xunai, "vid_exist_store_fl");
        Activity apply = next();
        assertSame(meldaria.aye_aye_paste_android.retail.activity.AsApplyDetailActivity.class, apply.getClass());
        assertEquals(1804, apply.getIntent().getIntExtra("applyId", 0));

        click(xunai, "amss_zhinan_rl");
        assertEquals("http://127.0.0.1/guide-1804", next().getIntent().getStringExtra("url"));
    }

    /**
     * An operation centre without a shop of its own gets the store page with the centre's entries, whose 月度账单 opens its bills,
     * 补货 the goods to restock and 收货 the restock orders.
     */
    @Test
    public void anOperationCentreWithoutAShopOpensItsMonthlyBills() {
        XunaiActivity xunai = openWorkbench("13866600105", "[]", "\"userStoreRole\":2");

        assertEquals(1, xunai.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof XunaiStoreFragment).count());
        assertFalse(view(xunai, "tv_yyzx_ydzd_unread").isShown());
        // It has no shop card.
        assertFalse(view(xunai, "ash_shop_name_tv").isShown());
        click(xunai, "lay_yyzx_ydzd");
        assertSame(meldaria.aye_aye_paste_android.xunai.activity.XunaiMonthlyBillListActivity.class, next().getClass());
        click(xunai, "lay_yyzx_bh");
        assertSame(meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity.class, next().getClass());
        click(xunai, "lay_yyzx_sh");
        assertSame(meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity.class, next().getClass());
    }

    /** The workbench made again (the screen turned) shows each page once: the pages it had go, those it loads again take their place. */
    @Test
    public void aWorkbenchMadeAgainShowsEachPageOnce() {
        XunaiActivity first = openWorkbench("13866600106", "[{\"shopId\":6106,\"shopName\":\"Turn Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        ActivityController<XunaiActivity> controller = Robolectric.buildActivity(XunaiActivity.class, first.getIntent()).setup();
        idle();
        controller.recreate();
        idle();

        XunaiActivity xunai = controller.get();
        assertEquals(1, xunai.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof XunaiHomeFragment).count());
        assertEquals(1, xunai.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertEquals("Turn Hall", ((TextView) view(xunai, "ash_shop_name_tv")).getText().toString());
    }
}
