/*
 * Opens the clerk editor for shop 7661 with a served label list. It checks that clicking a label
 * in the tips dialog closes the dialog and writes the label into the first tag field.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.ShopAssistantEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A clerk's tag is picked from the shop's labels in the QuickTipDialog. */
public class QuickTipDialogTest extends AppTestBase {

    @Test
    public void theLabelPickedFillsTheClerksTag() throws Exception {
        serve(ApiEndpoints.CLERK_LABEL_LIST_URL, "[{\"title\":\"Skills 7661\",\"dataList\":[\"Moxa\",\"Foot massage\"]}]");
        signIn("13711007661");
        Activity editor = start(ShopAssistantEditActivity.class, new Intent().putExtra("shopId", 7661));
        click(editor, "tv_tip1_tip");
        Dialog labels = ShadowDialog.getLatestDialog();
        // The label is found by its text in the dialog's decor view, since the labels come from
        // the served dataList. idle runs the click's posted work before the checks.
        find(labels.getWindow().getDecorView(), "Foot massage").performClick();
        idle();

        assertFalse(labels.isShowing());
        assertEquals("Foot massage", ((TextView) view(editor, "edt_tip_1")).getText().toString());
    }
}
