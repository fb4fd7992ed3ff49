/*
 * Tests the store's reservation list. reservations() signs in, serves the list and opens it
 * through RetailNavigator; open() clicks a row by store name and returns the screen it starts;
 * labels() reads the status text of the rows on screen. Other tests reach the list from the shop's
 * tools via ShopNewHomeActivityTest.openTools and lay_yydd, switch tabs by name, filter with the
 * calendar dialog, or cancel or reprice a reservation on its detail and then reopen the list or
 * the order it creates. Each reply is served before the screen that asks for it opens.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The store's reservations: a row opens the reservation's detail, a pending quick order its quick-order detail (QuickOrderDetailActivity). */
public class AppointmentOrderListActivityTest extends AppTestBase {

    /**
     * The list reply must be served before the list opens; the reservation JSON is wrapped in
     * brackets, so a caller may pass several objects separated by commas.
     */
    private static Activity reservations(String mobile, int shopId, String reservation) {
        signIn(mobile);
        serve(ApiEndpoints.RESERVATION_LIST_URL, "[" + reservation + "]");
        RetailNavigator.openAppointmentOrderList(Robolectric.setupActivity(Activity.class), shopId, 108, "Birch Spa", "1 Lake Road", 1);
        Activity list = next();
        assertEquals(AppointmentOrderListActivity.class, list.getClass());
        return list;
    }

    /**
     * Rows are found by store name and the click goes to iaod_rl; the activity it starts is
     * returned after the looper runs.
     */
    private static Activity open(Activity list, String storeName) {
        row(view(list, "aaol_bptrv"), storeName).findViewById(R.id.iaod_rl).performClick();
        idle();
        return next();
    }

    @Test
    public void aReservationThatArrivedOpensItsDetail() {
        // reservationStatus 1 is expected to show as 已到店 under that tab and to open the plain
        // detail screen.
        Activity list = reservations("13855508501", 1401, "{\"reservationId\":81401,\"shopId\":1401,\"storeName\":\"Birch Spa 1401\",\"reservationStatus\":1,\"source\":2,\"items\":[]}");
        ShopNewHomeActivityTest.tab(view(list, "aaol_tl"), "已到店");
        View reservation = row(view(list, "aaol_bptrv"), "Birch Spa 1401");
        assertEquals("已到店", ((TextView) reservation.findViewById(R.id.iaod_order_status_tv)).getText().toString());
        assertTrue(open(list, "Birch Spa 1401") instanceof AppointmentOrderDetailActivity);
    }

    /** The 全部 tab (status 0) lists the reservations of every status. */
    @Test
    public void aPendingQuickOrderOpensItsQuickOrderDetail() {
        // The status 0 row with source 1 is expected to open the quick-order detail, and the
        // status 2 row shows as 已超时 under the tab at index 0.
        Activity list = reservations("13855508502", 1402, "{\"reservationId\":81402,\"shopId\":1402,\"storeName\":\"Birch Spa 1402\",\"reservationStatus\":0,\"source\":1,\"items\":[]},"
                + "{\"reservationId\":81403,\"shopId\":1402,\"storeName\":\"Elm Spa 1402\",\"reservationStatus\":2,\"source\":2,\"items\":[]}");
        // The detail reply is served before the row is clicked, and its orderTotalPrice 66 is
        // expected at the start of the total label.
        serve(ApiEndpoints.RESERVATION_DETAIL_URL, "{\"reservationId\":81402,\"shopId\":1402,\"orderTotalPrice\":66,\"items\":[]}");
        ((TabLayout) view(list, "aaol_tl")).getTabAt(0).select();
        idle();
        assertEquals("已超时", ((TextView) row(view(list, "aaol_bptrv"), "Elm Spa 1402").findViewById(R.id.iaod_order_status_tv)).getText().toString());
        Activity quick = open(list, "Birch Spa 1402");
        assertTrue(quick instanceof QuickOrderDetailActivity);
        assertTrue(((TextView) view(quick, "aaod_total_price_tv")).getText().toString().startsWith("合计：¥66"));
    }

    /** The status labels of the reservations listed. */
    private static String labels(Activity list) {
        // Only rows attached to the RecyclerView are read, so items not laid out are not counted;
        // labels are joined with spaces and the trailing one trimmed.
        StringBuilder labels = new StringBuilder();
        RecyclerView rows = ((BasePullToRefreshView) view(list, "aaol_bptrv")).getRecycler();
        // When the list view is hidden the loop does not run and the result is the empty string.
        for (int i = 0; view(list, "aaol_bptrv").isShown() && i < rows.getChildCount(); i++) {
            labels.append(((TextView) rows.getChildAt(i).findViewById(R.id.iaod_order_status_tv)).getText()).append(' ');
        }
        return labels.toString().trim();
    }

