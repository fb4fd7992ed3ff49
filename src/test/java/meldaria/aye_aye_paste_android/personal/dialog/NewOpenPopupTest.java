/*
 * Checks the study tab's order popup in JiaYiActivity: after the order button is tapped, the test
 * takes the latest PopupWindow from Robolectric's shadow application, clicks its sd_study entry
 * and expects the button's label to change to that choice.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewOpenPopupTest extends JiaYiTestBase {

    /** The study tab's order button opens NewOpenPopup; choosing the recent study orders by it and names it on the button. */
    @Test
    public void theStudyTabsOrderIsPickedInThePopup() {
        signIn("13900070261");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_study");
        click(jiayi, "sd_new_open");
        // getLatestPopupWindow returns the most recently shown popup, so it has to be read right
        // after the click that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.sd_study).performClick();
        idle();
        assertEquals("最近学习", text(jiayi, "sd_new_open"));
    }
}
