/*
 * Checks the study tab of the courses screen and the screens its figures open: today's study, the
 * week's chart and the ranking. Three tests serve their figures directly. The fourth, through
 * hear, plays a chapter for two users in turn and runs the progress saves that playing starts, so
 * the tab's minutes and ranking come from what was heard. hear needs the player service, the
 * course and the chapter kept, and the media registered, before it is called.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivityTest;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivityTest;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.UpdateChapterProgressService;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.RankingActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.TodaystudyActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.WeeklystudyActivity;

import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The study tab (StudyFragment) of the courses screen and the screens its figures open. */
public class StudyFragmentTest extends JiaYiTestBase {

    @Test
    public void theStudyTabShowsNoTimeStudiedThisWeekAndTheCoursesUnderWayWhoseRankingOpens() {
        signIn("13800800081");
        // The course under way has 1 of its 4 chapters heard.
        serveCourses("getListenRecordList", "{\"total\":1,\"lastListenRecordList\":[{\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong basics\","
                + "\"catalogueName\":\"Water temperature\",\"lecturerName\":\"Wang Fang\",\"lastSum\":1,\"courseCatalogueSum\":4}]}");
        serveCourses("getRankWeekList", "{\"total\":1,\"rankingNo\":3,\"longTime\":1200,\"weekRankList\":[{\"userId\":7,\"nickName\":\"Mei\",\"longTime\":3600,\"rankingNo\":1}]}");
        serveCourses("getRankTotalList", "{\"total\":1,\"rankingNo\":5,\"totalTime\":7200,\"listenRankList\":[{\"userId\":7,\"nickName\":\"Mei\",\"totalTime\":9000,\"rankingNo\":1}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        String tab = shown(view(jiayi, "view_pager"));

        assertTrue(tab, tab.contains("Oolong basics") && tab.contains("学到 [Water temperature]"));
        // Both minutes read 0 here, even though the week's rank serves a longTime of 1200.
        assertEquals("0\n今日学习 (分钟)", text(jiayi, "tv_today_study_minute"));
        assertEquals("0\n本周学习 (分钟)", text(jiayi, "tv_week_study_minute"));
        click(jiayi, "tv_week_study_ranking");
        Activity ranking = next();
        assertSame(RankingActivity.class, ranking.getClass());
        String rows = shown(ranking.getWindow().getDecorView());
        // The ranking holds the served leader and the signed-in user's own row.
        assertTrue(rows, rows.contains("Mei") && rows.contains("13800800081"));
    }

    /** The user signed in hears chapter 71 (ten minutes long) from the course's detail for this many seconds, then pauses it; its saves are sent. */
    private static void hear(int seconds) {
        Activity jiayi = start(JiaYiActivity.class, null);
        Activity detail = CourseDetailActivityTest.courseDetail();
        // The part's chapters are opened unless they show already, as those of the part playing do.
        if (detail.findViewById(R.id.rl_root) == null) {
            click(detail, "rl_item");
        }
        click(detail, "rl_root");
        Activity chapter = next();
        // Moves the main looper's clock on by the seconds given while the chapter plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        click(jiayi, "iv_play_pause");
        // Drains every service start the application's shadow recorded. Only the progress saves
        // are run: each is built as an IntentService and its intent handled at once, and the other
        // starts are dropped.
        for (Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); save != null;
                save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (UpdateChapterProgressService.class.getName().equals(save.getComponent().getClassName())) {
                Robolectric.buildIntentService(UpdateChapterProgressService.class, save).create().handleIntent();
            }
        }
        idle();
        // Closing the chapter lets the next call start from the courses screen again.
        chapter.finish();
    }

