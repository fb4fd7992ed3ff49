package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.personal.activity.MyCollectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PublishCircleActivityTest extends AppTestBase {

    /** Hands the screen's result back to the publish screen that started it for one. */
    private static void back(Activity publish, Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(publish).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /**
     * The topic button opens TopicSelectActivity with the server's topics; the one tapped goes on the post. The audience button opens LookPermissionActivity.
     */
    @Test
    public void aTopicPickedAndTheAudienceChosenGoOnThePost() throws Exception {
        serve(ApiEndpoints.TOPIC_LIST_V1_URL, "[{\"topicId\":\"t31\",\"title\":\"#Travel#\",\"desc\":\"Trips\"}]");
        circleTab("13800030031").findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        click(publish, "iv_topic");
        Activity topics = next();
        assertSame(TopicSelectActivity.class, topics.getClass());
        row(view(topics, "recylerview"), "#Travel#").performClick();
        back(publish, topics);
        assertTrue(shown(view(publish, "flowlayout")).contains("Travel"));

        click(publish, "btn_type");
        Activity audience = next();
        assertSame(LookPermissionActivity.class, audience.getClass());
        click(audience, "rl_privacy");
        back(publish, audience);
        assertEquals("私密", ((TextView) view(publish, "btn_type")).getText().toString());
    }

    /**
     * A picture picked from the album (相册 of the picture button's list) is uploaded with the post: the feed's row and the post's detail show it; tapped
     * there, it opens in the picture browser, whose long press collects it (收藏) into the user's favourites (MyCollectActivity).
     */
    @Test
    public void aPicturePickedFromTheAlbumShowsOnThePost() throws Exception {
        View tab = circleTab("13800030032");
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        pickFromAlbum(publish, "weir.png");
        type(publish, "content_edit", "The weir at dusk");
        click(publish, "tv_publish");
        idle();

        View post = newestPost(tab);
        assertEquals("The weir at dusk", ((TextView) post.findViewById(R.id.type1_content_tv)).getText().toString());
        RecyclerView pictures = post.findViewById(R.id.recylerview);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(1, pictures.getAdapter().getItemCount());
        post.findViewById(R.id.type1_content_tv).performClick();
        RecyclerView detail = view(next(), "recylerview");
        assertEquals(1, ((RecyclerView) rowAt(detail, 0).findViewById(R.id.recylerview)).getAdapter().getItemCount());

        pictures.getChildAt(0).findViewById(R.id.ninepic_item_iv).performClick();
        idle();
        longClickable(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performLongClick();
        idle();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(row(actions, "Collect picture"), 1, 1);
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        View collected = row(view(start(MyCollectActivity.class, null), "amc_listview"), "13800030032");
        assertEquals(View.VISIBLE, collected.findViewById(R.id.iv_collect_pic).getVisibility());
    }

    /** Picks a picture from the album (相册 of the picture button's list) on the publish screen. */
    private static void pickFromAlbum(Activity publish, String name) throws Exception {
        click(publish, "iv_pic");
        ListView sources = view(publish, "dialogplus_list");
        View album = row(sources, "相册");
        sources.performItemClick(album, sources.getPositionForView(album), 0);
        idle();
        pickPicture(publish, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), name);
        idle();
    }

    /**
     * A post with a picture, kept as a draft (您是否要保存草稿), opened and kept again, then published from it when the screen opens once more:
     * it goes out with its one picture.
     */
    @Test
    public void aDraftWithAPictureIsPublishedWithIt() throws Exception {
        View tab = circleTab("13800030033");
        tab.findViewById(R.id.publish_iv).performClick();
        Activity publish = next();
        pickFromAlbum(publish, "pond.png");
        type(publish, "content_edit", "The pond at noon");
        click(publish, "cancel_tv");
        click(ShadowDialog.getLatestDialog(), "yes_tv");
        assertTrue(publish.isFinishing());

        tab.findViewById(R.id.publish_iv).performClick();
        Activity again = next();
        assertEquals("The pond at noon", ((TextView) view(again, "content_edit")).getText().toString());
        click(again, "cancel_tv");
        click(ShadowDialog.getLatestDialog(), "yes_tv");

        tab.findViewById(R.id.publish_iv).performClick();
        Activity last = next();
        click(last, "tv_publish");
        idle();
        View post = newestPost(tab);
        assertEquals("The pond at noon", ((TextView) post.findViewById(R.id.type1_content_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.recylerview)).getAdapter().getItemCount());
    }

    /** On the publish screen of a topic (type 2), a picture picked and then kept as a draft (您是否要保存草稿) closes the screen. */
    @Test
    public void aTopicPostWithAPictureIsKeptAsADraft() throws Exception {
        signIn("13800030034");
        Activity publish = start(PublishCircleActivity.class, new Intent().putExtra("type", "2").putExtra("TopicName", "Walks").putExtra("topicId", "t61"));
        pickFromAlbum(publish, "path.png");
        click(publish, "cancel_tv");
        click(ShadowDialog.getLatestDialog(), "yes_tv");
        assertTrue(publish.isFinishing());
    }

    /** The view under this one that answers a long press (the picture browser's picture). */
    private static View longClickable(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = longClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view.isLongClickable() ? view : null;
    }
}
