/*
 * Plays a chapter through the courses screen's floating player. player() builds the player service
 * that the application started, and keepChapter serves a chapter whose audio source the shadow
 * media player knows. The test then opens the chapter from the course detail and checks the
 * player's state and the bar on JiaYiActivity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A chapter (ChapterDetailActivity) on the courses screen's player, and its functions (PlayerFunctionPopupWindow). */
public class ChapterDetailActivityTest extends JiaYiTestBase {

    /** The player service that the application starts, created (it registers the player's receivers). */
    public static ServiceController<PlayerService> player() {
        // getNextStartedService takes each started intent off the queue in turn, so intents queued
        // before the player's are dropped; the loop stops at the first PlayerService intent, or at
        // null when none is left.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (service != null && !PlayerService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The service is built from the intent the application sent, or from null if none was
        // found, and is only created, not started.
        return Robolectric.buildService(PlayerService.class, service).create();
    }

    /** A chapter of course 902 by Wang Fang, with a minute of audio to play. */
    public static void keepChapter(int id, String name) {
        String audio = "http://media.example/chapter" + id + ".mp3";
        // The shadow media player plays only sources given MediaInfo; 60000 ms matches the
        // chapter's playTime of 60 seconds, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        serveCourses("getCatalogueDetail", "{\"courseCatalogueDetail\":{\"productCourseLecturerInfoVo\":{\"productId\":902,\"courseName\":\"Oolong basics\"},"
                + "\"courseCatalogueParentList\":[{\"parentCatalogueName\":\"Part one\",\"courseCatalogueChildrenList\":[{\"courseCatalogueId\":" + id + ","
                + "\"catalogueName\":\"" + name + "\",\"lecturerName\":\"Wang Fang\",\"playAddress\":\"" + audio + "\",\"playTime\":60}]}]}}");
        serveCourses("catalogueInfo", "{\"catalogueInfoVo\":{\"notes\":\"<p>Notes</p>\",\"courseware\":\"\"}}");
    }

    @Test
    public void aChapterOpenedPlaysOnTheCoursesFloatingPlayerWhichPausesItToo() {
        // Called before the sign-in and the course, while the application's start of the service
        // is still in the queue.
        ServiceController<PlayerService> player = player();
        signIn("13800800041");
        CourseDetailActivityTest.keepCourse();
        keepChapter(71, "Water temperature");
        Activity jiayi = start(JiaYiActivity.class, null);
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "rl_root");
        Activity chapter = next();
        assertEquals(ChapterDetailActivity.class, chapter.getClass());

        // Opening the chapter starts playback at once.
        assertTrue(PlayerManager.getInstance().isPlay());
        assertEquals("Water temperature", text(jiayi, "tv_chapter_name"));
        assertEquals("Wang Fang", text(jiayi, "tv_lecturer_name"));
        assertTrue(view(jiayi, "rl_play").isShown());
        // While playing, the bar shows no close button; pausing brings it in.
        assertFalse(view(jiayi, "iv_close").isShown());
        click(jiayi, "iv_play_pause");
        assertTrue(PlayerManager.getInstance().isPause());
        assertTrue(view(jiayi, "iv_close").isShown());
        click(chapter, "iv_player_more");
        // pw_tv_work is clicked in the latest popup window, the one iv_player_more opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pw_tv_work).performClick();
        assertEquals("该节课暂无作业", ShadowToast.getTextOfLatestToast());
        chapter.finish();
        // The service built in player() is destroyed so it does not outlive the test.
        player.destroy();
    }
}
