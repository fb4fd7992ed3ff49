/*
 * Covers the account security screen reached from the settings. Password changes are refused when
 * too weak or when the old password is wrong. A successful change logs out to the login screen,
 * and only the new password logs in afterwards. Unregistering does nothing until the agreement is
 * ticked. It then logs the user out and the account can no longer log in.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountBindActivityTest extends AppTestBase {

    /**
     * Signs the user in and opens account security from the settings; every test starts from the
     * screen this returns.
     */
    private static Activity account(String mobile) {
        signIn(mobile);
        click(start(SettingActivity.class, null), "tv_account_security");
        return next();
    }

    /** AlterPassWordActivity: a weak new password is refused, a good one is saved and the login opens. */
    @Test
    public void aPasswordChangedLogsOutToTheLoginAndAWeakOneIsRefused() throws Exception {
        click(account("13900070141"), "aab_update_paw_rl");
        Activity alter = next();
        assertSame(AlterPassWordActivity.class, alter.getClass());
        // The old password typed is the one the later logins expect the signed-in account to have.
        type(alter, "aapw_old_paw", "Abc12345");
        // A three-letter lowercase password breaks the length and character rules at once.
        type(alter, "aapw_new_paw", "abc");
        // The title bar's right-hand area acts as the save button.
        click(alter, "view_simple_title_lin_right");
        assertEquals("请输入8-20位密码，包含大小写字母及数字", ShadowToast.getTextOfLatestToast());

        type(alter, "aapw_new_paw", "Xyz12345");
        click(alter, "view_simple_title_lin_right");
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertSame(LoginActivity.class, next().getClass());
    }

    /** AlterPassWordActivity: a wrong old password changes nothing; after a change the login takes the new password, not the old. */
    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneIsTheLogins() throws Exception {
        click(account("13900070143"), "aab_update_paw_rl");
        Activity alter = next();
        type(alter, "aapw_old_paw", "Wrong1234");
        type(alter, "aapw_new_paw", "Xyz12345");
        click(alter, "view_simple_title_lin_right");
        assertEquals("修改密码失败!", ShadowToast.getTextOfLatestToast());
        // A refused change must open no new screen.
        assertNull(next());

        // Only the old password is corrected; the new one typed earlier stays in its field.
        type(alter, "aapw_old_paw", "Abc12345");
        click(alter, "view_simple_title_lin_right");
        Activity login = next();
        // The same login screen is tried twice, first with the old password, which must be
        // refused, then with the new one.
        logIn(login, "13900070143", "Abc12345");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertSame(MainActivity.class, logIn(login, "13900070143", "Xyz12345").getClass());
    }

    /** UnregisterActivity: nothing happens until the agreement is ticked, then the user is logged out and the account logs in no more. */
    @Test
    public void unregisteringNeedsTheAgreementAndLogsOut() throws Exception {
        click(account("13900070142"), "vid_unregister_tv");
        Activity unregister = next();
        // Pressed before the agreement is ticked; the null from next() confirms that nothing
        // opened.
        click(unregister, "vid_unregister_tv");
        assertNull(next());

        click(unregister, "vid_protocols_iv");
        click(unregister, "vid_unregister_tv");
        Activity login = next();
        assertSame(LoginActivity.class, login.getClass());
        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());

        // The unregistered account's login must stay on the login screen and show the
        // wrong-account-or-password toast.
        assertSame(LoginActivity.class, logIn(login, "13900070142", "Abc12345").getClass());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
