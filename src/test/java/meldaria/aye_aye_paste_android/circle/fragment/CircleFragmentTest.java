package meldaria.aye_aye_paste_android.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicListActivity;
import meldaria.aye_aye_paste_android.circle.activity.PublishCircleActivity;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CircleFragmentTest extends ImTestBase {

    /** The circle tab of the main screen that the user reaches by logging in. */
    public static View circleTab(String mobile) throws Exception {
        register(mobile, "Abc12345");
        return circleTab(logIn(launch(), mobile, "Abc12345"));
    }

    /** The circle tab of the main screen. */
    public static View circleTab(Activity main) {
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

    /** A post written on PublishCircleActivity, opened from the tab's publish button (it closes once published). */
    public static void publish(View tab, String text) {
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        type(publish, "content_edit", text);
        click(publish, "tv_publish");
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

    /**
     * A's post written on PublishCircleActivity, which closes once published, and B's comment typed into the CircleCommentDialog that its comment button
     * shows: the feed (its one comment previewed, no second line) and the post's detail show both texts and their authors.
     */
    @Test
    public void aPostWrittenAndItsCommentShowInTheFeedAndTheDetail() throws Exception {
        View tab = circleTab("13800030001");
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        assertSame(PublishCircleActivity.class, publish.getClass());
        type(publish, "content_edit", "Morning walk by the river");
        click(publish, "tv_publish");
        assertTrue(publish.isFinishing());
        View post = newestPost(tab);
        assertEquals("Morning walk by the river", text(post, R.id.type1_content_tv));
        register("13800030011", "Abc12345");
        tab = circleTab(switchTo("13800030011"));
        post = newestPost(tab);
        assertEquals("13800030001", text(post, R.id.type1_name_tv));
        post.findViewById(R.id.item1_message_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_et)).setText("Lovely light");
        dialog.findViewById(R.id.send_tv).performClick();
        idle();
        post = rowAt(tab.findViewById(R.id.recylerview), 6);
        assertTrue(text(post, R.id.item1_message1_tv).endsWith("Lovely light"));
        assertEquals("1", text(post, R.id.item1_message_tv));

        post = newestPost(tab);
        assertEquals("13800030011: Lovely light", text(post, R.id.item1_message1_tv));
        assertFalse(shown(post), shown(post).contains("Item1 message2"));
        post.findViewById(R.id.type1_content_tv).performClick();
        RecyclerView detail = view(next(), "recylerview");
        assertTrue(shown(rowAt(detail, 0)).contains("13800030001\n"));
        assertTrue(shown(rowAt(detail, 0)).contains("Morning walk by the river\n"));
        assertTrue(shown(rowAt(detail, 1)).contains("13800030011\n"));
        assertTrue(shown(rowAt(detail, 1)).contains("Lovely light\n"));
    }

    @Test
    public void aLikeCountsUpAndBackDown() throws Exception {
        View tab = circleTab("13800030002");
        keep(ApiEndpoints.PUBLISH_CIRCLE, "{\"content\":\"Like me\",\"likeCount\":4}");
        View post = newestPost(tab);
        post.findViewById(R.id.item1_like_ll).performClick();
        idle();
        assertEquals("5", text(post, R.id.item1_like_tv));
        assertTrue(post.findViewById(R.id.item1_like_iv).isSelected());
        post.findViewById(R.id.item1_like_ll).performClick();
        idle();
        assertEquals("4", text(post, R.id.item1_like_tv));
    }

    /**
     * The feed's topic strip shows the topics the server keeps: one opens NewTopicDetailActivity, which lists the post published from its publish button
     * (counting it, and the feed tags it) and not one published from the feed; its more button opens NewTopicListActivity.
     */
    @Test
    public void aKeptTopicOpensFromTheTopicStrip() throws Exception {
        serve(ApiEndpoints.TOPIC_LIST_V1_URL, "[{\"topicId\":\"t71\",\"title\":\"喝茶时间\",\"tag\":\"\"}]");
        View tab = circleTab("13800030003");
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        type(publish, "content_edit", "Off the topic");
        click(publish, "tv_publish");
        RecyclerView list = tab.findViewById(R.id.recylerview);
        View strip = rowAt(list, 3);
        row(strip.findViewById(R.id.item5_recylerview), "喝茶时间").performClick();
        Activity topic = next();
        assertSame(NewTopicDetailActivity.class, topic.getClass());
        assertEquals("t71", topic.getIntent().getStringExtra("TopicID"));
        click(topic, "publish_iv");
        publish = next();
        type(publish, "content_edit", "Along the weir");
        click(publish, "tv_publish");
        row(strip.findViewById(R.id.item5_recylerview), "喝茶时间").performClick();
        topic = next();
        String posts = shown(view(topic, "recylerview"));
        assertTrue(posts, posts.contains("Along the weir\n") && posts.contains("13800030003\n") && !posts.contains("Off the topic"));
        assertEquals("1人参与", ((TextView) view(topic, "take_in_tv")).getText().toString());

        strip.findViewById(R.id.item5_more_iv).performClick();
        Activity topics = next();
        assertSame(NewTopicListActivity.class, topics.getClass());
        row(view(topics, "recylerview"), "喝茶时间");
        assertEquals("#喝茶时间#", shown(newestPost(tab).findViewById(R.id.flowlayout)).trim());
    }

    /** A group that the user creates with two friends on CreateGroupActivity shows under the user's groups of the feed, with its three members. */
    @Test
    public void aGroupCreatedWithTwoFriendsShowsItsThreeMembers() throws Exception {
        Activity main = messageTab("13800030004");
        group(main, friend("13800030014", "Bo"), friend("13800030024", "Cy"));
        View mine = rowAt(circleTab(main).findViewById(R.id.recylerview), 1);
        assertTrue(shown(mine), shown(mine).contains("3人\n"));
    }

    /** A post that its author makes private on LookPermissionActivity shows in the author's feed and not in another user's. */
    @Test
    public void aPrivatePostShowsOnlyToItsAuthor() throws Exception {
        View tab = circleTab("13800030007");
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        click(publish, "btn_type");
        Activity audience = next();
        click(audience, "rl_privacy");
        shadowOf(publish).receiveResult(audience.getIntent(), shadowOf(audience).getResultCode(), shadowOf(audience).getResultIntent());
        idle();
        type(publish, "content_edit", "Note to self");
        click(publish, "tv_publish");
        assertEquals("Note to self", text(newestPost(tab), R.id.type1_content_tv));
        register("13800030017", "Abc12345");
        tab = circleTab(switchTo("13800030017"));
        newestPost(tab);

        assertFalse(shown(tab.findViewById(R.id.recylerview)).contains("Note to self"));
    }
}
