/*
 * Each test serves a rejected application for the page list together with its detail. It opens the
 * authorized store list, taps that application's row, and then taps the detail's right title entry
 * to reach the editing screen. On that screen the right title entry also steps forward, so two
 * taps reach the last step. The three tests check the agreement gate on sending, a lease picture
 * surviving an ownership choice, and a phone typed in groups with spaces.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.activity.AsApplyDetailActivity;
import meldaria.aye_aye_paste_android.retail.activity.AuthorizedStoreListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A rejected store application edited again through its steps (AuthorizationStoreSteps1Fragment, AuthorizationStoreSteps2Fragment,
 * AuthorizationStoreSteps3Fragment): it is sent only once the agreement is accepted.
 */
public class AuthorizationStoreSteps1FragmentTest extends AppTestBase {

    @Test
    public void theFilledStepsAreSentOnceTheAgreementIsAccepted() {
        signIn("13855517301");
        // Each shop name carries the application id, so the row lookup below finds only this
        // test's application.
        serve(ApiEndpoints.SHOP_APPLY_PAGE_URL, "[{\"shopApplyId\":1731,\"applyStatus\":3,\"shopName\":\"Oak Spa 1731\",\"gmtCreate\":\"2026-12-01\"}]");
        // The detail fills the fields of all three steps, and with them the two right-entry taps
        // below reach the step with the agreement row.
        serve(ApiEndpoints.SHOP_APPLY_DETAIL_URL, "{\"shopApplyId\":1731,\"applyStatus\":3,\"auditState\":3,\"rejectReason\":\"资料不全\",\"shopName\":\"Oak Spa 1731\","
                + "\"applyProvince\":\"浙江省\",\"applyCity\":\"杭州市\",\"applyDistrict\":\"西湖区\",\"realName\":\"Qian Yu\",\"superiorOperationCenterAgentNumber\":\"AT-1731\","
                + "\"certificateType\":1,\"idCard\":\"330100199001011731\",\"mobile\":\"13900017310\",\"companyName\":\"Oak Care Ltd\",\"companyType\":\"个体\","
                + "\"registerArea\":\"西湖区\",\"legalPerson\":\"Qian Yu\",\"businessScope\":\"养生\",\"companyContact\":\"13900017311\","
                + "\"businessLicensePicList\":[\"http://img.example/license1731.png\"],\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\","
                + "\"address\":\"梧桐路1号\",\"shopPhone\":\"0571-1731\",\"shopArea\":80,\"shopOwner\":1,\"shopAdmin\":1,"
                + "\"leaseAgreementPicList\":[\"http://img.example/lease1731.png\"]}");
        ActivityNavigator.openClass(Robolectric.setupActivity(Activity.class), AuthorizedStoreListActivity.class);
        Activity list = next();
        row(view(list, "aasl_bptrv"), "Oak Spa 1731").findViewById(R.id.vid_bg_fl).performClick();
        idle();
        // The detail screen's right title entry opens the editing screen for the rejected
        // application.
        click(next(), "view_simple_title_lin_right");
        Activity apply = next();
        CustomTopView top = view(apply, "top_title");
        click(apply, "view_simple_title_lin_right");
        // Two taps move from the first step through the second to the third, where the agreement
        // row must be showing.
        click(apply, "view_simple_title_lin_right");
        assertTrue(view(apply, "vid_faass_select_ll").isShown());
        // Until the agreement is accepted the right entry stays disabled, so nothing can be sent.
        assertFalse(top.isRightEnabled());

        click(apply, "vid_faass_select_ll");
        // Tapping the agreement row enables the right entry. The next tap sends the application
        // and must open the application detail.
        assertTrue(top.isRightEnabled());
        click(apply, "view_simple_title_lin_right");
        Activity sent = next();
        // If the check fails, the message prints whatever activity was started instead.
        assertTrue(String.valueOf(sent), sent instanceof AsApplyDetailActivity);
    }