    /**
     * Also the course heard under way on the tab, the chapter heard on today's study (of today's date) and its minute on the week's chart, and a like
     * given to another user's row of the week's ranking, which stays given when it opens again.
     */
    @Test
    public void minutesHeardShowOnTheStudyTabAndWhoHeardMoreRanksFirst() {
        // The player service's controller is kept so it can be destroyed once both users have
        // heard.
        ServiceController<PlayerService> player = ChapterDetailActivityTest.player();
        CourseDetailActivityTest.keepCourse();
        ChapterDetailActivityTest.keepChapter(71, "Water temperature");
        // Registers the chapter's media as 600000 ms long (ten minutes) with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/chapter71.mp3"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        signIn("13800800083");
        // The first user hears 150 seconds and the second, signed in last, hears 70.
        hear(150);
        signIn("13800800084");
        hear(70);
        player.destroy();
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        String tab = shown(view(jiayi, "view_pager"));

        assertTrue(tab, tab.contains("Oolong basics") && tab.contains("学到 [Water temperature]"));
        // The 70 seconds of the user signed in last show as 1 minute. That user ranks 2nd behind
        // the 150 seconds of the other.
        assertEquals("1\n今日学习 (分钟)", text(jiayi, "tv_today_study_minute"));
        assertEquals("1\n本周学习 (分钟)", text(jiayi, "tv_week_study_minute"));
        assertEquals("2\n本周学习排名", text(jiayi, "tv_week_study_ranking"));
        click(jiayi, "tv_today_study_minute");
        Activity today = next();
        String heard = shown(today.getWindow().getDecorView());
        assertTrue(heard, heard.contains("\n1\n01\n0\n") && shown(view(today, "pull_to_refresh_study")).contains("Water temperature"));
        // Today's date comes from the device clock, in the same form the screen shows.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(today, "blockTextView"));
        click(jiayi, "tv_week_study_minute");
        // The week's chart peaks at the 1 minute heard.
        assertEquals(1f, ((LineChart) view(next(), "chart1")).getData().getYMax(), 0f);
        click(jiayi, "tv_week_study_ranking");
        Activity ranking = next();
        String rows = shown(ranking.getWindow().getDecorView());
        // (?s) lets "." cross newlines, so the pattern spans the whole screen text. It requires
        // rank 2, then the first user at 0小时2分 ahead of the second at 0小时1分.
        assertTrue(rows, rows.matches("(?s).*第 2 名.*13800800083.*0小时2分.*13800800084.*0小时1分.*"));
        // The like is given to the other user's row, and idling lets its work finish before the
        // ranking closes.
        row(ranking.getWindow().getDecorView(), "13800800083").findViewById(R.id.myImageView).performClick();
        idle();
        ranking.finish();
        click(jiayi, "tv_week_study_ranking");
        View liked = row(next().getWindow().getDecorView(), "13800800083");
        assertEquals("1", ((TextView) liked.findViewById(R.id.praiseTextView)).getText().toString());
        // The reopened row keeps its count of 1, and its like button has no click listener left.
        assertFalse(liked.findViewById(R.id.myImageView).hasOnClickListeners());
    }

    @Test
    public void theMinutesOfTheStudyTabOpenTodaysStudyAndTheWeeksChart() {
        signIn("13800800082");
        serveCourses("getToday", "{\"lastToDayInfo\":{\"listenRecordSum\":7,\"longTime\":150,\"taskSum\":12,\"listenRecordList\":[],"
                + "\"taskList\":[{\"courseName\":\"Oolong basics\",\"catalogueName\":\"Water temperature\",\"showScore\":\"90\"}]}}");
        serveCourses("getTime", "{\"systemTime\":\"2026-03-05\"}");
        // The served dates put 180 on the served system day and 60 on the day before.
        serveCourses("getListenRecordDateList", "{\"listenRecordDateList\":[{\"listenDate\":\"2026-03-05\",\"longTime\":\"180\"},{\"listenDate\":\"2026-03-04\",\"longTime\":\"60\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        click(jiayi, "tv_today_study_minute");
        TodaystudyActivity today = (TodaystudyActivity) next();

        // The served figures appear in order: 2 from the longTime of 150, 07 from 7 records, 12
        // tasks, then the served date.
        assertTrue(shown(today.getWindow().getDecorView()).contains("\n2\n07\n12\n2026年03月05日\n"));
        // The empty listenRecordList shows the first empty text. The task list is not empty, so
        // the second empty text stays hidden.
        assertTrue(view(today, "nullTextView").isShown() && !view(today, "nullTextViewtwo").isShown());
        assertTrue(shown(view(today, "pull_to_refresh_complete")).contains("Water temperature"));
        click(jiayi, "tv_week_study_minute");
        WeeklystudyActivity week = (WeeklystudyActivity) next();
        assertEquals("0", text(week, "timeTextView"));
        // The chart peaks at 3, from the 180 served for the system day.
        assertEquals(3f, ((LineChart) view(week, "chart1")).getData().getYMax(), 0f);
    }

    /** A course of more than 100 chapters under way shows on the study tab's bar the chapters heard that its text counts. */
    @Test
    public void theStudyTabsBarShowsTheChaptersHeardOfALongCourse() {
        signIn("13800800085");
        // The course under way has 150 of its 200 chapters heard.
        serveCourses("getListenRecordList", "{\"total\":1,\"lastListenRecordList\":[{\"courseId\":34,\"courseType\":1,\"courseName\":\"Tea history\","
                + "\"catalogueName\":\"The Song dynasty\",\"lecturerName\":\"Wang Fang\",\"lastSum\":150,\"courseCatalogueSum\":200}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        View course = row(view(jiayi, "view_pager"), "Tea history");

        assertTrue(((TextView) course.findViewById(R.id.tv_already_total)).getText().toString().contains("150\n/200"));
        // The bar's progress equals the 150 heard, the same number its text counts.
        assertEquals(150, ((ProgressBar) course.findViewById(R.id.pb_study_progress)).getProgress());
    }
}
