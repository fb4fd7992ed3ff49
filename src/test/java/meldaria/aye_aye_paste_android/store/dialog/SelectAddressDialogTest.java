/*
 * Walks a stored address with AddressTag 0 from AATStoreDetailActivity's buy into the checkout's
 * address book (SelectAddressActivity). Picking it opens SelectAddressDialog; cancel closes the
 * dialog and leaves the book open. A second pick, tagged with the customer button, closes the book
 * and fills the checkout's name.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SelectAddressDialogTest extends AppTestBase {

    /** An address without a tag, picked in the checkout's address book, first asks for its tag: cancel keeps the book open, a tag returns the address. */
    @Test
    public void anUntaggedAddressIsTaggedBeforeItReachesTheCheckout() throws Exception {
        signIn("13800009621");
        // The address is stored with keep before any screen starts; AddressTag 0 is the untagged
        // case the dialog appears for.
        keep(ApiEndpoints.ADD_ADDRESS_URL, "{\"RealName\":\"Untagged 9621\",\"Address\":\"No. 21 Elm Road\",\"Tel\":\"13900009621\",\"AreaType\":\"0\",\"AddressTag\":\"0\"}");
        Activity detail = start(AATStoreDetailActivity.class, new Intent().putExtra("product_id", "9621").putExtra("classId", "28"));
        click(detail, "aasd_buy_tv");
        Activity checkout = next();
        click(checkout, "rl_top");
        Activity select = next();
        assertSame(SelectAddressActivity.class, select.getClass());

        row(view(select, "viewpager"), "Untagged 9621").performClick();
        idle();
        Dialog tags = ShadowDialog.getLatestDialog();
        assertTrue(tags instanceof SelectAddressDialog);
        click(tags, "dsat_cancel_tv");
        // Both must be false: the dialog has closed and the book is not finishing.
        assertFalse(tags.isShowing() || select.isFinishing());

        row(view(select, "viewpager"), "Untagged 9621").performClick();
        idle();
        // A fresh dialog is read, since cancel dismissed the first one.
        click(ShadowDialog.getLatestDialog(), "dsat_customer_tv");
        assertTrue(select.isFinishing());
        assertEquals("Untagged 9621", ((TextView) view(checkout, "tv_name")).getText().toString());
    }
}
