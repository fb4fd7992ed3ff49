/*
 * Drives the course-history screen, reached through the personal tab of JiaYiActivity. The test
 * plays a chapter and lets UpdateChapterProgressService save the progress. It then checks that the
 * history lists the chapter, that a delete with nothing ticked is refused and that a delete with
 * everything ticked succeeds. A second user's history is checked last. The history helper waits
 * until the screen shows its empty state or a row containing 学到, so the assertions do not read a
 * list that is still loading. Progress has to be saved before the history is read.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivityTest;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivityTest;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.UpdateChapterProgressService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The courses listened to (JyCourseHistoryActivity), today's and earlier, and deleting them. */
public class JyCourseHistoryActivityTest extends JiaYiTestBase {

    /** The courses screen's history (我的, 学习记录), once it has loaded. */
    private static Activity history(Activity jiayi) {
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_record_tv");
        Activity history = next();
        // Runs at most five idle rounds. The loop stops early once the empty state is shown or a
        // row mentions 学到. After the fifth round it returns anyway, and the assertions that follow
        // then fail.
        for (int i = 0; i < 5 && !view(history, "jy_tv_state_empty").isShown() && !shown(view(history, "ajch_bptrv")).contains("学到"); i++) {
            idle();
        }
        return history;
    }

    /**
     * The chapter heard is also the one that its course's detail, opened again, goes on with (上次学到). Its row counts the course's chapters, none of
     * them heard to the end.
     */
    @Test
    public void aChapterListenedToIsTodaysHistoryOfItsUserOnlyAndIsDeletedSelectedForGood() {
        ServiceController<PlayerService> player = ChapterDetailActivityTest.player();
        signIn("13800800181");
        CourseDetailActivityTest.keepCourse();
        ChapterDetailActivityTest.keepChapter(71, "Water temperature");
        Activity jiayi = start(JiaYiActivity.class, null);
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "rl_root");
        Activity chapter = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(jiayi, "iv_play_pause");
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Takes started services off the application's queue one at a time, skipping others such
        // as the player's, until the one for UpdateChapterProgressService. If none matches,
        // getNextStartedService yields null and save.getComponent() throws.
        while (!UpdateChapterProgressService.class.getName().equals(save.getComponent().getClassName())) {
            save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Handles the same intent twice, so the assertions below run after a repeated save of one
        // chapter's progress.
        for (int saves = 0; saves < 2; saves++) {
            Robolectric.buildIntentService(UpdateChapterProgressService.class, save).create().handleIntent();
        }
        idle();
        chapter.finish();
        player.destroy();
        detail.finish();
        // Reopening the course detail after the chapter, player and old detail are closed reads
        // the saved chapter back without going through the history screen.
        assertEquals("上次学到Water temperature", text(CourseDetailActivityTest.courseDetail(), "header_tv_listening_chapter_name"));

        Activity history = history(jiayi);
        String rows = shown(view(history, "ajch_bptrv"));
        assertTrue(rows, rows.contains("学到【Water temperature】") && rows.contains("Oolong basics") && rows.contains("Wang Fang"));
        assertTrue(rows, rows.contains("已完成0/1"));
        // The title bar's right button starts the selection. Deleting with nothing ticked only
        // raises the toast asking for a tick.
        click(history, "tv_negative");
        click(history, "ajch_delete_tv");
        assertEquals("请勾选要删除的记录", ShadowToast.getTextOfLatestToast());
        click(history, "ajch_all_select_tv");
        // Select-all ticks the one row, so the delete button's count reads 1.
        assertEquals("删除(1)", text(history, "ajch_delete_tv"));
        click(history, "ajch_delete_tv");
        click(history, "tv_commit");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(view(history, "ajch_bptrv")).contains("Oolong basics"));
        click(history, "tv_negative");
        assertEquals("取消", text(history, "tv_negative"));
        history.finish();
        // The empty state on a newly opened history shows that the deletion outlived the screen it
        // was made on.
        assertTrue(view(history(jiayi), "jy_tv_state_empty").isShown());

        // The second user's history is read from a freshly started JiaYiActivity.
        signIn("13800800182");
        Activity other = history(start(JiaYiActivity.class, null));
        assertTrue(view(other, "jy_tv_state_empty").isShown());
    }
}
