package meldaria.aye_aye_paste_android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExpandedGoldActivityTest extends AppTestBase {
    /** The user's gold and an activity whose tier (7) recharges 50 for 100. */
    private static void keepTier() {
        serve(ApiEndpoints.EXPAND_USER_INFO_URL, "{\"expandAmount\":88.5,\"expandActivityPicUrls\":[],\"expandActivities\":[{\"picUrl\":\"\",\"activityName\":\"Spring gold\","
                + "\"activityDetailList\":[{\"activityDetailId\":7,\"activityDetailName\":\"Gold 100\",\"expandAmount\":100,\"rechargeAmount\":50,\"stock\":3,"
                + "\"isValidateStock\":1,\"isSeckill\":0}]}]}");
    }

    /** The order made for the tier waits for its payment at the tier's price and under its names, in its detail and in the order list. */
    @Test
    public void theUsersGoldAndTheRechargeOffersShowAndARechargeOpensTheOrderMadeForTheTier() throws Exception {
        signIn("13800000121");
        keepTier();
        Activity gold = start(ExpandedGoldActivity.class, null);

        assertEquals("88.5", ((TextView) view(gold, "tv_my_expanded")).getText().toString());
        String offers = shown(view(gold, "rv_grid"));
        assertTrue(offers, offers.contains("充值50元") && offers.contains("还剩3份"));
        // The list is as tall as its rows: its last row shows whole.
        android.view.ViewGroup offerRows = view(gold, "rv_grid");
        assertTrue(offerRows.getChildAt(offerRows.getChildCount() - 1).getBottom() <= offerRows.getHeight() && onScreen(offerRows.getChildAt(0)));

        click(gold, "lay_recharge");
        Activity order = next();
        assertSame(ExpandedGoldOrderDetailActivity.class, order.getClass());
        String code = order.getIntent().getStringExtra("orderCode");
        assertTrue(code, (Long) order.getIntent().getSerializableExtra("orderId") > 0 && !code.isEmpty());
        assertEquals("订单编号：" + code, ((TextView) view(order, "aegod_order_code_tv")).getText().toString());
        assertEquals("待付款", ((TextView) view(order, "aegod_status_tv")).getText().toString());
        assertEquals("¥50.00", ((TextView) view(order, "aegod_amount_tv")).getText().toString());
        assertEquals("Spring gold", ((TextView) view(order, "aegod_activity_name_tv")).getText().toString());
        assertEquals("Gold 100", ((TextView) view(order, "aegod_detail_name_tv")).getText().toString());
        assertEquals("去付款", ((TextView) view(order, "aegod_pay_btn")).getText().toString());

        click(gold, "tv_order");
        String rows = shown(view(next(), "arol_vp"));
        assertTrue(rows, rows.contains("订单编号：" + code) && rows.contains("商品货款：¥50.0") && rows.contains("Gold 100"));
    }

    /** What the order list's page (tab) shows. */
    private static String page(Activity orders, int page) {
        ((ViewPager) view(orders, "arol_vp")).setCurrentItem(page);
        idle();
        return shown(((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.arol_vp + ":" + page).getView());
    }

    /** The tabs that gold() opened 膨胀金 from. */
    private static Activity main;

    /** 我的, 膨胀金, opened by the user of this mobile logged in from the launcher (the user before logged out). */
    private static Activity gold(String mobile) throws Exception {
        AppHelper.LogoutHelper.logout();
        main = logIn(launch(), mobile, "Abc12345");
        click(main, "main_personal_rb");
        find(view(main, "fp_store_rv"), "膨胀金").performClick();
        idle();
        return next();
    }

    /**
     * Of two orders made from 我的, 膨胀金, the one cancelled from its list row (取消订单, 确认) is cancelled, in the list and its detail; the
     * other still waits for its payment, alone on 待付款. They are their buyer's alone: another user's list is empty until he orders, and
     * his order is not in the first user's list.
     */
    @Test
    public void anOrderCancelledFromTheListIsCancelledAndTheOtherStillWaitsForItsPaymentEachOrderItsBuyers() throws Exception {
        register("13800000123", "Abc12345");
        register("13800000124", "Abc12345");
        keepTier();
        Activity gold = gold("13800000123");
        String[] codes = new String[2];
        for (int i = 0; i < codes.length; i++) {
            click(gold, "lay_recharge");
            codes[i] = next().getIntent().getStringExtra("orderCode");
        }
        click(gold, "tv_order");
        Activity orders = next();
        TextView cancel = row(view(orders, "arol_vp"), "订单编号：" + codes[0]).findViewById(R.id.idol_left_btn);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), "bd_left_tv");

        for (int i = 0; i < codes.length; i++) {
            View row = row(view(orders, "arol_vp"), "订单编号：" + codes[i]);
            assertEquals(i == 0 ? "已取消" : "待付款", ((TextView) row.findViewById(R.id.idol_status_tv)).getText().toString());
        }
        row(view(orders, "arol_vp"), "订单编号：" + codes[0]).performClick();
        Activity detail = next();
        assertEquals("已取消", ((TextView) view(detail, "aegod_status_tv")).getText().toString());

        click(gold, "tv_order");
        String unpaid = page(next(), 1);
        assertTrue(unpaid, unpaid.contains("订单编号：" + codes[1]) && !unpaid.contains("订单编号：" + codes[0]));

        Activity other = gold("13800000124");
        click(other, "tv_order");
        Activity none = next();
        String empty = shown(view(none, "arol_vp")) + page(none, 1);
        assertFalse(empty, empty.contains("订单编号"));
        click(other, "lay_recharge");
        String own = next().getIntent().getStringExtra("orderCode");
        click(other, "tv_order");
        String rows = shown(view(next(), "arol_vp"));
        assertTrue(rows, rows.contains("订单编号：" + own) && !rows.contains("订单编号：" + codes[0])
                && !rows.contains("订单编号：" + codes[1]));
        click(gold("13800000123"), "tv_order");
        String first = shown(view(next(), "arol_vp"));
        assertTrue(first, first.contains("订单编号：" + codes[1]) && !first.contains("订单编号：" + own));
    }

    /** A new user's gold, opened from 我的, is 0. The order list shows its ExpandedGoldOrderListFragment pages. 去使用 turns the tabs to page 1. */
    @Test
    public void theDetailsAndTheOrdersOpenWithWhatTheServerKeeps() throws Exception {
        register("13800000122", "Abc12345");
        serve(ApiEndpoints.EXPAND_USED_DETAIL_URL, "[{\"orderCode\":\"EG-1\",\"usedAmount\":-20,\"desc\":\"used\",\"createTime\":\"2024-01-02\"}]");
        serve(ApiEndpoints.EXPAND_ORDER_PAGE_URL, "[{\"orderNo\":\"EO-9\",\"orderStatus\":3,\"payType\":2,\"activityDetailName\":\"Gold pack\"}]");
        Activity gold = gold("13800000122");
        assertEquals("0", ((TextView) view(gold, "tv_my_expanded")).getText().toString());

        click(gold, "tv_user_detail");
        Activity details = next();
        assertSame(ExpandedGoldListActivity.class, details.getClass());
        assertTrue(shown(view(details, "aegl_rv")).contains("订单号:EG-1"));
        click(gold, "tv_order");
        Activity orders = next();
        assertSame(ExpandedGoldOrderListActivity.class, orders.getClass());
        String rows = shown(view(orders, "arol_vp"));
        assertTrue(rows, rows.contains("订单编号：EO-9") && rows.contains("Gold pack"));
        click(gold, "tv_to_use");
        assertTrue(gold.isFinishing() && ((RadioButton) view(main, "main_discover_rb")).isChecked());
    }

}
