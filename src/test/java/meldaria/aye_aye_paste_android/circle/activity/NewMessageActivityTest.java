/*
 * Checks that a comment and a like other users leave on a post reach its writer's message screen,
 * sorted into its pages, and that opening one marks it read. The users act in order: the writer
 * publishes, Bea comments, Cal likes, and only then does the writer open the messages. messages
 * opens the screen from the circle tab's button. page taps a tab by its title and picks the
 * fragment whose "page" argument matches, returning its list. background reads a row's fill
 * colour, so a read row can be told from an unread one.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewMessageActivityTest extends ImTestBase {

    /** The message screen that the circle tab's message button opens. */
    private static Activity messages(View tab) {
        tab.findViewById(R.id.new_message_iv).performClick();
        Activity messages = next();
        assertSame(NewMessageActivity.class, messages.getClass());
        return messages;
    }

    /** The list of the message screen's page (0 全部, 1 评论, 2 点赞), once its tab is tapped. */
    private static View page(Activity messages, String tab, int page) {
        // The tab is tapped and the looper run before the fragments are searched, so the chosen
        // page's fragment is in the manager and its view is built.
        find(view(messages, "tablayout"), tab).performClick();
        idle();
        // The first fragment whose "page" argument equals the asked number gives the list; if none
        // matches, the AssertionError names the page.
        for (Fragment fragment : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("page") == page) return fragment.getView().findViewById(R.id.recylerview);
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * The cast holds only while the row's background is a plain ColorDrawable; any other drawable
     * makes it throw ClassCastException.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /**
     * B comments on A's post in the feed and C likes it: A's messages list both under 全部 with their time, the comment under 评论 and the like under
     * 点赞; the like tapped opens the post and is read when the messages open again.
     */
    @Test
    public void othersCommentsAndLikesAreTheWritersMessages() throws Exception {
        publish(circleTab("13800030021"), "Harbour lights");
        registerAs("13800030022", "Bea");
        // Bea's comment is typed into the dialog that the feed row's comment button opens; idle
        // lets that dialog show before getLatestDialog reads it.
        newestPost(circleTab(switchTo("13800030022"))).findViewById(R.id.item1_message_ll).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText("So bright");
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
        registerAs("13800030023", "Cal");
        newestPost(circleTab(switchTo("13800030023"))).findViewById(R.id.item1_like_ll).performClick();
        idle();

        View tab = circleTab(switchTo("13800030021"));
        Activity messages = messages(tab);
        View all = page(messages, "全部", 0);
        String shown = shown(all);
        assertTrue(shown, shown.contains("Bea 评论了你 So bright\n") && shown.contains("Cal 赞了你\n"));
        // The absence of this text shows that each row's time is filled in rather than left as the
        // layout's text.
        assertFalse(shown, shown.contains("Newmessage time"));
        shown = shown(page(messages, "评论", 1));
        assertTrue(shown, shown.contains("Bea 评论了你 So bright\n") && !shown.contains("赞了你"));
        shown = shown(page(messages, "点赞", 2));
        assertTrue(shown, shown.contains("Cal 赞了你\n") && !shown.contains("评论了你"));

        // Tapping the like starts the post's detail. The screen is then opened again from the tab,
        // so its rows are built anew with their read state.
        row(page(messages, "全部", 0), "Cal 赞了你").performClick();
        assertTrue(shown(view(next(), "recylerview")).contains("Harbour lights\n"));
        all = page(messages(tab), "全部", 0);
        // A read row is white: Cal's opened like must match R.color.white, while Bea's comment,
        // never opened, must not.
        int white = messages.getResources().getColor(R.color.white);
        assertEquals(white, background(row(all, "Cal 赞了你")));
        assertNotEquals(white, background(row(all, "Bea 评论了你 So bright")));
    }
}
