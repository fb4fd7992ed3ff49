package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A quick order: combos picked from the store's projects go to the order's confirmation (QuickOrderConfirmActivity), and the order made to its
 * detail and the reservations.
 */
public class QuickOrderActivityTest extends AppTestBase {

    /** The workbench of a light-enjoyment shop (whose 开单 opens the quick order) with two projects kept by the back office. */
    private static XunaiActivity workbench(String mobile, int shopId) {
        serve(ApiEndpoints.MEMBER_SHOP_ITEMS_URL, "[{\"shopId\":" + shopId + ",\"itemsId\":" + shopId + "1,\"itemsName\":\"Foot massage\",\"itemsType\":2,"
                + "\"specs\":[{\"specId\":" + shopId + "2,\"specName\":\"45 min\",\"specPrice\":98,\"duration\":45}]},"
                + "{\"shopId\":" + shopId + ",\"itemsId\":" + shopId + "3,\"itemsName\":\"Head spa\",\"itemsType\":2,"
                + "\"specs\":[{\"specId\":" + shopId + "4,\"specName\":\"30 min\",\"specPrice\":60,\"duration\":30}]}]");
        return XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Maple Spa\",\"address\":\"2 Hill Road\",\"userShopRole\":1,"
                + "\"isDefault\":1,\"lightEnjoymentStore\":1}]");
    }

    private static Activity quickOrder(XunaiActivity xunai) {
        XunaiActivityTest.tab(xunai, 0).getView().findViewById(R.id.lay_kd).performClick();
        idle();
        Activity order = next();
        assertEquals(QuickOrderActivity.class, order.getClass());
        return order;
    }

    /** Adds the project's combo (QuickOrderDialog) to the order. */
    private static void pick(Activity quick, String project, String combo) {
        row(view(quick, "aqo_rv"), project).findViewById(R.id.iqo_price_tv).performClick();
        idle();
        Dialog combos = ShadowDialog.getLatestDialog();
        row(combos.findViewById(R.id.dqo_rv), combo).findViewById(R.id.isc_rl).performClick();
        combos.findViewById(R.id.dqoc_add_order_clip_tv).performClick();
        idle();
    }

    /**
     * Two combos confirmed: the order's detail opens with their total, and the workbench's 预约订单 lists it with both and the total. (On a tall screen,
     * where the rows' projects get room.)
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aQuickOrderOfTwoCombosIsListedWithBothInTheReservations() {
        XunaiActivity xunai = workbench("13855509101", 1801);
        Activity quick = quickOrder(xunai);
        assertEquals("官方项目(2)", ((TextView) view(quick, "aqo_tip_tv")).getText().toString());
        pick(quick, "Foot massage", "45 min");
        pick(quick, "Head spa", "30 min");
        click(quick, "aqo_compete_crate_order_tv");

        Activity confirm = next();
        assertTrue(confirm instanceof QuickOrderConfirmActivity);
        assertEquals("Maple Spa", ((TextView) view(confirm, "aqoc_store_name_tv")).getText().toString());
        assertTrue(((TextView) view(confirm, "aqoc_total_price_tv")).getText().toString().contains("158"));
        click(confirm, "aqoc_submit_order_tv");
        click(ShadowDialog.getLatestDialog(), "bd_right_tv");
        Activity detail = next();
        assertTrue(detail instanceof QuickOrderDetailActivity);
        assertEquals("¥158", ((TextView) view(detail, "aaod_price_tv")).getText().toString());

        XunaiActivityTest.tab(xunai, 1).getView().findViewById(R.id.lay_yydd).performClick();
        idle();
        String reservations = shown(view(next(), "aaol_bptrv"));
        assertTrue(reservations, reservations.contains("Maple Spa") && reservations.contains("Foot massage") && reservations.contains("Head spa")
                && reservations.contains("实收：¥158"));
    }

    /**
     * A quick order's customer is at the shop: the reservations list it as come today. Its code (as its
     * detail's QR holds it) scanned at the workbench's 核销 writes it off: listed 已到店, it opens its reservation's
     * detail, whose project is paid its price. (On a tall screen, where the detail's projects get room.)
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aQuickOrderIsListedAsReservedForToday() {
        XunaiActivity xunai = workbench("13855509103", 1803);
        Activity quick = quickOrder(xunai);
        pick(quick, "Foot massage", "45 min");
        click(quick, "aqo_compete_crate_order_tv");
        click(next(), "aqoc_submit_order_tv");
        click(ShadowDialog.getLatestDialog(), "bd_right_tv");
        int reservationId = next().getIntent().getIntExtra("reservationId", 0);

        XunaiActivityTest.tab(xunai, 1).getView().findViewById(R.id.lay_yydd).performClick();
        idle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String reservations = shown(view(next(), "aaol_bptrv"));
        assertTrue(reservations, reservations.contains("预约到店时间: " + today));

        XunaiActivityTest.tab(xunai, 0).getView().findViewById(R.id.lay_qmhx).performClick();
        idle();
        shadowOf(xunai).receiveResult(shadowOf(xunai).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "laiai-rv-" + reservationId));
        idle();
        assertEquals(RetailOrderListActivity.class, next().getClass());
        XunaiActivityTest.tab(xunai, 1).getView().findViewById(R.id.lay_yydd).performClick();
        idle();
        Activity list = next();
        ShopNewHomeActivityTest.tab(view(list, "aaol_tl"), "已到店");
        row(view(list, "aaol_bptrv"), "Maple Spa").findViewById(R.id.iaod_rl).performClick();
        idle();
        Activity detail = next();
        assertEquals("Maple Spa 已到店 实收：¥98", ((TextView) view(detail, "aaod_store_name_tv")).getText() + " " + ((TextView) view(detail, "aaod_order_status_tv")).getText()
                + " " + ((TextView) view(detail, "aaod_total_price_tv")).getText());
        assertEquals("Foot massage\n45分钟\n45 min\n\n¥98\n选择次卡\n", shown(view(detail, "recycler_fwxm")));
        // The list is as tall as its rows: its last row shows whole.
        android.view.ViewGroup rows = view(detail, "recycler_fwxm");
        assertTrue(rows.getChildAt(rows.getChildCount() - 1).getBottom() <= rows.getHeight());
    }

    @Test
    public void anEmptyCartOpensNoConfirmation() {
        click(quickOrder(workbench("13855509102", 1802)), "aqo_compete_crate_order_tv");
        assertNull(next());
    }
}
