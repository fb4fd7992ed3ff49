package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import java.util.List;

import org.junit.Test;

/** Withdrawals: one confirmed with the texted code shows its success (RetailWithdrawSuccessActivity) and shows in the withdraw records. */
public class VerificationMobileActivityTest extends AppTestBase {

    private Activity verify(String mobile) {
        signIn(mobile);
        // As the withdraw screen hands the checked amount on
        return start(VerificationMobileActivity.class, new Intent().putExtra("withdrawSum", 200.0));
    }

    /** The success screen shows the withdrawal's time and opens the WithdrawRecordListActivity, whose record shows the same time. */
    @Test
    public void aWithdrawalConfirmedWithTheTextedCodeShowsInTheWithdrawRecords() {
        Activity verify = verify("13855505001");
        List<String> codes = server().sentCodes();
        type(verify, "avm_ver_et", codes.get(codes.size() - 1));
        click(verify, "avm_affirm_tv");
        Activity success = next();
        assertEquals("¥200", ((TextView) view(success, "aws_withdraw_sum_tv")).getText().toString());
        String time = ((TextView) view(success, "aws_withdraw_time_tv")).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        click(success, "aws_look_record_tv");
        Activity records = next();
        assertEquals("200", ((TextView) view(records, "iwr_withdraw_sum_tv")).getText().toString());
        assertEquals(time, ((TextView) view(records, "iwr_time_tv")).getText().toString());
    }

    @Test
    public void aWrongCodeRequestsNoWithdrawal() {
        Activity verify = verify("13855505002");
        type(verify, "avm_ver_et", "000000x");
        click(verify, "avm_affirm_tv");

        assertNull(next());
    }
}
