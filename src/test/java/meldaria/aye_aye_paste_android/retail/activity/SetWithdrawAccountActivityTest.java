package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

/**
 * The withdrawal account (SetWithdrawAccountActivity, from RetailWithdrawActivity's 微信钱包): authorized and saved with the texted code, it shows when the
 * withdraw screen reopens, and it is no withdrawal: the share shop's 提现明细 lists none.
 */
public class SetWithdrawAccountActivityTest extends AppTestBase {

    @Test
    public void aSavedWeChatAccountShowsOnTheWithdrawScreen() {
        signIn("13855509101");
        Activity withdraw = start(RetailWithdrawActivity.class, null);
        click(withdraw, "arwl_wx_nick_name_tv");
        Activity account = next();
        assertSame(SetWithdrawAccountActivity.class, account.getClass());
        click(account, "aswa_authorization_tv");
        assertEquals("微信用户", ((TextView) view(account, "aswa_authorization_tv")).getText().toString());
        click(account, "aswa_get_ver_tv");
        type(account, "aswa_ver_et", lastSentCode());
        click(account, "aswa_complete_tv");

        Activity reopened = start(RetailWithdrawActivity.class, null);
        assertEquals("微信钱包(微信用户)", ((TextView) view(reopened, "arwl_wx_nick_name_tv")).getText().toString());
        click(start(MyShareShopActivity.class, null), "amss_mingxi_tv");
        assertEquals("", shown(view(next(), "asw_rv")));

        signIn("13855509102");
        assertEquals("微信钱包(未设置)", ((TextView) view(start(RetailWithdrawActivity.class, null), "arwl_wx_nick_name_tv")).getText().toString());
    }
}
