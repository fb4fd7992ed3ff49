package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;

public class XunaiMonthlyBillListActivityTest extends AppTestBase {

    /** An operation centre's monthly bills, opened from the workbench's store page. */
    static Activity openBills(String mobile, int shopId) {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Centre Hall\",\"userShopRole\":3,\"isDefault\":1}]", "\"userStoreRole\":2");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(3).performClick();
        idle();
        click(xunai, "lay_yyzx_ydzd");
        Activity bills = next();
        assertSame(XunaiMonthlyBillListActivity.class, bills.getClass());
        return bills;
    }

    @Test
    public void anOperationCentresBillAwaitingPaymentOpensItsVoucherPage() {
        serve(ApiEndpoints.BILL_LIST_URL, "[{\"id\":31,\"billName\":\"May bill(2024-05)\",\"billStatus\":5,\"billCode\":\"B31\",\"paymentIncome\":900,\"repaymentAmount\":120}]");
        serve(ApiEndpoints.BILL_VOUCHER_INFO_URL, "{\"billCode\":\"B31\",\"bankCardNo\":\"6222001\",\"accountName\":\"Acme Centre\",\"repaymentAmount\":120}");
        Activity bills = openBills("13866600940", 6940);

        View row = row(view(bills, "aaol_bptrv"), "账单号:B31");
        TextView submit = row.findViewById(R.id.tv_submit);
        assertEquals("上传付款凭证", submit.getText().toString());
        submit.performClick();
        Activity voucher = next();
        assertSame(XunaiMonthlyBillVoucherInfoActivity.class, voucher.getClass());
        assertEquals("账单号：B31", ((TextView) view(voucher, "ibd_order_no")).getText().toString());
    }
}
