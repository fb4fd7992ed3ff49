/*
 * Works the activities tab of the courses screen through its detail, comments, replies and tasks.
 * keepActivity serves the list, an empty task list and one detail; the tests then click rows found
 * by their text, read views by id name, and reopen screens to check that what a click changed is
 * still shown. Each test signs in with its own number.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.ActivityDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MessageeditorReplyActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MoreMessageActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyIntegralActivity;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The activities tab (ActivitiyFragment) of the courses screen and the detail it opens. */
public class ActivitiyFragmentTest extends JiaYiTestBase {

    /** Two activities (61 under way, 64 not), the first with its detail. */
    private static void keepActivity() {
        // 64 carries status 3 and 61 status 1; one getANList answer serves the detail of both, so
        // only these list fields tell the two rows apart.
        serveCourses("getActivityFragmentList", "{\"total\":2,\"activityInfoList\":[{\"id\":64,\"activityName\":\"Autumn tea walk\",\"status\":3},"
                + "{\"id\":61,\"activityName\":\"Spring tea walk\",\"status\":1}]}");
        // No tasks, so the task list stays empty in the tests that call this.
        serveCourses("getTastList", "{\"ruleContent\":\"\",\"task\":[]}");
        // praiseNum 7 is the count that one like on the detail raises to 8.
        serveCourses("getANList", "{\"id\":61,\"activityName\":\"Spring tea walk\",\"activityContent\":\"<p>Walk</p>\",\"praiseNum\":7,"
                + "\"startTime\":\"2026-03-01 09:00:00\",\"endTime\":\"2026-03-01 12:00:00\",\"activityCommentList\":[]}");
    }

    @Test
    public void anActivityOfTheTabIsJoinedAndLikedOnItsDetailAndOneNotUnderWayCannotBeJoined() {
        signIn("13800800091");
        keepActivity();
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_activity");
        row(view(jiayi, "view_pager"), "Autumn tea walk").performClick();
        Activity detail = next();
        click(detail, "tv_join");
        // The row with status 3 refuses the join with this toast (activity not started or already
        // ended).
        assertEquals("活动未开始或已结束", ShadowToast.getTextOfLatestToast());
        // The refused join leaves the label at 参加 (join).
        assertEquals("参加", text(detail, "tv_join"));

        row(view(jiayi, "view_pager"), "Spring tea walk").performClick();
        detail = next();

        assertEquals(ActivityDetailActivity.class, detail.getClass());
        assertEquals("参加", text(detail, "tv_join"));
        click(detail, "tv_join");
        // The join on the row under way turns the label to 已参加 (joined).
        assertEquals("已参加", text(detail, "tv_join"));
        click(detail, "tv_praise_count");
        // One like: the served 7 plus 1.
        assertEquals("8", text(detail, "tv_praise_count"));
        detail.finish();
        // Reopened, the detail still shows the join and the like, so both outlive the screen that
        // made them.
        row(view(jiayi, "view_pager"), "Spring tea walk").performClick();
        detail = next();
        assertEquals("已参加", text(detail, "tv_join"));
        assertEquals("8", text(detail, "tv_praise_count"));

        // A second user sees 参加 but the like count of 8: the join belongs to the user, the like
        // count to the activity.
        signIn("13800800092");
        jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_activity");
        row(view(jiayi, "view_pager"), "Spring tea walk").performClick();
        detail = next();
        assertEquals("参加", text(detail, "tv_join"));
        assertEquals("8", text(detail, "tv_praise_count"));
    }

