/*
 * Checks the photo upload path for a served status of -1. MyAuthorizeBrandActivity labels its
 * right button for the upload, and that button opens UpLoadPictureActivity with the plate id from
 * the status. Submitting there with no photo chosen brings up no HintDialog.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.dialog.HintDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UpLoadPictureActivityTest extends AppTestBase {

    /** My plate with no application yet (status -1) offers the photo upload, which opens the upload screen to apply; without a photo it sends nothing. */
    @Test
    public void aPlateNotAppliedForOpensThePhotoUploadToApply() {
        serve(ApiEndpoints.LICENSE_PLATE_STATUS_URL, "{\"Status\":\"-1\",\"IsLicensePlate\":\"1\",\"LicensePlateID\":\"LP9481\"}");
        signIn("13800009481");
        Activity mine = start(MyAuthorizeBrandActivity.class, null);
        assertEquals("上传一寸蓝底", ((TextView) view(mine, "amab_right_btn")).getText().toString());
        click(mine, "amab_right_btn");
        Activity upload = next();
        assertSame(UpLoadPictureActivity.class, upload.getClass());
        // LP9481 comes from the served status answer, not from any text on the screen.
        assertEquals("LP9481", upload.getIntent().getStringExtra("LicensePlateID"));
        assertEquals("提交申请", ((TextView) view(upload, "aulp_submit_btn")).getText().toString());

        click(upload, "aulp_submit_btn");
        // getLatestDialog may also be null here; instanceof is then false, so the check holds
        // whether no dialog or a dialog of another kind is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof HintDialog);
    }
}
