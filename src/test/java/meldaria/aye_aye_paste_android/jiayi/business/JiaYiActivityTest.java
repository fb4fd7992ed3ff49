/*
 * Drives the courses screen (JiaYiActivity) under Robolectric with the helpers of JiaYiTestBase:
 * each test sets the server's answers, signs a user in and reaches the screen, then clicks views
 * by their id names and checks the text shown, the activities started and the toasts.
 */
package meldaria.aye_aye_paste_android.jiayi.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The courses screen and its first tab (CourseFragment). */
public class JiaYiActivityTest extends JiaYiTestBase {

    @Test
    public void theDiscoverTileOpensTheCoursesOfANewUserWhoseTabListsWhatTheServerKeeps() throws Exception {
        // One category holding one course, productId 901; the tab must show its category, course
        // and lecturer names, and the detail it opens must carry 901.
        serveCourses("productCategoryList", "[{\"categoryName\":\"Tea arts 001\",\"list\":[{\"productId\":901,"
                + "\"productName\":\"Brewing green tea\",\"lecturerName\":\"Li Ming\",\"courseType\":1,\"productType\":2,\"isFree\":0}]}]");
        // The icon list for the discover tab holds a single entry titled Courses, the tile that
        // fid_fl opens.
        serve(ApiEndpoints.BUSINESS_CARD_ICON_URL, "[{\"title\":\"Courses\",\"clickType\":7,\"versionNumber\":0}]");
        register("13800800001", "Abc12345");
        Activity main = logIn(launch(), "13800800001", "Abc12345");
        // Cleared after the login, so the assertNull at the end only sees toasts from the tile
        // onward.
        ShadowToast.reset();
        click(main, "main_discover_rb");
        click(main, "fid_fl");
        Activity jiayi = next();

        assertSame(JiaYiActivity.class, jiayi.getClass());
        String tab = shown(view(jiayi, "view_pager"));
        assertTrue(tab, tab.contains("Tea arts 001") && tab.contains("Brewing green tea") && tab.contains("Li Ming"));
        click(jiayi, "ll_item");
        Intent detail = started();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(901, detail.getIntExtra("productId", 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The push of the courses' home, closed, is not shown again when the courses open next. */
    @Test
    public void aPushClosedIsNotShownAgain() {
        // isShow is true on both openings, so only the dismissal can keep the push from showing
        // the second time.
        serveCourses("pushList", "{\"userPushVo\":{\"isShow\":true,\"pushVo\":{\"pushId\":4,\"pushPositionId\":2,\"pushType\":1,\"pushName\":\"Spring sale\"}}}");
        signIn("13800800002");
        Activity jiayi = start(JiaYiActivity.class, null);
        // Runs the main looper's clock a second ahead so posts delayed up to that long have run
        // before iv_dismiss is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        click(jiayi, "iv_dismiss");
        jiayi.finish();

        // A new instance, so the check rests on what the dismissal left stored and not on the
        // first screen's views.
        jiayi = start(JiaYiActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        // findViewById gives null when no view with that id is in the window, so the push is not
        // shown at all.
        assertNull(jiayi.getWindow().getDecorView().findViewById(R.id.iv_dismiss));
    }
}