    @Test
    public void aTaskRewardTakenStaysTakenOnReopeningAndAddsItsPointsToTheTotal() {
        signIn("13800800094");
        serveCourses("getActivityFragmentList", "{\"total\":1,\"activityInfoList\":[{\"id\":61,\"activityName\":\"Spring tea walk\",\"status\":1}]}");
        // taskStage 1 of taskTriggerCounter 1 reads 1/1, so once its reward is taken the row shows
        // 已完成 (done) and no 立即领取 (claim now).
        serveCourses("getTastList", "{\"ruleContent\":\"\",\"task\":[{\"id\":2,\"taskName\":\"Watch a course\",\"taskScore\":10,\"taskStage\":1,"
                + "\"getStage\":0,\"taskTriggerCounter\":1,\"status\":1,\"taskRemark\":\"\"}]}");
        // The points screen must read 50, the served totalPoint 40 plus the task's taskScore 10;
        // awardPoint 15 is not added.
        serveCourses("getUserIntegralInfo", "{\"userPointInfo\":{\"totalPoint\":40,\"awardPoint\":15}}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_activity");
        // Runs the main looper a second ahead so the tab's delayed posts have run before 立即领取 is
        // searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(view(jiayi, "view_pager"), "立即领取").performClick();
        idle();
        // 领取成功 (claimed) confirms the reward.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        jiayi.finish();

        // A fresh screen, so the check rests on what the claim left stored.
        jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_activity");
        String tasks = shown(view(jiayi, "view_pager"));
        assertTrue(tasks, tasks.contains("Watch a course 1/1") && tasks.contains("已完成") && !tasks.contains("立即领取"));
        click(jiayi, "rb_personal");
        // fjp_integral_rl on the personal tab opens the points screen whose total is checked.
        click(jiayi, "fjp_integral_rl");
        assertEquals("50", text(next(), "ajmi_integral_tv"));
    }

