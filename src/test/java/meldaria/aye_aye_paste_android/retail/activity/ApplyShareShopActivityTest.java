/*
 * Tests the two application pages opened from the share shop home: an empty invitation code is
 * refused with a toast and a filled one is sent and its field emptied, while a clerk application
 * is refused until number, name and phone are all filled, then submitted.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Applying on the share shop page (开店申请 by invitation code, 申请店员 by store number) from the share shop's home. */
public class ApplyShareShopActivityTest extends AppTestBase {

    @Test
    public void anInvitationCodeIsSentAndTheFieldCleared() {
        // The served shop list holds the license code that is typed below with spaces around it.
        serve(ApiEndpoints.MY_SHOP_URL, "{\"mobile\":\"13855508100\",\"shopList\":[{\"shopId\":8101,\"shopName\":\"Tea Hall\",\"licenseCode\":\"LC8101\"}]}");
        signIn("13855508101");
        click(start(MyShareShopActivity.class, null), "amss_sq_rl");
        Activity apply = next();
        assertEquals(ApplyShareShopActivity.class, apply.getClass());
        click(apply, "aass_apply_tv");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        type(apply, "aass_share_code_et", " LC8101 ");
        click(apply, "aass_apply_tv");
        // After a successful send the code field is emptied and apply_ll is visible.
        assertEquals("", ((TextView) view(apply, "aass_share_code_et")).getText().toString());
        assertEquals(View.VISIBLE, view(apply, "apply_ll").getVisibility());
    }

    @Test
    public void aClerkApplicationNeedsAllFieldsAndIsSubmitted() {
        signIn("13855508102");
        click(start(MyShareShopActivity.class, null), "amss_sq_dy");
        Activity apply = next();
        assertEquals(ApplyStoreClerkActivity.class, apply.getClass());
        type(apply, "edt_number", "S8102");
        type(apply, "edt_name", "Wu Fang");
        click(apply, "bt_apply");
        // With the phone still empty the toast asks for all fields; once it is filled the same
        // click submits.
        assertEquals("请填写全部信息", ShadowToast.getTextOfLatestToast());

        type(apply, "edt_phone", "13900008102");
        click(apply, "bt_apply");
        assertEquals("申请已提交，请联系店主处理", ShadowToast.getTextOfLatestToast());
    }
}
