/*
 * Drives two end-to-end flows against the test server, starting at the launcher. The first is a
 * two-step registration that reads the verification code the server recorded as sent. The second
 * saves a tester on the edit screen and then looks for it in the shop's user list. Each step finds
 * views by resource-entry name and picks up the screen just opened with follow(), so the calls
 * have to run in the order the app opens its screens.
 */
package meldaria.aye_aye_paste_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import java.util.List;

import org.junit.Test;

/** From the app's start, through the server stand-in: a new user registers, and a list shows what another screen saved. */
public class ServerJobsTest extends AppTestBase {

    @Test
    public void aNewUserRegistersWithTheTextedCodeAndLandsLoggedIn() throws Exception {
        Activity login = launch();
        click(login, "al_register_tv");
        Activity type = follow(login);
        click(type, "asrt_common_user_register_tv");
        Activity first = follow(type);
        type(first, "acur_mobile_et", "13800000011");
        click(first, "acur_get_code_tv");
        List<String> codes = server().sentCodes();
        // The last entry of sentCodes() is the code for the request just made, not any code sent
        // earlier.
        type(first, "acur_vc_et", codes.get(codes.size() - 1));
        click(first, "acur_protocols_iv");
        click(first, "acur_next_btn");
        Activity second = follow(first);
        type(second, "acurb_name_et", "Ann");
        type(second, "acurb_paw_et", "Abc12345");
        click(second, "acurb_complete_btn");

        assertSame(MainActivity.class, follow(second).getClass());
        assertEquals("13800000011", UserLoginManager.INSTANCE.loginBean.getMobile());
        assertEquals("Ann", UserLoginManager.INSTANCE.loginBean.getNickName());
    }

    @Test
    public void aTesterSavedOnTheEditScreenShowsInTheShopsTesterList() throws Exception {
        register("13800000012", "Abc12345");
        Activity main = logIn(launch(), "13800000012", "Abc12345");
        ActivityNavigator.toUserManager(main, "7");
        Activity list = follow(main);
        // This is checked first so that the final assertion proves the save added the row, rather
        // than finding it already there.
        assertFalse(shown(view(list, "vid_rv")).contains("Lin Mei"));

        ActivityNavigator.openTesterEdit(list, "7", null);
        Activity edit = follow(list);
        type(edit, "vid_phone", "13900000001");
        type(edit, "vid_name", "Lin Mei");
        click(edit, "vid_fun");
        // The list is opened again from main, so the rows are read from a new list screen after
        // the save.
        ActivityNavigator.toUserManager(main, "7");
        String rows = shown(view(follow(main), "vid_rv"));

        assertTrue(rows, rows.contains("Lin Mei") && rows.contains("13900000001"));
    }
}
