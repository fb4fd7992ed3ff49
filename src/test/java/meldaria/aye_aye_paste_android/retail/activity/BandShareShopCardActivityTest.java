/*
 * Binds a share shop's bank card and follows it through every page that shows it. The user signs
 * in under a served shop of role 2 with isBindBank false and binds a card from 提现's dialog. The
 * test then checks the withdrawal dialog, the change page as this user and as another, and the
 * card number shown by ApplyForWithdrawalActivity. One test covers the whole path, because each
 * step reads the card bound before it.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.personal.activity.ApplyForWithdrawalActivity;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopTiXianDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share shop's bank card, bound from the shop home's 提现 (立即绑定): 提现 then opens the withdrawal, whose account the shop sees is the card,
 * and the card shows again on the page that changes it, to its user alone.
 */
public class BandShareShopCardActivityTest extends AppTestBase {

    @Test
    public void aBoundCardShowsWhenItIsChanged() {
        // isBindBank false is why 提现 raises a dialog whose bd_right_tv leads to the bind page.
        // commissionAmount 300 covers the 100 withdrawn later.
        serve(ApiEndpoints.MY_SHOP_URL, "{\"shopList\":[{\"shopId\":8601,\"shopName\":\"Tea Hall\",\"userShopRole\":2,"
                + "\"userCommissionRespDTO\":{\"shopId\":8601,\"commissionAmount\":300,\"isBindBank\":false}}]}");
        signIn("13855508601");
        Activity home = start(ShopHomeActivity.class, null);
        click(home, "amss_tixian_tv");
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();
        idle();
        Activity bind = next();
        assertEquals(BandShareShopCardActivity.class, bind.getClass());
        type(bind, "abss_name_et", "He Jing");
        type(bind, "abss_idcard_et", "330100199001018601");
        type(bind, "abss_bankcard_et", "6222000011118601");
        click(bind, "abss_sure_tv");
        // Submitting without a phone is refused with this toast, and the page stays open.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, "abss_phone_et", "13900008601");
        type(bind, "abss_verify_et", "8601");
        click(bind, "abss_sure_tv");
        // The second submit, with phone and code, succeeds and finishes the page.
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // A new ShopHomeActivity reads the shop after binding, and 提现 now opens ShopTiXianDialog.
        click(start(ShopHomeActivity.class, null), "amss_tixian_tv");
        Dialog withdrawal = ShadowDialog.getLatestDialog();
        assertTrue(withdrawal instanceof ShopTiXianDialog);
        ((TextView) withdrawal.findViewById(R.id.dst_money_et)).setText("100");
        withdrawal.findViewById(R.id.dst_sure_tv).performClick();
        idle();

        // Type 2 opens the page as the change page, titled 修改绑定银行卡 and filled with the card bound.
        Activity change = start(BandShareShopCardActivity.class, new Intent().putExtra("type", 2));
        assertEquals("修改绑定银行卡", ((TextView) view(change, "abss_title_tv")).getText().toString());
        assertEquals("6222000011118601", ((TextView) view(change, "abss_bankcard_et")).getText().toString());
        assertEquals("He Jing", ((TextView) view(change, "abss_name_et")).getText().toString());
        signIn("13855508602");
        // For another user, the same page has an empty card field, so the card is shown only to
        // the user who bound it.
        change = start(BandShareShopCardActivity.class, new Intent().putExtra("type", 2));
        assertEquals("", ((TextView) view(change, "abss_bankcard_et")).getText().toString());

        // the shop's user agrees to the withdrawal, whose account is the card bound
        ApplyForWithdrawalActivity.startActivity(8601, start(ShopHomeActivity.class, null));
        Activity withdrawals = next();
        click(withdrawals, "ll_left");
        click(withdrawals, "ll_left");
        // After the two ll_left clicks, the latest dialog's tv_band_number holds the card bound.
        assertEquals("6222000011118601", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_band_number)).getText().toString());
    }
}
