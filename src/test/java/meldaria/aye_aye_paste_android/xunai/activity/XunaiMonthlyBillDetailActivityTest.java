/*
 * Drives an operation centre's review of a monthly bill from start to finish: a bill in the list
 * opens its detail, the centre agrees or disagrees, and the list is brought back to show the new
 * status. The bills come from the JSON served for the bill list, and in the first test also for
 * the bill info, before the list opens through XunaiMonthlyBillListActivityTest.openBills. After
 * the detail closes, the list activity is resumed by hand, as returning to it would do, and idled
 * before its rows are read again.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class XunaiMonthlyBillDetailActivityTest extends AppTestBase {

    /**
     * A bill awaiting review opens its detail, whose 应还款项 is the amount it is to repay, as its row's; disagreeing needs a reason,
     * agreeing is sent and closes it, and the list then shows it waiting for the back office.
     */
    @Test
    public void aBillUnderReviewShowsItsFiguresAndADisagreementNeedsAReason() {
        // billStatus 1 is the status whose row offers 审核账单 and whose detail reads 待运营中心审核, as the
        // asserts below check.
        serve(ApiEndpoints.BILL_LIST_URL, "[{\"id\":32,\"billName\":\"June bill(2024-06)\",\"billStatus\":1,\"billCode\":\"B32\",\"paymentIncome\":950,\"repaymentAmount\":130}]");
        // The detail shows these amounts with one decimal, so 950.0 appears as ¥950.0.
        serve(ApiEndpoints.BILL_INFO_URL, "{\"billId\":32,\"billCode\":\"B32\",\"billStatus\":1,\"paymentIncome\":950.0,\"repaymentAmount\":130.0,\"orderCount\":6,\"accountName\":\"Acme Centre\",\"bankCardNo\":\"6222032\"}");
        Activity bills = XunaiMonthlyBillListActivityTest.openBills("13866600454", 6454);
        TextView submit = row(view(bills, "aaol_bptrv"), "账单号:B32").findViewById(R.id.tv_submit);
        assertEquals("审核账单", submit.getText().toString());
        submit.performClick();
        Activity detail = next();
        assertSame(XunaiMonthlyBillDetailActivity.class, detail.getClass());
        assertEquals("B32", ((TextView) view(detail, "tv_zdh")).getText().toString());
        assertEquals("待运营中心审核", ((TextView) view(detail, "tv_zdzt")).getText().toString());
        assertEquals("¥950.0", ((TextView) view(detail, "tv_bysr")).getText().toString());
        assertEquals("¥130.0", ((TextView) view(detail, "tv_yhkx")).getText().toString());

        // Disagreeing with edt_value left empty is refused with a toast and the detail stays open;
        // agreeing is tried only after that, so both outcomes are checked on one screen.
        click(detail, "rb_no_agree");
        click(detail, "tv_submit");
        assertEquals("请输入不同意的原因", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        click(detail, "rb_agree");
        click(detail, "tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Resuming the list by hand and then idling lets the row be read with its new status and
        // without its submit button.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(bills);
        idle();
        View row = row(view(bills, "aaol_bptrv"), "账单号:B32");
        assertEquals("待后台审核", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertFalse(row.findViewById(R.id.tv_submit).isShown());
    }

    /**
     * A bill refused with a reason: its row and its detail say the operation centre refused it, the detail with the reason and without 应还款项,
     * as it has none to repay; the other bill's row opens its own detail.
     */
    @Test
    public void aRefusedBillsDetailSaysItWasRefused() {
        serve(ApiEndpoints.BILL_LIST_URL, "[{\"id\":33,\"billName\":\"July bill(2024-07)\",\"billStatus\":1,\"billCode\":\"B33\",\"paymentIncome\":700},"
                + "{\"id\":34,\"billName\":\"August bill(2024-08)\",\"billStatus\":1,\"billCode\":\"B34\",\"paymentIncome\":800}]");
        Activity bills = XunaiMonthlyBillListActivityTest.openBills("13866600455", 6455);
        // Only the B33 row's submit button is pressed; B34 is left untouched so the test can check
        // below that each row opens its own bill.
        row(view(bills, "aaol_bptrv"), "账单号:B33").findViewById(R.id.tv_submit).performClick();
        Activity detail = next();
        click(detail, "rb_no_agree");
        type(detail, "edt_value", "Rent is wrong");
        click(detail, "tv_submit");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(bills);
        idle();
        View row = row(view(bills, "aaol_bptrv"), "账单号:B33");
        assertEquals("运营中心审核不通过", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // Once the bill is refused, its row's root rather than its submit button is clicked; the
        // detail it opens must show the typed reason and hide 应还款项.
        row.findViewById(R.id.lay_root).performClick();
        Activity detail2 = next();
        assertEquals("B33", ((TextView) view(detail2, "tv_zdh")).getText().toString());
        assertEquals("运营中心审核不通过", ((TextView) view(detail2, "tv_zdzt")).getText().toString());
        assertTrue(view(detail2, "tv_ckyy").isShown());
        assertEquals("Rent is wrong", ((TextView) view(detail2, "tv_ckyy")).getText().toString());
        assertFalse(view(detail2, "lay_yhkx").isShown());
        row(view(bills, "aaol_bptrv"), "账单号:B34").findViewById(R.id.lay_root).performClick();
        assertEquals("B34", ((TextView) view(next(), "tv_zdh")).getText().toString());
    }
}
