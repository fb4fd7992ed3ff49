/*
 * Drives the retail order list against replies set for the list, third-party list and detail
 * endpoints, opening it through RetailNavigator, the workbench or the shop tools. It checks what
 * the rows, the status tabs, the detail page and its coupon dialog show. The column helper joins
 * one text view's value over the rows laid out, and the tab tests compare that as a single string.
 * The last test builds its order through the OrderSettlementTest helpers instead of a list reply,
 * then completes it and writes its record on the detail.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's orders: the list (全部, every status; the third-party orders' 服务中 and 已完成, theirs), an order's detail (RetailOrderDetailActivity)
 * and its coupon dialog.
 */
public class RetailOrderListActivityTest extends AppTestBase {

    /** What the orders listed show in this text view (R.id...), a row's after another's. */
    static String column(Activity list, int textId) {
        // Texts are joined with one space each and the trailing space is trimmed at the end. For
        // example, rows Ash Spa and Pine Spa give "Ash Spa Pine Spa", and no rows give an empty
        // string.
        StringBuilder texts = new StringBuilder();
        RecyclerView rows = ((BasePullToRefreshView) view(list, "arol_bptrv")).getRecycler();
        // Only the RecyclerView's attached children are read, so rows not laid out are missed. The
        // isShown check runs on each pass, so the result is empty while the list view is hidden.
        for (int i = 0; view(list, "arol_bptrv").isShown() && i < rows.getChildCount(); i++) {
            texts.append(((TextView) rows.getChildAt(i).findViewById(textId)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    @Test
    public void anOrderOfTheListOpensItsDetailWhoseCouponShows() {
        signIn("13855508401");
        // Three orders with statuses 0, 2 and 1; the asserts below expect them to show as 服务中, 已完成
        // and a 需支付 price built from orderPayAmount.
        serve(ApiEndpoints.ORDER_LIST_FULL_URL, "[{\"orderId\":91301,\"shopId\":1301,\"storeName\":\"Cedar Spa\",\"orderStatus\":0,\"source\":1,\"orderPayAmount\":120,\"items\":[]},"
                + "{\"orderId\":91302,\"shopId\":1301,\"storeName\":\"Fir Spa\",\"orderStatus\":2,\"source\":1,\"orderPayAmount\":80,\"items\":[]},"
                + "{\"orderId\":91303,\"shopId\":1301,\"storeName\":\"Elm Spa\",\"orderStatus\":1,\"source\":1,\"orderPayAmount\":60,\"items\":[]}]");
        // The detail reply is for Cedar Spa only, so only that row is opened. Its coupon name and
        // description fill the dialog as "name | description".
        serve(ApiEndpoints.ORDER_DETAIL_URL, "{\"orderId\":91301,\"orderCode\":\"RO91301\",\"storeName\":\"Cedar Spa\",\"orderStatus\":0,\"handmadePrepaidPay\":0,\"selectCommodityState\":0,\"orderNickName\":\"Ma Li\","
                + "\"orderPhone\":\"13900008401\",\"couponDiscountAmount\":5,\"userCouponName\":\"Spring coupon\",\"userCouponDesc\":\"5 off\"}");
        RetailNavigator.openRetailOrderList(Robolectric.setupActivity(Activity.class), 1301, 1, 108);
        Activity list = next();
        assertEquals(RetailOrderListActivity.class, list.getClass());
        // the 全部 tab (status 0) lists the orders of every status
        assertEquals("已完成", ((TextView) row(view(list, "arol_bptrv"), "Fir Spa").findViewById(R.id.iro_order_status_tv)).getText().toString());
        // an order awaiting payment shows what is to be paid
        assertEquals("需支付：¥60", ((TextView) row(view(list, "arol_bptrv"), "Elm Spa").findViewById(R.id.iro_price_tv)).getText().toString());
        View order = row(view(list, "arol_bptrv"), "Cedar Spa");
        assertEquals("服务中", ((TextView) order.findViewById(R.id.iro_order_status_tv)).getText().toString());
        order.findViewById(R.id.iro_rl).performClick();
        idle();

        Activity detail = next();
        assertEquals("服务中", ((TextView) view(detail, "arod_order_status_tv")).getText().toString());
        // Nickname and phone are joined by five spaces; the next test shows the phone alone when
        // the nickname is absent.
        assertEquals("Ma Li     13900008401", ((TextView) view(detail, "arod_user_info_tv")).getText().toString());
        // The shop changed no price (门店调价).
        assertFalse(view(detail, "tv_price_change").isShown());
        // The page's last row scrolls into sight above the service buttons, which stay in sight.
        assertTrue(onScreen(view(detail, "tv_settle")) && onScreen(view(detail, "arod_complete_service_tv")));
        click(detail, "aaod_coupon_amount_rl");
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertEquals("Spring coupon | 5 off", ((TextView) coupon.findViewById(R.id.vid_content_tv)).getText().toString());
        assertEquals(View.GONE, coupon.findViewById(R.id.vid_left_tv).getVisibility());
    }

    /** An order whose customer gave no nickname (only a phone): its detail shows the phone alone, and the rest of the order. */
    @Test
    public void anOrderOfACustomerWithoutANicknameShowsItsDetail() {
        signIn("13855508431");
        serve(ApiEndpoints.ORDER_LIST_FULL_URL, "[{\"orderId\":91331,\"shopId\":1331,\"storeName\":\"Oak Spa\",\"orderStatus\":0,\"source\":1,\"orderPayAmount\":50,\"items\":[]}]");
        // This reply has no orderNickName, coupon or items fields, so the detail must open with
        // them missing.
        serve(ApiEndpoints.ORDER_DETAIL_URL, "{\"orderId\":91331,\"orderCode\":\"RO91331\",\"storeName\":\"Oak Spa\",\"orderStatus\":0,\"handmadePrepaidPay\":0,\"selectCommodityState\":0,"
                + "\"orderPhone\":\"13900008431\"}");
        RetailNavigator.openRetailOrderList(Robolectric.setupActivity(Activity.class), 1331, 1, 108);
        row(view(next(), "arol_bptrv"), "Oak Spa").findViewById(R.id.iro_rl).performClick();
        idle();

        Activity detail = next();
        assertEquals("13900008431", ((TextView) view(detail, "arod_user_info_tv")).getText().toString());
        assertEquals("RO91331", ((TextView) view(detail, "arod_order_no_tv")).getText().toString());
    }

    /**
     * The workbench's 第三方订单 (the orders that other platforms sent the shop, as the back office keeps them): 服务中 and 已完成 list the
     * orders of their status.
     */
    @Test
    public void theThirdPartyOrdersAreListedUnderTheirStatusTab() {
        // Statuses 0 and 2, with Pine Spa first in the reply; the first tab is expected to show
        // Ash Spa first, the reverse of the reply's order.
        serve(ApiEndpoints.THIRD_ORDER_LIST_URL, "[{\"orderId\":91311,\"shopId\":1311,\"storeName\":\"Pine Spa\",\"orderStatus\":0,\"orderPayAmount\":66,\"items\":[]},"
                + "{\"orderId\":91312,\"shopId\":1311,\"storeName\":\"Ash Spa\",\"orderStatus\":2,\"orderPayAmount\":77,\"items\":[]}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13855508411", "[{\"shopId\":1311,\"shopName\":\"Pine Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        XunaiActivityTest.tab(xunai, 1).getView().findViewById(R.id.lay_dsfdd).performClick();
        idle();
        Activity list = next();
        assertEquals("Ash Spa Pine Spa", column(list, R.id.iro_store_name_tv));
        // Status 0 lands under 服务中 and status 2 under 已完成, the same mapping the first test saw on
        // the 全部 tab.
        ShopNewHomeActivityTest.tab(view(list, "arol_tl"), "服务中");
        assertEquals("Pine Spa", column(list, R.id.iro_store_name_tv));
        ShopNewHomeActivityTest.tab(view(list, "arol_tl"), "已完成");
        assertEquals("Ash Spa", column(list, R.id.iro_store_name_tv));
    }

    /**
     * The shop's service orders from its tools: an order opened (开单) for a customer, 服务中, completed on its detail (完成服务) is 已完成 and
     * asks for its conditioning record, no more once it is written, and the list has it under 已完成.
     */
    @Test
    public void anOrderCompletedOnItsDetailIsListedAsDone() {
        // The items, customer and clerk level replies feed the OrderSettlementTest helpers that
        // build the order below. The clerk added next is the one addProject assigns the project
        // to.
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":1321,\"itemsId\":13211,\"itemsName\":\"Foot bath 1321\",\"specId\":13212,\"specName\":\"60 min\",\"specPrice\":88,\"duration\":60}]");
        serve(ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL, "{\"shopId\":1321,\"list\":[{\"userId\":13216,\"nickName\":\"Lu Yan\",\"phone\":\"13900001321\"}]}");
        serve(ApiEndpoints.CLERK_LEVEL_LIST_URL, "[{\"id\":1,\"clerkLevel\":1,\"clerkLevelName\":\"初级技师\"}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855508421", "{\"shopId\":1321,\"shopName\":\"Yew Hall\",\"userShopRole\":1,\"isDefault\":1}");
        OrderSettlementTest.addClerk(tools, "Master Tao");
        FragmentActivity order = (FragmentActivity) OrderSettlementTest.openOrder(tools, "lay_bzfwdd");
        OrderSettlementTest.addProject(order, "Foot bath 1321", "Master Tao");
        click(order, "lay_select_service");
        click(((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog(), "lay_root");
        click(order, "vid_open_order_rl");
        click(next(), "tv_confirm");
        // This next() takes the page opened after confirming, so the next() after lay_fwdd returns
        // the order list.
        next();
        click(tools, "lay_fwdd");
        row(view(next(), "arol_bptrv"), "服务中").findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        assertEquals("完成服务", ((TextView) view(detail, "arod_complete_service_tv")).getText().toString());
        // One button serves both steps. Its first click completes the order, after which its text
        // becomes the record prompt, and its second click opens the record page.
        click(detail, "arod_complete_service_tv");
        assertEquals("已完成", ((TextView) view(detail, "arod_order_status_tv")).getText().toString());
        assertEquals("填写调理记录确认", ((TextView) view(detail, "arod_complete_service_tv")).getText().toString());
        click(detail, "arod_complete_service_tv");
        Activity record = next();
        type(record, "aroacr_suggestion_et", "Rest the shoulder");
        // Only the suggestion is typed, which the other record test shows is the field a submit
        // needs.
        click(record, "aroacr_submit_tv");

        // A fresh list is opened, so its rows are built after the record was submitted.
        click(tools, "lay_fwdd");
        Activity list = next();
        ShopNewHomeActivityTest.tab(view(list, "arol_tl"), "已完成");
        assertEquals("已完成", column(list, R.id.iro_order_status_tv));
        // isShown is false whether the button itself or any ancestor of it is hidden.
        assertFalse(row(view(list, "arol_bptrv"), "已完成").findViewById(R.id.iro_complete_service_tv).isShown());
    }
}
