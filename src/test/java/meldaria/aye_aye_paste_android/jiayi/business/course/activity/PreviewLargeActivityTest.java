/*
 * Opens a chapter page whose courseware holds three pictures. It then calls the page's
 * imagelistener JavaScript interface directly, as a tap in the page would, to reach the large
 * preview.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.PreviewLargeJavascriptInterface;

import org.junit.Test;

/** A picture of a chapter's courseware tapped in its page (the page's "imagelistener") opens the large pictures (PreviewLargeActivity) at that one. */
public class PreviewLargeActivityTest extends JiaYiTestBase {

    @Test
    public void aPictureTappedInTheCoursewareOpensAmongItsPictures() {
        signIn("13800800401");
        serveCourses("getCatalogueDetail", "{\"courseCatalogueId\":72,\"courseCatalogueDetail\":{\"productCourseLecturerInfoVo\":{\"productId\":902,\"courseName\":\"Oolong basics\"},"
                + "\"courseCatalogueParentList\":[{\"parentCatalogueName\":\"Part two\",\"courseCatalogueChildrenList\":[{\"courseCatalogueId\":72,\"catalogueName\":\"Leaves\",\"playTime\":60}]}]}}");
        serveCourses("catalogueInfo", "{\"courseCatalogueId\":72,\"catalogueInfoVo\":{\"notes\":\"\","
                + "\"courseware\":\"<p><img src='http://img.example/leaf1.png'><img src='http://img.example/leaf2.png'><img src='http://img.example/leaf3.png'></p>\"}}");
        // Chapter id 72 matches both served answers: the catalogue detail, and the catalogue info
        // that carries the courseware HTML.
        Activity chapter = start(ChapterDetailActivity.class, new Intent().putExtra("courseCatalogueId", 72));

        // The interface is taken from the WebView's shadow under the name the page registered, and
        // previewLarge receives the second picture's URL.
        WebView page = view(chapter, "webview");
        ((PreviewLargeJavascriptInterface) shadowOf(page).getJavascriptInterface("imagelistener")).previewLarge("http://img.example/leaf2.png");
        Activity preview = next();
        assertSame(PreviewLargeActivity.class, preview.getClass());
        // leaf2 is the second of the three img sources, so the counter reads 2/3.
        assertEquals("2/3", text(preview, "tv_current_count"));
    }
}
