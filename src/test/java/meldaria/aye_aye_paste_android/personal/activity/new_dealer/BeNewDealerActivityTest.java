package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BeNewDealerActivityTest extends AppTestBase {

    /** The entrance opens the new dealer's form; its AgentLevelPopup picks the passport, and the form stays unsent without a place. */
    @Test
    public void thePopupPicksThePassportAndTheFormNeedsAPlace() throws Exception {
        signIn("13900070161");
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_new_aat_tv");
        Activity form = next();
        assertSame(BeNewDealerActivity.class, form.getClass());
        click(form, "abnd_id_type_rl");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("护照", ((TextView) popup.getContentView().findViewById(R.id.tv_county)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_county).performClick();
        idle();
        assertEquals("护照", ((TextView) view(form, "abnd_id_type_tv")).getText().toString());
        assertFalse(popup.isShowing());

        type(form, "abnd_agency_number_et", "13900070001");
        type(form, "abnd_real_name_et", "韩青");
        type(form, "abnd_id_card_et", "E1234567");
        assertFalse(view(form, "abnd_confirm_btn").isEnabled());
    }
}
