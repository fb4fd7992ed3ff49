/*
 * Exercises a course's board of messages, reached from the course detail page through its header
 * link. The tests post a message and replies, check what another user sees of the message and its
 * likes, and check that a blank message is refused. The board helper opens the board from a
 * freshly started detail page, while boardFrom walks there from the tabbed home page's course
 * list. Both take each new screen from next() after the click that started it. Users are switched
 * by signing in another phone number, and the board shows that number as the writer.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TeachersStudentLeaveMessageActivityTest extends JiaYiTestBase {

    /**
     * Stubs and opens the detail of course 902, then asserts that the header link opened the board
     * before returning it.
     */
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
        start(JiaYiActivity.class, null);
        Activity board = board();
        // The text is typed with spaces around it, and the list must then contain the sentence.
        type(board, "et_leave_message", "  How hot should the water be?  ");
        click(board, "tv_send_leave");

        // Sending empties the input.
        assertEquals("", text(board, "et_leave_message"));
        assertTrue(shown(view(board, "pull_to_refresh")).contains("How hot should the water be?"));
        row(view(board, "pull_to_refresh"), "How hot should the water be?").performClick();
        Activity detail = next();
        assertTrue(shown(view(detail, "pull_to_refresh")).contains("How hot should the water be?"));
        type(detail, "et_leave_message", "Around ninety degrees");
        click(detail, "tv_send_leave");
        // 共1条评论 counts one comment after the first reply.
        assertTrue(shown(view(detail, "pull_to_refresh")).contains("共1条评论"));
        RecyclerView replies = ((BasePullToRefreshView) view(detail, "pull_to_refresh")).getRecycler();
        // The newest reply may lie below the visible rows. Scrolling to the last adapter position
        // and idling lets that row be laid out before its text is read.
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(shown(replies).contains("Around ninety degrees"));

        // A reply to the reply is sent after the pause that the send's guard against a second tap asks for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Tapping a reply makes the next send answer it. The answer shows as 回复 followed by the
        // replied user's phone number, here the same signed-in user.
        row(replies, "Around ninety degrees").performClick();
        type(detail, "et_leave_message", "Even for oolong?");
        click(detail, "tv_send_leave");
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(shown(replies), shown(replies).contains("回复13800800021：Even for oolong?"));
    }

    /**
     * A message on a course's board shows, with its writer, to the others who open the course from the courses' list; liked by one of
     * them, it stays liked on the board with its count, is not liked twice, and lists its liker.
     */
    @Test
    public void aMessageShowsToTheCoursesOtherUsersWithItsWriterAndKeepsTheirLike() {
        // The course list is stubbed before the first sign-in and is then used for both users.
        keepCourseListed();
        signIn("13800800023");
        Activity board = boardFrom(start(JiaYiActivity.class, null));
        type(board, "et_leave_message", "Is a gaiwan needed?");
        click(board, "tv_send_leave");

        // A second user signs in, so the message seen next is the one the first user posted.
        signIn("13800800024");
        Activity seen = boardFrom(start(JiaYiActivity.class, null));
        String shown = shown(view(seen, "pull_to_refresh"));
        assertTrue(shown, shown.contains("Is a gaiwan needed?") && shown.contains("13800800023"));
        // The like is made on the row's count view. Idling runs the pending work before the board
        // is opened again.
        row(view(seen, "pull_to_refresh"), "Is a gaiwan needed?").findViewById(R.id.tv_like_count).performClick();
        idle();
        Activity again = boardFrom(start(JiaYiActivity.class, null));
        View message = row(view(again, "pull_to_refresh"), "Is a gaiwan needed?");
        // A freshly opened board still shows 1 like for the message.
        assertEquals("1", ((TextView) message.findViewById(R.id.tv_like_count)).getText().toString());
        message.performClick();
        Activity detail = next();
        shown = shown(view(detail, "pull_to_refresh"));
        assertTrue(shown, shown.contains("Is a gaiwan needed?") && shown.contains("13800800023"));
        // Tapping like again in the detail, after the like made in the list, still leaves 1人赞过,
        // "one person liked", so the second like is not counted.
        click(detail, "iv_like");
        assertTrue(shown(view(detail, "pull_to_refresh")).contains("1人赞过"));
        // The like count header opens the list of likers, which must name the second user.
        click(detail, "header_tv_like_count");
        String likers = shown(view(next(), "pull_to_refresh"));
        assertTrue(likers, likers.contains("13800800024"));
    }

    /**
     * A single category holding course 902 lets the home page's pager list the course whose detail
     * keepCourse stubs.
     */
    private static void keepCourseListed() {
        CourseDetailActivityTest.keepCourse();
        serveCourses("productCategoryList", "[{\"categoryName\":\"Tea arts 023\",\"list\":[{\"productId\":902,\"productName\":\"Oolong basics\",\"price\":99,"
                + "\"courseType\":1,\"productType\":2}]}]");
    }

    private static Activity boardFrom(Activity jiayi) {
        // The row is found by its course name inside the pager, and the click goes to the row's
        // ll_item view.
        row(view(jiayi, "view_pager"), "Oolong basics").findViewById(R.id.ll_item).performClick();
        Activity detail = next();
        click(detail, "header_tv_teachers_student_message");
        return next();
    }

    @Test
    public void aBlankMessageIsNotSent() {
        signIn("13800800022");
        Activity board = board();
        type(board, "et_leave_message", "   ");
        click(board, "tv_send_leave");

        // 留言不能为空哦 says a message cannot be empty, and the list gains no blank row.
        assertEquals("留言不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(view(board, "pull_to_refresh")).contains("   "));
    }
}
