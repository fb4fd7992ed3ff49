/*
 * Checks the revenue screen against figures served for it and walks the withdrawal flow it opens.
 * The first test checks the available and total income, the income log row, and that the
 * withdrawal entry opens OfflineWithdrawalActivity. The second dismisses the tip dialog, is
 * refused an amount below the 100 minimum and is accepted for 200. It then expects both the
 * revenue screen and a new withdrawal screen to show the available amount less the 200.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OfflineRevenueActivityTest extends AppTestBase {

    @Test
    public void theRevenueAndIncomeLogTheServerKeepsShowAndWithdrawalOpens() throws Exception {
        server().serve(ApiEndpoints.REVENUE_MANAGE_URL, new JsonParser().parse("{\"totalAvailableIncome\":128.5,\"totalIncome\":300.0}"));
        server().serve(ApiEndpoints.INCOME_LOG_LIST_URL, new JsonParser().parse(
                "[{\"id\":1,\"amount\":88.0,\"sourceTitle\":\"加盟分成\",\"incomeTime\":\"2026-11-30\",\"stateText\":\"待结算\"}]"));
        signIn("13900070101");
        Activity revenue = start(OfflineRevenueActivity.class, null);
        // The 128.5 served shows as ¥128.5. The total is checked only by its prefix, so any text
        // after ¥300.0 is left open.
        assertEquals("¥128.5", ((TextView) view(revenue, "aor_available_tv")).getText().toString());
        assertTrue(((TextView) view(revenue, "aor_total_tv")).getText().toString().startsWith("累计收益：¥300.0"));
        String rows = shown(view(revenue, "aor_detail_bptrv"));
        assertTrue(rows, rows.contains("加盟分成") && rows.contains("¥88.0"));

        click(revenue, "aor_withdrawal_tv");
        assertSame(OfflineWithdrawalActivity.class, next().getClass());
    }

    /**
     * The OfflineRevenueTipDialog, then OfflineWithdrawalActivity refusing less than 100 and opening OfflineWithdrawalResultActivity; the amount applied for
     * is taken from what the revenue screen and the next withdrawal show available.
     */
    @Test
    public void aWithdrawalUnder100IsRefusedAndOneAcceptedShowsItsResult() throws Exception {
        server().serve(ApiEndpoints.WITHDRAWAL_APPLY_INFO_URL, new JsonParser().parse(
                "{\"bankName\":\"艾堂银行\",\"bankBranchName\":\"梧桐支行\",\"bankCardNo\":\"6222000011117102\",\"availableAmount\":500,\"mobile\":\"13900070102\"}"));
        server().serve(ApiEndpoints.REVENUE_MANAGE_URL, new JsonParser().parse("{\"totalAvailableIncome\":500.5,\"totalIncome\":800.0}"));
        signIn("13900070102");
        Activity revenue = start(OfflineRevenueActivity.class, null);
        click(revenue, "aor_tip_iv");
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_enter).performClick();
        idle();
        assertFalse(tip.isShowing());
        click(revenue, "aor_withdrawal_tv");
        Activity withdrawal = next();
        // availableAmount is served as the integer 500 but is expected to show with one decimal,
        // as 500.0.
        assertEquals("可提现金额500.0元", ((TextView) view(withdrawal, "tv_now_money")).getText().toString());
        type(withdrawal, "et_captcha", "7102");
        type(withdrawal, "et_money", "50");
        click(withdrawal, "tv_submit");
        // 50 is under the 100 minimum, so the submit is refused with this toast and the same
        // withdrawal screen is used again below.
        assertEquals("最低申请结算金额100元", ShadowToast.getTextOfLatestToast());

        // Typing into the same field replaces the amount, so 200 is submitted, which meets the
        // minimum.
        type(withdrawal, "et_money", "200");
        click(withdrawal, "tv_submit");
        Activity result = next();
        assertSame(OfflineWithdrawalResultActivity.class, result.getClass());
        assertEquals("200.0元", ((TextView) view(result, "tv_money")).getText().toString());

        // the amount applied for is no longer available, on the revenue screen and on the next withdrawal
        click(result, "tv_back");
        // A fresh revenue screen is started so its figures are loaded again. The 500.5 available
        // less the 200 applied for gives ¥300.5, and the withdrawal screen's 500 less 200 gives
        // 300.0.
        Activity back = start(OfflineRevenueActivity.class, null);
        assertEquals("¥300.5", ((TextView) view(back, "aor_available_tv")).getText().toString());
        click(back, "aor_withdrawal_tv");
        assertEquals("可提现金额300.0元", ((TextView) view(next(), "tv_now_money")).getText().toString());
    }
}
