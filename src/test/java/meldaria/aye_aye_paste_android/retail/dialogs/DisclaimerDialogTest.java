/*
 * Walks a signed-in user from the main screen's personal tab into the retail shop through the
 * disclaimer dialog. It checks three things: the dialog's confirm text stays hidden until the
 * checkbox is ticked, confirming closes the dialog, and the next activity is the shop page with
 * its title and empty state.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.retail.activity.MyShareShopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal tab's business management asks to agree to the DisclaimerDialog before the shop opens (a user whose retail account is no
 * shopkeeper's: no shop yet).
 */
public class DisclaimerDialogTest extends AppTestBase {

    @Test
    public void theShopOpensOnceTheDisclaimerIsTickedAndShowsItsState() throws Exception {
        signIn("13711007631");
        Activity main = start(MainActivity.class, null);
        click(main, "main_personal_rb");
        click(main, "fp_Retail_iv");
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // Before the tick the confirm text is not shown, so the dialog cannot be confirmed yet.
        assertFalse(disclaimer.findViewById(R.id.vid_select_tv).isShown());

        click(disclaimer, "vid_cbox_iv");
        assertTrue(disclaimer.findViewById(R.id.vid_select_tv).isShown());
        click(disclaimer, "vid_select_tv");
        assertFalse(disclaimer.isShowing());
        // The activity started by the confirm click is taken here; it must show its empty layout,
        // since the account has no shop.
        Activity shop = next();
        assertSame(MyShareShopActivity.class, shop.getClass());
        assertEquals("新零售店铺", ((TextView) view(shop, "vid_title_tv")).getText().toString());
        assertTrue(view(shop, "amss_empty_ll").isShown());
    }
}
