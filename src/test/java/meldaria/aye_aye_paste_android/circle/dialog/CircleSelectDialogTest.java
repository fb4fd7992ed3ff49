package meldaria.aye_aye_paste_android.circle.dialog;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CircleSelectDialogTest extends AppTestBase {

    /** The more button of a post in the feed shows the CircleSelectDialog; its add-friend row opens the author's details. */
    @Test
    public void theAddFriendRowOpensTheAuthorsDetails() throws Exception {
        View tab = circleTab("13800030071");
        keep(ApiEndpoints.PUBLISH_CIRCLE, "{\"content\":\"Add me\",\"isAddFriend\":true,\"laiaiNo\":10077}");
        newestPost(tab).findViewById(R.id.moretype_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addfriend_tv).performClick();
        Activity details = next();
        assertEquals("UserDetailsActivity", details.getClass().getSimpleName());
        assertEquals("10077", details.getIntent().getStringExtra("talk_laiai_number"));
    }
}
