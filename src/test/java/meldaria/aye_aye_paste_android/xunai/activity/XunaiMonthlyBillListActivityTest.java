package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.activity.currency.UploadVoucherActivityTest;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;


import org.junit.Test;

public class XunaiMonthlyBillListActivityTest extends AppTestBase {

    /** An operation centre's workbench on its store page. */
    static XunaiActivity centre(String mobile, int shopId) {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Centre Hall\",\"userShopRole\":3,\"isDefault\":1}]", "\"userStoreRole\":2");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(3).performClick();
        idle();
        return xunai;
    }

    /** An operation centre's monthly bills, opened from the workbench's store page. */
    static Activity openBills(String mobile, int shopId) {
        return openBills(centre(mobile, shopId));
    }

    static Activity openBills(XunaiActivity xunai) {
        click(xunai, "lay_yyzx_ydzd");
        Activity bills = next();
        assertSame(XunaiMonthlyBillListActivity.class, bills.getClass());
        return bills;
    }

    /**
     * An operation centre's bill awaiting payment (上传付款凭证), beside a bill 已完成, is the one that its store page's 月度账单 counts
     * unfinished; it opens its voucher page; a voucher picked and submitted there shows uploaded (已上传), the page opened again offers no
     * more upload, and the bill's detail shows its vouchers' panel with the voucher's picture.
     */
    @Test
    public void anOperationCentresBillAwaitingPaymentOpensItsVoucherPage() throws Exception {
        serve(ApiEndpoints.BILL_LIST_URL, "[{\"id\":31,\"billName\":\"May bill(2024-05)\",\"billStatus\":5,\"billCode\":\"B31\",\"paymentIncome\":900,\"repaymentAmount\":120},"
                + "{\"id\":30,\"billName\":\"April bill(2024-04)\",\"billStatus\":8,\"billCode\":\"B30\"}]");
        serve(ApiEndpoints.BILL_VOUCHER_INFO_URL, "{\"billId\":31,\"billStatus\":5,\"billCode\":\"B31\",\"bankCardNo\":\"6222001\",\"accountName\":\"Acme Centre\",\"repaymentAmount\":120}");
        XunaiActivity centre = centre("13866600940", 6940);
        assertTrue(view(centre, "tv_yyzx_ydzd_unread").isShown());
        assertEquals("1", ((TextView) view(centre, "tv_yyzx_ydzd_unread")).getText().toString());
        Activity bills = openBills(centre);

        View row = row(view(bills, "aaol_bptrv"), "账单号:B31");
        TextView submit = row.findViewById(R.id.tv_submit);
        assertEquals("上传付款凭证", submit.getText().toString());
        submit.performClick();
        Activity voucher = next();
        assertSame(XunaiMonthlyBillVoucherInfoActivity.class, voucher.getClass());
        assertEquals("账单号：B31", ((TextView) view(voucher, "ibd_order_no")).getText().toString());
        assertEquals("待上传", ((TextView) view(voucher, "ibd_sell_status")).getText().toString());
        click(voucher, "ibd_upload_btn");
        Activity upload = next();
        UploadVoucherActivityTest.pickVoucher(upload, "bill31.png");
        click(upload, "auv_submit");
        idle();
        row(view(bills, "aaol_bptrv"), "账单号:B31").findViewById(R.id.tv_submit).performClick();
        Activity again = next();
        assertEquals("已上传", ((TextView) view(again, "ibd_sell_status")).getText().toString());
        assertEquals(View.GONE, view(again, "ibd_upload_btn").getVisibility());
        row(view(bills, "aaol_bptrv"), "账单号:B31").findViewById(R.id.lay_root).performClick();
        Activity detail = next();
        assertTrue(view(detail, "lay_hkpz").isShown());
        // Its picture comes a moment after the white placeholder.
        ImageView preview = view(detail, "iv_preview");
        for (int i = 0; i < 100 && (preview.getDrawable() == null || shadowOf(preview.getDrawable()).getCreatedFromResId() == R.drawable.white); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(preview.getDrawable() != null && shadowOf(preview.getDrawable()).getCreatedFromResId() != R.drawable.white);
    }

    /** Twenty-one bills: the list shows a page of twenty, and scrolled to its end it loads the next page, the twenty-first bill. */
    @Test
    public void theBillsScrolledToTheirEndLoadTheNextPage() {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            list.append(i == 1 ? "[" : ",").append("{\"id\":").append(3400 + i).append(",\"billName\":\"Bill ").append(i).append("(2024-01)\",\"billStatus\":8,\"billCode\":\"C").append(i).append("\"}");
        }
        serve(ApiEndpoints.BILL_LIST_URL, list.append("]").toString());
        Activity bills = openBills("13866600941", 6941);
        android.support.v7.widget.RecyclerView rows = ((BasePullToRefreshView) view(bills, "aaol_bptrv")).getRecycler();
        assertEquals(20, rows.getAdapter().getItemCount());

        rows.scrollBy(0, 100000);
        idle();
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    /** A bill named without a month in brackets shows its whole name as its title, and no date. */
    @Test
    public void aBillNamedWithoutAMonthShowsItsWholeName() {
        serve(ApiEndpoints.BILL_LIST_URL, "[{\"id\":35,\"billName\":\"Year-end bill\",\"billStatus\":8,\"billCode\":\"B35\"}]");
        Activity bills = openBills("13866600942", 6942);
        View row = row(view(bills, "aaol_bptrv"), "账单号:B35");
        assertEquals("Year-end bill", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
    }
}
