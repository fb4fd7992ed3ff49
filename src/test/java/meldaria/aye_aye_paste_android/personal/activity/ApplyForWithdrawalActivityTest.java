package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.Locale;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

    /**
     * A shared owner's two withdrawals (提现 on the shop home) come off the commission shown there, wait for the shop in his 提现明细
     * (店主确认中), where another shared owner's withdrawal is not, as his are not in the other's; the shop lists all three under the
     * applicants' names, each with 同意.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aSharedOwnersWithdrawalComesOffTheCommissionAndIsListedUnderTheApplicant() throws Exception {
        register("13900070213", "Abc12345");
        for (String owner : new String[]{"13900070214", "13900070215"}) {
            serve(ApiEndpoints.MY_SHOP_URL, "{\"mobile\":\"" + owner + "\",\"shopList\":[{\"shopId\":7213,\"shopName\":\"Tea Hall\",\"userShopRole\":2,"
                    + "\"userCommissionRespDTO\":{\"shopId\":7213,\"commissionAmount\":300,\"isBindBank\":true}}]}");
        }
        signIn("13900070215");
        withdraw(start(ShopHomeActivity.class, null), "50");
        signIn("13900070214");
        Activity home = start(ShopHomeActivity.class, null);
        assertEquals("300", ((TextView) view(home, "amss_money_tv")).getText().toString());
        withdraw(home, "120");
        assertEquals("180", ((TextView) view(home, "amss_money_tv")).getText().toString());
        withdraw(home, "80");
        click(home, "amss_mingxi_tv");
        String mine = shown(view(next(), "asw_rv"));
        assertEquals(mine, 2, mine.split("店主确认中", -1).length - 1);
        login("13900070215", "Abc12345");
        click(start(ShopHomeActivity.class, null), "amss_mingxi_tv");
        mine = shown(view(next(), "asw_rv"));
        assertEquals(mine, 1, mine.split("店主确认中", -1).length - 1);

        login("13900070213", "Abc12345");
        ApplyForWithdrawalActivity.startActivity(7213, start(ShopHomeActivity.class, null));
        String rows = shown(view(next(), "pull_to_refresh"));
        assertTrue(rows, rows.contains("13900070214") && rows.contains("13900070215") && rows.split("同意", -1).length == 4);
    }

    /** Withdraws the amount in the shop home's 提现 dialog. */
    private static void withdraw(Activity home, String amount) {
        click(home, "amss_tixian_tv");
        Dialog withdrawal = ShadowDialog.getLatestDialog();
        ((TextView) withdrawal.findViewById(R.id.dst_money_et)).setText(amount);
        withdrawal.findViewById(R.id.dst_sure_tv).performClick();
        idle();
    }

    /** A shared owner's withdrawal agreed to (同意) offers the account and the voucher; the voucher uploaded, it waits for the owner's confirmation. */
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

        click(withdrawals, "ll_right");
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pickPicture(withdrawals, album, "voucher7212.png");
        // the picture is decoded off the main thread before it is uploaded
        for (int i = 0; i < 50 && !shown(view(withdrawals, "pull_to_refresh")).contains("共享店主确认中"); i++) idle();
        assertTrue(shown(view(withdrawals, "pull_to_refresh")).contains("共享店主确认中"));
    }

    /** Where numbers are written with a decimal comma, the voucher picked is uploaded as it is elsewhere. */
    @Test
    public void aVoucherIsUploadedWhereNumbersHaveADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            aWithdrawalAgreedToOffersTheAccountAndTheVoucher();
        } finally {
            Locale.setDefault(locale);
        }
    }
}
