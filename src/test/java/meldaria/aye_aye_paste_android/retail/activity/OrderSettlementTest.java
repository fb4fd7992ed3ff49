package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settlement pages that an order for a customer goes to once the server has priced it: they show the price, and confirming opens the order's result. */
public class OrderSettlementTest extends AppTestBase {

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** OpenCustomerOrderSettlementActivity, as OpenHandOrderActivity (the shop's non-standard order, type 6) opens it. */
    @Test
    public void aCustomOrderIsSettled() {
        Activity tools = ShopNewHomeActivityTest.openTools("13855509941", "{\"shopId\":9941,\"shopName\":\"Elm Hall\",\"userShopRole\":1,\"isDefault\":1}");
        Activity hand = openOrder(tools, "lay_fbzfwdd");
        type(hand, "vid_number_et", "1");
        type(hand, "vid_pay_money", "99.5");
        type(hand, "edt_remarks", "Scalp care 9941");
        click(hand, "rb_bgsjh");
        click(hand, "vid_open_order_rl");
        Activity settle = next();
        assertEquals(OpenCustomerOrderSettlementActivity.class, settle.getClass());
        assertEquals("Scalp care 9941", text(settle, "tv_remark"));
        assertEquals("¥99.50", text(settle, "tv_need_pay"));

        click(settle, "tv_confirm");
        assertEquals("恭喜您,开单成功", text(next(), "tv_gxn"));
    }

    /** The pager of the settlement's coupons (CouponCardDialog) opened, whose tabs offer one usable coupon and none unusable. */
    private static View couponTabs(Activity settle) {
        Dialog coupons = ((DialogFragment) ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("couponCardDialog")).getDialog();
        assertNotNull(find(coupons.findViewById(R.id.vid_tablayout), "可用优惠券(1)"));
        assertNotNull(find(coupons.findViewById(R.id.vid_tablayout), "不可用优惠券(0)"));
        return coupons.findViewById(R.id.vid_vp);
    }

    /** Picks the project in the SeletcProjectDialog and the technician in the SeletcTechnicianDialog that it opens. */
    public static void addProject(Activity order, String name, String technician) {
        click(order, "lay_add_xm");
        Dialog projects = ShadowDialog.getLatestDialog();
        row(projects.findViewById(R.id.vid_project_recy), name).findViewById(R.id.vid_root).performClick();
        click(projects, "vid_sure");
        Dialog technicians = ShadowDialog.getLatestDialog();
        row(technicians.findViewById(R.id.vid_project_recy), technician).findViewById(R.id.lay_root).performClick();
        click(technicians, "vid_sure");
    }

    /** A clerk of the shop, added on the clerk editor (ShopAssistantEditActivity) from the shop's tools. */
    public static void addClerk(Activity tools, String name) {
        click(tools, "lay_shop_assistant");
        click(next(), "view_simple_title_lin_right");
        Activity edit = next();
        type(edit, "edt_name", name);
        type(edit, "edt_phone", "13900009944");
        type(edit, "tv_role", "技师");
        type(edit, "edt_tip_1", "Gentle");
        type(edit, "edt_tip_2", "Punctual");
        type(edit, "edt_introduction", "Foot care");
        click(edit, "rb_man");
        click(edit, "bt_submit");
        assertTrue(edit.isFinishing());
    }

    /** The open-order choice (SelectOpenOrderDialog) of the shop's tools. */
    public static Activity openOrder(Activity tools, String choice) {
        click(tools, "lay_open_card");
        click(ShadowDialog.getLatestDialog(), choice);
        return next();
    }

    /**
     * OpenMultipleOrderSettlementActivity, as OpenMultipleOrderActivity (the shop's standard service order) opens it for two projects with
     * the clerk as their technician and a customer who holds a value card and a times card of the shop (recorded at the counter as sold offline,
     * types 7 and 8); the order confirmed is the customer's service order, in service (服务订单), its row with the customer's name and phone and
     * both projects. The settlement's 选择次卡 offers the customer's times card with its count left, its 储值卡 the value card with its balance,
     * and it takes the value card picked; its 优惠券 offers the customer's coupon (of those the back office holds) under 可用优惠券, none under
     * 不可用优惠券, and shows it picked when reopened; picked, it takes its 25 off what the value card pays (150 to 125, all that is to pay:
     * 需付 and the order's 实收 ¥0) and shows on its line, as on the order's detail; the card keeps its balance while the settlement only prices the
     * order, until 确认 places it (on a tall screen, where the lists get room).
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aMultipleOrderIsSettledAndThenListedInTheServiceOrders() {
        serve(ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL, "[{\"shopId\":9942,\"id\":99420,\"cardName\":\"Value 9942\",\"cardAmount\":500,\"salesPrice\":450}]");
        serve(ApiEndpoints.CARD_LIST_URL, "[{\"shopId\":9942,\"activityId\":99429,\"cardName\":\"Bath 9942\",\"useCount\":10,\"price\":300,\"sellingPrice\":260}]");
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":9942,\"itemsId\":99421,\"itemsName\":\"Foot bath 9942\",\"specId\":99422,\"specName\":\"60 min\",\"specPrice\":30,\"duration\":60},"
                + "{\"shopId\":9942,\"itemsId\":99423,\"itemsName\":\"Back care 9942\",\"specId\":99424,\"specName\":\"40 min\",\"specPrice\":120,\"duration\":40}]");
        serve(ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL, "{\"shopId\":9942,\"list\":[{\"userId\":99426,\"nickName\":\"Lu Yan\",\"phone\":\"13900009942\"},"
                + "{\"userId\":99427,\"nickName\":\"Qi Ming\",\"phone\":\"13900009943\"}]}");
        serve(ApiEndpoints.CLERK_LEVEL_LIST_URL, "[{\"id\":1,\"clerkLevel\":1,\"clerkLevelName\":\"初级技师\"}]");
        serve(ApiEndpoints.USER_COUPON_LIST_URL, "[{\"shopId\":9942,\"userId\":99426,\"userCouponId\":99425,\"couponName\":\"Spring 9942\",\"deductAmount\":25,"
                + "\"startTime\":\"2026-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\"},{\"shopId\":9942,\"userId\":99427,\"userCouponId\":99428,"
                + "\"couponName\":\"Autumn 9942\",\"deductAmount\":20,\"startTime\":\"2026-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\"}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855509942", "{\"shopId\":9942,\"shopName\":\"Oak Hall\",\"userShopRole\":1,\"isDefault\":1}");
        addClerk(tools, "Master Tao");
        Activity hand = openOrder(tools, "lay_xxczkzxs");
        OpenHandOrderActivityTest.pickCardAndCustomer(hand, "13900009942", "Lu Yan");
        type(hand, "edt_available", "300");
        click(hand, "vid_open_order_rl");
        assertEquals(OpenOrderResultActivity.class, next().getClass());
        Activity times = openOrder(tools, "lay_xxckzxs");
        OpenHandOrderActivityTest.pickCardAndCustomer(times, "13900009942", "Lu Yan");
        type(times, "edt_available", "5");
        click(times, "vid_open_order_rl");
        assertEquals(OpenOrderResultActivity.class, next().getClass());

        FragmentActivity order = (FragmentActivity) openOrder(tools, "lay_bzfwdd");
        addProject(order, "Foot bath 9942", "Master Tao");
        addProject(order, "Back care 9942", "Master Tao");
        click(order, "lay_select_service");
        click(((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog(), "lay_root");
        click(order, "vid_open_order_rl");

        Activity settle = next();
        assertEquals(OpenMultipleOrderSettlementActivity.class, settle.getClass());
        assertEquals("共计 2 个项目", text(settle, "tv_all_number"));
        assertEquals("¥150", text(settle, "tv_need_pay"));
        String projects = shown(view(settle, "recycler_fwxm"));
        assertTrue(projects, projects.contains("Back care 9942") && projects.contains("Master Tao"));
        // The list is as tall as its rows: its last row shows whole.
        android.view.ViewGroup rows = view(settle, "recycler_fwxm");
        assertTrue(rows.getChildAt(rows.getChildCount() - 1).getBottom() <= rows.getHeight());
        assertEquals(View.VISIBLE, view(settle, "lay_select_value_card").getVisibility());
        click(settle, "lay_select_card");
        Dialog onceCards = ((DialogFragment) ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("onceCard")).getDialog();
        assertNotNull(find(row(onceCards.findViewById(R.id.vid_vp), "Bath 9942"), "剩余5次"));
        onceCards.dismiss();
        click(settle, "lay_select_value_card");
        Dialog cards = ((DialogFragment) ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("valuesCard")).getDialog();
        View card = row(cards.findViewById(R.id.vid_vp), "Value 9942");
        assertEquals("300.0", ((TextView) card.findViewById(R.id.vid_sale_tv)).getText().toString());
        card.performClick();
        click(cards, "vid_sure_tv");
        assertEquals("修改储值卡", text(settle, "tv_select_value_card_tip"));
        assertEquals("-¥150", text(settle, "tv_value_pay"));
        click(settle, "lay_select_coupon");
        View coupon = row(couponTabs(settle), "Spring 9942");
        coupon.findViewById(R.id.lay_root).performClick();
        click(ShadowDialog.getLatestDialog(), "vid_sure_tv");
        assertEquals("-¥125", text(settle, "tv_value_pay"));
        assertEquals("¥0", text(settle, "tv_need_pay"));
        assertEquals("-¥25", text(settle, "tv_select_coupon_tip"));
        click(settle, "lay_select_coupon");
        assertTrue(((CheckBox) row(couponTabs(settle), "Spring 9942").findViewById(R.id.cb_select)).isChecked());
        ShadowDialog.getLatestDialog().dismiss();
        click(settle, "lay_select_value_card");
        cards = ((DialogFragment) ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("valuesCard")).getDialog();
        assertEquals("300.0", ((TextView) row(cards.findViewById(R.id.vid_vp), "Value 9942").findViewById(R.id.vid_sale_tv)).getText().toString());
        cards.dismiss();
        click(settle, "tv_confirm");
        assertEquals("恭喜您,开单成功", text(next(), "tv_gxn"));

        click(tools, "lay_fwdd");
        Activity orders = next();
        assertEquals("实收：¥0", RetailOrderListActivityTest.column(orders, R.id.iro_price_tv));
        assertEquals("服务中", RetailOrderListActivityTest.column(orders, R.id.iro_order_status_tv));
        String row = shown(view(orders, "arol_bptrv"));
        assertTrue(row, row.contains("Lu Yan(139****9942)") && row.contains("Foot bath 9942") && row.contains("Back care 9942"));
        ShopNewHomeActivityTest.tab(view(orders, "arol_tl"), "服务中");
        assertEquals("实收：¥0", RetailOrderListActivityTest.column(orders, R.id.iro_price_tv));
        ShopNewHomeActivityTest.tab(view(orders, "arol_tl"), "已完成");
        assertTrue(view(orders, "arol_empty_tv").isShown());
        ShopNewHomeActivityTest.tab(view(orders, "arol_tl"), "服务中");
        row(view(orders, "arol_bptrv"), "服务中").findViewById(R.id.iro_rl).performClick();
        idle();
        assertEquals("-¥25", text(next(), "aaod_coupon_amount_tv"));
    }
}
