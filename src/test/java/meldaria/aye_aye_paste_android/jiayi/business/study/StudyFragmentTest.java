package meldaria.aye_aye_paste_android.jiayi.business.study;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;

public class StudyFragmentTest extends JiaYiTestBase {

    @Test
    public void theStudyTabShowsTheTimesStudiedAndTheCoursesUnderWayWhoseRankingOpens() {
        signIn("13800800081");
        keepHome("13800800081", "{\"productCategoryVoList\":[]}");
        serveCourses("getListenRecordList", "{\"total\":1,\"lastListenRecordList\":[{\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong basics\","
                + "\"catalogueName\":\"Water temperature\",\"lecturerName\":\"Wang Fang\",\"lastSum\":1,\"courseCatalogueSum\":4}]}");
        serveCourses("getRankWeekList", "{\"total\":1,\"rankingNo\":3,\"longTime\":1200,\"weekRankList\":[{\"userId\":7,\"nickName\":\"Mei\",\"longTime\":3600,\"rankingNo\":1}]}");
        serveCourses("getRankTotalList", "{\"total\":1,\"rankingNo\":5,\"totalTime\":7200,\"listenRankList\":[{\"userId\":7,\"nickName\":\"Mei\",\"totalTime\":9000,\"rankingNo\":1}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        String tab = shown(view(jiayi, "view_pager"));

        assertTrue(tab, tab.contains("10") && tab.contains("20") && tab.contains("Oolong basics") && tab.contains("学到 [Water temperature]"));
        click(jiayi, "tv_week_study_ranking");
        Activity ranking = next();
        assertTrue(shown(ranking.getWindow().getDecorView()).contains("Mei"));
    }
}
