/*
 * Walks the change of a user's mobile from account binding. A code confirms the old number and a
 * dialog is confirmed. A code then goes to the new number. The number 13800000203 is registered
 * beforehand, so it must be refused. A free number then succeeds, the user is logged out, and the
 * login screen is opened. Logging in afterwards with the new number and the original password
 * reaches the main screen.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.personal.activity.AccountBindActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateMobileActivityTest extends AppTestBase {

    /** A new number that another user holds is refused; a free one is the user's after the codes to both numbers. */
    @Test
    public void theMobileIsChangedWithCodesToTheOldAndTheNewNumberAndTheUserLogsInWithTheNewOne() throws Exception {
        // This number is registered first so it can serve as the taken number later; the signed-in
        // user is a different one.
        register("13800000203", "Abc12345");
        signIn("13800000201");
        Activity bind = start(AccountBindActivity.class, null);
        click(bind, "aab_phone_bind_btn");
        Activity old = next();
        assertSame(UpdateMobileActivity.class, old.getClass());
        // The first screen shows the signed-in user's current mobile already filled in.
        assertEquals("13800000201", ((TextView) view(old, "aum_mobile_et")).getText().toString());
        click(old, "aum_get_code_tv");
        type(old, "aum_vc_et", lastSentCode());
        click(old, "aum_next_btn");
        // The confirming dialog after the old number's code is the latest one, and its right
        // button leads on.
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();

        Activity fresh = next();
        assertSame(UpdateMobileNextActivity.class, fresh.getClass());
        type(fresh, "aum_mobile_et", "13800000203");
        click(fresh, "aum_get_code_tv");
        type(fresh, "aum_vc_et", lastSentCode());
        click(fresh, "aum_next_btn");
        // A number another user holds is refused even with its correct code.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The main looper is advanced 60 seconds before a second code is asked for, the length of
        // the send-code countdown seen on the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        type(fresh, "aum_mobile_et", "13800000202");
        click(fresh, "aum_get_code_tv");
        type(fresh, "aum_vc_et", lastSentCode());
        click(fresh, "aum_next_btn");
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，换绑手机号成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // Two seconds after the success dialog the user is expected to be logged out and sent to
        // the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        assertSame(LoginActivity.class, next().getClass());
        // Logging in with the old number must stay on the login screen; then only the mobile is
        // retyped and the same password is kept.
        Activity login = logIn(launch(), "13800000201", "Abc12345");
        assertSame(LoginActivity.class, login.getClass());
        type(login, "al_mobile_et", "13800000202");
        click(login, "al_login_btn");
        assertSame(MainActivity.class, follow(login).getClass());
    }
}
