/*
 * Serves a price-limit reply whose tips text holds an escaped line break. It then goes from the
 * proprietary project list to the add-project editor and opens the shelving explanation. The
 * dialog must show the tips on two lines and close when its root area is tapped.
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
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The project editor explains shelving in a ShelvesExplainDialog with the shop's tips, line by line. */
public class ShelvesExplainDialogTest extends AppTestBase {

    @Test
    public void theShopsShelvingTipsShowAndATapOutsideCloses() throws Exception {
        // The Java literal puts a backslash followed by n into the JSON value, not a real newline.
        // The expected text below therefore needs the dialog to turn it into a line break.
        serve(ApiEndpoints.PRICE_LIMIT_URL, "{\"shopId\":7651,\"itemsStatusTips\":\"Shelved projects show to customers\\\\nOthers stay hidden\"}");
        signIn("13711007651");
        RetailNavigator.openRetailProprietaryProjectList(Robolectric.setupActivity(Activity.class), 7651, null);
        click(next(), "asc_add_project_tv");
        Activity editor = next();
        click(editor, "aapp_shelves_explain_iv");

        Dialog explain = ShadowDialog.getLatestDialog();
        assertEquals("Shelved projects show to customers\nOthers stay hidden", ((TextView) explain.findViewById(R.id.dse_explain_tv)).getText().toString());
        click(explain, "dse_rl");
        assertFalse(explain.isShowing());
    }
}
