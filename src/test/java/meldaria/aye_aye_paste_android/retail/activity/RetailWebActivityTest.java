/*
 * Opens RetailWebActivity through ActivityNavigator with a URL on the test server. It then checks
 * the loaded URL, that a title passed to the page's chrome client shows, and that the back arrow
 * finishes the page.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The retail web page: it loads the URL it is opened with, shows the page's title, and its back arrow closes it. */
public class RetailWebActivityTest extends AppTestBase {

    @Test
    public void thePageLoadsAndShowsItsTitle() {
        String url = server().url() + "/retail/guide.html";
        ActivityNavigator.openRetailWeb(Robolectric.setupActivity(Activity.class), url);
        Activity web = next();
        assertEquals(RetailWebActivity.class, web.getClass());
        WebView page = view(web, "abw_wv");
        // startsWith leaves room for anything the page appends after the given URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(url));

        // Robolectric's WebView loads no real page, so the title callback is invoked by hand on
        // the chrome client the page installed.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Spa guide");
        assertEquals("Spa guide", ((TextView) view(web, "abw_title_tv")).getText().toString());
        click(web, "abw_back_iv");
        assertTrue(web.isFinishing());
    }
}
