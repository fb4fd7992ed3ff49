/*
 * Drives the training-camp screen against JSON handed to serveCourses. From there it follows the
 * camp into its map dialog, comment list, reply thread and likers list. Screens opened from the
 * camp are taken with next(). Several tests reopen the camp or the comment list to see that a
 * sign-up, comment, reply or like sent earlier still shows. A RecyclerView lays out only the rows
 * in sight, so long threads are read, scrolled to their end and read again. Two tests serve 25
 * rows and check that a list holds 20 at first and all 25 after scrolling past its end.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A training camp (JyCourseDetailActivity): its way there (MapDialog), its comments (JyTcCommentListActivity), one comment's
 * replies (JyTcCommentReplyActivity), the camp's likes (JyTcPraiseActivity) and a free camp's sign-up (JyWriteApplyInfoActivity).
 */
public class JyCourseDetailActivityTest extends JiaYiTestBase {

    @Test
    public void theCampShowsItsLecturerAndOpensItsComments() {
        signIn("13800800241");
        // One comment JSON feeds the camp's own list, the comment list and the thread's header, so
        // the same text can show on all three screens.
        String comment = "{\"id\":91,\"userName\":\"Mei\",\"classesName\":\"Class one\",\"comment\":\"Worth the trip\",\"praiseNum\":2,\"replyNum\":0,\"gmtCreate\":\"2026-03-01 10:00:00\"}";
        serveCourses("getCourseDetailInfo", "{\"id\":12,\"productId\":0,\"name\":\"Summer camp\",\"lecturerName\":\"Zhou Ning\",\"site\":\"Hangzhou\",\"address\":\"West Lake\","
                + "\"curriculumStartTime\":\"2026-07-01 09:00:00\",\"curriculumEndTime\":\"2026-07-03 17:00:00\",\"status\":1,\"isBuy\":0,\"price\":300,\"costPrice\":400,"
                + "\"trainingCampCommentList\":[" + comment + "]}");
        serveCourses("getTrainingCampCommentList", "{\"total\":1,\"trainingCampCommentList\":[" + comment + "]}");
        serveCourses("getCourseHeaderComment", comment);
        // The thread is served with no replies, so its 2人赞过 can come only from praiseNum 2 in the
        // header comment.
        serveCourses("getTrainingCampCommentReplyList", "{\"total\":0,\"trainingCampCommentList\":[],\"commentPraiseUserList\":[]}");
        serveCourses("getTrainingCampPraiseList", "{\"total\":1,\"trainingCampPraiseList\":[{\"userId\":8,\"nickName\":\"Hua\"}]}");
        Activity camp = start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 909));
        assertEquals("Summer camp", text(camp, "ajcd_course_title_tv"));
        assertEquals("Zhou Ning", text(camp, "ajcd_user_name_tv"));
        // A camp with no offer shows no offer's countdown or details.
        assertFalse(view(camp, "ajcd_detail_tv").isShown());
        assertEquals("Worth the trip", text(camp, "ajcd_mi_content_tv"));
        // The comment scrolls into sight above the sign-up bar, which stays in sight.
        assertTrue(onScreen(view(camp, "ajcd_mi_content_tv")) && onScreen(view(camp, "ajcd_apply_tv")));
        // The map dialog is taken as Robolectric's latest dialog and dismissed before the comment
        // list opens.
        click(camp, "ajcd_address_tv");
        Dialog map = ShadowDialog.getLatestDialog();
        assertTrue(map.findViewById(R.id.dm_bd_tv) != null);
        map.dismiss();

        click(camp, "ajcd_look_all_tv");
        Activity comments = next();
        assertEquals(JyTcCommentListActivity.class, comments.getClass());
        assertTrue(shown(view(comments, "pull_to_refresh")).contains("Worth the trip"));
        // The comment row on the camp screen itself, not on the list just opened, is what leads to
        // the replies.
        click(camp, "ajcd_mi_content_rl");
        Activity replies = next();
        assertEquals(JyTcCommentReplyActivity.class, replies.getClass());
        assertTrue(shown(view(replies, "pull_to_refresh")).contains("2人赞过"));
        // The header's like count opens the likers screen, whose one served liker must be listed.
        click(replies, "header_tv_like_count");
        Activity likes = next();
        assertEquals(JyTcPraiseActivity.class, likes.getClass());
        assertTrue(shown(view(likes, "pull_to_refresh")).contains("Hua"));
    }

    /**
     * A free camp signed up for (JyWriteApplyInfoActivity, its code confirmed) keeps the sign-up: reopened, the camp shows it bought (no 立即报名),
     * and the study tab's offline courses (线下课程) list it.
     */
    @Test
    public void aFreeCampSignedUpForShowsSignedUpAndOnTheStudyTabsOfflineCourses() {
        // The camp is served before sign-in. A price and cost price of 0, with isBuy 0, make it
        // the free, not yet bought case.
        serveCourses("getCourseDetailInfo", "{\"id\":14,\"productId\":911,\"name\":\"Winter camp\",\"site\":\"Suzhou\","
                + "\"curriculumStartTime\":\"2026-12-01 09:00:00\",\"curriculumEndTime\":\"2026-12-02 17:00:00\","
                + "\"status\":1,\"isBuy\":0,\"price\":0,\"costPrice\":0,\"trainingCampCommentList\":[]}");
        signIn("13800800244");
        Activity jiayi = start(JiaYiActivity.class, null);
        Activity camp = start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 911));
        click(camp, "ajcd_apply_tv");
        Activity apply = next();
        type(apply, "awai_name_et", "Li Ming");
        type(apply, "awai_mobile_et", "13800800244");
        click(apply, "awai_apply_tv");
        // Sending the form brings up a code dialog, taken as the latest dialog. A code is typed
        // into it and confirmed.
        Dialog code = ShadowDialog.getLatestDialog();
        ((TextView) code.findViewById(R.id.vcd_code_et)).setText("1234");
        code.findViewById(R.id.vcd_confirm_tv).performClick();
        idle();
        // A new camp screen for the same product, not the one signed up from, must hide the
        // sign-up button.
        assertFalse(view(start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 911)), "ajcd_apply_tv").isShown());
        click(jiayi, "rb_study");
        click(jiayi, "sd_offline_course");
        // The text of the study tab's view pager is also the failure message, so a miss shows what
        // was listed.
        String offline = shown(view(jiayi, "view_pager"));
        assertTrue(offline, offline.contains("Winter camp") && offline.contains("Suzhou"));
    }

    /**
     * A comment written on the camp's comments shows there, with its writer, to another user; liked by them, it shows the like when they are opened again,
     * and opened (JyTcCommentReplyActivity) it shows with its like, whose liker its 全部点赞 (JyTcPraiseActivity) lists, and the reply that they write under it;
     * a reply to that reply, sent, leaves the box empty and names the one replied to, and their like, given already, is not given again from the comment's own like.
     */
    @Test
    public void aCommentWrittenOnTheCampShowsInItsCommentsWithItsWriterAndKeepsItsLike() {
        // The camp is served as bought and with no comments, so any comment shown later can only
        // be the one written here.
        serveCourses("getCourseDetailInfo", "{\"id\":13,\"productId\":0,\"name\":\"Autumn camp\",\"curriculumStartTime\":\"2026-10-01 09:00:00\","
                + "\"curriculumEndTime\":\"2026-10-02 17:00:00\",\"status\":1,\"isBuy\":1,\"trainingCampCommentList\":[]}");
        signIn("13800800242");
        start(JiaYiActivity.class, null);
        Activity camp = start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 910));
        click(camp, "ajcd_look_all_tv");
        Activity comments = next();
        type(comments, "et_leave_message", "Bring a jacket");
        click(comments, "tv_send_leave");

        // The second account must see the comment from the first account, with the first account's
        // number standing as its writer.
        signIn("13800800243");
        start(JiaYiActivity.class, null);
        camp = start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 910));
        assertEquals("Bring a jacket", text(camp, "ajcd_mi_content_tv"));
        click(camp, "ajcd_look_all_tv");
        Activity seen = next();
        String shown = shown(view(seen, "pull_to_refresh"));
        assertTrue(shown, shown.contains("Bring a jacket") && shown.contains("13800800242"));
        // row() picks the list row holding the comment's text, and its like count is tapped on the
        // list opened before the like.
        row(view(seen, "pull_to_refresh"), "Bring a jacket").findViewById(R.id.tv_like_count).performClick();
        idle();
        // The reopened list must show a count of 1 and no click listener on it, so a second like
        // cannot be sent from the list.
        click(camp, "ajcd_look_all_tv");
        TextView likes = row(view(next(), "pull_to_refresh"), "Bring a jacket").findViewById(R.id.tv_like_count);
        assertEquals("1", likes.getText().toString());
        assertFalse(likes.hasOnClickListeners());

        // The thread is opened from the earlier list screen, seen, and the reply is typed and sent
        // there.
        row(view(seen, "pull_to_refresh"), "Bring a jacket").performClick();
        Activity replies = next();
        assertEquals(JyTcCommentReplyActivity.class, replies.getClass());
        type(replies, "et_leave_message", "A warm one");
        click(replies, "tv_send_leave");
        // A second thread screen is opened so the reply is read from a new screen rather than the
        // one it was typed on.
        row(view(seen, "pull_to_refresh"), "Bring a jacket").performClick();
        Activity opened = next();
        RecyclerView thread = ((BasePullToRefreshView) view(opened, "pull_to_refresh")).getRecycler();
        shown = shown(thread);
        click(opened, "header_tv_like_count");
        assertTrue(shown(view(next(), "pull_to_refresh")).contains("13800800243"));
        // Text read before scrolling to the last row is kept and text read after is added. The
        // check then spans the header comment, its like, the reply and the comment count.
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        idle();
        shown += shown(thread);
        assertTrue(shown, shown.contains("Bring a jacket") && shown.contains("1人赞过") && shown.contains("A warm one") && shown.contains("共1条评论"));
        click(camp, "ajcd_look_all_tv");
        // The list's reply count for the comment must read 1 after the single reply.
        TextView replyCount = row(view(next(), "pull_to_refresh"), "Bring a jacket").findViewById(R.id.tv_leave_count);
        assertEquals("1", replyCount.getText().toString());
        // A new camp screen must still lead with the same comment after the reply.
        assertEquals("Bring a jacket", text(start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 910)), "ajcd_mi_content_tv"));

        row(view(seen, "pull_to_refresh"), "Bring a jacket").performClick();
        Activity answered = next();
        thread = ((BasePullToRefreshView) view(answered, "pull_to_refresh")).getRecycler();
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        idle();
        // Tapping the reply row aims the next message at that reply, whose writer is the second
        // account.
        row(thread, "A warm one").performClick();
        type(answered, "et_leave_message", "Thanks");
        click(answered, "tv_send_leave");
        assertEquals("", text(answered, "et_leave_message"));
        // The recycler is fetched again from the view, and its last row is brought into sight,
        // where the new reply must name the account replied to.
        thread = ((BasePullToRefreshView) view(answered, "pull_to_refresh")).getRecycler();
        thread.scrollToPosition(thread.getAdapter().getItemCount() - 1);
        idle();
        shown = shown(thread);
        assertTrue(shown, shown.contains("回复13800800243"));
        // iv_like is the comment's own like. The second account already liked the comment from the
        // list, so after scrolling back to the header the count must stay at 1, not 2.
        click(answered, "iv_like");
        thread.scrollToPosition(0);
        idle();
        shown = shown(thread);
        assertTrue(shown, shown.contains("1人赞过"));
    }

    /** A comment with more replies than a page (JyTcCommentReplyActivity) loads the rest at the list's end. */
    @Test
    public void aCommentsRepliesPastAPageLoadAtTheListsEnd() {
        signIn("13800800245");
        // The header comment says 25 replies, and all 25 are served in one array.
        serveCourses("getCourseHeaderComment", "{\"id\":92,\"userName\":\"Mei\",\"comment\":\"Worth the trip\",\"replyNum\":25,\"gmtCreate\":\"2026-03-01 10:00:00\"}");
        StringBuilder replies = new StringBuilder();
        // Builds a JSON array of 25 replies with ids 501 to 525. The first element opens with [,
        // each later one starts with a comma, and ] is appended after the loop.
        for (int i = 1; i <= 25; i++) {
            replies.append(i > 1 ? "," : "[").append("{\"id\":").append(500 + i).append(",\"topCommentId\":92,\"parentId\":92,\"userId\":9,\"userName\":\"Hua\",\"comment\":\"Reply ")
                    .append(i).append("\",\"gmtCreate\":\"2026-03-02 10:00:00\"}");
        }
        serveCourses("getTrainingCampCommentReplyList", replies.append("]").toString());
        // The thread opens straight on commentId 92, the id of the served header comment.
        Activity thread = start(JyTcCommentReplyActivity.class, new Intent().putExtra("commentId", 92).putExtra("trainingCampId", 12));
        RecyclerView rows = ((BasePullToRefreshView) view(thread, "pull_to_refresh")).getRecycler();
        // 20 rows show at first; scrolling far past the end must bring in the other 5, for 25.
        assertEquals(20, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(25, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    /** A comment liked by more than a page (JyTcPraiseActivity) loads the rest of its likers at the list's end. */
    @Test
    public void aCommentsLikersPastAPageLoadAtTheListsEnd() {
        signIn("13800800246");
        StringBuilder likes = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // The array has the same shape, holding 25 likers with ids 601 to 625, each with its
            // own userId from 1 to 25.
            likes.append(i > 1 ? "," : "[").append("{\"id\":").append(600 + i).append(",\"trainingCampCommentId\":93,\"userId\":").append(i)
                    .append(",\"nickName\":\"Liker ").append(i).append("\"}");
        }
        serveCourses("getTrainingCampPraiseList", likes.append("]").toString());
        // The likers screen opens straight on commentId 93, the trainingCampCommentId of every
        // served like.
        Activity praise = start(JyTcPraiseActivity.class, new Intent().putExtra("commentId", 93));
        RecyclerView rows = ((BasePullToRefreshView) view(praise, "pull_to_refresh")).getRecycler();
        // As with the replies, 20 likers show at first and 25 after scrolling past the end.
        assertEquals(20, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(25, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    /** The camp's way there, on a phone with AMap (高德) installed, offers AMap alone, which opens with the route to the camp. */
    @Test
    public void theWayThereOpensTheMapAppInstalled() {
        // A bare PackageInfo under the AMap package name is installed in Robolectric's package
        // manager, so the app's package queries find it.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        signIn("13800800247");
        serveCourses("getCourseDetailInfo", "{\"id\":15,\"productId\":0,\"name\":\"Spring camp\",\"site\":\"Hangzhou\",\"address\":\"West Lake\","
                + "\"curriculumStartTime\":\"2026-04-01 09:00:00\",\"curriculumEndTime\":\"2026-04-02 17:00:00\",\"status\":1,\"isBuy\":1,\"trainingCampCommentList\":[]}");
        Activity camp = start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 912));
        click(camp, "ajcd_address_tv");
        Dialog map = ShadowDialog.getLatestDialog();
        // The dm_bd_tv option is in the dialog but hidden, so dm_gd_tv is the option tapped.
        assertFalse(map.findViewById(R.id.dm_bd_tv).isShown());
        map.findViewById(R.id.dm_gd_tv).performClick();
        // getNextStartedActivity reads the intent the camp started without launching anything, and
        // its data URI must use the androidamap scheme.
        assertEquals("androidamap", shadowOf(camp).getNextStartedActivity().getData().getScheme());
    }
}
