/*
 * Opens a message of the course's board from its intent and follows its header to the list of who
 * liked it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** Who liked a message of the course's board (AllPraiseActivity), opened from the message (LeaveMessageDetailActivity). */
public class AllPraiseActivityTest extends JiaYiTestBase {

    @Test
    public void theLikesOfAMessageListWhoLikedIt() {
        signIn("13800800301");
        // praiseCount 4 gives the header its 4人赞过 (4 people liked), while the message's own liker
        // list is empty.
        serveCourses("courseMessageDetail", "{\"courseMessagePraiseVoList\":[],\"replyPageInfo\":{\"total\":0,\"list\":[]},\"courseMessageVo\":{\"courseMessageId\":55,"
                + "\"nickName\":\"Mei\",\"message\":\"How hot?\",\"praiseCount\":4,\"replyCount\":0,\"gmtCreate\":\"2026-03-01 10:00:00\"}}");
        // One liker, the only name the likes screen must show.
        serveCourses("courseMessagePraiseList", "{\"total\":1,\"list\":[{\"praiseUserId\":8,\"nickName\":\"Hua\"}]}");
        // position 0 and courseMessageId 55 are the extras the message screen is opened with.
        Activity message = start(LeaveMessageDetailActivity.class, new Intent().putExtra("position", 0).putExtra("courseMessageId", 55));
        assertTrue(shown(view(message, "pull_to_refresh")).contains("4人赞过"));
        click(message, "header_tv_like_count");
        Activity likes = next();

        assertEquals(AllPraiseActivity.class, likes.getClass());
        assertTrue(shown(view(likes, "pull_to_refresh")).contains("Hua"));
    }
}