    /** The shop's reservations from its tools: each tab lists the reservations of the statuses it names (the list opens on 待到店). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void eachTabListsTheReservationsOfItsStatus() {
        // Builds five reservations with statuses 0 to 4 and ids 81410 to 81414, made by appending
        // the status digit to 8141; the first opens the JSON array and the rest are
        // comma-separated, and the tall screen set in @Config lets all five rows be laid out for
        // labels().
        StringBuilder reservations = new StringBuilder();
        for (int status = 0; status <= 4; status++) {
            reservations.append(status == 0 ? "[" : ",").append("{\"reservationId\":8141").append(status).append(",\"shopId\":1404,\"storeName\":\"Ash Spa\",\"reservationStatus\":")
                    .append(status).append(",\"source\":2,\"items\":[]}");
        }
        serve(ApiEndpoints.RESERVATION_LIST_URL, reservations + "]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855508504", "{\"shopId\":1404,\"shopName\":\"Ash Spa\",\"userShopRole\":1,\"isDefault\":1}");
        click(tools, "lay_yydd");
        Activity list = next();

        // The list opens on 待到店, so only the status 0 row is listed.
        assertEquals("待到店", labels(list));
        // Each pair is a tab name and the labels expected under it; under 全部, statuses 2, 1 and 0
        // come last as 已超时 已到店 待到店, the reverse of the served order.
        String[][] tabs = {{"已到店", "已到店"}, {"取消/超时", "已取消 已超时"}, {"待付款", "待支付"}, {"全部", "待支付 已取消 已超时 已到店 待到店"}};
        for (String[] tab : tabs) {
            ShopNewHomeActivityTest.tab(view(list, "aaol_tl"), tab[0]);
            // The tab name is the failure message, so a failing tab is named.
            assertEquals(tab[0], tab[1], labels(list));
        }
    }

    /** The list's calendar (its title bar's right button): a day and its hours picked list the reservations of that span alone. */
    @Test
    public void theCalendarListsTheReservationsOfTheDayPicked() {
        // The second reservation is set 86400000 ms, one day, after now, so it falls on tomorrow
        // while the first is on today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        serve(ApiEndpoints.RESERVATION_LIST_URL, "[{\"reservationId\":81494,\"shopId\":1494,\"storeName\":\"Fir Spa\",\"reservationStatus\":0,\"source\":2,\"reservationTime\":\"" + today
                + " 10:00:00\",\"items\":[]},{\"reservationId\":81495,\"shopId\":1494,\"storeName\":\"Ivy Spa\",\"reservationStatus\":0,\"source\":2,\"reservationTime\":\""
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)) + " 10:00:00\",\"items\":[]}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855508594", "{\"shopId\":1494,\"shopName\":\"Fir Hall\",\"userShopRole\":1,\"isDefault\":1}");
        click(tools, "lay_yydd");
        Activity list = next();
        // Both reservations are pending, so both are listed before filtering.
        assertEquals("待到店 待到店", labels(list));
        click(list, "view_simple_title_lin_right");
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((TextView) calendar.findViewById(R.id.tv_date)).setText(today);
        ((TextView) calendar.findViewById(R.id.tv_start_time)).setText("00:00");
        ((TextView) calendar.findViewById(R.id.tv_end_time)).setText("23:59");
        // The dialog's date and hour fields are set directly to cover all of today before tv_enter
        // applies them.
        click(calendar, "tv_enter");

        // Only today's reservation should remain: the first row is its store and a single label is
        // left.
        assertEquals("Fir Spa", ((TextView) ((BasePullToRefreshView) view(list, "aaol_bptrv")).getRecycler().getChildAt(0).findViewById(R.id.iaod_store_name_tv)).getText().toString());
        assertEquals("待到店", labels(list));
    }

    /**
     * A reservation cancelled from its detail (opened from the shop's tools) shows 已取消 there, and the reopened list has it
     * under 取消/超时, not 待到店.
     */
    @Test
    public void aReservationCancelledFromItsDetailIsListedAsCancelled() {
        // One pending reservation; once it is cancelled, the reopened list, which starts on 待到店,
        // should show nothing.
        serve(ApiEndpoints.RESERVATION_LIST_URL, "[{\"reservationId\":81491,\"shopId\":1491,\"storeName\":\"Yew Spa\",\"reservationStatus\":0,\"source\":2,\"orderNickName\":\"Lin\",\"handmadePrepaidPay\":0,\"items\":[]}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855508591", "{\"shopId\":1491,\"shopName\":\"Yew Spa\",\"userShopRole\":1,\"isDefault\":1}");
        click(tools, "lay_yydd");
        Activity detail = open(next(), "Yew Spa");
        click(detail, "aaod_cancel_tv");
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_right_tv).performClick();
        idle();
        // The detail's own status field updates after the right dialog button confirms.
        assertEquals("已取消", ((TextView) view(detail, "aaod_order_status_tv")).getText().toString());

        click(tools, "lay_yydd");
        Activity list = next();
        // No row is left under 待到店 once the only reservation is cancelled, so labels returns the
        // empty string.
        assertEquals("", labels(list));
        ShopNewHomeActivityTest.tab(view(list, "aaol_tl"), "取消/超时");
        assertEquals("已取消", labels(list));
    }

    /**
     * A reservation's price changed on its detail (opened from the shop's tools) is the amount paid (实收) when the detail reloads it, and its
     * 门店调价 shows the change with its remark. Written off (完成), it is 已到店, and the shop's orders that open list its order 服务中, paid the
     * changed price, at the reservation's time. Its row under 已到店 opens that order's detail, the reservation's customer's, to complete, with the
     * same 门店调价 and the reservation's time, address and code.
     */
    @Test
    public void aReservationsChangedPriceIsWhatItsWriteOffsOrderIsPaid() {
        // The reservation time is today at 15:30, reused below to check the orders list and the
        // order detail.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 15:30:00";
        serve(ApiEndpoints.RESERVATION_LIST_URL, "[{\"reservationId\":81492,\"shopId\":1492,\"storeName\":\"Oak Spa\",\"reservationStatus\":0,\"source\":2,\"originalPayAmount\":120,\"orderNickName\":\"Lin\","
                + "\"storeAddress\":\"3 Pine Road\",\"reservationTime\":\"" + time + "\",\"reservationCode\":\"RV81492\","
                + "\"orderTotalPrice\":120,\"orderPayAmount\":120,\"handmadePrepaidPay\":0,\"items\":[]}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855508592", "{\"shopId\":1492,\"shopName\":\"Oak Hall\",\"userShopRole\":1,\"isDefault\":1}");
        click(tools, "lay_yydd");
        Activity detail = open(next(), "Oak Spa");
        click(detail, "aaod_change");
        Dialog change = ShadowDialog.getLatestDialog();
        ((TextView) change.findViewById(R.id.vid_price)).setText("99");
        ((TextView) change.findViewById(R.id.vid_remark)).setText("Regular");
        // The new price 99 against the original 120 gives the 21 shown as -¥21.0, with the remark
        // in parentheses.
        change.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("实收：¥99", ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());
        assertEquals("-¥21.0 门店调价(备注: Regular)", ((TextView) view(detail, "arod_price_change_tv")).getText() + " " + ((TextView) view(detail, "aaod_price_change_tip")).getText());

        // Completing the write-off marks the reservation 已到店 and starts the shop's order list,
        // read with RetailOrderListActivityTest.column.
        click(detail, "aaod_complete_tv");
        assertEquals("已到店", ((TextView) view(detail, "aaod_order_status_tv")).getText().toString());
        Activity orders = next();
        assertEquals("Oak Spa", RetailOrderListActivityTest.column(orders, R.id.iro_store_name_tv));
        assertEquals("服务中", RetailOrderListActivityTest.column(orders, R.id.iro_order_status_tv));
        // The order's paid amount is the changed price 99, not the original 120.
        assertEquals("实收：¥99", RetailOrderListActivityTest.column(orders, R.id.iro_price_tv));
        assertEquals("预约到店时间: " + time, RetailOrderListActivityTest.column(orders, R.id.tv_date));

        click(tools, "lay_yydd");
        Activity list = next();
        ShopNewHomeActivityTest.tab(view(list, "aaol_tl"), "已到店");
        // Under 已到店 the row's iaod_to_detail_tv opens the order detail rather than the reservation
        // detail.
        row(view(list, "aaol_bptrv"), "Oak Spa").findViewById(R.id.iaod_to_detail_tv).performClick();
        idle();
        Activity order = next();
        assertEquals("Oak Spa 服务中 Lin", ((TextView) view(order, "arod_store_name_tv")).getText() + " " + ((TextView) view(order, "arod_order_status_tv")).getText() + " "
                + ((TextView) view(order, "arod_user_info_tv")).getText().toString().trim());
        // The order detail's price field still shows the original 120, while its 门店调价 row carries
        // the same -¥21.0 change.
        assertEquals("¥120", ((TextView) view(order, "arod_price_tv")).getText().toString());
        assertEquals("完成服务", ((TextView) view(order, "arod_complete_service_tv")).getText().toString());
        assertEquals("-¥21.0 门店调价(备注: Regular)", ((TextView) view(order, "tv_price_change")).getText() + " " + ((TextView) view(order, "tv_price_change_tip")).getText());
        assertEquals("预约时间:" + time + " 3 Pine Road RV81492", ((TextView) view(order, "arod_appointment_time_tv")).getText() + " "
                + ((TextView) view(order, "arod_store_address_tv")).getText() + " " + ((TextView) view(order, "arod_appointment_order_no_tv")).getText());
    }
}
