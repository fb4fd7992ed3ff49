package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The learning cards given and not yet claimed (JyUnclaimedCardActivity). */
public class JyUnclaimedCardActivityTest extends JiaYiTestBase {

    @Test
    public void aGiftTakenBackIsNotListedAgain() {
        signIn("13800800174");
        serveCourses("getUnclaimedCardList", "[{\"id\":9,\"productName\":\"Green card\",\"giveNum\":1,\"shareTime\":\"2026-03-06\"}]");
        Activity unclaimed = start(JyUnclaimedCardActivity.class, null);
        row(view(unclaimed, "ajuc_bptrv"), "Green card").findViewById(R.id.ijmlc_cancel_give_tv).performClick();
        click(unclaimed, "tv_commit");
        assertEquals("退回成功!", ShadowToast.getTextOfLatestToast());
        unclaimed.finish();

        unclaimed = start(JyUnclaimedCardActivity.class, null);
        assertFalse(shown(view(unclaimed, "ajuc_bptrv")).contains("Green card"));
    }
}
