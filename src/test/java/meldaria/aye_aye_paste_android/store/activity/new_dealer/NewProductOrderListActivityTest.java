/*
 * Drives the dealer's order list through its per-status actions: paying, expand gold, cancelling
 * and voucher upload. Each test stores its orders with keep through ORDERS, signs a user in and
 * opens the list on the tab given by item. It then presses a row's left or right button and reads
 * the rows again by their order code.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.currency.UploadVoucherActivityTest;
import meldaria.aye_aye_paste_android.store.dialog.DeductionAmountDialog;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewProductOrderListActivityTest extends AppTestBase {
    /**
     * The order API base is derived from the spec list address by replacing
     * commodityApi/getSpecList with order/. An address ending in commodityApi/getSpecList thus
     * ends in order/, and the tests append addOrder or updateOrder to it.
     */
    private static final String ORDERS = ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "order/");

    /**
     * Paying an order in status 1 must ask the payment service once for its code. After the server
     * moves the order to status 2, the list reloads and offers the voucher upload.
     */
    @Test
    public void payingAnOrderAsksThePaymentServiceAndItsUnpaidAnswerReloadsTheList() throws Exception {
        // The created order's id is read back from data so that the later updateOrder can target
        // it.
        int orderId = keep(ORDERS + "addOrder", "{\"orderCode\":\"AAT7401\",\"orderStatus\":1,\"payWay\":1,\"source\":\"1\"}").getJSONObject("data").getInt("orderId");
        register("13800004401", "Abc12345");
        login("13800004401", "Abc12345");
        Activity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 0).putExtra("source", 1));
        View row = row(view(orders, "fnpo_bptrv"), "订单编号：AAT7401");
        assertTrue(shown(row).contains("支付运费"));

        // The button id comes from the activity's own lookup of inpol_right_btn, then is searched
        // within this row, so no other row's button is clicked.
        row.findViewById(view(orders, "inpol_right_btn").getId()).performClick();
        idle();
        // the payments asked for this order (the read also matches those that name no order code)
        JSONArray asked = keep(ORDERS.replace("order/", "pay/getPayment"), "{\"orderCode\":\"AAT7401\"}").getJSONArray("data");
        // Counting the matches, rather than checking that one exists, catches a pay button that
        // asks twice.
        int asks = 0;
        for (int i = 0; i < asked.length(); i++) {
            asks += "AAT7401".equals(asked.getJSONObject(i).optString("orderCode")) ? 1 : 0;
        }
        assertEquals(1, asks);
        keep(ORDERS + "updateOrder", "{\"orderId\":" + orderId + ",\"orderStatus\":2}");
        // Advancing the main looper two seconds runs any delayed reload that the unpaid answer
        // posted; idle() then drains what that reload queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();

        assertTrue(shown(row(view(orders, "fnpo_bptrv"), "订单编号：AAT7401")).contains("上传汇款凭证"));
    }

    /** An unpaid order with expand gold offers it in DeductionAmountDialog; the row opens NewOrderDetailActivity (both from NewProductOrderListFragment). */
    @Test
    public void anOrderWithExpandGoldOffersItAndItsRowOpensTheDetail() throws Exception {
        // An unpaid order of 100 with 30 of expand gold available and isExpandAmount 0 makes the
        // right button open DeductionAmountDialog.
        int orderId = keep(ORDERS + "addOrder", "{\"orderCode\":\"AAT9413\",\"orderStatus\":2,\"payAmount\":100,\"orderAvailableExpandAmount\":30,\"isExpandAmount\":0,\"source\":\"1\"}").getJSONObject("data").getInt("orderId");
        signIn("13800009413");
        Activity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 0).putExtra("source", 1));
        View row = row(view(orders, "fnpo_bptrv"), "订单编号：AAT9413");
        row.findViewById(view(orders, "inpol_right_btn").getId()).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeductionAmountDialog);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该订单可使用膨胀金"));

        row.performClick();
        Activity detail = next();
        assertSame(NewOrderDetailActivity.class, detail.getClass());
        // The row passes the order id created above as the OrderID int extra.
        assertEquals(orderId, detail.getIntent().getIntExtra("OrderID", 0));
    }

    /** An order cancelled from its row (取消订单, 确认) stays listed under 全部 as 已取消, with no buttons. */
    @Test
    public void anOrderCancelledFromItsRowIsListedAsCancelled() throws Exception {
        keep(ORDERS + "addOrder", "{\"orderCode\":\"AAT9553\",\"orderStatus\":1,\"source\":\"1\"}");
        signIn("13800009553");
        Activity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 0).putExtra("source", 1));
        row(view(orders, "fnpo_bptrv"), "订单编号：AAT9553").findViewById(view(orders, "inpol_left_btn").getId()).performClick();
        // bd_left_tv is the confirm side of the cancel dialog.
        click(ShadowDialog.getLatestDialog(), "bd_left_tv");
        idle();
        String row = shown(row(view(orders, "fnpo_bptrv"), "订单编号：AAT9553"));
        // The row's first line is the status 已取消, and the cancel button text is gone.
        assertTrue(row, row.startsWith("已取消\n") && !row.contains("取消订单"));
    }

    /** An order 待上传 opens its voucher page (上传汇款凭证) with its number; a voucher picked and submitted makes it 待确认 on the list. */
    @Test
    public void anOrdersUploadedVoucherMakesItWaitForConfirmation() throws Exception {
        keep(ORDERS + "addOrder", "{\"orderCode\":\"AAT9554\",\"orderStatus\":2,\"source\":\"1\"}");
        signIn("13800009554");
        Activity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 0).putExtra("source", 1));
        row(view(orders, "fnpo_bptrv"), "订单编号：AAT9554").findViewById(view(orders, "inpol_right_btn").getId()).performClick();
        Activity voucher = next();
        assertTrue(shown(view(voucher, "abdl_lv")).contains("订单号：AAT9554"));
        click(voucher, "ibd_upload_btn");
        Activity upload = next();
        // pickVoucher taps the add tile, answers the picker with a picture and drains the looper,
        // so submit finds an uploaded voucher.
        UploadVoucherActivityTest.pickVoucher(upload, "voucher9554.png");
        click(upload, "auv_submit");
        idle();
        // The list, read again after idle, heads the row with 待确认 once the voucher is sent.
        assertTrue(shown(row(view(orders, "fnpo_bptrv"), "订单编号：AAT9554")).startsWith("待确认\n"));
    }

    /** Opened without the 待付款 tab (orderTradeType 2), 待上传 drops an order whose voucher is submitted from it. */
    @Test
    public void withoutTheUnpaidTabTheUploadTabDropsAnOrderWhoseVoucherIsSubmitted() throws Exception {
        keep(ORDERS + "addOrder", "{\"orderCode\":\"AAT9556\",\"orderStatus\":2,\"orderTradeType\":2,\"source\":\"1\"}");
        signIn("13800009556");
        // item 2 with orderTradeType 2 opens on the 待上传 tab, in a tab set that lacks 待付款.
        Activity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 2).putExtra("orderTradeType", 2).putExtra("source", 1));
        ViewPager pager = view(orders, "anpol_vp");
        // Each tab's fragment carries a list with the id fnpo_bptrv. The list is therefore taken
        // from the fragment at pager position 2 rather than looked up on the whole screen.
        View toUpload = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.fnpo_bptrv);
        row(toUpload, "订单编号：AAT9556").findViewById(R.id.inpol_right_btn).performClick();
        click(next(), "ibd_upload_btn");
        Activity upload = next();
        UploadVoucherActivityTest.pickVoucher(upload, "voucher9556.png");
        click(upload, "auv_submit");
        idle();
        // The same list view, kept from before the upload, no longer holds the order.
        assertFalse(shown(toUpload).contains("订单编号：AAT9556"));
    }
}
