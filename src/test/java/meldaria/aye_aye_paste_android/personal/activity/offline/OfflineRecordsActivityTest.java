/*
 * Drives the records screen opened from the revenue screen's records entry and checks the rows it
 * lists. The first test serves a withdrawal log and an income log, then checks a served
 * withdrawal's state and reason. The second submits a withdrawal through the withdrawal screen and
 * expects the records to list it as 待审核, with a time. Rows are looked up by their amount text.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class OfflineRecordsActivityTest extends AppTestBase {

    /** The revenue screen's records entry lists the withdrawals the server keeps, each with its state and reason. */
    @Test
    public void theRevenuesRecordsShowEachWithdrawalWithItsState() throws Exception {
        serve(ApiEndpoints.WITHDRAWAL_LOG_LIST_URL, "[{\"id\":7103,\"amount\":7103.5,\"withdrawalState\":4,\"rejectReason\":\"卡号有误 7103\",\"applyTime\":\"2026-12-01 10:00\"}]");
        serve(ApiEndpoints.INCOME_LOG_LIST_URL, "[{\"id\":7104,\"amount\":1.0,\"sourceTitle\":\"加盟分成\",\"incomeTime\":\"2026-12-01\",\"stateText\":\"已结算\"}]");
        signIn("13900070902");
        // The records screen is reached through the revenue screen's click rather than started
        // directly, so that entry is covered too.
        click(start(OfflineRevenueActivity.class, null), "aor_records_tv");
        Activity records = next();
        assertSame(OfflineRecordsActivity.class, records.getClass());

        // The amount 7103.5 served is expected to show as ¥7103.5, and that text picks the row.
        View row = row(view(records, "aor_bptrv"), "¥7103.5");
        assertEquals("已拒绝", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("卡号有误 7103", ((TextView) row.findViewById(R.id.tv_cause)).getText().toString());
    }

    /** A withdrawal applied for from the revenue screen is listed in its records, waiting for review. */
    @Test
    public void aWithdrawalAppliedForIsListedInTheRecordsForReview() throws Exception {
        serve(ApiEndpoints.WITHDRAWAL_APPLY_INFO_URL, "{\"bankName\":\"艾堂银行\",\"bankCardNo\":\"6222000011117105\",\"availableAmount\":500,\"mobile\":\"13900070903\"}");
        signIn("13900070903");
        Activity revenue = start(OfflineRevenueActivity.class, null);
        click(revenue, "aor_withdrawal_tv");
        Activity withdrawal = next();
        type(withdrawal, "et_captcha", "7105");
        type(withdrawal, "et_money", "210");
        click(withdrawal, "tv_submit");
        assertSame(OfflineWithdrawalResultActivity.class, next().getClass());

        click(revenue, "aor_records_tv");
        // The 210 typed is expected back with one decimal place, as ¥210.0, and that text picks
        // the row.
        View row = row(view(next(), "aor_bptrv"), "¥210.0");
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.tv_time)).getText().toString().isEmpty());
    }
}
