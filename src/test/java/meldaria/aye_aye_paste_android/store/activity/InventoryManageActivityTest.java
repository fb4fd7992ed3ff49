/*
 * Exercises the stock screen, InventoryManageActivity, as signed-in dealers. Each test serves the
 * stock answer it needs, starts the screen and follows one of its buttons: retail records,
 * conversion, buying after certification, or pick-up. Counts are read from views, refusals from
 * toasts, and confirmations from the latest dialog or popup. Counts are checked again on screens
 * started later, and records and orders are checked under a second user's sign-in so one dealer's
 * entries stay his own. Tabbed lists are read by instantiating a ViewPager page's fragment.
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
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.currency.BuyCurrencyDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.BuyRepertoryActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationOneActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.ConvertRecordActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.ConvertSuccessActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.MySellCurrencyDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InventoryManageActivityTest extends AppTestBase {

    /**
     * A new dealer's stock screen shows no stock; its retail stock: its consume records (RetailConsumeRecordActivity), a dealer's detail
     * (RetailConsumeRecordDetailActivity) and the convert records (RetailConvertRecordActivity).
     */
    @Test
    public void theRetailStockOpensTheConsumeAndConvertRecordsTheServerKeeps() {
        // Four served answers feed the retail chain: the staff list, one staff member's consume
        // log, that staff member's detail, and the convert list with flow number LS9401.
        serve(ApiEndpoints.STOCK_CONSUME_STAFF_LIST_URL, "[{\"staffId\":9401,\"realName\":\"Wu 9401\",\"phone\":\"139\",\"totalConsume\":7,\"userCode\":\"D9401\"}]");
        serve(ApiEndpoints.STOCK_CONSUME_LOG_URL, "[{\"staffId\":9401,\"orderCode\":\"XS9401\",\"shopName\":\"Elm shop 9401\",\"consumeNum\":3}]");
        serve(ApiEndpoints.STOCK_CONSUME_STAFF_URL, "{\"staffId\":9401,\"realName\":\"Wu 9401\",\"phone\":\"139\",\"userCode\":\"D9401\",\"totalConsume\":7}");
        serve(ApiEndpoints.STOCK_EXCHANGE_LIST_URL, "[{\"quantity\":4,\"orderNumber\":\"LS9401\"}]");
        signIn("13800009401");
        Activity stock = start(InventoryManageActivity.class, null);
        // No stock answer is served in this test, and the stock count reads 0.
        assertEquals("0", ((TextView) view(stock, "aim_inventory_quantity_tv")).getText().toString());
        click(stock, "aim_retail_inventory_rl");
        Activity retail = next();
        click(retail, "ari_consume_record_tv");
        Activity consume = next();
        assertSame(RetailConsumeRecordActivity.class, consume.getClass());
        // The name and phone in the row text are joined by three spaces.
        row(view(consume, "arcr_bptrv"), "Wu 9401   139").findViewById(R.id.ircr_ll).performClick();
        Activity detail = next();
        assertSame(RetailConsumeRecordDetailActivity.class, detail.getClass());
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Wu 9401   139") && shown.contains("Elm shop 9401"));

        // retail is still open below the detail, so its convert button is clicked directly.
        click(retail, "ari_convert_record_tv");
        Activity convert = next();
        assertSame(RetailConvertRecordActivity.class, convert.getClass());
        assertTrue(shown(convert.getWindow().getDecorView()).contains("流水号：LS9401"));
    }

    /**
     * The stock's conversion (ConvertCurrencyActivity) refuses more than the stock and asks before converting the rest, whose result (ConvertSuccessActivity)
     * its record (ConvertRecordActivity) opens, one of the converter's alone; the stock screen then shows the 推广库存 left and the 剩余库存 gained.
     */
    @Test
    public void aConversionWithinTheStockIsAskedForAndARecordOpensItsResult() {
        // A promotion stock of 5: 7 is refused, 3 converts and leaves 2, then 1 more converts and
        // leaves 1.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":5,\"balance\":8,\"currencyValidTime\":\"2099-01-01\"}");
        signIn("13800009414");
        Activity stock = start(InventoryManageActivity.class, null);
        click(stock, "aim_convert_inventory_tv");
        Activity convert = next();
        type(convert, "acc_et", "7");
        click(convert, "acc_buy_affirm_btn");
        assertEquals("您的推广库存数量不足！", ShadowToast.getTextOfLatestToast());
        type(convert, "acc_et", "3");
        click(convert, "acc_buy_affirm_btn");
        // The confirm dialog repeats the typed count, and its right button bd_right_tv confirms.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否确认转换3箱推广库存"));
        click(ShadowDialog.getLatestDialog(), "bd_right_tv");
        Activity done = next();
        assertSame(ConvertSuccessActivity.class, done.getClass());
        String result = shown(done.getWindow().getDecorView());
        assertTrue(result, result.contains("转换为剩余库存数量：3") && result.contains("转换状态：已转换"));
        // (?s) lets .* cross line breaks, so the word characters after 订单号： are cut from the whole
        // screen text. They are kept as the order number for the record lookup.
        String orderNo = result.replaceAll("(?s).*订单号：(\\w+).*", "$1");
        type(convert, "acc_et", "1");
        click(convert, "acc_buy_affirm_btn");
        click(ShadowDialog.getLatestDialog(), "bd_right_tv");
        assertSame(ConvertSuccessActivity.class, next().getClass());
        // 5 − 3 − 1 leaves 1 convertible on the open convert screen and 1 as 推广库存 on the stock
        // screen. 剩余库存 reads 3 + 1 = 4 from the two conversions.
        assertEquals("当前可转换库存(箱)：1", ((TextView) view(convert, "acc_current_count_tv")).getText().toString());
        assertEquals("1", ((TextView) view(stock, "aim_generalize_quantity_tv")).getText().toString());
        assertEquals("4", ((TextView) view(stock, "aim_inventory_quantity_tv")).getText().toString());
        click(stock, "aim_convert_inventory_tv");
        // A newly started convert screen also reads 1, and typing 2 into the open screen is
        // refused as above the 1 left.
        assertEquals("当前可转换库存(箱)：1", ((TextView) view(next(), "acc_current_count_tv")).getText().toString());
        type(convert, "acc_et", "2");
        click(convert, "acc_buy_affirm_btn");
        assertEquals("您的推广库存数量不足！", ShadowToast.getTextOfLatestToast());

        click(convert, "view_simple_title_lin_right");
        Activity records = next();
        assertSame(ConvertRecordActivity.class, records.getClass());
        // The first conversion's record is found by its flow number and opens the same result
        // screen.
        row(view(records, "acr_bptrv"), "流水号:" + orderNo).findViewById(R.id.iab_rl).performClick();
        Activity record = next();
        assertSame(ConvertSuccessActivity.class, record.getClass());
        assertTrue(shown(record.getWindow().getDecorView()).contains("订单号：" + orderNo));

        // A second dealer's convert records must not list the first dealer's order number.
        signIn("13800009418");
        click(start(InventoryManageActivity.class, null), "aim_convert_inventory_tv");
        click(next(), "view_simple_title_lin_right");
        assertFalse(shown(next().getWindow().getDecorView()).contains("流水号:" + orderNo));
    }

    /**
     * Buying stock (BuyRepertoryActivity) sends a dealer who is not certified to the certification (认证) first. Once he is certified there, his buy,
     * confirmed, opens its order (BuyCurrencyDetailActivity), which the stock orders list as 处理中, not under 已取消, the buyer's alone. A sale of his
     * stock (SellInventoryActivity) then leaves the stock screen showing the 推广库存 left of it.
     */
    @Test
    public void aDealersBuyAfterTheCertificationOpensItsOrderListedAsProcessing() {
        // With a stock of 1 and no certification, the first buy press only brings up a dialog,
        // whose right button leads to CertificationOneActivity.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":1}");
        signIn("13800009417");
        Activity stock = start(InventoryManageActivity.class, null);
        click(stock, "aim_add_inventory_tv");
        Activity buy = next();
        assertSame(BuyRepertoryActivity.class, buy.getClass());
        click(buy, "abr_buy_affirm_btn");
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();
        Activity one = next();
        assertSame(CertificationOneActivity.class, one.getClass());
        // The first certification step takes a name, an ID card and a bank card number. The second
        // step, opened by aco_btn, takes a mobile and a bank branch. After it, the buy screen goes
        // on to its confirm dialog.
        type(one, "aco_name_et", "Name 9417");
        type(one, "aco_icard_et", "110101199001019417");
        type(one, "aco_bank_no_et", "6222020000009417");
        click(one, "aco_btn");
        Activity two = next();
        type(two, "act_mobile_et", "13800009417");
        type(two, "act_branch_et", "Branch 9417");
        click(two, "aco_btn");
        type(buy, "abr_et", "2");
        click(buy, "abr_buy_affirm_btn");
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否确认购买2箱艾艾贴"));
        click(ShadowDialog.getLatestDialog(), "bd_right_tv");
        Activity order = next();
        assertSame(BuyCurrencyDetailActivity.class, order.getClass());
        // The order number is read from the buyOrderNo extra the detail was started with. It is
        // then looked for in the detail, in the list row and in the other user's list.
        String orderNo = order.getIntent().getStringExtra("buyOrderNo");
        String detail = shown(order.getWindow().getDecorView());
        assertTrue(detail, detail.contains("订单号：" + orderNo) && detail.contains("购买数：2") && detail.contains("处理中"));
        // Selling 1 of the stock of 1 through the sell popup leaves 推广库存 at 1 − 1 = 0 on the
        // freshly started stock screen.
        Activity certified = start(InventoryManageActivity.class, null);
        click(certified, "aim_sell_tv");
        Activity sell = next();
        type(sell, "asi_et", "1");
        click(sell, "asi_sell_btn");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sp_right_tv).performClick();
        idle();
        assertSame(MySellCurrencyDetailActivity.class, next().getClass());
        assertEquals("0", ((TextView) view(certified, "aim_generalize_quantity_tv")).getText().toString());

        // Page 0 of the order list must hold the new order, dated today, and its row must open a
        // detail with the same text as the one opened after buying. Page 4 must not list it.
        Activity orders = start(RepertoryOrderListActivity.class, null);
        ViewPager pager = view(orders, "arol_vp");
        View listed = row(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView(), "订单号 ：" + orderNo);
        String row = shown(listed);
        assertTrue(row, row.contains("购买数量(箱)：2") && row.contains("处理中") && row.contains("订单时间 ：" + java.time.LocalDate.now()));
        listed.findViewById(R.id.iab_rl).performClick();
        assertEquals(detail, shown(next().getWindow().getDecorView()));
        assertFalse(shown(((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView()).contains("订单号 ：" + orderNo));

        // Another dealer's order list must not show this order on page 0.
        signIn("13800009419");
        ViewPager others = view(start(RepertoryOrderListActivity.class, null), "arol_vp");
        assertFalse(shown(((Fragment) others.getAdapter().instantiateItem(others, 0)).getView()).contains("订单号 ：" + orderNo));
    }

    /** Picking up stock opens the order (PlaceOrderActivity) within the stock, its freight popup (PayPopup) and its pick-up list (AATPickUpDetailActivity). */
    @Test
    public void pickingUpStockOrdersWithinItAndShowsTheFreightPopup() {
        // A real stock of 2 caps the pick-up count. The product detail answer gives the name, a
        // ShipPrice of 12 shown as 运费：¥12, and a default address.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"realInventory\":2}");
        serve(ApiEndpoints.PRODUCT_DETAIL_URL, "{\"cartData\":{\"ds\":[{\"ProductName\":\"Moxa box 9416\",\"spec\":\"Big\"}]},\"orderCashierData\":{\"ShipPrice\":\"12\"},"
                + "\"addressData\":[{\"RealName\":\"Lu 9416\",\"Tel\":\"139\",\"Address\":\"Elm\",\"UserAddrID\":\"94\",\"IsDefaultAddress\":\"1\"}]}");
        signIn("13800009416");
        Activity stock = start(InventoryManageActivity.class, null);
        click(stock, "aim_pick_up_tv");
        Activity order = next();
        assertSame(PlaceOrderActivity.class, order.getClass());
        assertEquals("Moxa box 9416", ((TextView) view(order, "apo_product_name_tv")).getText().toString());
        assertEquals("运费：¥12", ((TextView) view(order, "tv_price")).getText().toString());
        // Two raises end with the count at 2 and the refusal toast, so the count does not pass the
        // stock of 2.
        click(order, "iv_add");
        click(order, "iv_add");
        assertEquals("您当前库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) view(order, "tv_count")).getText().toString());

        // Settling shows the freight popup as the application's latest popup window, and apo_pu_tv
        // then opens the pick-up list.
        click(order, "tv_settlement");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(order, "apo_pu_tv");
        assertSame(AATPickUpDetailActivity.class, next().getClass());
    }
}
