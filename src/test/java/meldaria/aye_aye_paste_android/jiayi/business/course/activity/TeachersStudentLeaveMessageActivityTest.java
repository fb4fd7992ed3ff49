package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TeachersStudentLeaveMessageActivityTest extends JiaYiTestBase {

    private static Activity board() {
        CourseDetailActivityTest.keepCourse();
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "header_tv_teachers_student_message");
        Activity board = next();
        assertEquals(TeachersStudentLeaveMessageActivity.class, board.getClass());
        return board;
    }

    @Test
    public void aPostedMessageShowsOnTheCoursesBoard() {
        signIn("13800800021");
        Activity board = board();
        type(board, "et_leave_message", "  How hot should the water be?  ");
        click(board, "tv_send_leave");

        assertEquals("", text(board, "et_leave_message"));
        assertTrue(shown(view(board, "pull_to_refresh")).contains("How hot should the water be?"));
        row(view(board, "pull_to_refresh"), "How hot should the water be?").performClick();
        Activity detail = next();
        assertTrue(shown(view(detail, "pull_to_refresh")).contains("How hot should the water be?"));
        type(detail, "et_leave_message", "Around ninety degrees");
        click(detail, "tv_send_leave");
        RecyclerView replies = ((BasePullToRefreshView) view(detail, "pull_to_refresh")).getRecycler();
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(shown(replies).contains("Around ninety degrees"));
    }

    @Test
    public void aBlankMessageIsNotSent() {
        signIn("13800800022");
        Activity board = board();
        type(board, "et_leave_message", "   ");
        click(board, "tv_send_leave");

        assertEquals("留言不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(view(board, "pull_to_refresh")).contains("   "));
    }
}
