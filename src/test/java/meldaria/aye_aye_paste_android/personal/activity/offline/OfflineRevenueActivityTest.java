package meldaria.aye_aye_paste_android.personal.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;

public class OfflineRevenueActivityTest extends AppTestBase {

    @Test
    public void theRevenueAndIncomeLogTheServerKeepsShowAndWithdrawalOpens() throws Exception {
        server().serve(ApiEndpoints.REVENUE_MANAGE_URL, new JsonParser().parse("{\"totalAvailableIncome\":128.5,\"totalIncome\":300.0}"));
        server().serve(ApiEndpoints.INCOME_LOG_LIST_URL, new JsonParser().parse(
                "[{\"id\":1,\"amount\":88.0,\"sourceTitle\":\"加盟分成\",\"incomeTime\":\"2026-11-30\",\"stateText\":\"待结算\"}]"));
        signIn("13900070101");
        Activity revenue = start(OfflineRevenueActivity.class, null);
        assertEquals("¥128.5", ((TextView) view(revenue, "aor_available_tv")).getText().toString());
        assertTrue(((TextView) view(revenue, "aor_total_tv")).getText().toString().startsWith("累计收益：¥300.0"));
        String rows = shown(view(revenue, "aor_detail_bptrv"));
        assertTrue(rows, rows.contains("加盟分成") && rows.contains("¥88.0"));

        click(revenue, "aor_withdrawal_tv");
        assertSame(OfflineWithdrawalActivity.class, next().getClass());
    }
}
