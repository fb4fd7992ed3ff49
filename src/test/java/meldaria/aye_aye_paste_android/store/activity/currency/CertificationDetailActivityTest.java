/*
 * Checks that a user whom the inventory answer marks as certified reaches the certification detail
 * screen from the management screen, and that the detail shows the name, bank, branch and mobile
 * taken from the user-info answer.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.AATMangerActivity;

import org.junit.Test;

public class CertificationDetailActivityTest extends AppTestBase {

    /** A certified dealer's certification shows the name, ID card and bank card that the server keeps for the user. */
    @Test
    public void aCertifiedDealerSeesTheKeptCertification() {
        // isCertification 1 sends the certification row to the detail screen; with 0 the first
        // certification step opens instead.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":0,\"isCertification\":1}");
        serve(ApiEndpoints.CHECK_USER_INFO_URL, "{\"RealName\":\"Name 9591\",\"ICard\":\"110101199001019591\",\"BankName\":\"Bank 9591\","
                + "\"BankNo\":\"6222020000009591\",\"BankBranchName\":\"Branch 9591\",\"BankMobile\":\"13800009591\"}");
        signIn("13800009591");
        click(start(AATMangerActivity.class, null), "aam_certification_rl");
        // The detail is the activity that the row click started, so next() is read only after the
        // click.
        Activity detail = next();
        assertSame(CertificationDetailActivity.class, detail.getClass());
        // Four of the six served fields are checked; the ID card and the card number are served
        // but not asserted.
        assertEquals("Name 9591", ((TextView) view(detail, "acd_name_tv")).getText().toString());
        assertEquals("Bank 9591", ((TextView) view(detail, "acd_bank_name_tv")).getText().toString());
        assertEquals("Branch 9591", ((TextView) view(detail, "acd_branch_tv")).getText().toString());
        assertEquals("13800009591", ((TextView) view(detail, "acd_mobile_tv")).getText().toString());
    }
}
