/*
 * Stubs the three list endpoints, then opens each list page in turn and checks the course names it
 * shows.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/**
 * The course lists that the courses tab opens: hot courses (RecommendCourseActivity), the latest (LastUpdateCourseActivity) and the search
 * (JiaYiSearchActivity), which finds the courses whose names hold the words typed.
 */
public class RecommendCourseActivityTest extends JiaYiTestBase {

    @Test
    public void theListsOfTheTabShowTheCoursesTheServerNames() {
        signIn("13800800211");
        serveCourses("getRecommendCourse", "{\"total\":1,\"list\":[{\"productId\":906,\"productName\":\"Black tea\",\"lecturerName\":\"Sun Yu\",\"courseType\":2,\"price\":30}]}");
        serveCourses("recentUpdatesCourse", "{\"total\":1,\"list\":[{\"recentUpdatesProduct\":{\"productId\":907,\"productName\":\"Jasmine tea\",\"lecturerName\":\"Qian Hui\",\"courseType\":1},"
                + "\"recentUpdateCourseCatalogueList\":[]}]}");
        serveCourses("productSearch", "[{\"productId\":908,\"productName\":\"Tea ceremony\",\"lecturerName\":\"Zhou Ning\",\"courseType\":1,\"isFree\":1},"
                + "{\"productId\":909,\"productName\":\"Puer storage\",\"lecturerName\":\"Zhou Ning\",\"courseType\":1,\"isFree\":1}]");
        // type 2 goes in as an extra. The hot list's only course also has courseType 2, and its
        // row must show 视频课程, "video course".
        Activity hot = start(RecommendCourseActivity.class, new Intent().putExtra("type", 2));
        String shown = shown(view(hot, "pull_to_refresh"));
        assertTrue(shown, shown.contains("Black tea") && shown.contains("视频课程"));
        Activity latest = start(LastUpdateCourseActivity.class, null);
        assertTrue(shown(view(latest, "pull_to_refresh")).contains("Jasmine tea"));
        Activity search = start(JiaYiSearchActivity.class, null);
        type(search, "et_search", "ceremony");
        click(search, "tv_search");
        shown = shown(view(search, "pull_to_refresh"));
        // The search answer holds both Zhou Ning courses, but only the name containing the typed
        // word may show, so Puer storage must be absent.
        assertTrue(shown, shown.contains("Tea ceremony") && !shown.contains("Puer storage"));
    }
}
