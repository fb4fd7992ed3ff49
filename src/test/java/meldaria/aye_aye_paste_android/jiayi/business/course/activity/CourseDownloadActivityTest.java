/*
 * Checks that course downloads are refused for a paid course that was not bought, and that a
 * course's checked chapters become Aria download tasks that the personal tab then lists. The
 * second test chains three screens: CourseDownloadActivity queues the chapters and finishes,
 * MyCourseDownloadActivity shows its not-complete row, and tapping that row opens
 * JyCourseDownloadTaskActivity, whose list must name the chapter. Each wait idles the main looper
 * up to 50 times before asserting, because these pages fill only after pending work runs.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.DownloadManager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCourseDownloadTaskActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.MyCourseDownloadActivity;

import com.arialyy.aria.core.Aria;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourseDownloadActivityTest extends JiaYiTestBase {

    @Test
    public void aPaidCourseNotBoughtOpensNoDownloads() {
        signIn("13800800061");
        CourseDetailActivityTest.keepCourse();
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "iv_negative_second");

        // The toast asks the user to buy first, and no activity is started, so no download page
        // opens.
        assertEquals("暂时没有权限，请购买后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Also the downloads of the personal tab (MyCourseDownloadActivity) and the tasks not complete (JyCourseDownloadTaskActivity). */
    @Test
    public void theChaptersCheckedAreCachedThroughAriaOnceMobileDataIsAccepted() throws Exception {
        signIn("13800800062");
        // The permissions and mounted storage are set before the page starts, so they are already
        // in place when its download step runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The chapter's play address points at the test server. The test only checks that a task
        // is registered for this URL, not that a file arrives.
        String audio = server().url() + "/files/none/chapter72.mp3";
        serveCourses("courseDownload", "{\"downloadCourseVo\":{\"courseType\":1,\"courseName\":\"Pu-erh\",\"productId\":904,\"productType\":2},"
                + "\"courseCatalogueChildrenPageInfo\":{\"total\":1,\"list\":[{\"courseCatalogueId\":72,\"catalogueName\":\"Pressed cakes\",\"playAddress\":\"" + audio + "\"}]}}");
        Activity download = start(CourseDownloadActivity.class, new Intent().putExtra("productId", 904).putExtra("courseId", 34));
        // The list numbers each chapter with its position followed by 、, so the first chapter
        // reads 1、Pressed cakes.
        assertTrue(shown(view(download, "pull_to_refresh")).contains("1、Pressed cakes"));
        click(download, "tv_all_selete");
        click(download, "tv_download");
        // tv_commit follows tv_download and accepts downloading over mobile data, as the test's
        // name puts it. The page is expected to finish afterwards.
        click(download, "tv_commit");
        for (int i = 0; i < 50 && !download.isFinishing(); i++) {
            idle();
        }

        assertTrue(download.isFinishing());
        assertTrue(Aria.download(download).taskExists(audio));
        // The task keeps the course's data as a JSON string, and that string must hold the served
        // course name.
        assertTrue(DownloadManager.getDownloadEntity(download, audio).getStr().contains("\"courseName\":\"Pu-erh\""));
        Activity mine = start(MyCourseDownloadActivity.class, null);
        for (int i = 0; i < 50 && !view(mine, "rl_all_not_complet").isShown(); i++) {
            idle();
        }
        click(mine, "rl_all_not_complet");
        Activity tasks = next();
        assertEquals(JyCourseDownloadTaskActivity.class, tasks.getClass());
        for (int i = 0; i < 50 && !shown(view(tasks, "pull_to_refresh")).contains("Pressed cakes"); i++) {
            idle();
        }
        assertTrue(shown(view(tasks, "pull_to_refresh")).contains("Pressed cakes"));
    }
}
