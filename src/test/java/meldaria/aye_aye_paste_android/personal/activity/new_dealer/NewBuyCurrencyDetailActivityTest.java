package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.currency.UploadVoucherActivityTest;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import org.junit.Test;

public class NewBuyCurrencyDetailActivityTest extends AppTestBase {

    /** The expanded-gold order that a tier (7, recharging 50) on 膨胀金 makes for the user: its detail screen, which names it. */
    private static Activity goldOrder(Activity gold) throws Exception {
        click(gold, "lay_recharge");
        return next();
    }

    /** 膨胀金 with a tier (7) that recharges 50, opened by the user of this mobile. */
    private static Activity gold(String mobile) throws Exception {
        serve(ApiEndpoints.EXPAND_USER_INFO_URL, "{\"expandAmount\":0,\"expandActivityPicUrls\":[],\"expandActivities\":[{\"picUrl\":\"\",\"activityName\":\"Spring gold\","
                + "\"activityDetailList\":[{\"activityDetailId\":7,\"activityDetailName\":\"Gold 100\",\"expandAmount\":100,\"rechargeAmount\":50,\"stock\":3,"
                + "\"isValidateStock\":1,\"isSeckill\":0}]}]}");
        signIn(mobile);
        return start(ExpandedGoldActivity.class, null);
    }

    /** The voucher page of the expanded-gold order that its detail screen names, as the order list's pay button opens it for an offline payment. */
    private static Activity voucherPage(Activity gold, Activity order) {
        ActivityNavigator.openNewBuyCurrencyDetail(gold, ((Long) order.getIntent().getSerializableExtra("orderId")).intValue(), false, 3, 1);
        return next();
    }

    /** An offline-paid gold order's voucher page shows the order, and its upload opens NewUploadVoucherActivity. */
    @Test
    public void anUnpaidOrdersVoucherPageShowsItAndOpensTheUpload() throws Exception {
        Activity gold = gold("13900070241");
        Activity order = goldOrder(gold);
        Activity voucher = voucherPage(gold, order);
        assertSame(NewBuyCurrencyDetailActivity.class, voucher.getClass());
        String page = shown(view(voucher, "abdl_lv"));
        assertTrue(page, page.contains("订单号：" + order.getIntent().getStringExtra("orderCode")) && page.contains("待付款") && page.contains("商品货款：¥50"));
        click(voucher, "ibd_upload_btn");
        assertSame(NewUploadVoucherActivity.class, next().getClass());
    }

    /** A voucher uploaded for the gold order and submitted makes it 待确认, on its voucher page and in the order list. */
    @Test
    public void aVoucherSubmittedMakesTheGoldOrderConfirming() throws Exception {
        Activity gold = gold("13900070244");
        Activity order = goldOrder(gold);
        Activity voucher = voucherPage(gold, order);
        click(voucher, "ibd_upload_btn");
        Activity upload = next();
        UploadVoucherActivityTest.pickVoucher(upload, "gold7244.png");
        click(upload, "auv_submit");
        idle();
        assertTrue(upload.isFinishing());
        assertTrue(shown(view(voucher, "abdl_lv")).contains("待确认"));
        click(gold, "tv_order");
        View row = row(view(next(), "arol_vp"), "订单编号：" + order.getIntent().getStringExtra("orderCode"));
        assertEquals("待确认", ((TextView) row.findViewById(R.id.idol_status_tv)).getText().toString());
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
