/*
 * Opens TesterEditActivity's level field, selects the third wheel entry in the dialog and confirms
 * it, then reads the chosen level's label back from the form.
 */
package meldaria.aye_aye_paste_android.app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterEditActivity;

import org.junit.Test;

/** The tester form picks its level in the ScrollPickerDialog. */
public class ScrollPickerDialogTest extends AppTestBase {

    @Test
    public void theLevelPickedOnTheWheelShowsInTheTesterForm() throws Exception {
        signIn("13800000231");
        TesterEditActivity edit = start(TesterEditActivity.class, null);
        click(edit, "vid_ajq");
        // The dialog is reached through its DialogFragment's tag, scroll_picker_dialog.
        Dialog picker = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("scroll_picker_dialog")).getDialog();
        assertEquals("请选择等级", ((TextView) picker.findViewById(R.id.vid_title_tv)).getText().toString());
        ((WheelPickerView) picker.findViewById(R.id.vid_wheel_picker)).setSelectedIndex(2);
        // Index 2 is set directly on the wheel without scrolling. The right button confirms it,
        // and idle() lets the choice reach the form.
        picker.findViewById(R.id.vid_right_tv).performClick();
        idle();

        // 钻石 is the label the form must show for index 2.
        assertEquals("钻石", ((TextView) view(edit, "vid_ajq")).getText().toString());
    }
}
