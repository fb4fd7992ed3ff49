/*
 * Serves a time config of 09:00-18:00 with a 60-minute interval, opens the booking-hours screen,
 * and edits it through the dialogs it opens. First the start wheel is moved and confirmed, then
 * the end wheel is moved to its last entry, and then the dialog is confirmed untouched. Each
 * expected text builds on the previous step, so the steps must stay in this order. Last, a slot
 * length is chosen by its visible label.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The shop's booking hours: the SetStoreBusinessTimeDialog picks the hours, the RetailChoiceDialog the length of a slot. */
public class SetStoreBusinessTimeDialogTest extends AppTestBase {

    @Test
    public void theHoursAndTheSlotLengthPickedShow() throws Exception {
        serve(ApiEndpoints.SHOP_TIME_CONFIG_DETAIL_URL, "{\"configId\":7671,\"timeSlot\":\"09:00-18:00\",\"intervalTime\":60}");
        signIn("13711007671");
        RetailNavigator.openSetStoreTime(Robolectric.setupActivity(Activity.class), 7671, 0, 7671);
        Activity hours = next();
        assertEquals("09:00-18:00", ((TextView) view(hours, "asst_time_tv")).getText().toString());

        click(hours, "asst_time_tv");
        Dialog times = ShadowDialog.getLatestDialog();
        ((WheelPicker) times.findViewById(R.id.dsbt_start_time_wpicker)).setSelectedItemPosition(20);
        click(times, "dsbt_complete_tv");
        assertFalse(times.isShowing());
        assertEquals("10:00-18:00", ((TextView) view(hours, "asst_time_tv")).getText().toString());

        click(hours, "asst_time_tv");
        times = ShadowDialog.getLatestDialog();
        WheelPicker ends = times.findViewById(R.id.dsbt_end_time_wpicker);
        // The last entry of the end wheel must show as 00:00 in the hours text.
        ends.setSelectedItemPosition(ends.getData().size() - 1);
        click(times, "dsbt_complete_tv");
        assertEquals("10:00-00:00", ((TextView) view(hours, "asst_time_tv")).getText().toString());
        click(hours, "asst_time_tv");
        // Reopening the dialog and confirming without touching either wheel must keep 10:00-00:00.
        click(ShadowDialog.getLatestDialog(), "dsbt_complete_tv");
        assertEquals("10:00-00:00", ((TextView) view(hours, "asst_time_tv")).getText().toString());

        click(hours, "asst_time_interval_tv");
        Dialog lengths = ShadowDialog.getLatestDialog();
        // The option has no id to look up, so it is found by its label text. idle() then lets the
        // chosen length reach the screen.
        find(lengths.getWindow().getDecorView(), "1.5小时").performClick();
        idle();
        assertEquals("1.5小时", ((TextView) view(hours, "asst_time_interval_tv")).getText().toString());
    }
}
