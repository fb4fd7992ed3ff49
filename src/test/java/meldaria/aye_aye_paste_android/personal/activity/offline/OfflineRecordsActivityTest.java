package meldaria.aye_aye_paste_android.personal.activity.offline;

import static org.junit.Assert.assertEquals;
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
        click(start(OfflineRevenueActivity.class, null), "aor_records_tv");
        Activity records = next();
        assertSame(OfflineRecordsActivity.class, records.getClass());

        View row = row(view(records, "aor_bptrv"), "¥7103.5");
        assertEquals("已拒绝", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("卡号有误 7103", ((TextView) row.findViewById(R.id.tv_cause)).getText().toString());
    }
}
