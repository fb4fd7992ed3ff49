package meldaria.aye_aye_paste_android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.login.PerfectInformationActivity;

import org.junit.Test;

public class WXEntryActivityTest extends AppTestBase {

    /**
     * A WeChat account that no user is bound to goes on from the login screen to PerfectInformationActivity under its name; WeChat's WXEntryActivity has
     * nothing to hand on and closes.
     */
    @Test
    public void weChatSignInOfAnUnboundAccountAsksForAMobileAndItsEntryCloses() throws Exception {
        Activity login = launch();
        click(login, "al_wx_ll");
        Activity bind = next();
        assertSame(PerfectInformationActivity.class, bind.getClass());
        assertEquals("微信用户", bind.getIntent().getStringExtra("NickName"));

        Activity entry = start(WXEntryActivity.class, new Intent(Intent.ACTION_VIEW));
        assertTrue(entry.isFinishing());
    }
}
