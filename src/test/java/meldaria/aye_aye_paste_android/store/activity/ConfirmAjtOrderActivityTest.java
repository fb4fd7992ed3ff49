/*
 * Covers confirming an order for goods chosen in SelectCommodityActivity with source 2. Goods are
 * ticked, each goods line on ConfirmAjtOrderActivity gets delivery addresses picked from the
 * address book, and every address is priced with its count, freight and sum before the order is
 * sent. The first test traces one order through per-address pricing and the count editor to its
 * row and detail under NewProductOrderListActivity. The other tests check that a failed repricing
 * keeps the old address, that confirming after a failed first pricing prices again, and that a
 * line without an address stops the order. tap and line reach views inside the goods RecyclerView.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfirmAjtOrderActivityTest extends AppTestBase {


    @Test
    public void anOrderPlacedForTheChosenGoodsShowsInTheOrderList() throws Exception {
        // Two goods are served: 7201 at 12.5 with no freight, and 7301 at 30 with a freight of 8.
        // These prices drive every amount checked below.
        serve(ApiEndpoints.SPEC_LIST_URL, "{\"source\":\"2\",\"tipMsg\":\"\",\"list\":[{\"commodityId\":7201,\"specId\":72,\"specName\":\"Moxa patch 7201, 2 boxes\","
                + "\"seriesType\":2,\"price\":12.5},{\"commodityId\":7301,\"specId\":73,\"specName\":\"Moxa stick 7301\",\"seriesType\":2,\"price\":30,\"freightAmount\":8}]}");
        // One province, one city and one district, whose names join without spaces in the address
        // lines, as in BeijingBeijing CityDongcheng.
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"11\",\"AreaName\":\"Beijing\",\"CityList\":[{\"AreaID\":\"1101\",\"AreaName\":\"Beijing City\","
                + "\"AreaList\":[{\"AreaID\":\"110101\",\"AreaName\":\"Dongcheng\"}]}]}]");
        register("13800004201", "Abc12345");
        login("13800004201", "Abc12345");
        SelectAddressActivityTest.saveAddress("Zhao Lan", "13900004201");
        SelectAddressActivityTest.saveAddress("Qian Mu", "13900004202");
        Intent orders = new Intent().putExtra("item", 0).putExtra("source", 2);
        // The count taken before ordering lets the list be checked for exactly one more order,
        // whatever other tests added.
        int before = orders(start(NewProductOrderListActivity.class, orders));

        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        // The name-based click ticks one goods row. The second row's tick is tapped through the
        // RecyclerView's child at 1, so both goods are bought.
        click(list, "isc_select_iv");
        tap(((RecyclerView) view(list, "asc_select_rv")).getChildAt(1).findViewById(R.id.isc_select_iv));
        click(list, "asc_buy_rl");
        Activity confirm = next();
        assertSame(ConfirmAjtOrderActivity.class, confirm.getClass());
        // the first goods line is sent to two addresses picked from the address book (the first one's count raised to 2), the second line to one
        RecyclerView goods = view(confirm, "acao_commodity_rv");
        String[] names = {"Zhao Lan", "Qian Mu", "Qian Mu"};
        for (int i = 0; i < names.length; i++) {
            tap(line(goods, i / 2).findViewById(R.id.icao_add_address_rl));
            row(view(next(), "viewpager"), names[i]).performClick();
            idle();
        }
        tap(line(goods, 0).findViewById(R.id.iaa_add_fl));
        // the raised count opens in the count editor, which refuses 0, goes no higher than 9999, takes four digits and closes on a count it sets
        tap(line(goods, 0).findViewById(R.id.iaa_count_tv));
        Dialog editor = ShadowDialog.getLatestDialog();
        TextView count = editor.findViewById(R.id.et_zb_count);
        // 9999 plus one stays 9999, and 999 plus one becomes the four-digit 1000. Neither raise
        // closes the editor; only confirming a valid count does.
        assertEquals("2", count.getText().toString());
        count.setText("0");
        click(editor, "btn_confirm");
        assertEquals("数量不可以小于1哦!", ShadowToast.getTextOfLatestToast());
        count.setText("9999");
        click(editor, "iv_zb_add");
        assertEquals("9999", count.getText().toString());
        count.setText("999");
        click(editor, "iv_zb_add");
        assertEquals("1000", count.getText().toString());
        assertTrue(editor.isShowing());
        count.setText("2");
        click(editor, "btn_confirm");
        assertFalse(editor.isShowing());
        // On the first line, Zhao Lan takes 2 × 12.5 = 25 and Qian Mu takes 1 × 12.5 = 12.5, both
        // with freight 0. On the second line, Qian Mu takes 30 plus a freight of 8 = 38. Each
        // block reads freight, goods, sum.
        String first = shown(line(goods, 0)), second = shown(line(goods, 1));
        assertTrue(first, first.contains("Moxa patch 7201, 2 boxes") && first.contains("Zhao Lan 13900004201\n") && first.contains("BeijingBeijing CityDongchengNo. 8 Elm Road")
                && first.contains("¥0\n¥25\n¥25\n") && first.contains("Qian Mu 13900004202\n") && first.contains("¥0\n¥12.5\n¥12.5\n"));
        assertTrue(second, second.contains("Qian Mu 13900004202\n") && second.contains("BeijingBeijing CityDongchengNo. 8 Elm Road") && second.contains("¥8\n¥30\n¥38\n"));
        // The total is 25 + 12.5 + 38 = 75.5.
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("合计(含运费)：¥75.5"));
        click(confirm, "acao_confirm_tv");
        // Advancing the main looper 1.5 seconds lets work posted with a delay after confirming run
        // before next() reads the screen that opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity after = next();

        assertSame(NewProductOrderListActivity.class, after.getClass());
        assertEquals(View.GONE, view(after, "fnpo_empty_tv").getVisibility());
        assertTrue(shown(view(after, "fnpo_bptrv")).contains("订单编号"));
        assertEquals(before + 1, orders(after));
        // the order placed keeps the goods, addresses and amounts that its confirmation priced, on its row and its detail
        View placed = row(view(after, "fnpo_bptrv"), "运费：¥8.0");
        String listed = shown(placed);
        assertTrue(listed, listed.contains("商品货款：¥67.5") && listed.contains("Moxa patch 7201, 2 boxes\nx3\n") && listed.contains("Moxa stick 7301\nx1\n"));
        placed.performClick();
        Activity detail = next();
        assertSame(NewOrderDetailActivity.class, detail.getClass());
        // The detail lists each address of a good as its own block, so the patch appears as x2 and
        // x1. Freight 8, goods 67.5 and sum 75.5 are read from three separate views.
        String ordered = shown(view(detail, "anod_commodity_rv")), place = "BeijingBeijing CityDongchengNo. 8 Elm Road\n";
        assertTrue(ordered, ordered.contains("Moxa patch 7201, 2 boxes\nx2\nZhao Lan 13900004201\n" + place + "¥0\n¥25\n¥25\n")
                && ordered.contains("x1\nQian Mu 13900004202\n" + place + "¥0\n¥12.5\n¥12.5\n")
                && ordered.contains("Moxa stick 7301\nx1\nQian Mu 13900004202\n" + place + "¥8\n¥30\n¥38\n"));
        assertEquals("¥8\n¥67.5\n¥75.5\n", shown(view(detail, "anod_amount_tv")) + shown(view(detail, "anod_product_amount_tv"))
                + shown(view(detail, "anod_sum_amount_tv")));
    }

    @Test
    public void aChangedAddressWhosePricingFailsKeepsTheOldOne() throws Exception {
        SelectCommodityActivityTest.serveGoods(7203, "Moxa patch 7203");
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"11\",\"AreaName\":\"Beijing\",\"CityList\":[{\"AreaID\":\"1101\",\"AreaName\":\"Beijing City\","
                + "\"AreaList\":[{\"AreaID\":\"110101\",\"AreaName\":\"Dongcheng\"}]}]}]");
        register("13800004203", "Abc12345");
        login("13800004203", "Abc12345");
        SelectAddressActivityTest.saveAddress("Zhao Lan", "13900004203");
        SelectAddressActivityTest.saveAddress("Qian Mu", "13900004204");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();
        RecyclerView goods = view(confirm, "acao_commodity_rv");
        tap(line(goods, 0).findViewById(R.id.icao_add_address_rl));
        row(view(next(), "viewpager"), "Zhao Lan").performClick();
        idle();

        // the address is changed to another one while there is no network, then the count is raised
        tap(line(goods, 0).findViewById(R.id.iaa_address_rl));
        View other = row(view(next(), "viewpager"), "Qian Mu");
        // app.server is pointed at a local port so the pricing request made when Qian Mu is picked
        // fails. It is put back after idle() so the count raise below reaches the server again.
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:1");
        other.performClick();
        idle();
        System.setProperty("app.server", server);
        tap(line(goods, 0).findViewById(R.id.iaa_add_fl));
        String first = shown(line(goods, 0));
        // After the failed change and the raise, the line shows count 2, still under Zhao Lan,
        // with no trace of Qian Mu.
        assertTrue(first, first.contains("\n2\nZhao Lan 13900004203\n") && !first.contains("Qian Mu"));
    }

    @Test
    public void confirmingAfterAFailedFirstPricingPricesAgain() throws Exception {
        SelectCommodityActivityTest.serveGoods(7204, "Moxa patch 7204");
        register("13800004204", "Abc12345");
        login("13800004204", "Abc12345");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        // The confirm screen starts while app.server points nowhere, so its first pricing fails
        // and the good is missing. Confirming then prices again and the good appears.
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:1");
        Activity confirm = next();
        System.setProperty("app.server", server);
        assertFalse(shown(confirm.getWindow().getDecorView()).contains("Moxa patch 7204"));

        click(confirm, "acao_confirm_tv");
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("Moxa patch 7204"));
    }

    /** Taps the view a second after the last step, as click() does. */
    private static void tap(View view) {
        // Advancing the main looper a second before the click lets earlier delayed work finish,
        // and idle() after it lets the click's own work run before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The goods line at this position, scrolled into sight. */
    private static View line(RecyclerView goods, int position) {
        // RecyclerView only keeps holders for positions it has laid out, so it is scrolled and
        // idled first; otherwise findViewHolderForAdapterPosition would return null for a line off
        // screen.
        goods.scrollToPosition(position);
        idle();
        return goods.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The orders the list shows (other tests' orders without a source show in it too). */
    private static int orders(Activity list) {
        // Counts the items held by the adapter of the pull-to-refresh view's inner RecyclerView,
        // which are the rows loaded at that moment.
        return ((BasePullToRefreshView) view(list, "fnpo_bptrv")).getRecycler().getAdapter().getItemCount();
    }

    @Test
    public void aProductWithoutADeliveryAddressIsNotOrdered() throws Exception {
        SelectCommodityActivityTest.serveGoods(7202, "Moxa patch 7202");
        register("13800004202", "Abc12345");
        login("13800004202", "Abc12345");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();

        // With no address picked, confirming only toasts. Even after 1.5 seconds no screen opens,
        // so next() returns null.
        click(confirm, "acao_confirm_tv");
        assertEquals("有商品未选配送地址", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(next());
    }
}
