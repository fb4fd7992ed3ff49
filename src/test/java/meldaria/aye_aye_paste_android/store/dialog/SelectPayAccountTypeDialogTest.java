/*
 * Opens the voucher page of a first order through ActivityNavigator.openNewBuyCurrencyDetail. It
 * checks that submitting before a delivery way is chosen only shows a toast. It then picks the
 * personal account row in SelectPayAccountTypeDialog and checks the label the confirm writes back.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SelectPayAccountTypeDialogTest extends AppTestBase {

    /**
     * A dealer's first order asks how it is delivered before its voucher goes: SelectPayAccountTypeDialog starts on the company; switching to stock
     * and confirming shows it.
     */
    @Test
    public void theDeliveryWayPickedShowsOnTheVoucherPage() throws Exception {
        serve(ApiEndpoints.EXPAND_VOUCHER_INFO_URL, "{\"orderId\":9435,\"orderCode\":\"EG9435\",\"orderStatus\":0,\"isFirstOrder\":1,\"agentType\":3,\"voucherArray\":[]}");
        signIn("13800009435");
        Activity gold = start(ExpandedGoldActivity.class, null);
        // The id 9435 and the 3 match the served orderId and agentType; ExpandedGoldActivity
        // serves only as the context the call starts from.
        ActivityNavigator.openNewBuyCurrencyDetail(gold, 9435, false, 3, 1);
        Activity voucher = next();
        click(voucher, "abdl_submit");
        assertEquals("请选择发货方式!", ShadowToast.getTextOfLatestToast());
        click(voucher, "abdl_select_delivery_way_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(SelectPayAccountTypeDialog.class, dialog.getClass());
        // The personal account row is the choice whose confirm sets the label checked below.
        click(dialog, "dspat_personal_account_ll");
        click(dialog, "dspat_confirm_tv");
        assertEquals("现货", ((TextView) view(voucher, "abdl_select_delivery_way_tv")).getText().toString());
    }
}
