/*
 * Exercises the login screen's code login and its protocols gate. The helper switches to code
 * mode, types a mobile and asks for a code. The tests then use that code, or a different mobile,
 * and check where the login leads. An unknown mobile's correct code opens the second register step
 * with the mobile. A code sent to one mobile is refused for another. Password login before
 * agreeing raises a tip dialog whose confirm agrees and logs in.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /** The login screen in code mode with a code sent to the mobile. */
    private static Activity codeSentTo(String mobile) throws Exception {
        Activity login = launch();
        // Code mode must be on before the mobile is typed, since in it the right-hand text acts as
        // the send-code button.
        click(login, "al_code_login_tv");
        type(login, "al_mobile_et", mobile);
        click(login, "al_right_tv");
        return login;
    }

    @Test
    public void aCodeLoginOfAnUnknownMobileTakesItToRegistration() throws Exception {
        Activity login = codeSentTo("13800000101");
        // Right after sending, the send-code text shows the countdown's start value of 60.
        assertEquals("60", ((TextView) view(login, "al_right_tv")).getText().toString());
        type(login, "al_vc_paw_et", lastSentCode());
        click(login, "al_protocols_iv");
        click(login, "al_login_btn");

        Activity register = next();
        assertSame(CommonUserRegisterBActivity.class, register.getClass());
        assertEquals("13800000101", register.getIntent().getStringExtra("mobile"));
    }

    @Test
    public void aCodeSentToAnotherMobileIsRefused() throws Exception {
        Activity login = codeSentTo("13800000102");
        // The mobile is changed after the code went to the earlier one, so the code and mobile no
        // longer match.
        type(login, "al_mobile_et", "13800000103");
        type(login, "al_vc_paw_et", "123456");
        click(login, "al_protocols_iv");
        click(login, "al_login_btn");

        assertEquals("验证码与手机号不匹配", ShadowToast.getTextOfLatestToast());
    }

    /** The TipDialog asks for the protocols; its confirm agrees and logs in. */
    @Test
    public void loggingInBeforeAgreeingAsksForTheProtocolsFirst() throws Exception {
        // Registered with a password so the password login can succeed once the protocols are
        // agreed.
        register("13800000104", "Abc12345");
        Activity login = launch();
        type(login, "al_mobile_et", "13800000104");
        type(login, "al_vc_paw_et", "Abc12345");
        // The protocols are deliberately left unticked before pressing login.
        click(login, "al_login_btn");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请阅读并同意《乐途用户协议》和《用户隐私协议》", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        tip.findViewById(R.id.bt_confirm).performClick();
        // idle() lets the login that the confirm starts finish before the next screen is followed.
        idle();

        assertSame(MainActivity.class, follow(login).getClass());
    }
}
