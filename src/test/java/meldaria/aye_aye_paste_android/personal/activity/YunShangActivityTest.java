/*
 * Serves a points answer with isOpenYs true and a user check with isRegister false, then
 * registers, logs in and reaches YunShangActivity through 我的服务 and iv_yunshang. Its register entry
 * opens the code screen. That screen must show the user's mobile, refuse to go on without a code,
 * and disable the send button once a code is sent. The code from lastSentCode() then leads to
 * YunShangPasswordActivity, which refuses a password under 6 characters and two entries that
 * differ.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class YunShangActivityTest extends AppTestBase {

    /** My services' YunShang entry, for a user not registered there: YunShangActivity, YunShangLoginActivity's code, YunShangPasswordActivity's checks. */
    @Test
    public void anUnregisteredUserSignsUpForYunShangWithACodeAndAPasswordTypedTwice() throws Exception {
        serve(ApiEndpoints.POINT_USER_INFO_URL, "{\"isOpenYs\":true,\"tip\":\"\"}");
        serve(ApiEndpoints.CHECK_USER_URL, "{\"isRegister\":false}");
        register("13900070907", "Abc12345");
        Activity main = logIn(launch(), "13900070907", "Abc12345");
        click(main, "main_personal_rb");
        // the services are laid out as the page shows, with what its last visit loaded
        click(main, "main_home_rb");
        click(main, "main_personal_rb");
        // The services entry is found by its visible text in the tab's service list and clicked.
        find(view(main, "fp_service_rv"), "我的服务").performClick();
        idle();
        Activity services = next();
        click(services, "iv_yunshang");
        Activity yunShang = next();
        assertSame(YunShangActivity.class, yunShang.getClass());

        click(yunShang, "ays_register_tv");
        Activity login = next();
        // The code screen must show the logged-in user's mobile number.
        assertEquals("13900070907", ((TextView) view(login, "aysl_phone_tv")).getText().toString());
        click(login, "aysl_next_tv");
        // Next is refused with this toast because no code has been typed yet.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(login, "aysl_send_code_tv");
        // The send button is disabled immediately after the click.
        assertFalse(view(login, "aysl_send_code_tv").isEnabled());
        type(login, "aysl_code_et", lastSentCode());
        click(login, "aysl_next_tv");

        Activity password = next();
        assertSame(YunShangPasswordActivity.class, password.getClass());
        // ys123 has 5 characters, one below the minimum in the toast.
        type(password, "aysp_password_et", "ys123");
        click(password, "aysp_submit_tv");
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        type(password, "aysp_password_et", "ys123456");
        // Differs from ys123456 only in the last digit, so only the mismatch check can refuse it.
        type(password, "aysp_confirm_et", "ys123457");
        click(password, "aysp_submit_tv");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
