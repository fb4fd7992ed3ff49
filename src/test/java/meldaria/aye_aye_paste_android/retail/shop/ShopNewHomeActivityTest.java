package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShopNewHomeActivityTest extends AppTestBase {

    /** A shopkeeper (as the back office keeps him) whose shop is this (JSON), signed in, opens it from "my" tab's business entry, past the disclaimer. */
    static Activity openShop(String mobile, String shop) {
        serve(ApiEndpoints.MY_SHOP_URL, "{\"clerkLevel\":2,\"shopList\":[" + shop + "]}");
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"" + mobile + "\",\"isShopKeeper\":true}]");
        signIn(mobile);
        Activity main = start(MainActivity.class, null);
        click(main, "main_personal_rb");
        click(main, "fp_Retail_iv");
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_cbox_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_select_tv).performClick();
        return next();
    }

    /** The shopkeeper's shop from "my" tab's business entry, past the disclaimer: ShopNewAppointmentFragment, ShopNewManageFragment and ShopNewPerformanceFragment, whose royalty link opens ShopRoyaltyDetailsActivity. */
    @Test
    public void aShopkeeperOpensHisShopAndItsRoyalties() {
        serve(ApiEndpoints.RESERVATION_DATA_URL, "{\"shopId\":6920,\"reservationCount\":3,\"todayReservationCount\":1}");
        serve(ApiEndpoints.COMMISSION_LOG_PAGE_URL, "[{\"shopId\":6920,\"orderCode\":\"RY1\",\"commissionAmount\":12.5,\"tradeType\":1}]");
        Activity home = openShop("13866600920", "{\"shopId\":6920,\"shopName\":\"New Hall\",\"userShopRole\":1,\"isDefault\":1,\"reservationNum\":5}");

        assertSame(ShopNewHomeActivity.class, home.getClass());
        assertEquals("New Hall", ((TextView) view(home, "ash_shop_name_tv")).getText().toString());
        assertEquals("3", ((TextView) view(home, "tv_dfw")).getText().toString());
        assertEquals("5", ((TextView) view(home, "tv_yydd")).getText().toString());
        click(home, "tv_see_royalty");
        Activity royalty = next();
        assertSame(ShopRoyaltyDetailsActivity.class, royalty.getClass());
        assertTrue(shown(view(royalty, "view_recycler")).contains("订单编号:RY1"));
    }

    /** A new shop, of which nothing is kept yet: its appointment card shows no appointments. */
    @Test
    public void aNewShopShowsNoAppointments() {
        Activity home = openShop("13866600925", "{\"shopId\":6925,\"shopName\":\"Empty Hall\",\"userShopRole\":1,\"isDefault\":1}");

        assertEquals("0", ((TextView) view(home, "tv_dfw")).getText().toString());
        assertTrue(view(home, "ared_empty_tv").isShown());
        assertEquals("0人", ((TextView) view(home, "tv_today_cjrs")).getText().toString());
    }
}
