package meldaria.aye_aye_paste_android.xunai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class XunaiStoreFragmentTest extends AppTestBase {

    /** Picks this option of the store tab's shop menu (切换门店 ...). */
    private static void pickFromShopMenu(Fragment store, String option) {
        pickFromMenu(store.getView().findViewById(R.id.tv_change_shop), option);
    }

    /** Taps the view that opens a shop menu and picks this option of it. */
    static void pickFromMenu(android.view.View opener, String option) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        opener.performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int i = 0;
        while (!option.equals(menu.getAdapter().getItem(i))) i++;
        menu.performItemClick(null, i, i);
        idle();
    }

    /** 切换门店 lists the user's shops, and the one chosen shows on the store tab. */
    @Test
    public void anotherShopChosenFromTheMenuShowsOnTheStoreTab() {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600960", "[{\"shopId\":6960,\"shopName\":\"East Hall\",\"userShopRole\":1,\"isDefault\":1},"
                + "{\"shopId\":6961,\"shopName\":\"South Hall\",\"userShopRole\":1,\"isDefault\":0}]");
        Fragment store = XunaiActivityTest.tab(xunai, 3);
        assertEquals("East Hall", ((TextView) store.getView().findViewById(R.id.ash_shop_name_tv)).getText().toString());
        pickFromShopMenu(store, "切换门店");
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dsl_rv), "South Hall").performClick();
        idle();

        assertEquals("South Hall", ((TextView) XunaiActivityTest.tab(xunai, 3).getView().findViewById(R.id.ash_shop_name_tv)).getText().toString());
    }

    /** A shop chosen after one that an external store manager runs shows its restock (补货) and receiving (收货) entries again. */
    @Test
    public void aShopChosenAfterAnExternalManagersShowsItsRestockAndReceiving() {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600964", "[{\"shopId\":6964,\"shopName\":\"Lent Hall\",\"userShopRole\":1,\"isExternalStoreManager\":1,\"isDefault\":1},"
                + "{\"shopId\":6965,\"shopName\":\"Own Hall\",\"userShopRole\":1,\"isDefault\":0}]");
        Fragment store = XunaiActivityTest.tab(xunai, 3);
        assertFalse(store.getView().findViewById(R.id.lay_bh).isShown());
        pickFromShopMenu(store, "切换门店");
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dsl_rv), "Own Hall").performClick();
        idle();

        store = XunaiActivityTest.tab(xunai, 3);
        assertEquals("Own Hall", ((TextView) store.getView().findViewById(R.id.ash_shop_name_tv)).getText().toString());
        assertTrue(store.getView().findViewById(R.id.lay_bh).isShown());
        assertTrue(store.getView().findViewById(R.id.lay_sh).isShown());
    }

    /** A shopkeeper who is also its clerk (role 5) switches to the clerk's page: his own account instead of the assistants. */
    @Test
    public void aShopkeeperWhoIsAlsoAClerkSwitchesToTheClerksPage() {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600962", "[{\"shopId\":6962,\"shopName\":\"Twin Hall\",\"userShopRole\":5,\"clerkId\":9,\"isDefault\":1}]");
        Fragment store = XunaiActivityTest.tab(xunai, 3);
        assertTrue(store.getView().findViewById(R.id.lay_shop_assistant).isShown());
        pickFromShopMenu(store, "切换店员");

        store = XunaiActivityTest.tab(xunai, 3);
        assertFalse(store.getView().findViewById(R.id.lay_shop_assistant).isShown());
        assertTrue(store.getView().findViewById(R.id.lay_account).isShown());
        assertFalse(store.getView().findViewById(R.id.lay_wdsr).isShown());
        assertFalse(store.getView().findViewById(R.id.tv_income_bysr).isShown());
    }

    /**
     * A shopkeeper who is also a supervisor picks 切换督导 from the store tab's menu and gets the supervisor's pages, whose 切换门店
     * brings his shop back.
     */
    @Test
    public void aShopkeeperWhoSupervisesSwitchesToTheSupervisorsPages() {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600963", "[{\"shopId\":6963,\"shopName\":\"Watch Hall\",\"userShopRole\":1,\"isDefault\":1}]", "\"supervisorId\":8");
        pickFromShopMenu(XunaiActivityTest.tab(xunai, 3), "切换督导");

        assertTrue(xunai.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof XunaiSupervisorHomeFragment));
        pickFromMenu(view(xunai, "tv_switch"), "切换门店");
        assertEquals("Watch Hall", ((TextView) view(xunai, "ash_shop_name_tv")).getText().toString());
    }
}
