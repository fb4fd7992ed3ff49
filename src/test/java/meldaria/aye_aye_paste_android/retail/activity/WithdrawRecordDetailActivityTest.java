/*
 * Checks that a withdrawal's record opens its detail. The test confirms a withdrawal of 365.0 with
 * the last texted code. It then goes from the success screen to the records and taps the record
 * showing "365". The detail must show the sum, the status "提现中" and an order number made only of
 * digits.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import org.junit.Test;

/** A withdrawal's record opens its detail from the withdraw records. */
public class WithdrawRecordDetailActivityTest extends AppTestBase {

    /** The detail shows the withdrawal's sum, its status and its order number. */
    @Test
    public void aWithdrawRecordOpensItsDetail() {
        signIn("13855508901");
        // The sum is passed as the double 365.0, yet the record and the detail show it as "365".
        Activity verify = start(VerificationMobileActivity.class, new Intent().putExtra("withdrawSum", 365.0));
        type(verify, "avm_ver_et", lastSentCode());
        click(verify, "avm_affirm_tv");
        Activity success = next();
        click(success, "aws_look_record_tv");
        Activity records = next();
        // The record row is found by its shown sum, and its iwr_rl area opens the detail.
        row(view(records, "awrl_bptrv"), "365").findViewById(R.id.iwr_rl).performClick();
        idle();

        Activity detail = next();
        assertEquals(WithdrawRecordDetailActivity.class, detail.getClass());
        assertEquals("365", ((TextView) view(detail, "awrd_withdraw_sum_tv")).getText().toString());
        // A just-requested withdrawal is expected to still show "提现中".
        assertEquals("提现中", ((TextView) view(detail, "awrd_order_status_tv")).getText().toString());
        String orderNo = ((TextView) view(detail, "awrd_order_no_tv")).getText().toString();
        // The order number is only checked for being all digits, and the text is given as the
        // failure message.
        assertTrue(orderNo, orderNo.matches("\\d+"));
    }
}
