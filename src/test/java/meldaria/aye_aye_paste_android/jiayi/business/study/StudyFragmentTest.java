package meldaria.aye_aye_paste_android.jiayi.business.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.RankingActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.TodaystudyActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.WeeklystudyActivity;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

/** The study tab (StudyFragment) of the courses screen and the screens its figures open. */
public class StudyFragmentTest extends JiaYiTestBase {

    @Test
    public void theStudyTabShowsNoTimeStudiedThisWeekAndTheCoursesUnderWayWhoseRankingOpens() {
        signIn("13800800081");
        serveCourses("getListenRecordList", "{\"total\":1,\"lastListenRecordList\":[{\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong basics\","
                + "\"catalogueName\":\"Water temperature\",\"lecturerName\":\"Wang Fang\",\"lastSum\":1,\"courseCatalogueSum\":4}]}");
        serveCourses("getRankWeekList", "{\"total\":1,\"rankingNo\":3,\"longTime\":1200,\"weekRankList\":[{\"userId\":7,\"nickName\":\"Mei\",\"longTime\":3600,\"rankingNo\":1}]}");
        serveCourses("getRankTotalList", "{\"total\":1,\"rankingNo\":5,\"totalTime\":7200,\"listenRankList\":[{\"userId\":7,\"nickName\":\"Mei\",\"totalTime\":9000,\"rankingNo\":1}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        String tab = shown(view(jiayi, "view_pager"));

        assertTrue(tab, tab.contains("Oolong basics") && tab.contains("学到 [Water temperature]"));
        assertEquals("0\n今日学习 (分钟)", text(jiayi, "tv_today_study_minute"));
        assertEquals("0\n本周学习 (分钟)", text(jiayi, "tv_week_study_minute"));
        click(jiayi, "tv_week_study_ranking");
        Activity ranking = next();
        assertSame(RankingActivity.class, ranking.getClass());
        String rows = shown(ranking.getWindow().getDecorView());
        assertTrue(rows, rows.contains("Mei") && rows.contains("13800800081"));
    }

    @Test
    public void theMinutesOfTheStudyTabOpenTodaysStudyAndTheWeeksChart() {
        signIn("13800800082");
        serveCourses("getToday", "{\"lastToDayInfo\":{\"listenRecordSum\":7,\"longTime\":150,\"taskSum\":12,\"listenRecordList\":[],"
                + "\"taskList\":[{\"courseName\":\"Oolong basics\",\"catalogueName\":\"Water temperature\",\"showScore\":\"90\"}]}}");
        serveCourses("getTime", "{\"systemTime\":\"2026-03-05\"}");
        serveCourses("getListenRecordDateList", "{\"listenRecordDateList\":[{\"listenDate\":\"2026-03-05\",\"longTime\":\"180\"},{\"listenDate\":\"2026-03-04\",\"longTime\":\"60\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        click(jiayi, "tv_today_study_minute");
        TodaystudyActivity today = (TodaystudyActivity) next();

        assertTrue(shown(today.getWindow().getDecorView()).contains("\n2\n07\n12\n2026年03月05日\n"));
        assertTrue(view(today, "nullTextView").isShown() && !view(today, "nullTextViewtwo").isShown());
        assertTrue(shown(view(today, "pull_to_refresh_complete")).contains("Water temperature"));
        click(jiayi, "tv_week_study_minute");
        WeeklystudyActivity week = (WeeklystudyActivity) next();
        assertEquals("0", text(week, "timeTextView"));
        assertEquals(3f, ((LineChart) view(week, "chart1")).getData().getYMax(), 0f);
    }
}
