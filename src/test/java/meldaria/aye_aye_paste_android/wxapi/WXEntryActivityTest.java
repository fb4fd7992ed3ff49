package meldaria.aye_aye_paste_android.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends AppTestBase {

    /** WeChat sign-in is not available here: the login screen says so, and WeChat's WXEntryActivity has nothing to hand on and closes. */
    @Test
    public void weChatSignInReportsItIsNotAvailableAndItsEntryCloses() throws Exception {
        Activity login = launch();
        click(login, "al_wx_ll");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("not available"));

        Activity entry = start(WXEntryActivity.class, new Intent(Intent.ACTION_VIEW));
        assertTrue(entry.isFinishing());
    }
}
