/*
 * Opens the FAQ screen from the personal tab of JiaYiActivity. Checks that the screen is
 * JyFAQActivity and that its web view last loaded the fixed question-list page.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;

/** The questions often asked (JyFAQActivity), opened from the personal tab. */
public class JyFAQActivityTest extends JiaYiTestBase {

    @Test
    public void theQuestionsPageOpensFromThePersonalTab() {
        signIn("13800800261");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_faq_tv");
        Activity faq = next();

        assertEquals(JyFAQActivity.class, faq.getClass());
        // getLastLoadedUrl is read from Robolectric's WebView shadow, which records the URL
        // without fetching the page.
        assertEquals("https://h5.qa-pages.example/20180807-jy-qa/question-list.html", shadowOf((WebView) view(faq, "ajf_wv")).getLastLoadedUrl());
    }
}
