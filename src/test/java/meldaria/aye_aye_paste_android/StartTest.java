/*
 * Checks the app's entry: the launcher opens the login screen with no toast. A registered user
 * with the right password reaches the five-tab main screen. A wrong password stays on the login
 * screen, with an error toast and nobody logged in.
 */
package meldaria.aye_aye_paste_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    /** The start shows no toast: Umeng's common SDK finds its asms library and a share SDK that it supports (it checks on a thread of its own). */
    @Test
    public void theLauncherShowsTheLoginScreenToNobody() throws Exception {
        assertSame(LoginActivity.class, launch().getClass());
        // The sleep gives the SDK's own thread time to finish, and idle() then runs whatever it
        // posted to the main looper before toasts are counted.
        Thread.sleep(1500);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aRegisteredUserLogsInOnTheLoginScreenToTheTabs() throws Exception {
        register("13800000001", "Abc12345");
        Activity main = logIn(launch(), "13800000001", "Abc12345");

        assertSame(MainActivity.class, main.getClass());
        assertEquals(5, ((ViewPager) view(main, "main_vp")).getAdapter().getCount());
        click(main, "main_personal_rb");
        // Index 4 is the last of the five pages, the one the personal tab selects.
        assertEquals(4, ((ViewPager) view(main, "main_vp")).getCurrentItem());
        assertEquals("13800000001", ((TextView) view(main, "fp_user_name_tv")).getText().toString());
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
        register("13800000002", "Abc12345");
        Activity screen = logIn(launch(), "13800000002", "Abc12346");

        assertSame(LoginActivity.class, screen.getClass());
        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        // The toast must match the app's message exactly, character for character.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
