/*
 * Drives the forgot-password flow from the login screen's link through a texted code to the reset
 * screen. The helper registers the mobile with a known password first so the flow has an account
 * to reset. One test saves a new password. It then shows that the old password no longer gets past
 * the login while the new one reaches the main screen. The other feeds passwords that each break a
 * rule of the strength check.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FindPassWordActivityTest extends AppTestBase {

    /** From the login screen's "forgot" link to the reset screen with the texted code. */
    private static Activity resetScreen(String mobile) throws Exception {
        // The mobile must exist before its code can lead to the reset screen.
        register(mobile, "Abc12345");
        Activity login = launch();
        click(login, "al_right_tv");
        Activity find = next();
        assertSame(FindPassWordActivity.class, find.getClass());
        type(find, "afpw_mobile_et", mobile);
        click(find, "afpw_get_code_tv");
        type(find, "afpw_vc_et", lastSentCode());
        click(find, "afpw_next_btn");
        Activity reset = next();
        assertSame(ResetPassWordActivity.class, reset.getClass());
        return reset;
    }

    @Test
    public void aNewPasswordIsSavedAndTheUserLogsInWithIt() throws Exception {
        Activity reset = resetScreen("13800000111");
        type(reset, "arpw_pw_et", "Abc54321");
        click(reset, "arpw_complete_btn");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertSame(LoginActivity.class, next().getClass());
        // Logging in with the old password must leave the login screen open; only the password
        // field is retyped, the mobile stays.
        Activity login = logIn(launch(), "13800000111", "Abc12345");
        assertSame(LoginActivity.class, login.getClass());
        type(login, "al_vc_paw_et", "Abc54321");
        click(login, "al_login_btn");
        assertSame(MainActivity.class, follow(login).getClass());
    }

    @Test
    public void aWeakPasswordIsRefused() throws Exception {
        Activity reset = resetScreen("13800000112");
        // Each weak password fails one rule: the first lacks an uppercase letter, the second lacks
        // digits, the third has only three characters.
        for (String weak : new String[]{"abc12345", "Abcdefgh", "Ab1"}) {
            type(reset, "arpw_pw_et", weak);
            click(reset, "arpw_complete_btn");
            // The weak password is the assertion message, so a failure names which one slipped
            // through.
            assertEquals(weak, "请输入8-20位密码，包含大小写字母及数字", ShadowToast.getTextOfLatestToast());
        }
    }
}
