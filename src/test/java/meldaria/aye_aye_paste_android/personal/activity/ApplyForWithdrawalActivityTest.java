package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ApplyForWithdrawalActivityTest extends AppTestBase {

    /** The shop home's withdrawal entry: an approved withdrawal shows its actions and its account opens in ApplyForWithdrawalDialog. */
    @Test
    public void anApprovedWithdrawalShowsItsAccount() throws Exception {
        serve(ApiEndpoints.NEW_APPLY_WITHDRAWAL_LIST_URL, "[{\"id\":7211,\"shopId\":7211,\"realName\":\"苏青\",\"agentNumber\":\"AT-7211\",\"amount\":300,"
                + "\"withdrawalStatus\":2,\"bankCardNumber\":\"6222000011117211\"}]");
        signIn("13900070211");
        ApplyForWithdrawalActivity.startActivity(7211, start(ShopHomeActivity.class, null));
        Activity withdrawals = next();
        String rows = shown(view(withdrawals, "pull_to_refresh"));
        assertTrue(rows, rows.contains("苏青") && rows.contains("查看收款账户") && rows.contains("上传付款凭证"));

        click(withdrawals, "ll_left");
        Dialog account = ShadowDialog.getLatestDialog();
        assertEquals("6222000011117211", ((TextView) account.findViewById(R.id.tv_band_number)).getText().toString());
    }

    /** A shared owner's withdrawal agreed to (同意) waits for the payment: the reloaded row offers the account and the voucher. */
    @Test
    public void aWithdrawalAgreedToOffersTheAccountAndTheVoucher() throws Exception {
        serve(ApiEndpoints.NEW_APPLY_WITHDRAWAL_LIST_URL, "[{\"id\":7212,\"shopId\":7212,\"realName\":\"秦岚\",\"agentNumber\":\"AT-7212\",\"amount\":200,\"withdrawalStatus\":1}]");
        signIn("13900070212");
        ApplyForWithdrawalActivity.startActivity(7212, start(ShopHomeActivity.class, null));
        Activity withdrawals = next();
        assertEquals("同意", ((TextView) view(withdrawals, "tv_left")).getText().toString());
        click(withdrawals, "ll_left");
        String rows = shown(view(withdrawals, "pull_to_refresh"));
        assertTrue(rows, rows.contains("查看收款账户") && rows.contains("上传付款凭证"));
    }
}
