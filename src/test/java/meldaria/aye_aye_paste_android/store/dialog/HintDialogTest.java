/*
 * Checks the apply path of MyAuthorizeBrandActivity when the served status is -1 with
 * IsLicensePlate 1. It checks the left button's label, the HintDialog that button opens and its
 * title, and the right button's label after the dialog's confirm.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.team.MyAuthorizeBrandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HintDialogTest extends AppTestBase {

    /** With no plate applied for, MyAuthorizeBrandActivity offers to apply; HintDialog asks, and the application puts it under review. */
    @Test
    public void applyingForAPlateAsksFirstAndThenShowsItUnderReview() {
        // Status -1 is the state in which the left button offers to apply; the same status drives
        // the upload label in UpLoadPictureActivityTest.
        serve(ApiEndpoints.LICENSE_PLATE_STATUS_URL, "{\"IsLicensePlate\":\"1\",\"Status\":\"-1\",\"LicensePlateID\":\"9434\"}");
        signIn("13800009434");
        Activity plates = start(MyAuthorizeBrandActivity.class, null);
        assertEquals("申请授权牌", ((TextView) view(plates, "amab_left_btn")).getText().toString());
        click(plates, "amab_left_btn");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(HintDialog.class, dialog.getClass());
        assertEquals("是否确定申请授权牌?", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        click(dialog, "complete_hint_tv");
        // The right button's text changes on the same screen, with no restart.
        assertEquals("审核中", ((TextView) view(plates, "amab_right_btn")).getText().toString());
    }
}
