package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.publish;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewCircleDetailActivityTest extends ImTestBase {

    /** The detail screen of the newest post, opened by a tap on its text in the feed. */
    private static Activity openNewest(View tab) {
        newestPost(tab).findViewById(R.id.type1_content_tv).performClick();
        Activity detail = next();
        assertSame(NewCircleDetailActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void aCommentWrittenOnThePostShowsInItsComments() throws Exception {
        View tab = circleTab("13800030011");
        publish(tab, "Rainy day");
        Activity detail = openNewest(tab);
        assertTrue(shown(view(detail, "recylerview")).contains("Rainy day"));

        click(detail, "comment_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText("Stay dry");
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
        assertTrue(shown(rowAt(view(detail, "recylerview"), 1)).contains("Stay dry"));

        Activity again = start(NewCircleDetailActivity.class, detail.getIntent());
        String comment = shown(rowAt(view(again, "recylerview"), 1));
        assertTrue(comment.contains("Stay dry"));
        assertFalse(comment, comment.contains("Item2"));

        rowAt(view(again, "recylerview"), 1).findViewById(R.id.item2delete_iv).performClick();
        click(ShadowDialog.getLatestDialog(), "yes_tv");
        assertFalse(shown(view(start(NewCircleDetailActivity.class, detail.getIntent()), "recylerview")).contains("Stay dry"));
    }

    @Test
    public void aLikeOnTheDetailCountsOnTheFeed() throws Exception {
        View tab = circleTab("13800030012");
        publish(tab, "Liked");
        Activity detail = openNewest(tab);
        click(detail, "like_iv");

        assertTrue(view(detail, "like_iv").isSelected());
        assertTrue(shown(view(detail, "recylerview")).contains("共获得1个赞"));
        idle();
        assertEquals("1", ((TextView) rowAt(tab.findViewById(R.id.recylerview), 6).findViewById(R.id.item1_like_tv)).getText().toString());
    }

    /** The author's delete asks in a YNDialog. The feed's row of the deleted post, until the feed reloads, opens its detail empty. */
    @Test
    public void theAuthorDeletesTheirPostAndOthersCannot() throws Exception {
        publish(circleTab("13800030017"), "Others");
        register("13800030013", "Abc12345");
        View tab = circleTab(switchTo("13800030013"));
        assertFalse(openNewest(tab).findViewById(R.id.delete_circle).isShown());

        publish(tab, "Mine");
        Activity detail = openNewest(tab);
        click(detail, "delete_circle");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_tv).performClick();
        idle();

        assertTrue(detail.isFinishing());
        rowAt(tab.findViewById(R.id.recylerview), 6).findViewById(R.id.type1_content_tv).performClick();
        assertEquals("", shown(view(next(), "recylerview")).trim());
        assertEquals("Others", ((TextView) newestPost(tab).findViewById(R.id.type1_content_tv)).getText().toString());
    }

    /** Types the text into the CircleCommentDialog that the screen's button shows, and sends it. */
    private static void write(Activity screen, String button, String text) {
        click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText(text);
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
    }

    /**
     * The comment counts of the feed and the detail, and the replies under a comment, are those of the comments and replies written; the newest comment
     * comes first on the reopened detail, as it did when written, and is the feed's preview. Replies written and deleted on the comment's detail are
     * added to and taken from the post's detail beneath it. Scrolled to its end, the reopened detail loads its next page, which adds no comment twice.
     */
    @Test
    public void theCountsAndRepliesAreThoseWritten() throws Exception {
        View tab = circleTab("13800030016");
        publish(tab, "Pier");
        Activity detail = openNewest(tab);
        write(detail, "comment_tv", "Calm sea");
        write(detail, "comment_tv", "Gulls");
        Activity beneath = openNewest(tab);
        rowAt(view(beneath, "recylerview"), 1).findViewById(R.id.item2comment_ll).performClick();
        Activity comment = next();
        write(comment, "replay_tv", "Agreed");
        write(comment, "replay_tv", "Windy");
        write(comment, "replay_tv", "Typo");
        rowAt(view(comment, "recylerview"), 1).findViewById(R.id.item2delete_iv).performClick();
        click(ShadowDialog.getLatestDialog(), "yes_tv");
        comment.finish();
        View replies = rowAt(view(beneath, "recylerview"), 1);
        assertEquals("13800030016: Windy", ((TextView) replies.findViewById(R.id.item2comment1_tv)).getText().toString());
        assertEquals("13800030016: Agreed", ((TextView) replies.findViewById(R.id.item2comment2_tv)).getText().toString());

        View post = newestPost(tab);
        assertEquals("2", ((TextView) post.findViewById(R.id.item1_message_tv)).getText().toString());
        assertEquals("13800030016: Gulls", ((TextView) post.findViewById(R.id.item1_message1_tv)).getText().toString());
        RecyclerView comments = view(openNewest(tab), "recylerview");
        assertTrue(shown(rowAt(comments, 0)).contains("全部评论（2）"));
        assertTrue(shown(rowAt(comments, 1)).contains("Gulls\n"));
        assertTrue(shown(rowAt(comments, 1)).contains("Agreed"));
        comments.scrollBy(0, 5000);
        idle();
        assertEquals(3, comments.getAdapter().getItemCount());
    }

    /** Another user of the phone, registered under this name, sees the newest post in the feed: its row. */
    private static View asOther(String mobile, String name) throws Exception {
        registerAs(mobile, name);
        return newestPost(circleTab(switchTo(mobile)));
    }

    /**
     * Bob likes the post in the feed: a tap on its like count opens NewCircleLikeActivity with who liked it, once, also after a pull up has
     * loaded the next page.
     */
    @Test
    public void theLikeCountListsWhoLiked() throws Exception {
        publish(circleTab("13800030014"), "Park");
        asOther("13800030018", "Bob").findViewById(R.id.item1_like_ll).performClick();
        idle();
        View tab = circleTab(switchTo("13800030014"));
        rowAt(view(openNewest(tab), "recylerview"), 0).findViewById(R.id.likecount_rl).performClick();
        Activity likes = next();
        assertSame(NewCircleLikeActivity.class, likes.getClass());
        assertTrue(shown(likes.getWindow().getDecorView()).contains("Bob"));
        View list = view(likes, "refresh");
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        idle();
        assertEquals(1, ((RecyclerView) view(likes, "recylerview")).getAdapter().getItemCount());
    }

    /**
     * Bob likes the post in the feed, Dan on its writer's page and again on the feed's row that still shows it unliked (a like that adds none); once the feed
     * has reloaded, Dan takes his like back: the likers list still shows Bob's.
     */
    @Test
    public void anUnlikeTakesBackOnlyTheAskersLike() throws Exception {
        publish(circleTab("13800030020"), "Hill");
        asOther("13800030021", "Bob").findViewById(R.id.item1_like_ll).performClick();
        idle();
        registerAs("13800030022", "Dan");
        View feed = circleTab(switchTo("13800030022")), row = newestPost(feed);
        row.findViewById(R.id.type1_head_iv).performClick();
        Activity page = next();
        page.findViewById(R.id.item1_like_ll).performClick();
        idle();
        page.finish();
        row.findViewById(R.id.item1_like_ll).performClick();
        idle();
        row = newestPost(feed);
        assertEquals("2", ((TextView) row.findViewById(R.id.item1_like_tv)).getText().toString());
        row.findViewById(R.id.item1_like_ll).performClick();
        idle();
        View tab = circleTab(switchTo("13800030020"));
        View head = rowAt(view(openNewest(tab), "recylerview"), 0);
        assertEquals("共获得1个赞", ((TextView) head.findViewById(R.id.likecount_tv)).getText().toString());
        head.findViewById(R.id.likecount_rl).performClick();
        String likers = shown(next().getWindow().getDecorView());
        assertTrue(likers, likers.contains("Bob"));
        assertFalse(likers, likers.contains("Dan"));
    }

    /**
     * Cat comments on the post in the feed: a tap on the comment opens NewCommentDetailActivity; a reply typed into its CircleCommentDialog shows there and is
     * kept, with its time. Its writer deletes it there (是否删掉改条评论?): it is gone from the screen at once. Cat's reply to the writer's next reply
     * names the writer (回复).
     */
    @Test
    public void aReplyToACommentShowsUnderIt() throws Exception {
        publish(circleTab("13800030015"), "Lake");
        asOther("13800030019", "Cat").findViewById(R.id.item1_message_ll).performClick();
        idle();
        Dialog sent = ShadowDialog.getLatestDialog();
        ((TextView) sent.findViewById(R.id.comment_et)).setText("Nice");
        sent.findViewById(R.id.send_tv).performClick();
        idle();
        View tab = circleTab(switchTo("13800030015"));
        rowAt(view(openNewest(tab), "recylerview"), 1).findViewById(R.id.item2comment_ll).performClick();
        Activity comment = next();
        assertSame(NewCommentDetailActivity.class, comment.getClass());
        click(comment, "replay_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText("Thanks");
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
        assertTrue(shown(view(comment, "recylerview")).contains("Thanks"));
        Activity again = start(NewCommentDetailActivity.class, comment.getIntent());
        String shown = shown(view(again, "recylerview"));
        assertTrue(shown.contains("Thanks"));
        assertFalse(shown, shown.contains("Item2time"));

        rowAt(view(again, "recylerview"), 1).findViewById(R.id.item2delete_iv).performClick();
        click(ShadowDialog.getLatestDialog(), "yes_tv");
        assertFalse(shown(view(again, "recylerview")).contains("Thanks"));

        write(again, "replay_tv", "Come again");
        rowAt(view(openNewest(circleTab(switchTo("13800030019"))), "recylerview"), 1).findViewById(R.id.item2comment_ll).performClick();
        comment = next();
        row(view(comment, "recylerview"), "Come again").findViewById(R.id.item2replay_tv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText("We will");
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
        assertTrue(shown(view(comment, "recylerview")).contains("回复 13800030015:We will"));
    }

    /** Someone not logged in opens a comment's detail screen: the comment shows at its top, with no delete button. */
    @Test
    public void aCommentOpensForSomeoneNotLoggedIn() {
        CommentsBean bean = new CommentsBean();
        bean.setCommentId("c501");
        bean.setUserId(501);
        bean.setNickName("Eve");
        bean.setAvatar("");
        bean.setMsgTime("");
        bean.setContent("SGVsbG8=");
        Activity comment = start(NewCommentDetailActivity.class, new Intent().putExtra("comment_bean", bean));
        View top = rowAt(view(comment, "recylerview"), 0);
        assertTrue(shown(top).contains("Eve"));
        assertEquals(View.GONE, top.findViewById(R.id.item1delete_iv).getVisibility());
    }
}