    /** A lease picture added on the third step stays there when the shop's ownership is chosen afterwards. */
    @Test
    public void aLeasePictureAddedStaysWhenTheOwnershipIsChosen() throws Exception {
        signIn("13855517302");
        serve(ApiEndpoints.SHOP_APPLY_PAGE_URL, "[{\"shopApplyId\":1732,\"applyStatus\":3,\"shopName\":\"Elm Spa 1732\",\"gmtCreate\":\"2026-12-01\"}]");
        serve(ApiEndpoints.SHOP_APPLY_DETAIL_URL, "{\"shopApplyId\":1732,\"applyStatus\":3,\"auditState\":3,\"rejectReason\":\"资料不全\",\"shopName\":\"Elm Spa 1732\","
                + "\"applyProvince\":\"浙江省\",\"applyCity\":\"杭州市\",\"applyDistrict\":\"西湖区\",\"realName\":\"Sun Li\",\"superiorOperationCenterAgentNumber\":\"AT-1732\","
                + "\"certificateType\":1,\"idCard\":\"330100199001011732\",\"mobile\":\"13900017320\",\"companyName\":\"Elm Care Ltd\",\"companyType\":\"个体\","
                + "\"registerArea\":\"西湖区\",\"legalPerson\":\"Sun Li\",\"businessScope\":\"养生\",\"companyContact\":\"13900017321\","
                + "\"businessLicensePicList\":[\"http://img.example/license1732.png\"],\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\","
                + "\"address\":\"梧桐路2号\",\"shopPhone\":\"0571-1732\",\"shopArea\":60,\"shopOwner\":1,\"shopAdmin\":1,"
                + "\"leaseAgreementPicList\":[\"http://img.example/lease1732.png\"]}");
        ActivityNavigator.openClass(Robolectric.setupActivity(Activity.class), AuthorizedStoreListActivity.class);
        Activity list = next();
        row(view(list, "aasl_bptrv"), "Elm Spa 1732").findViewById(R.id.vid_bg_fl).performClick();
        idle();
        click(next(), "view_simple_title_lin_right");
        Activity apply = next();
        click(apply, "view_simple_title_lin_right");
        click(apply, "view_simple_title_lin_right");
        // The lease pictures are in the vid_rv of the fragment tagged "2", the one shown on the
        // third step.
        RecyclerView pictures = ((FragmentActivity) apply).getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.vid_rv);
        // Tapping the picture view of child 1 starts a request for a picture, and pickPicture
        // answers that request with a result.
        pictures.getChildAt(1).findViewById(R.id.vid_pic_iv).performClick();
        pickPicture(apply, shadowOf(apply).getNextStartedActivityForResult().intent, "lease1732.png");
        idle();
        // The served detail has one lease picture. After one more is picked, the adapter must
        // count 3 items.
        assertEquals(3, pictures.getAdapter().getItemCount());

        click(apply, "vid_faass_shopowner_content_tv");
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.vid_drc_linear)).getChildAt(0).performClick();
        idle();
        // Choosing the ownership must leave the count unchanged at 3.
        assertEquals(3, pictures.getAdapter().getItemCount());
    }

    /** A phone number typed in groups on the first step: each space is dropped and the digits typed next follow those before it. */
    @Test
    public void aMobileTypedWithSpacesKeepsItsDigitsInOrder() {
        signIn("13855517303");
        serve(ApiEndpoints.SHOP_APPLY_PAGE_URL, "[{\"shopApplyId\":1733,\"applyStatus\":3,\"shopName\":\"Ash Spa 1733\",\"gmtCreate\":\"2026-12-01\"}]");
        serve(ApiEndpoints.SHOP_APPLY_DETAIL_URL, "{\"shopApplyId\":1733,\"applyStatus\":3,\"auditState\":3,\"rejectReason\":\"资料不全\",\"shopName\":\"Ash Spa 1733\","
                + "\"applyProvince\":\"浙江省\",\"applyCity\":\"杭州市\",\"applyDistrict\":\"西湖区\",\"realName\":\"Zhou Li\",\"superiorOperationCenterAgentNumber\":\"AT-1733\","
                + "\"certificateType\":1,\"idCard\":\"330100199001011733\"}");
        ActivityNavigator.openClass(Robolectric.setupActivity(Activity.class), AuthorizedStoreListActivity.class);
        Activity list = next();
        row(view(list, "aasl_bptrv"), "Ash Spa 1733").findViewById(R.id.vid_bg_fl).performClick();
        idle();
        click(next(), "view_simple_title_lin_right");
        Activity apply = next();
        EditText mobile = view(apply, "vid_faass_mobile_content_edit");
        mobile.requestFocus();
        // Text goes through an input connection, as from a keyboard, rather than through setText.
        // This way the field's input handling sees each piece as it arrives.
        InputConnection keyboard = mobile.onCreateInputConnection(new EditorInfo());
        for (String typed : new String[]{"139", " ", "0001", " ", "7330"}) {
            // Five pieces are committed, each placing the cursor after itself, with a lone space
            // between the digit groups.
            keyboard.commitText(typed, 1);
        }
        idle();

        // Both spaces must be gone and the groups 139, 0001 and 7330 joined in typed order, giving
        // 13900017330.
        assertEquals("13900017330", mobile.getText().toString());
    }
}
