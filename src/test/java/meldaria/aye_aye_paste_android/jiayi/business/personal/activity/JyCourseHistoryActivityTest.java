package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The courses listened to (JyCourseHistoryActivity), today's and earlier, and deleting them. */
public class JyCourseHistoryActivityTest extends JiaYiTestBase {

    @Test
    public void aNewUsersHistoryIsEmptyAndTheRecordsOfTodayAndEarlierKeptSinceAreDeletedSelected() {
        signIn("13800800181");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_record_tv");
        Activity empty = next();
        for (int i = 0; i < 5 && !view(empty, "jy_tv_state_empty").isShown(); i++) {
            idle();
        }
        assertTrue(view(empty, "jy_tv_state_empty").isShown());

        serveCourses("getTodayCourseHistoryList", "[{\"id\":18101,\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong of today 181\","
                + "\"lecturerName\":\"Wang Fang\",\"catalogueName\":\"Water of 181\"}]");
        serveCourses("getEarlierCourseHistoryList", "[{\"id\":18102,\"courseId\":33,\"courseType\":2,\"courseName\":\"Puer earlier 181\","
                + "\"catalogueName\":\"Leaves of 181\"}]");
        click(jiayi, "fjp_record_tv");
        Activity history = next();
        for (int i = 0; i < 5 && !shown(view(history, "ajch_bptrv")).contains("学到【Water of 181】"); i++) {
            idle();
        }
        RecyclerView list = ((BasePullToRefreshView) view(history, "ajch_bptrv")).getRecycler();
        String rows = shown(list);
        list.scrollToPosition(1);
        idle();
        rows += shown(list);
        assertTrue(rows, rows.contains("学到【Water of 181】") && rows.contains("Puer earlier 181"));

        click(history, "tv_negative");
        click(history, "ajch_delete_tv");
        assertEquals("请勾选要删除的记录", ShadowToast.getTextOfLatestToast());
        click(history, "ajch_all_select_tv");
        assertEquals("删除(2)", text(history, "ajch_delete_tv"));
        click(history, "ajch_delete_tv");
        click(history, "tv_commit");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        rows = shown(list);
        assertFalse(rows, rows.contains("Oolong of today 181") || rows.contains("Puer earlier 181"));
    }
}
