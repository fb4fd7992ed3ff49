package meldaria.aye_aye_paste_android.circle.dialog;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CircleSelectDialogTest extends ImTestBase {

    /**
     * The more button of a post in the feed shows the CircleSelectDialog: on its author's own post without the add-friend row, on it for another user who
     * is no friend of the author; there the row opens the author's details.
     */
    @Test
    public void theAddFriendRowOpensTheAuthorsDetails() throws Exception {
        View tab = circleTab("13800030071");
        publish(tab, "Add me");
        newestPost(tab).findViewById(R.id.moretype_iv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.addfriend_tv).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        registerAs("13800030072", "Gus");
        newestPost(circleTab(switchTo("13800030072"))).findViewById(R.id.moretype_iv).performClick();
        View add = ShadowDialog.getLatestDialog().findViewById(R.id.addfriend_tv);
        assertTrue(add.isShown());
        add.performClick();
        Activity details = next();
        assertEquals("UserDetailsActivity", details.getClass().getSimpleName());
        assertTrue(shows(details, "13800030071"));
    }
}
