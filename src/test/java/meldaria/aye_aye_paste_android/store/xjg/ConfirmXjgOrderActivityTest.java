/*
 * Tests ConfirmXjgOrderActivity reached from SelectCommodityActivity with source 30. The first
 * test serves a settle answer and a rule gift list. It checks the settled rows and total, then the
 * two pages of XjgChangeGiftDialog, and confirms to reach NewProductOrderListActivity. The second
 * test points the app.server property at an unreachable address while the confirm screen starts,
 * then checks that confirming settles again and shows the product.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.dialog.XjgChangeGiftDialog;

import java.time.Duration;

import org.junit.Test;

public class ConfirmXjgOrderActivityTest extends AppTestBase {

    /**
     * A service product chosen (source 30) is settled by activity: its rows and total show; the gift view (XjgChangeGiftDialog)
     * lists this stage's gifts (ConfirmXjgCurGiftFragment) and every stage's rules (ConfirmXjgAllGiftFragment); confirming
     * orders and asks for payment, and the unpaid answer opens the order list.
     */
    @Test
    public void theSettledOrderShowsItsGiftsAndIsOrderedAndPaid() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_API_URL, "{\"seriesType\":\"1\",\"list\":[{\"commodityId\":9491,\"specId\":94,\"specName\":\"Moxa 9491\",\"seriesType\":1}]}");
        // payAmount 66.5 is the total checked below. thresholdNumber 2 and giftTypeNumber 1 feed
        // the current stage's texts, and allGiftList supplies the Cup gift on the first page.
        serve(ServiceEndpoint.LAIAI_XLS_ORDER.buildUrl("/api/app/order/settle"), "{\"payAmount\":66.5,\"activityCommodityList\":[{\"activityId\":9491,\"activityRuleId\":1,"
                + "\"thresholdNumber\":2,\"giftTypeNumber\":1,\"commodityList\":[{\"commodityId\":9491,\"specId\":94,\"commoditySpec\":\"Moxa 9491, 2 boxes\","
                + "\"confirmOrderDetail\":[{\"userAddrId\":9,\"quantity\":2}]}],\"allGiftList\":[{\"commodityName\":\"Cup 9491\",\"specName\":\"cup\"}]}]}");
        // The rule list feeds the second gift page: thresholdNumber 5, giftTypeNumber 2 and the
        // Towel gift.
        serve(ApiEndpoints.ACTIVITY_RULE_GIFT_LIST_URL, "[{\"activityId\":9491,\"thresholdNumber\":5,\"giftTypeNumber\":2,\"ruleGiftList\":[{\"commodityName\":\"Towel 9491\"}]}]");
        signIn("13800009491");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 30));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();
        assertSame(ConfirmXjgOrderActivity.class, confirm.getClass());
        String shown = shown(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Moxa 9491, 2 boxes") && shown.contains("买 2 件送赠品") && shown.contains("66.5"));

        click(confirm, "tv_gift_see");
        XjgChangeGiftDialog gifts = (XjgChangeGiftDialog) ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("XjgChangeGiftDialog");
        ViewPager pages = gifts.getView().findViewById(R.id.viewpager);
        String current = shown(pages);
        assertTrue(current, current.contains("可选1种, 已选0种") && current.contains("Cup 9491"));
        // Page 1 is the all-stages page; false switches without scrolling, and idle() lets it lay
        // out.
        pages.setCurrentItem(1, false);
        idle();
        String all = shown(pages);
        assertTrue(all, all.contains("买5件可获赠2种赠品") && all.contains("Towel 9491"));
        // The dialog is dismissed and idled away before the confirm button is clicked on the
        // activity.
        gifts.dismiss();
        idle();

        click(confirm, "acao_confirm_tv");
        // Advances the main looper four seconds, so delayed work after the order runs and the
        // order list is started before next().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity orders = next();
        assertSame(NewProductOrderListActivity.class, orders.getClass());
        // The source 30 of the starting list has to reach the order list.
        assertEquals(30, orders.getIntent().getIntExtra("source", 0));
    }

    /** The first settle fails (no network): confirming settles the chosen product again and shows it, before anything is ordered. */
    @Test
    public void confirmingAfterAFailedFirstSettleSettlesAgain() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_API_URL, "{\"seriesType\":\"1\",\"list\":[{\"commodityId\":9492,\"specId\":95,\"specName\":\"Moxa 9492\",\"seriesType\":1}]}");
        serve(ServiceEndpoint.LAIAI_XLS_ORDER.buildUrl("/api/app/order/settle"), "{\"payAmount\":33.5,\"activityCommodityList\":[{\"activityId\":9492,\"activityRuleId\":1,"
                + "\"thresholdNumber\":2,\"giftTypeNumber\":1,\"commodityList\":[{\"commodityId\":9492,\"specId\":95,\"commoditySpec\":\"Moxa 9492, 1 box\","
                + "\"confirmOrderDetail\":[{\"userAddrId\":9,\"quantity\":1}]}]}]}");
        signIn("13800009492");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 30));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        // The old value is kept so it can be put back once the confirm screen has made its first
        // settle.
        String server = System.getProperty("app.server");
        // Port 1 on the loopback address makes the first settle fail. The property is swapped only
        // around next(), so only the requests made while the confirm screen starts go there.
        System.setProperty("app.server", "http://127.0.0.1:1");
        Activity confirm = next();
        System.setProperty("app.server", server);
        // The product row must be absent after the failed settle; otherwise the later check would
        // prove nothing.
        assertFalse(shown(confirm.getWindow().getDecorView()).contains("Moxa 9492, 1 box"));

        click(confirm, "acao_confirm_tv");
        String shown = shown(confirm.getWindow().getDecorView());
        // The product and the total 33.5 appear only after the second settle made on confirm.
        assertTrue(shown, shown.contains("Moxa 9492, 1 box") && shown.contains("33.5"));
    }
}
