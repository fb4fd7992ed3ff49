package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PublishCircleActivityTest extends AppTestBase {

    /** Hands the screen's result back to the publish screen that started it for one. */
    private static void back(Activity publish, Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(publish).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** The topic button opens TopicSelectActivity with the server's topics; the one tapped goes on the post. The audience button opens LookPermissionActivity. */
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
}
