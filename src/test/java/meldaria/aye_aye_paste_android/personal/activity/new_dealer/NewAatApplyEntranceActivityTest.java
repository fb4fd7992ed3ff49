package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewAatApplyEntranceActivityTest extends AppTestBase {

    /** An application under way opens NewConfirmApplyInfoActivity, which asks for the payment voucher it lacks. */
    @Test
    public void anApplicationUnderWayShowsItsDetailAndAsksForTheVoucher() throws Exception {
        serve(ApiEndpoints.APPLY_AGENT_INFO_URL, "{\"id\":7221,\"auditAgentNumber\":\"AT-7221\",\"auditRealName\":\"苏青\",\"applyStatus\":0}");
        // the retail account while the user's application is under way
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13900070221\",\"newAatLoginResult\":{\"isAgentApplyIng\":1,\"isAgentApplyId\":7221}}]");
        signIn("13900070221");
        start(MainActivity.class, null);
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_new_aat_tv");
        Activity confirm = next();
        assertSame(NewConfirmApplyInfoActivity.class, confirm.getClass());
        assertEquals("经销商编号：AT-7221", ((TextView) view(confirm, "ancai_agent_number_tv")).getText().toString());
        assertTrue(((TextView) view(confirm, "ancai_hint_tv")).getText().toString().startsWith("请上传付款凭证"));
        click(confirm, "ancai_upload_btn");
        assertSame(NewApplyUploadVoucherActivity.class, next().getClass());
    }

    /** A dealer of the old kind gets OldDealerBeNewDealerActivity, which wants a level chosen first. */
    @Test
    public void anOldDealerMustChooseALevel() throws Exception {
        // the back office's record of the user: a dealer
        serve(ApiEndpoints.LOGIN_URL, "[{\"Mobile\":\"13900070222\",\"UserType\":\"2\"}]");
        signIn("13900070222");
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_new_aat_tv");
        Activity old = next();
        assertSame(OldDealerBeNewDealerActivity.class, old.getClass());
        click(old, "aodbnd_confirm_tv");
        assertEquals("请选择要成为的等级", ShadowToast.getTextOfLatestToast());
    }
}
