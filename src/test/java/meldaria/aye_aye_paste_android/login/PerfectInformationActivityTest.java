/*
 * Checks the bind screen for a user arriving from a WeChat login with OpenID, type, nickname and
 * head image as extras. Binding a fresh mobile with its texted code and the protocols ticked opens
 * the second register step. That step shows the nickname in its name field and carries the OpenID
 * and the mobile forward.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

public class PerfectInformationActivityTest extends AppTestBase {

    @Test
    public void aWeChatUserWithANewMobileGoesOnToRegisterUnderItsNickname() throws Exception {
        // OpenIDType is passed as the string "1", not an int, so the screen reads it as a string
        // extra.
        Activity bind = start(PerfectInformationActivity.class, new Intent().putExtra("OpenID", "wx-open-1").putExtra("OpenIDType", "1")
                .putExtra("NickName", "Wei").putExtra("user_Head_Img", "http://img.example/wei.png"));
        type(bind, "apia_mobile_et", "13800000211");
        click(bind, "apia_get_code_tv");
        type(bind, "apia_vc_et", lastSentCode());
        click(bind, "apia_protocols_iv");
        click(bind, "apia_next_btn");

        Activity register = next();
        assertSame(CommonUserRegisterBActivity.class, register.getClass());
        // The nickname arrives pre-filled in the second step's name field rather than typed.
        assertEquals("Wei", ((TextView) view(register, "acurb_name_et")).getText().toString());
        assertEquals("wx-open-1", register.getIntent().getStringExtra("OpenID"));
        assertEquals("13800000211", register.getIntent().getStringExtra("mobile"));
    }
}
