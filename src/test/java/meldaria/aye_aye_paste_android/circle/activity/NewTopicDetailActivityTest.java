package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class NewTopicDetailActivityTest extends AppTestBase {

    /**
     * A topic tag on a post in the feed (published from the topic's page, which the feed's topic strip opens) opens NewTopicDetailActivity with the topic, the
     * count of its posts and the post published, with its time.
     */
    @Test
    public void aTopicTagOpensTheTopicWithItsPosts() throws Exception {
        serve(ApiEndpoints.TOPIC_LIST_V1_URL, "[{\"topicId\":\"t61\",\"title\":\"Walks\",\"tag\":\"\"}]");
        View tab = circleTab("13800030061");
        row(rowAt(tab.findViewById(R.id.recylerview), 3).findViewById(R.id.item5_recylerview), "Walks").performClick();
        click(next(), "publish_iv");
        Activity publish = next();
        type(publish, "content_edit", "Hills");
        click(publish, "tv_publish");
        ViewGroup tags = newestPost(tab).findViewById(R.id.flowlayout);
        tags.getChildAt(0).performClick();
        Activity topic = next();
        assertSame(NewTopicDetailActivity.class, topic.getClass());
        assertEquals("Walks", topic.getIntent().getStringExtra("TopicName"));
        assertEquals("1人参与", ((TextView) view(topic, "take_in_tv")).getText().toString());
        assertEquals("Hills", ((TextView) rowAt(view(topic, "recylerview"), 1).findViewById(R.id.type1_content_tv)).getText().toString());
        // The post has its publish time, shown as hour and minute on the day it was made.
        String time = ((TextView) rowAt(view(topic, "recylerview"), 1).findViewById(R.id.type1_time_tv)).getText().toString();
        assertTrue(time, time.matches("\\d{1,2}:\\d{2}"));
    }
}
