/*
 * Runs NewTopicListActivity with an empty intent, as a signed-in user, against a served one-topic
 * list. It checks that the row shows the title and the participant count, and that a tap on it
 * starts NewTopicDetailActivity with the topic's id.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewTopicListActivityTest extends AppTestBase {

    /** NewTopicListActivity as the more button of the circle tab's hot topics opens it (no extras): the server's topics, one opening its detail. */
    @Test
    public void aTopicOfTheListOpensItsDetail() {
        signIn("13800030111");
        serve(ApiEndpoints.TOPIC_LIST_V1_URL, "[{\"topicId\":\"t51\",\"title\":\"#Cycling#\",\"desc\":\"Rides\",\"participate\":12}]");
        Activity topics = start(NewTopicListActivity.class, new Intent());
        View cycling = row(view(topics, "recylerview"), "#Cycling#");
        // The served participate value of 12 is shown as "有12人参与".
        assertNotNull(find(cycling, "有12人参与"));
        cycling.performClick();
        // The detail is read from the application's shadow as a started intent, not run, so only
        // its target class and its "TopicID" extra are checked.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(NewTopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t51", detail.getStringExtra("TopicID"));
    }
}
