/*
 * Opens the nickname screen with mobile and nickname extras, moves on to the password screen, and
 * checks the failure toast when the registration request cannot reach a server.
 */
package meldaria.aye_aye_paste_android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EnterPasswordActivityTest extends AppTestBase {

    /** The password screen as the nickname screen opens it: a register that cannot reach the server says that it failed. */
    @Test
    public void aRegisterThatCannotReachTheServerSaysItFailed() {
        Activity nickname = start(EnterNicknameActivity.class, new Intent().putExtra("Mobile", "13711009101").putExtra("NickName", "Wren"));
        click(nickname, "aen_complete_btn");
        Activity password = next();
        assertSame(EnterPasswordActivity.class, password.getClass());
        type(password, "aep_password_et", "Abc12345");

        // This points app.server at a loopback port where the request is expected to fail to
        // connect. It is set back to the test server's URL right after the click, so later
        // requests go there again.
        System.setProperty("app.server", "http://127.0.0.1:9");
        click(password, "aep_complete_btn");
        System.setProperty("app.server", server().url());
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
    }
}
