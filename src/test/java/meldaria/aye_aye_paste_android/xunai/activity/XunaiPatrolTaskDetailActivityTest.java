/*
 * Drives the supervisor's patrol task screens end to end under Robolectric. Each test serves
 * canned JSON for the patrol task endpoints, opens the workbench for a user with an empty shop
 * list and a supervisor id, and switches to its second tab. From there it opens the patrol task
 * list and works the list or a task's detail. The list and the detail read the same served data,
 * so a test that sends feedback and then reopens a row checks what the detail kept for that task
 * id. Toasts, view state and the list adapter's count are the only outputs checked.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class XunaiPatrolTaskDetailActivityTest extends AppTestBase {

    /** The supervisor's work page (XunaiSupervisorWordFragment) lists the patrol tasks; one opens its detail, whose feedback is needed and sent. */
    @Test
    public void aPatrolTaskOpensItsDetailAndItsFeedbackIsSent() {
        // The list reply holds one task, and the detail reply is keyed by the task id appended to
        // its prefix. Both must carry 4551 for the row to open a detail with the address and
        // content asserted below.
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":4551,\"supervisorId\":7,\"patrolName\":\"Evening patrol 4551\",\"shopName\":\"West Hall\",\"patrolTime\":\"18:00\",\"status\":0}]");
        serve(ApiEndpoints.PATROL_TASK_PREFIX + "4551", "{\"patrolId\":4551,\"patrolName\":\"Evening patrol 4551\",\"shopName\":\"West Hall\",\"shopAddress\":\"7 West Road\",\"patrolContent\":\"Check the lamps\",\"patrolTime\":\"18:00\",\"status\":0}");
        // The empty shop list and the supervisor id fragment open the workbench as a supervisor,
        // and the patrol task entry lay_xdrw is clicked after the switch to the second tab.
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600455", "[]", "\"supervisorId\":7");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        // Lets queued main-looper work run after the tab switch, before the entry is clicked.
        idle();
        click(xunai, "lay_xdrw");
        Activity tasks = next();
        assertSame(XunaiPatrolTaskActivity.class, tasks.getClass());
        // The click goes to lay_root inside the row whose text matches the task name, not to the
        // row itself.
        row(view(tasks, "aaol_bptrv"), "Evening patrol 4551").findViewById(R.id.lay_root).performClick();
        idle();
        Activity detail = next();
        assertSame(XunaiPatrolTaskDetailActivity.class, detail.getClass());
        assertEquals("7 West Road", ((TextView) view(detail, "tv_address")).getText().toString());
        assertEquals("Check the lamps", ((TextView) view(detail, "tv_content")).getText().toString());

        // A submit with the feedback box empty must be refused with a toast and leave the detail
        // open. Only the second submit, after typing, succeeds and finishes the activity.
        click(detail, "tv_submit");
        assertEquals("请输入巡店反馈", ShadowToast.getTextOfLatestToast());
        type(detail, "edt_feedback", "Two lamps replaced");
        click(detail, "tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    /** A patrol task whose feedback was sent opens again as done: its feedback shown, unchangeable, with nothing more to submit. */
    @Test
    public void aPatrolTaskDoneShowsItsFeedbackOnceOpenedAgain() {
        // Only the list is served here. The task's detail and the feedback sent for it are checked
        // when the same row is opened again.
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":4552,\"supervisorId\":7,\"patrolName\":\"Noon patrol 4552\",\"shopName\":\"West Hall\",\"status\":1083001}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600456", "[]", "\"supervisorId\":7");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        idle();
        click(xunai, "lay_xdrw");
        Activity tasks = next();
        row(view(tasks, "aaol_bptrv"), "Noon patrol 4552").findViewById(R.id.lay_root).performClick();
        Activity detail = next();
        type(detail, "edt_feedback", "All lamps work");
        click(detail, "tv_submit");

        // Reopens from the list activity still held, so the second detail shows the feedback sent
        // for 4552: the text is kept, the box is disabled and the submit button is hidden.
        row(view(tasks, "aaol_bptrv"), "Noon patrol 4552").findViewById(R.id.lay_root).performClick();
        Activity again = next();
        assertEquals("All lamps work", ((TextView) view(again, "edt_feedback")).getText().toString());
        assertFalse(view(again, "edt_feedback").isEnabled());
        assertFalse(view(again, "tv_submit").isShown());
    }

    /** With two patrol tasks, each row opens its own task's detail (read by the id ending its path), and the feedback sent stays on the task sent for. */
    @Test
    public void eachPatrolTaskOpensItsOwnDetail() {
        // Two tasks with different content let the test tell which detail opened; both carry the
        // same status value.
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":4553,\"supervisorId\":7,\"patrolName\":\"Dawn patrol 4553\",\"patrolContent\":\"Check the doors\",\"status\":1083001},"
                + "{\"patrolId\":4554,\"supervisorId\":7,\"patrolName\":\"Dusk patrol 4554\",\"patrolContent\":\"Check the signs\",\"status\":1083001}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600457", "[]", "\"supervisorId\":7");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        idle();
        click(xunai, "lay_xdrw");
        Activity tasks = next();
        row(view(tasks, "aaol_bptrv"), "Dawn patrol 4553").findViewById(R.id.lay_root).performClick();
        Activity dawn = next();
        assertEquals("Check the doors", ((TextView) view(dawn, "tv_content")).getText().toString());
        type(dawn, "edt_feedback", "Doors locked");
        click(dawn, "tv_submit");

        // The second task's detail must start with an empty feedback box, even though feedback was
        // just sent for the first one.
        row(view(tasks, "aaol_bptrv"), "Dusk patrol 4554").findViewById(R.id.lay_root).performClick();
        Activity dusk = next();
        assertEquals("Check the signs", ((TextView) view(dusk, "tv_content")).getText().toString());
        assertEquals("", ((TextView) view(dusk, "edt_feedback")).getText().toString());
        // Opening the first task again must bring back its own feedback, so feedback is kept per
        // task id rather than per screen.
        row(view(tasks, "aaol_bptrv"), "Dawn patrol 4553").findViewById(R.id.lay_root).performClick();
        assertEquals("Doors locked", ((TextView) view(next(), "edt_feedback")).getText().toString());
    }

    /** Twenty-one patrol tasks: the list shows a page of twenty, and scrolled to its end it loads the twenty-first task. */
    @Test
    public void thePatrolTasksScrolledToTheirEndLoadTheNextPage() {
        // Builds a 21-element JSON array. i runs from 1 to 21, giving ids 4601 to 4621 and names
        // Patrol 1 to Patrol 21. The first element gets the opening bracket and each later one a
        // leading comma.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            list.append(i == 1 ? "[" : ",").append("{\"patrolId\":").append(4600 + i).append(",\"supervisorId\":8,\"patrolName\":\"Patrol ").append(i).append("\",\"status\":1083001}");
        }
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, list.append("]").toString());
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600458", "[]", "\"supervisorId\":8");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        idle();
        click(xunai, "lay_xdrw");
        // The count is read from the adapter of the recycler inside the pull-to-refresh view, not
        // from the rows laid out on screen.
        android.support.v7.widget.RecyclerView rows = ((BasePullToRefreshView) view(next(), "aaol_bptrv")).getRecycler();
        // Only a first page of 20 is loaded, although the server holds 21 tasks.
        assertEquals(20, rows.getAdapter().getItemCount());

        // A scroll far past any real list height reaches the end and triggers the next page load,
        // which brings the count to 21 once idle runs.
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    /** A pull to refresh the patrol tasks that fails for the server is out of reach ends, and the next pull lists the task given since. */
    @Test
    public void aFailedRefreshOfThePatrolTasksLetsTheNextOneList() {
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":4561,\"supervisorId\":9,\"patrolName\":\"Morning patrol 4561\",\"status\":1083001}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600459", "[]", "\"supervisorId\":9");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(1).performClick();
        idle();
        click(xunai, "lay_xdrw");
        BasePullToRefreshView tasks = view(next(), "aaol_bptrv");
        assertTrue(shown(tasks).contains("Morning patrol 4561"));

        // Points the app's server property at an address that cannot answer, so this refresh
        // fails.
        System.setProperty("app.server", "http://127.0.0.1:9");
        tasks.autoRefresh();
        idle();
        // Restores the test server right after the failed refresh so later requests reach it. The
        // check below is that a failed load still ends the refreshing state.
        System.setProperty("app.server", server().url());
        assertFalse(tasks.getSmartRefreshLayout().isRefreshing());
        // A new list replaces the served one, and the second pull must show it.
        serve(ApiEndpoints.PATROL_TASK_PAGE_URL, "[{\"patrolId\":4562,\"supervisorId\":9,\"patrolName\":\"Night patrol 4562\",\"status\":1083001}]");
        tasks.autoRefresh();
        idle();
        assertTrue(shown(tasks).contains("Night patrol 4562"));
    }
}
