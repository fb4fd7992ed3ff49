package meldaria.aye_aye_paste_android.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.activity.PublishCircleActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The circle server hands post and comment texts back Base64-encoded; the stand-in keeps them as sent, so the texts typed here are Base64. */
public class CircleFragmentTest extends AppTestBase {

    /** The circle tab of the main screen that the user reaches by logging in. */
    public static View circleTab(String mobile) throws Exception {
        register(mobile, "Abc12345");
        Activity main = logIn(launch(), mobile, "Abc12345");
        click(main, "main_circle_rb");
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CircleFragment) return fragment.getView();
        }
        throw new AssertionError("no circle tab");
    }

    /** The newest post of the feed (the row below the six header rows), after a pull to refresh. */
    public static View newestPost(View tab) {
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh)).autoRefresh();
        idle();
        return rowAt(tab.findViewById(R.id.recylerview), 6);
    }

    /** The list's row at this position, scrolled into view. */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostWrittenShowsInTheFeed() throws Exception {
        View tab = circleTab("13800030001");
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        assertSame(PublishCircleActivity.class, publish.getClass());
        type(publish, "content_edit", "TW9ybmluZyB3YWxr");
        click(publish, "tv_publish");

        assertEquals("Morning walk", text(newestPost(tab), R.id.type1_content_tv));
    }

    @Test
    public void aLikeCountsUpAndBackDown() throws Exception {
        View tab = circleTab("13800030002");
        keep(ApiEndpoints.PUBLISH_CIRCLE, "{\"content\":\"TGlrZSBtZQ==\",\"likeCount\":4}");
        View post = newestPost(tab);
        post.findViewById(R.id.item1_like_ll).performClick();
        idle();
        assertEquals("5", text(post, R.id.item1_like_tv));
        assertTrue(post.findViewById(R.id.item1_like_iv).isSelected());
        post.findViewById(R.id.item1_like_ll).performClick();
        idle();
        assertEquals("4", text(post, R.id.item1_like_tv));
    }

    /** The comment is typed into the CircleCommentDialog that the post's comment button shows. */
    @Test
    public void aCommentShowsUnderItsPost() throws Exception {
        View tab = circleTab("13800030003");
        keep(ApiEndpoints.PUBLISH_CIRCLE, "{\"content\":\"Q29tbWVudCBtZQ==\"}");
        View post = newestPost(tab);
        post.findViewById(R.id.item1_message_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText("TmljZSBvbmU=");
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
        post = rowAt(tab.findViewById(R.id.recylerview), 6);
        assertTrue(text(post, R.id.item1_message1_tv).endsWith("Nice one"));
        assertEquals("1", text(post, R.id.item1_message_tv));

        assertTrue(text(newestPost(tab), R.id.item1_message1_tv).endsWith("Nice one"));
    }
}
