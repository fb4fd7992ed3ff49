/*
 * Walks an uncertified user through both certification steps. The first step takes a name, an ID
 * card and a card number. The second shows the bank looked up for that card, insists on a branch
 * and, once sent, stores the certified flag. Later openings of the management screen read that
 * flag for each user.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.store.activity.AATMangerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CertificationTwoActivityTest extends AppTestBase {

    /**
     * An uncertified dealer's certification: the card's bank (CertificationOneActivity) shows on the second step, which wants a branch and marks the user
     * certified once sent, as the moxa management reopened reads it: its certification opens the details (CertificationDetailActivity), another user's not.
     */
    @Test
    public void theSecondStepShowsTheCardsBankAndCertifiesOnSubmit() {
        // isCertification 0 makes the certification row open the first step.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":0,\"isCertification\":0}");
        // The bank lookup by card number answers with this name, which the second step shows as
        // the card's bank type.
        serve(ApiEndpoints.BANK_NAME_BY_NO_URL, "{\"BankName\":\"Bank 9581\",\"BankCode\":\"B9581\"}");
        signIn("13800009581");
        click(start(AATMangerActivity.class, null), "aam_certification_rl");
        Activity one = next();
        assertSame(CertificationOneActivity.class, one.getClass());
        type(one, "aco_name_et", "Name 9581");
        type(one, "aco_icard_et", "110101199001019581");
        type(one, "aco_bank_no_et", "6222020000009581");
        click(one, "aco_btn");
        Activity two = next();
        assertSame(CertificationTwoActivity.class, two.getClass());
        assertEquals("Bank 9581", ((TextView) view(two, "act_bank_no_type_tv")).getText().toString());

        type(two, "act_mobile_et", "13800009581");
        // This first submit has a mobile but no branch, so it must stop at the branch toast and
        // leave the screen open.
        click(two, "aco_btn");
        assertEquals("请输入开户支行", ShadowToast.getTextOfLatestToast());
        assertFalse(two.isFinishing());
        type(two, "act_branch_et", "Branch 9581");
        click(two, "aco_btn");
        assertTrue(two.isFinishing());
        // A completed submit stores the flag as the string 1. The reopening below relies on that
        // flag, while the served inventory answer still carries 0.
        assertEquals("1", SharedPreferencesUtils.getString("cur_is_certification", ""));
        click(start(AATMangerActivity.class, null), "aam_certification_rl");
        assertSame(CertificationDetailActivity.class, next().getClass());
        // A second user gets the first step again, so the stored flag does not carry over between
        // sign-ins.
        signIn("13800009582");
        click(start(AATMangerActivity.class, null), "aam_certification_rl");
        assertSame(CertificationOneActivity.class, next().getClass());
    }
}
