/*
 * Opens the activities' comment screens straight from their intents, without the courses screen.
 * The comments list leads to a comment's thread, and the thread's header leads to who liked it.
 * The list of all activities reloads on a pull, and the likers' list loads more at its end. Each
 * screen's content is read through its pull-to-refresh view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/**
 * The activities' comments: all of them (MoreMessageActivity), one with its replies (MessageeditorReplyActivity) and who liked it (MorePraiseActivity);
 * and all activities (MoreActivity), pulled down to load them again.
 */
public class MessageeditorReplyActivityTest extends JiaYiTestBase {

    @Test
    public void aCommentOfAnActivityOpensItsRepliesAndWhoLikedIt() {
        signIn("13800800231");
        // One comment, with praiseNum 3 and replyNum 1, served both as the list's row and as the
        // thread's header.
        String comment = "{\"id\":71,\"userName\":\"Mei\",\"comment\":\"Lovely morning\",\"replyNum\":1,\"praiseNum\":3,\"classesName\":\"Class one\",\"gmtCreate\":\"2026-03-01 10:00:00\"}";
        serveCourses("getMoreMessage", "{\"total\":1,\"activityCommentList\":[" + comment + "]}");
        serveCourses("getHeaderComment", comment);
        // The thread's own liker list is empty, so the 3 in 3人赞过 (3 people liked) has to come from
        // the header's praiseNum.
        serveCourses("messageeditorReply", "{\"total\":1,\"commentPraiseUserList\":[],\"activityCommentList\":[{\"id\":72,\"userName\":\"Lan\",\"comment\":\"Agreed\","
                + "\"gmtCreate\":\"2026-03-01 11:00:00\"}]}");
        serveCourses("getMorePariseList", "{\"total\":1,\"commentPraiseUserList\":[{\"userId\":8,\"nickName\":\"Hua\"}]}");
        // activityId is the only extra the comments screen is given here.
        Activity all = start(MoreMessageActivity.class, new Intent().putExtra("activityId", 62));
        assertTrue(shown(view(all, "pull_to_refresh")).contains("Lovely morning"));
        row(view(all, "pull_to_refresh"), "Lovely morning").performClick();
        Activity replies = next();
        assertEquals(MessageeditorReplyActivity.class, replies.getClass());
        String shown = shown(view(replies, "pull_to_refresh"));
        assertTrue(shown, shown.contains("3人赞过"));
        click(replies, "header_tv_like_count");
        Activity likes = next();
        assertEquals(MorePraiseActivity.class, likes.getClass());
        assertTrue(shown(view(likes, "pull_to_refresh")).contains("Hua"));
    }

    @Test
    public void allActivitiesAreListed() {
        signIn("13800800232");
        serveCourses("getActivityFragmentList", "{\"total\":1,\"activityInfoList\":[{\"id\":63,\"activityName\":\"Winter tea walk\",\"status\":1}]}");
        Activity more = start(MoreActivity.class, null);

        assertTrue(shown(view(more, "pull_to_refresh")).contains("Winter tea walk"));
        // A second answer, served before the refresh, adds a row that only a reload can show.
        serveCourses("getActivityFragmentList", "{\"total\":2,\"activityInfoList\":[{\"id\":65,\"activityName\":\"Summer tea walk\",\"status\":1},"
                + "{\"id\":63,\"activityName\":\"Winter tea walk\",\"status\":1}]}");
        ((BasePullToRefreshView) view(more, "pull_to_refresh")).autoRefresh();
        // idle lets the refresh's load and the list's update run before the list is read.
        idle();
        assertTrue(shown(view(more, "pull_to_refresh")).contains("Summer tea walk"));
    }

    /** A comment liked by more than a page (MorePraiseActivity) loads the rest of its likers at the list's end. */
    @Test
    public void aCommentsLikersPastAPageLoadAtTheListsEnd() {
        signIn("13800800233");
        StringBuilder likes = new StringBuilder();
        // 25 likers, ids 701 to 725 and userId 1 to 25, all of comment 73.
        for (int i = 1; i <= 25; i++) {
            likes.append(i > 1 ? "," : "[").append("{\"id\":").append(700 + i).append(",\"activityCommentId\":73,\"userId\":").append(i)
                    .append(",\"nickName\":\"Liker ").append(i).append("\"}");
        }
        serveCourses("getMorePariseList", likes.append("]").toString());
        Activity praise = start(MorePraiseActivity.class, new Intent().putExtra("commentId", 73));
        RecyclerView rows = ((BasePullToRefreshView) view(praise, "pull_to_refresh")).getRecycler();
        // The first page holds 20 of the 25.
        assertEquals(20, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        // A scroll far past the end reaches the list's last row, where the next page is loaded.
        rows.scrollBy(0, 100000);
        idle();
        // The 20 of the first page plus the 5 left make 25.
        assertEquals(25, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }
}
