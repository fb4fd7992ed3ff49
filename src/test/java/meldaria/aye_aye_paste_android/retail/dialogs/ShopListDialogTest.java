/*
 * Opens the workbench with two shops, the first marked default, and checks that its name is shown.
 * The switch icon opens a popup whose first item opens the shop list dialog. Tapping the second
 * shop's row must close the dialog and put that shop's name on the workbench.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The workbench's shop switch (ShopListDialog): the shop chosen from the list is the one the workbench shows. */
public class ShopListDialogTest extends AppTestBase {

    @Test
    public void theShopChosenIsShown() {
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866616201", "[{\"shopId\":6621,\"shopName\":\"First Hall\",\"userShopRole\":1,\"isDefault\":1},"
                + "{\"shopId\":6622,\"shopName\":\"Second Hall\",\"userShopRole\":1,\"isDefault\":0}]");
        assertEquals("First Hall", ((TextView) view(xunai, "ash_shop_name_tv")).getText().toString());
        click(xunai, "iv_change_keeper");
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        idle();
        Dialog shops = ShadowDialog.getLatestDialog();
        // The row is looked up by shop name across the dialog's whole window, and the tap goes to
        // its inner issl_ll view.
        row(shops.getWindow().getDecorView(), "Second Hall").findViewById(R.id.issl_ll).performClick();
        idle();
        assertFalse(shops.isShowing());
        assertEquals("Second Hall", ((TextView) view(xunai, "ash_shop_name_tv")).getText().toString());
    }
}
