package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;

public class NewMessageActivityTest extends AppTestBase {

    /** The circle tab's message button opens NewMessageActivity, whose first NewMessageFragment lists the messages about the user's posts. */
    @Test
    public void theMessageButtonListsWhoCommentedOnThePosts() throws Exception {
        View tab = circleTab("13800030021");
        server().serveList(ApiEndpoints.TYPE_ARTICLES, new JsonParser().parse("[{\"msgId\":7,\"msgType\":1,\"nickName\":\"Ann\",\"content\":\"Nice one\","
                + "\"msgTime\":\"2026-12-01 10:00:00\",\"avatar\":\"\"}]").getAsJsonArray());
        tab.findViewById(R.id.new_message_iv).performClick();
        Activity messages = next();
        assertSame(NewMessageActivity.class, messages.getClass());
        String shown = shown(messages.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Ann 评论了你 Nice one"));
    }
}