    /** The points task (id 1), its reward taken with stages still to go, opens the points screen from its 立即完成, as before the reward. */
    @Test
    public void thePointsTaskTakenWithStagesLeftStillOpensThePointsScreen() {
        signIn("13800800095");
        serveCourses("getActivityFragmentList", "{\"total\":1,\"activityInfoList\":[{\"id\":61,\"activityName\":\"Spring tea walk\",\"status\":1}]}");
        // taskStage 1 of taskTriggerCounter 3 leaves stages to go after the reward, so the row
        // then offers 立即完成 (complete now).
        serveCourses("getTastList", "{\"ruleContent\":\"\",\"task\":[{\"id\":1,\"taskName\":\"Sign in\",\"taskScore\":5,\"taskStage\":1,"
                + "\"getStage\":0,\"taskTriggerCounter\":3,\"status\":1,\"taskRemark\":\"\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_activity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(view(jiayi, "view_pager"), "立即领取").performClick();
        // idle lets the claim's work finish before the row is searched again.
        idle();
        find(view(jiayi, "view_pager"), "立即完成").performClick();
        assertEquals(JyMyIntegralActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * A comment liked on the activity's detail keeps its like, in all the comments and on the detail opened again; in its thread a reply to a reply
     * names the one replied to, the like, given already, is not given again from the comment's own like, and its
     * likers show in its thread and in its likes (全部点赞).
     */
    @Test
    public void theCommentsLeftOnAnActivityShowUnderIt() {
        signIn("13800800093");
        keepActivity();
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_activity");
        row(view(jiayi, "view_pager"), "Spring tea walk").performClick();
        Activity detail = next();
        // Five comments, each sent the same way: iv_comment opens the input, the text is typed,
        // tv_send_leave sends it, and the toast 留言成功 (message left) must follow.
        for (String comment : new String[]{"Bring a flask", "Rain or shine", "Meet at the gate", "Tea after", "See you at nine"}) {
            click(detail, "iv_comment");
            type(detail, "et_leave_message", comment);
            click(detail, "tv_send_leave");
            assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        }

        // RecyclerView lays out only the rows within its bounds, so the text is read at the top
        // and again after scrolling to the last item, and the two reads are joined.
        RecyclerView comments = ((BasePullToRefreshView) view(detail, "pull_to_refresh")).getRecycler();
        String shown = shown(comments);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        idle();
        shown += shown(comments);
        // The signed-in user's number appears with the comments as their name.
        assertTrue(shown, shown.contains("Bring a flask") && shown.contains("See you at nine") && shown.contains("13800800093"));
        comments.scrollToPosition(0);
        idle();
        // tv_like_count of that row gives the comment its one like.
        row(comments, "See you at nine").findViewById(R.id.tv_like_count).performClick();
        idle();
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        idle();
        // tv_all_comment is looked up within the list after scrolling to its end, where it is laid
        // out; it opens MoreMessageActivity.
        comments.findViewById(R.id.tv_all_comment).performClick();
        Activity all = next();
        assertEquals(MoreMessageActivity.class, all.getClass());
        RecyclerView allComments = ((BasePullToRefreshView) view(all, "pull_to_refresh")).getRecycler();
        shown = shown(allComments);
        allComments.scrollToPosition(allComments.getAdapter().getItemCount() - 1);
        idle();
        shown += shown(allComments);
        assertTrue(shown, shown.contains("Bring a flask") && shown.contains("See you at nine"));
        allComments.scrollToPosition(0);
        idle();
        // The like given on the detail shows as 1 in all the comments.
        assertEquals("1", ((TextView) row(allComments, "See you at nine").findViewById(R.id.tv_like_count)).getText().toString());

        all.finish();
        detail.finish();
        row(view(jiayi, "view_pager"), "Spring tea walk").performClick();
        detail = next();
        comments = ((BasePullToRefreshView) view(detail, "pull_to_refresh")).getRecycler();
        // It also shows as 1 on the detail opened again, so it is stored and not held by the first
        // screen.
        assertEquals("1", ((TextView) row(comments, "See you at nine").findViewById(R.id.tv_like_count)).getText().toString());

        row(comments, "See you at nine").performClick();
        Activity replies = next();
        assertEquals(MessageeditorReplyActivity.class, replies.getClass());
        // The reply screen's delayed posts run before its input is typed into.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(replies, "et_leave_message", "Nine sharp");
        click(replies, "tv_send_leave");
        // The comment's row is clicked again so next() gives a thread screen loaded after the
        // reply was sent.
        row(comments, "See you at nine").performClick();
        RecyclerView thread = ((BasePullToRefreshView) view(next(), "pull_to_refresh")).getRecycler();
        shown = shown(thread);
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        idle();
        shown += shown(thread);
        // 共1条评论 (1 comment in all) counts the single reply.
        assertTrue(shown, shown.contains("See you at nine") && shown.contains("Nine sharp") && shown.contains("共1条评论"));
        detail.finish();
        row(view(jiayi, "view_pager"), "Spring tea walk").performClick();
        comments = ((BasePullToRefreshView) view(next(), "pull_to_refresh")).getRecycler();
        // Replies stay out of the detail's list; the comment's tv_leave_count shows 1 for its one
        // reply.
        assertFalse(shown(comments).contains("Nine sharp"));
        assertEquals("1", ((TextView) row(comments, "See you at nine").findViewById(R.id.tv_leave_count)).getText().toString());

        row(comments, "See you at nine").performClick();
        Activity answered = next();
        thread = ((BasePullToRefreshView) view(answered, "pull_to_refresh")).getRecycler();
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        idle();
        // Clicking the reply's own row makes the next message answer that reply rather than the
        // comment.
        row(thread, "Nine sharp").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(answered, "et_leave_message", "Noted");
        click(answered, "tv_send_leave");
        thread = ((BasePullToRefreshView) view(answered, "pull_to_refresh")).getRecycler();
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        idle();
        shown = shown(thread);
        // 回复 (reply to) followed by the name of the one answered, here the signed-in user's
        // number.
        assertTrue(shown, shown.contains("回复13800800093"));
        // iv_like is the thread's own like for a comment this user liked already; the header must
        // still read 1人赞过 (1 person liked), not 2.
        click(answered, "iv_like");
        thread.scrollToPosition(0);
        idle();
        shown = shown(thread);
        assertTrue(shown, shown.contains("1人赞过"));
        // One liker, one child in the header's liker row.
        assertEquals(1, ((ViewGroup) view(answered, "header_ll_comments")).getChildCount());
        // header_tv_like_count opens the likes list (全部点赞), which must name the liker.
        click(answered, "header_tv_like_count");
        shown = shown(view(next(), "pull_to_refresh"));
        assertTrue(shown, shown.contains("13800800093"));
    }
}
