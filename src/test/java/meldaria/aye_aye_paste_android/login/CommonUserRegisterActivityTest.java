/*
 * Checks the common user's register screen, reached from the login screen's register link and the
 * register-type choice. Each test asks for a code to a mobile and then checks the outcome. The
 * texted code with the protocols ticked opens the second step carrying the mobile. A different
 * code is refused. An already registered mobile gets no code at all. A separate test checks that
 * the protocols agreed at the login show as selected here.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommonUserRegisterActivityTest extends AppTestBase {

    /** The common user's register screen, as the login screen's register link and the register type reach it. */
    private static Activity registerScreen() throws Exception {
        Activity login = launch();
        click(login, "al_register_tv");
        Activity type = next();
        click(type, "asrt_common_user_register_tv");
        Activity register = next();
        assertSame(CommonUserRegisterActivity.class, register.getClass());
        return register;
    }

    @Test
    public void theCodeTextedToANewMobileLeadsToTheSecondStep() throws Exception {
        Activity register = registerScreen();
        type(register, "acur_mobile_et", "13711007501");
        click(register, "acur_get_code_tv");
        // The code typed is the one the test server last recorded as sent, so this mobile's
        // request must be the latest.
        type(register, "acur_vc_et", lastSentCode());
        // The protocols are ticked before Next, as every path to the second step here does.
        click(register, "acur_protocols_iv");
        click(register, "acur_next_btn");

        Activity second = next();
        assertSame(CommonUserRegisterBActivity.class, second.getClass());
        assertEquals("13711007501", second.getIntent().getStringExtra("mobile"));
    }

    /** The protocols agreed to at the login (which a login tried keeps) show agreed on the register screen. */
    @Test
    public void theProtocolsAgreedAtTheLoginShowAgreedOnTheRegisterScreen() throws Exception {
        Activity login = logIn(launch(), "13711007504", "Abc12345");
        click(login, "al_register_tv");
        click(next(), "asrt_common_user_register_tv");
        assertTrue(view(next(), "acur_protocols_iv").isSelected());
    }

    @Test
    public void aCodeThatWasNotTextedIsRefusedAsAWrongCode() throws Exception {
        Activity register = registerScreen();
        type(register, "acur_mobile_et", "13711007503");
        click(register, "acur_get_code_tv");
        // Picks a six-digit code sure to differ from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(register, "acur_vc_et", lastSentCode().equals("000000") ? "111111" : "000000");
        click(register, "acur_protocols_iv");
        click(register, "acur_next_btn");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong-code toast must not be accompanied by any new screen.
        assertNull(next());
    }

    @Test
    public void aRegisteredMobileIsSentToTheLogin() throws Exception {
        register("13711007502", "Abc12345");
        Activity register = registerScreen();
        // The number of codes already sent is taken before the request; the later equal count
        // proves the server sent none for the registered mobile.
        int sent = server().sentCodes().size();
        type(register, "acur_mobile_et", "13711007502");
        click(register, "acur_get_code_tv");

        assertEquals("该手机号已经注册，请直接登录", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server().sentCodes().size());
        assertNull(next());
    }
}
