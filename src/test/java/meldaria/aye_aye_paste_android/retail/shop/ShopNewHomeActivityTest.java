/*
 * Drives the shop home that a shopkeeper reaches from the main screen's personal tab, and the
 * pages it links to. openShop() serves the shop list and a login answer that marks the mobile as a
 * shopkeeper, signs in, walks through the business entry and the disclaimer dialog, and returns
 * the next activity. openTools() and tab() build on it, and other test classes reuse them. The two
 * tests check the home's counts and figures, the royalty list's 7- and 30-day windows, the data
 * kanban's clerk rows, and the day's reservations, bad comments and the switch to the clerk view.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ShopNewHomeActivityTest extends AppTestBase {

    /** A shopkeeper (as the back office keeps him) whose shop is this (JSON), signed in, opens it from "my" tab's business entry, past the disclaimer. */
    public static Activity openShop(String mobile, String shop) {
        // clerkLevel 2 and the given shop JSON make up the shop list; each caller here passes one
        // shop object, with role and isDefault set as it needs.
        serve(ApiEndpoints.MY_SHOP_URL, "{\"clerkLevel\":2,\"shopList\":[" + shop + "]}");
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"" + mobile + "\",\"isShopKeeper\":true}]");
        signIn(mobile);
        Activity main = start(MainActivity.class, null);
        click(main, "main_personal_rb");
        click(main, "fp_Retail_iv");
        // The disclaimer's box is ticked before its confirm button is pressed, both on the latest
        // dialog. next() then picks up the shop home that this starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_cbox_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_select_tv).performClick();
        return next();
    }

    /**
     * The shopkeeper's shop from "my" tab's business entry, past the disclaimer: ShopNewAppointmentFragment, ShopNewManageFragment and
     * ShopNewPerformanceFragment (its day's figures 0 where none are kept), whose royalty link opens ShopRoyaltyDetailsActivity: the royalties of the
     * last 7 days, and on 近30天 those of the last 30; its 查看记录 opens the data kanban, whose clerks' rank rows each open their own clerk's detail.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aShopkeeperOpensHisShopAndItsRoyalties() {
        // tv_dfw shows reservationCount 3. tv_yydd shows the shop's own reservationNum 5 from the
        // shop list, not todayReservationCount.
        serve(ApiEndpoints.RESERVATION_DATA_URL, "{\"shopId\":6920,\"reservationCount\":3,\"todayReservationCount\":1}");
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_LIST_URL, "[{\"shopId\":6920,\"userId\":55,\"userName\":\"Master Lu\",\"totalSalesAmount\":300},"
                + "{\"shopId\":6920,\"userId\":56,\"userName\":\"Master Ma\",\"totalSalesAmount\":200}]");
        // One by-user answer is served per clerk, so each rank row opened below shows that clerk's
        // own phone.
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_BY_USER_URL, "{\"userId\":55,\"userName\":\"Master Lu\",\"phone\":\"13900001111\",\"employeePerformanceDTO\":{\"recordSubList\":[]}}");
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_BY_USER_URL, "{\"userId\":56,\"userName\":\"Master Ma\",\"phone\":\"13900002222\",\"employeePerformanceDTO\":{\"recordSubList\":[]}}");
        // RY1 is stamped now and RY2 twenty days back at 09:00. RY2 therefore falls outside the
        // default 7-day window but inside the 30-day one.
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.DAY_OF_MONTH, -20);
        serve(ApiEndpoints.COMMISSION_LOG_PAGE_URL, "[{\"shopId\":6920,\"orderCode\":\"RY1\",\"commissionAmount\":12.5,\"tradeType\":1,\"gmtCreate\":\""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\"},{\"shopId\":6920,\"orderCode\":\"RY2\",\"commissionAmount\":8,\"tradeType\":1,"
                + "\"gmtCreate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(before.getTime()) + " 09:00:00\"}]");
        Activity home = openShop("13866600920", "{\"shopId\":6920,\"shopName\":\"New Hall\",\"userShopRole\":1,\"isDefault\":1,\"reservationNum\":5}");

        assertSame(ShopNewHomeActivity.class, home.getClass());
        assertEquals("New Hall", ((TextView) view(home, "ash_shop_name_tv")).getText().toString());
        assertEquals("3", ((TextView) view(home, "tv_dfw")).getText().toString());
        assertEquals("5", ((TextView) view(home, "tv_yydd")).getText().toString());
        // No day figures are served for this shop, so the day's first figure shows as 0.00元.
        assertEquals("0.00元", ((TextView) view(home, "tv_today_first")).getText().toString());
        click(home, "tv_see_royalty");
        Activity royalty = next();
        assertSame(ShopRoyaltyDetailsActivity.class, royalty.getClass());
        assertTrue(shown(view(royalty, "view_recycler")).contains("订单编号:RY1"));
        assertFalse(shown(view(royalty, "view_recycler")).contains("订单编号:RY2"));
        click(royalty, "tv_date");
        ListView days = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 1 in the date popup is the second choice, 近30天, after which RY2's 20-day-old
        // entry joins the list.
        days.performItemClick(null, 1, 1);
        idle();
        assertTrue(shown(view(royalty, "view_recycler")).contains("订单编号:RY2"));

        // The click goes to the home activity object itself, so the royalty page is not closed
        // first.
        click(home, "tv_see_record");
        Activity kanban = next();
        assertSame(ShopDataKanbanActivity.class, kanban.getClass());
        row(view(kanban, "lay_rank"), "Master Lu").findViewById(R.id.lay_root).performClick();
        Activity clerk = next();
        assertSame(ShopClerkDetailActivity.class, clerk.getClass());
        assertEquals("手机号: 13900001111", ((TextView) view(clerk, "tv_phone")).getText().toString());
        clerk.finish();
        row(view(kanban, "lay_rank"), "Master Ma").findViewById(R.id.lay_root).performClick();
        assertEquals("手机号: 13900002222", ((TextView) view(next(), "tv_phone")).getText().toString());
    }

    /** Taps the tab (of the tab bar under the view) that shows this text. */
    public static void tab(View within, String text) {
        // Walks up from the view that holds the text, itself included, to the first clickable
        // view, and taps that. The text must sit in a clickable view or under one, because the
        // loop has no other stop.
        View tab = find(within, text);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        idle();
    }

    /** The shop, opened as openShop() does, on its tools' tab (经营工具). */
    public static Activity openTools(String mobile, String shop) {
        Activity home = openShop(mobile, shop);
        // The tab is found by its label under tab_layout, so this follows the label text rather
        // than a position.
        tab(view(home, "tab_layout"), "经营工具");
        return home;
    }

    /**
     * The shop's day (ShopNewAppointmentFragment) of a shopkeeper who is also its clerk (role 5): the shop's reservations of today, not another day's, the
     * count of those waiting (待服务) and the count of its bad comments; switched to the clerk (切换店员), his 业绩数据 shows his commissions of the day.
     */
    @Test
    public void theShopsDayListsItsReservationsOfTodayAndCountsItsBadComments() {
        // Today's date in the same yyyy-MM-dd form that the reservations and the bad comment
        // carry. Two reservations therefore land on today, and the third, on an earlier day, does
        // not.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        serve(ApiEndpoints.RESERVATION_LIST_URL, "[{\"shopId\":6925,\"reservationId\":69251,\"reservationStatus\":0,\"reservationTime\":\"" + today + " 15:00:00\","
                + "\"items\":[{\"reservationName\":\"Gu Lan\",\"reservationPhone\":\"13900006925\",\"specName\":\"Foot bath\",\"duration\":60}]},"
                + "{\"shopId\":6925,\"reservationId\":69254,\"reservationStatus\":0,\"reservationTime\":\"" + today + " 17:00:00\","
                + "\"items\":[{\"reservationName\":\"Ma Ke\",\"reservationPhone\":\"13900006927\",\"specName\":\"Neck care\",\"duration\":30}]},"
                + "{\"shopId\":6925,\"reservationId\":69252,\"reservationStatus\":0,\"reservationTime\":\"2020-01-02 10:00:00\","
                + "\"items\":[{\"reservationName\":\"Fu Yi\",\"reservationPhone\":\"13900006926\",\"specName\":\"Back care\",\"duration\":40}]}]");
        serve(ApiEndpoints.BAD_COMMENT_SIMPLE_LIST_URL, "[{\"shopId\":6925,\"badCommentId\":69253,\"status\":0,\"isRead\":0,\"shopName\":\"Busy Hall\",\"createTime\":\"" + today + "\"}]");
        Activity home = openShop("13866600925", "{\"shopId\":6925,\"shopName\":\"Busy Hall\",\"userShopRole\":5,\"isDefault\":1}");

        String reservations = shown(view(home, "recycler"));
        // Each row joins name and phone with four spaces, and duration and service with a bar, as
        // in 60分钟  ｜  Foot bath.
        assertTrue(reservations, reservations.contains("Gu Lan    13900006925") && reservations.contains("60分钟  ｜  Foot bath"));
        assertFalse(reservations, reservations.contains("Fu Yi"));
        assertFalse(view(home, "ared_empty_tv").isShown());
        // Both of today's reservations have status 0, so the waiting count is 2; the earlier day's
        // reservation is not counted.
        assertEquals("2", ((TextView) view(home, "tv_dfw")).getText().toString());
        // Today's one unread bad comment gives a count of 1, and its badge is shown.
        assertEquals("1", ((TextView) view(home, "tv_bad_count")).getText().toString());
        assertTrue(view(home, "tv_bad_count").isShown());

        click(home, "view_simple_title_lin_right");
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 1 of the title bar's menu is 切换店员. No commissions are served, so the clerk's
        // figure reads 0.00.
        menu.performItemClick(null, 1, 1);
        idle();
        assertEquals("0.00", ((TextView) view(home, "tv_ztc")).getText().toString());
    }
}
