/*
 * Drives the supervisor's pages of XunaiActivity under Robolectric. Each test passes JSON bodies
 * to serve for the supervisor home, patrol task and bad comment endpoints, opens the workbench
 * through XunaiActivityTest.openWorkbench, then checks texts, whether views are shown, what list
 * rows contain and which drawable resource an icon was made from. Tabs are picked by clicking
 * children of lay_xunai_tabs by index. Moving off tab 0 and back, then calling idle, is how a test
 * gets the home page to show what was served or changed after it first opened. A screen started by
 * a click is taken with next right after that click.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiPatrolTaskActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class XunaiSupervisorHomeFragmentTest extends AppTestBase {

    /**
     * A supervisor without a shop gets the supervisor's pages: XunaiSupervisorHomeFragment (without bad comments, no operations monitor, whose count a
     * later day with a bad comment shows), its patrol tasks, and XunaiSupervisorMyFragment.
     */
    @Test
    public void aSupervisorSeesHisDayAndHisPatrolTasks() {
        // supervisorId 3 is the same one openWorkbench gets below. With totalTaskCount 4 and
        // waitTaskCount 1, the to-do line reads 4 to-dos with 1 unfinished. This first body has no
        // badCommentSimpleVO.
        serve(ApiEndpoints.SUPERVISOR_HOME_URL, "{\"supervisorId\":3,\"supervisorName\":\"Gao\",\"scoreData\":{},\"todayTaskList\":{\"totalTaskCount\":4,\"waitTaskCount\":1}}");
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":1,\"supervisorId\":3,\"patrolName\":\"Morning patrol\",\"shopName\":\"North Hall\",\"patrolTime\":\"09:00\",\"status\":0}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600930", "[]", "\"supervisorId\":3");

        assertEquals("哈喽，Gao", ((TextView) view(xunai, "tv_name")).getText().toString());
        assertEquals("今日有4个待办，还有1个未完成", ((TextView) view(xunai, "tv_today_todo")).getText().toString());
        // With no bad comments served, neither the count nor the operations monitor list is shown.
        assertFalse(view(xunai, "tv_bad_count").isShown());
        assertFalse(view(xunai, "rv_monitoring").isShown());
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(2).performClick();
        idle();
        // The click gives no handle to the fragment, so it is found by type among those the
        // manager holds; get fails the test if none is there.
        XunaiSupervisorMyFragment mine = (XunaiSupervisorMyFragment) xunai.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof XunaiSupervisorMyFragment).findFirst().get();
        assertEquals("Gao", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());

        // A second home body, now with one unread bad comment, is served before going back to tab
        // 0, so the count can only appear if the page reloads.
        serve(ApiEndpoints.SUPERVISOR_HOME_URL, "{\"supervisorId\":3,\"supervisorName\":\"Gao\",\"scoreData\":{},\"todayTaskList\":{\"totalTaskCount\":4,\"waitTaskCount\":1},"
                + "\"badCommentSimpleVO\":{\"badCommentSimpleCount\":1,\"badCommentSimpleList\":[{\"badCommentId\":4564,\"shopName\":\"Later Hall\",\"status\":0,\"isRead\":0}]}}");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(0).performClick();
        idle();
        assertTrue(view(xunai, "tv_bad_count").isShown());
        // The all-tasks link starts XunaiPatrolTaskActivity, whose aaol_bptrv list shows the row
        // served for the patrol page.
        click(xunai, "tv_todo_all");
        Activity tasks = next();
        assertSame(XunaiPatrolTaskActivity.class, tasks.getClass());
        assertTrue(shown(view(tasks, "aaol_bptrv")).contains("Morning patrol"));
    }

    /**
     * The supervisor's day lists today's patrol tasks by their time, counted, and one opens its detail; its feedback sent, the day shown again has it
     * finished and none waiting (the day's counts follow its tasks).
     */
    @Test
    public void aTaskOfTheSupervisorsDayOpensItsDetail() {
        // Tasks come grouped by patrolTime: the outer rv_todo has one row per time (10:00 here),
        // and each row holds its own inner rv_todo of tasks.
        serve(ApiEndpoints.SUPERVISOR_HOME_URL, "{\"supervisorId\":4,\"supervisorName\":\"Lin\",\"scoreData\":{},\"todayTaskList\":{\"totalTaskCount\":1,\"waitTaskCount\":1,"
                + "\"patrolTaskGroupList\":[{\"patrolTime\":\"10:00\",\"todayTaskList\":[{\"patrolId\":4561,\"patrolName\":\"Gate check 4561\",\"status\":1083001}]}]}}");
        // The detail is served under the prefix plus the patrolId, 4561, which is the task the
        // click below opens.
        serve(ApiEndpoints.PATROL_TASK_PREFIX + "4561", "{\"patrolId\":4561,\"patrolName\":\"Gate check 4561\",\"shopAddress\":\"9 Gate Road\",\"status\":1083001}");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600931", "[]", "\"supervisorId\":4");

        assertEquals("今日有1个待办，还有1个未完成", ((TextView) view(xunai, "tv_today_todo")).getText().toString());
        View row = row(view(xunai, "rv_todo"), "10:00");
        // The inner list lives inside the time row and reuses the id rv_todo; the click goes to
        // the task row's lay_root.
        row(row.findViewById(R.id.rv_todo), "Gate check 4561").findViewById(R.id.lay_root).performClick();
        Activity detail = next();
        assertEquals("9 Gate Road", ((TextView) view(detail, "tv_address")).getText().toString());
        type(detail, "edt_feedback", "Gate oiled");
        // No new home body is served after this submit, and the served waitTaskCount stays 1, yet
        // below the task must show the finished icon and the count 0 unfinished.
        click(detail, "tv_submit");

        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(0).performClick();
        idle();
        View done = row(row(view(xunai, "rv_todo"), "10:00").findViewById(R.id.rv_todo), "Gate check 4561");
        // Robolectric's shadow reports which mipmap the ImageView's drawable was created from,
        // which is how the finished and unfinished marks are told apart.
        assertEquals(R.mipmap.ic_xunai_todo_finish, shadowOf(((ImageView) done.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());
        assertEquals("今日有1个待办，还有0个未完成", ((TextView) view(xunai, "tv_today_todo")).getText().toString());
    }

    /**
     * A task not yet started (1083001) shows the unfinished mark on the supervisor's day and in the patrol task list; the day's operations monitor
     * lists its bad comment, read once opened (a tall screen shows both lists' rows).
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aTaskNotStartedShowsAsUnfinished() {
        serve(ApiEndpoints.SUPERVISOR_HOME_URL, "{\"supervisorId\":5,\"supervisorName\":\"Wu\",\"scoreData\":{},\"todayTaskList\":{\"totalTaskCount\":1,\"waitTaskCount\":1,"
                + "\"patrolTaskGroupList\":[{\"patrolTime\":\"11:00\",\"todayTaskList\":[{\"patrolId\":4562,\"patrolName\":\"Till check 4562\",\"status\":1083001}]}]},"
                + "\"badCommentSimpleVO\":{\"badCommentSimpleCount\":1,\"badCommentSimpleList\":[{\"badCommentId\":4563,\"shopName\":\"Till Hall\",\"status\":0,\"isRead\":0}]}}");
        // Bad comment 4563's detail is served at the detail URL plus a slash and its id.
        serve(ApiEndpoints.BAD_COMMENT_DETAIL_URL + "/4563", "{\"badCommentId\":4563,\"shopName\":\"Till Hall\",\"badCommentStatus\":0}");
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":4562,\"supervisorId\":5,\"patrolName\":\"Till check 4562\",\"status\":1083001}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600932", "[]", "\"supervisorId\":5");

        View day = row(row(view(xunai, "rv_todo"), "11:00").findViewById(R.id.rv_todo), "Till check 4562");
        assertEquals(R.mipmap.ic_xunai_todo_unfinish, shadowOf(((ImageView) day.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());
        assertTrue(shown(view(xunai, "rv_monitoring")).contains("Till Hall"));
        // Opening the row starts the detail screen; next only takes it off, since the test checks
        // the row after coming back.
        row(view(xunai, "rv_monitoring"), "Till Hall").performClick();
        next();
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(0).performClick();
        idle();
        // v_dot is the row's unread mark. It must be hidden after the visit even though the served
        // isRead was 0 and no new body was served.
        assertFalse(row(view(xunai, "rv_monitoring"), "Till Hall").findViewById(R.id.v_dot).isShown());
        click(xunai, "tv_todo_all");
        View listed = row(view(next(), "aaol_bptrv"), "Till check 4562");
        assertEquals(R.mipmap.ic_xunai_todo_unfinish, shadowOf(((ImageView) listed.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());
    }

    /** A supervisor's day without its figures (scoreData) shows its tasks and its bad comments, and its amounts as 0. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aDayWithoutFiguresShowsItsTasksAndNoAmounts() {
        // This body leaves out scoreData entirely, where the other tests send an empty object.
        serve(ApiEndpoints.SUPERVISOR_HOME_URL, "{\"supervisorId\":6,\"supervisorName\":\"He\",\"todayTaskList\":{\"totalTaskCount\":1,\"waitTaskCount\":1,"
                + "\"patrolTaskGroupList\":[{\"patrolTime\":\"12:00\",\"todayTaskList\":[{\"patrolId\":4565,\"patrolName\":\"Shelf check 4565\",\"status\":1083001}]}]},"
                + "\"badCommentSimpleVO\":{\"badCommentSimpleCount\":1,\"badCommentSimpleList\":[{\"badCommentId\":4566,\"shopName\":\"Shelf Hall\",\"status\":0,\"isRead\":0}]}}");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600933", "[]", "\"supervisorId\":6");

        // Missing figures show as 0 with two decimals, for today's amount and the month's amount
        // alike.
        assertEquals("0.00", ((TextView) view(xunai, "tv_today_ssje")).getText().toString());
        assertEquals("0.00", ((TextView) view(xunai, "tv_month_xjlje")).getText().toString());
        assertTrue(shown(row(view(xunai, "rv_todo"), "12:00").findViewById(R.id.rv_todo)).contains("Shelf check 4565"));
        assertTrue(shown(view(xunai, "rv_monitoring")).contains("Shelf Hall"));
    }
}
