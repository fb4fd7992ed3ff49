package meldaria.aye_aye_paste_android.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;

import org.junit.Test;

public class BaseWebActivityTest extends AppTestBase {

    @Test
    public void theUserAgreementLinkShowsItsPageUnderItsTitle() throws Exception {
        Activity login = launch();
        click(login, "al_user_protocols_tv");
        Activity web = next();

        assertSame(BaseWebActivity.class, web.getClass());
        assertEquals("乐途用户协议", ((TextView) view(web, "abw_title_tv")).getText().toString());
        assertEquals(ServerSetting.redirect("https://render.example/m/4f3731/user-agreement.html"),
                shadowOf((WebView) view(web, "abw_wv")).getLastLoadedUrl());
        click(web, "abw_back_iv");
        assertTrue(web.isFinishing());
    }
}
