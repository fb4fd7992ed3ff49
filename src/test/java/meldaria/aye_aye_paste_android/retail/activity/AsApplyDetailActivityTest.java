/*
 * Walks the store-application screens in Robolectric. rejectedApplication signs in, serves a
 * one-row application page and a matching detail, opens the list, clicks the row and returns the
 * detail activity that each test starts from. Each test passes its own mobile and applyId, so the
 * data served to one test never matches another's rows. The tests then read the detail's texts,
 * reopen the application from the title's right button, and follow the voucher upload until it
 * finishes with result 1234.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Store applications: the list (AuthorizedStoreListActivity), an application's detail, and applying again (ApplyAuthorizedStoreActivity). */
public class AsApplyDetailActivityTest extends AppTestBase {

    /** A rejected application as the store list shows it, opened from the shop home's store entry. */
    private Activity rejectedApplication(String mobile, int applyId, String shopName) {
        signIn(mobile);
        // applyStatus 3 in the list row is what the list shows as 申请拒绝. The detail below reuses
        // the same id and shop name, so the row clicked and the detail opened describe one
        // application.
        serve(ApiEndpoints.SHOP_APPLY_PAGE_URL, "[{\"shopApplyId\":" + applyId + ",\"applyStatus\":3,\"shopName\":\"" + shopName + "\",\"gmtCreate\":\"2026-12-01\"}]");
        serve(ApiEndpoints.SHOP_APPLY_DETAIL_URL, "{\"shopApplyId\":" + applyId + ",\"applyStatus\":3,\"auditState\":3,\"rejectReason\":\"资料不全\","
                + "\"shopName\":\"" + shopName + "\",\"realName\":\"Qian Yu\"}");
        // A bare Activity set up by Robolectric only serves as the context the list is opened
        // from.
        ActivityNavigator.openClass(Robolectric.setupActivity(Activity.class), AuthorizedStoreListActivity.class);
        Activity list = next();
        assertEquals("申请拒绝", ((TextView) row(view(list, "aasl_bptrv"), shopName).findViewById(meldaria.aye_aye_paste_android.R.id.ics_recruit_status_tv)).getText().toString());
        // The click goes to vid_bg_fl inside the row found by shop name. idle lets the posted work
        // run, so that next() can pick up the detail it started.
        row(view(list, "aasl_bptrv"), shopName).findViewById(meldaria.aye_aye_paste_android.R.id.vid_bg_fl).performClick();
        idle();
        Activity detail = next();
        assertEquals(AsApplyDetailActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void aRejectedApplicationShowsItsReason() {
        Activity detail = rejectedApplication("13855508301", 1201, "Pine Spa 1201");
        assertEquals("申请拒绝", ((TextView) view(detail, "aad_apply_status_tv")).getText().toString());
        // The reason in the brackets is the rejectReason served with the detail.
        assertEquals("运营中心已拒绝(资料不全)", ((TextView) view(detail, "aad_apply_status_detail_tv")).getText().toString());
        assertEquals("Qian Yu", ((TextView) view(detail, "aad_real_name_tv")).getText().toString());
    }

    @Test
    public void aRejectedApplicationIsEditedAgainInItsSteps() {
        Activity detail = rejectedApplication("13855508302", 1202, "Pine Spa 1202");
        click(detail, "view_simple_title_lin_right");
        Activity apply = next();
        assertTrue(apply instanceof ApplyAuthorizedStoreActivity);
        assertEquals("Qian Yu", ((TextView) view(apply, "vid_real_name_content_edit")).getText().toString());
    }

    /** The detail's upload opens XjgUploadLessActivity: it shows the account to pay to, and its submit hands the vouchers back (result 1234). */
    @Test
    public void theVoucherUploadShowsTheAccountAndSubmits() {
        // This is served before the detail is even opened, so the account is already in place when
        // the upload page reads it. Its bankCardNo is the number shown after 银行卡号.
        serve(ApiEndpoints.SHOP_PAYMENT_ACCOUNT_URL, "{\"bankCardNo\":\"6222001203\",\"accountName\":\"Lotus Ltd\",\"bankName\":\"ICBC\"}");
        Activity detail = rejectedApplication("13855508303", 1203, "Pine Spa 1203");
        click(detail, "vid_upload_tv");
        Activity upload = next();
        assertEquals(XjgUploadLessActivity.class, upload.getClass());
        assertEquals("银行卡号: 6222001203", ((TextView) view(upload, "tv_band_number")).getText().toString());

        click(upload, "view_simple_title_lin_right");
        // Submitting finishes the upload page with result code 1234 rather than keeping it open.
        assertTrue(upload.isFinishing());
        assertEquals(1234, shadowOf(upload).getResultCode());
    }
}
