package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import org.junit.Test;

public class NewBuyCurrencyDetailActivityTest extends AppTestBase {

    /** An offline-paid gold order's voucher page shows the order, and its upload opens NewUploadVoucherActivity. */
    @Test
    public void anUnpaidOrdersVoucherPageShowsItAndOpensTheUpload() throws Exception {
        serve(ApiEndpoints.EXPAND_VOUCHER_INFO_URL, "{\"orderId\":7241,\"orderCode\":\"EG7241\",\"orderStatus\":0,\"totalQuantity\":2,\"voucherArray\":[]}");
        signIn("13900070241");
        Activity gold = start(ExpandedGoldActivity.class, null);
        // what the order list's pay button calls for an offline payment
        ActivityNavigator.openNewBuyCurrencyDetail(gold, 7241, false, 3, 1);
        Activity voucher = next();
        assertSame(NewBuyCurrencyDetailActivity.class, voucher.getClass());
        assertTrue(shown(view(voucher, "abdl_lv")).contains("订单号：EG7241"));
        click(voucher, "ibd_upload_btn");
        assertSame(NewUploadVoucherActivity.class, next().getClass());
    }

    /** A dealer's order 待上传 opens its voucher page; submitted, the page reloads the order and shows it once. */
    @Test
    public void aSubmittedVoucherPageShowsItsOrderOnce() throws Exception {
        keep(ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "order/addOrder"), "{\"orderCode\":\"AAT7243\",\"orderStatus\":2,\"source\":\"1\"}");
        signIn("13900070243");
        Activity orders = start(NewProductOrderListActivity.class, new Intent().putExtra("item", 0).putExtra("source", 1));
        row(view(orders, "fnpo_bptrv"), "订单编号：AAT7243").findViewById(view(orders, "inpol_right_btn").getId()).performClick();
        Activity voucher = next();
        click(voucher, "abdl_submit");
        ListView list = view(voucher, "abdl_lv");
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** An order paid online has no voucher list, and its page still shows how it was paid. */
    @Test
    public void anOrderPaidOnlineShowsItsPayMethod() throws Exception {
        serve(ApiEndpoints.EXPAND_VOUCHER_INFO_URL, "{\"orderId\":7242,\"orderCode\":\"EG7242\",\"orderStatus\":2,\"totalQuantity\":1,\"payWay\":1,\"payMethod\":\"支付宝\"}");
        signIn("13900070242");
        Activity gold = start(ExpandedGoldActivity.class, null);
        ActivityNavigator.openNewBuyCurrencyDetail(gold, 7242, false, 3, 1);
        Activity voucher = next();
        assertTrue(shown(view(voucher, "abdl_lv")).contains("支付方式：支付宝"));
    }
}
