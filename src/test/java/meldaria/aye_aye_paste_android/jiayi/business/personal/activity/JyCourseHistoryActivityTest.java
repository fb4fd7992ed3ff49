package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The courses listened to (JyCourseHistoryActivity), today's and earlier, and deleting them. */
public class JyCourseHistoryActivityTest extends JiaYiTestBase {

    @Test
    public void onlyTheRecordsSelectedAreDeleted() {
        signIn("13800800181");
        serveCourses("getTodayCourseHistoryList", "{\"laistListenRecordList\":[{\"id\":1,\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong basics\","
                + "\"lecturerName\":\"Wang Fang\",\"catalogueName\":\"Water temperature\"}]}");
        serveCourses("getEarlierCourseHistoryList", "{\"total\":0,\"laistListenRecordList\":[]}");
        Activity history = start(JyCourseHistoryActivity.class, null);
        assertTrue(shown(view(history, "ajch_bptrv")).contains("学到【Water temperature】"));

        click(history, "tv_negative");
        click(history, "ajch_delete_tv");
        assertEquals("请勾选要删除的记录", ShadowToast.getTextOfLatestToast());
        click(history, "ajch_all_select_tv");
        assertEquals("删除(1)", text(history, "ajch_delete_tv"));
        click(history, "ajch_delete_tv");
        click(history, "tv_commit");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(view(history, "ajch_bptrv")).contains("Oolong basics"));
    }
}
