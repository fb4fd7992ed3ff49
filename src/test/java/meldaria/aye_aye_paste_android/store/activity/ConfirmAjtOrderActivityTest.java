package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConfirmAjtOrderActivityTest extends AppTestBase {

    @Test
    public void anOrderPlacedForTheChosenGoodsShowsInTheOrderList() throws Exception {
        SelectCommodityActivityTest.serveGoods(7201, "Moxa patch 7201");
        serve(ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "pay/order/getFreightAmountBy202110"),
                "{\"payAmount\":88.5,\"userPayType\":1,\"confirmOrderRespDTO\":[{\"commodityId\":7201,\"specId\":72,\"commoditySpec\":\"Moxa patch 7201, 2 boxes\","
                        + "\"confirmOrderDetail\":[{\"userAddrId\":9,\"quantity\":2}]}]}");
        register("13800004201", "Abc12345");
        login("13800004201", "Abc12345");
        Intent orders = new Intent().putExtra("item", 0).putExtra("source", 2);
        int before = orders(start(NewProductOrderListActivity.class, orders));

        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();
        assertSame(ConfirmAjtOrderActivity.class, confirm.getClass());
        String shown = shown(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Moxa patch 7201, 2 boxes") && shown.contains("88.5"));
        click(confirm, "acao_confirm_tv");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity after = next();

        assertSame(NewProductOrderListActivity.class, after.getClass());
        assertEquals(View.GONE, view(after, "fnpo_empty_tv").getVisibility());
        assertTrue(shown(view(after, "fnpo_bptrv")).contains("订单编号"));
        assertEquals(before + 1, orders(after));
    }

    /** The orders the list shows (other tests' orders without a source show in it too). */
    private static int orders(Activity list) {
        return ((BasePullToRefreshView) view(list, "fnpo_bptrv")).getRecycler().getAdapter().getItemCount();
    }

    @Test
    public void aProductWithoutADeliveryAddressIsNotOrdered() throws Exception {
        SelectCommodityActivityTest.serveGoods(7202, "Moxa patch 7202");
        serve(ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "pay/order/getFreightAmountBy202110"),
                "{\"payAmount\":0,\"userPayType\":1,\"confirmOrderRespDTO\":[{\"commodityId\":7202,\"specId\":72,\"commoditySpec\":\"Moxa patch 7202\",\"confirmOrderDetail\":[]}]}");
        register("13800004202", "Abc12345");
        login("13800004202", "Abc12345");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();

        click(confirm, "acao_confirm_tv");
        assertEquals("有商品未选配送地址", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(next());
    }
}
