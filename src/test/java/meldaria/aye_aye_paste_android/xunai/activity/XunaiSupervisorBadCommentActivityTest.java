/*
 * Walks a shopkeeper through a shop's bad comments from the workbench's operations monitor, under
 * Robolectric with canned server replies. The two static helpers build the path the tests take.
 * openWorkbench serves a one-item bad comment list, that comment's detail and the map of handling
 * types, then opens the workbench for a user keeping that one shop. openBadComment clicks through
 * the monitor list to the comment's detail. The tests then handle a pending comment, view a
 * handled one's result, and check that the row state and the unread dot change after these
 * actions.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.evaluation.activity.HandleBadCommentActivity;
import meldaria.aye_aye_paste_android.evaluation.activity.HandleBadCommentDetailActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class XunaiSupervisorBadCommentActivityTest extends AppTestBase {

    /** The workbench of the shop's user, whose back office keeps this bad comment of the shop (unread, pending). */
    static XunaiActivity openWorkbench(String mobile, int shopId, int id, String detail) {
        // The list entry is served unread and pending. The caller's detail fragment is spliced
        // into the detail reply, so the caller picks the comment's state and content. The detail
        // URL is the base, a slash and the comment id.
        serve(ApiEndpoints.BAD_COMMENT_SIMPLE_LIST_URL, "[{\"shopId\":" + shopId + ",\"badCommentId\":" + id + ",\"status\":0,\"isRead\":0,\"shopName\":\"Quiet Hall\",\"createTime\":\"2024-05-03\"}]");
        serve(ApiEndpoints.BAD_COMMENT_DETAIL_URL + "/" + id, "{\"badCommentId\":" + id + ",\"shopName\":\"Quiet Hall\"," + detail + "}");
        // Handling types are served as a map from code to name, and a detail's handleType field
        // holds one of these codes.
        serve(ApiEndpoints.BAD_COMMENT_HANDLE_TYPES_URL, "{\"1\":\"电话回访\",\"2\":\"到店道歉\"}");
        // One shop, with role 1 and marked as default.
        return XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Quiet Hall\",\"userShopRole\":1,\"isDefault\":1}]");
    }

    /** The shop's bad comment (one, in this state) opened from the workbench's operations monitor. */
    static Activity openBadComment(String mobile, int shopId, int id, String detail) {
        click(openWorkbench(mobile, shopId, id, detail), "tv_monitoring_all");
        Activity list = next();
        assertSame(XunaiSupervisorBadCommentListActivity.class, list.getClass());
        RecyclerView rows = view(list, "recycler_view");
        // Clicks the first laid-out row, which is the one comment served.
        rows.getChildAt(0).performClick();
        Activity opened = next();
        assertSame(XunaiSupervisorBadCommentDetailActivity.class, opened.getClass());
        return opened;
    }

    @Test
    public void aPendingBadCommentIsHandledWithAllItsFields() {
        // Status 0 in the detail makes the button carry the handling label and open the handling
        // form.
        Activity detail = openBadComment("13866600601", 6601, 501, "\"badCommentStatus\":0,\"content\":\"Rough massage\"");
        assertEquals("Rough massage", ((TextView) view(detail, "tv_bad_comment_content")).getText().toString());
        assertEquals("处理差评", ((TextView) view(detail, "btn_check_bad_comment")).getText().toString());
        click(detail, "btn_check_bad_comment");
        Activity handle = next();
        assertSame(HandleBadCommentActivity.class, handle.getClass());
        // The form's visible text must start with the title line and end with the submit button,
        // with no other text containing that button's first character in between.
        assertTrue(shown(handle.getWindow().getDecorView()).matches("处理差评\n[^提]*提交\n"));

        // Validation runs field by field. With only the customer feedback filled, the handling
        // result is asked for; with both texts filled, the handling type is asked for.
        type(handle, "et_customer_feedback", "Customer wants a refund");
        click(handle, "btn_submit_bad_comment");
        assertEquals("请填写处理结果", ShadowToast.getTextOfLatestToast());
        type(handle, "et_technician_feedback", "Refunded and apologised");
        click(handle, "btn_submit_bad_comment");
        assertEquals("请填写处理方式", ShadowToast.getTextOfLatestToast());
        ((Spinner) view(handle, "spinner_handle_type")).setSelection(2);
        idle();
        click(handle, "btn_submit_bad_comment");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(handle.isFinishing());
        // The detail sat behind the form, so it is resumed by hand. Its button must then switch to
        // the view-result label, which needs the detail to learn that the comment was handled.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        idle();
        assertEquals("查看处理结果", ((TextView) view(detail, "btn_check_bad_comment")).getText().toString());
        click(detail, "btn_check_bad_comment");
        Activity result = next();
        assertEquals("Refunded and apologised", ((TextView) view(result, "tv_technician_feedback")).getText().toString());
        assertEquals("到店道歉", ((TextView) view(result, "tv_handle_type")).getText().toString());
    }

    @Test
    public void aHandledBadCommentShowsHowItWasHandled() {
        // Status 1 with type code 2, feedback and a result. The detail must show the view-result
        // label, and the result page must map code 2 to its name.
        Activity detail = openBadComment("13866600602", 6602, 502, "\"badCommentStatus\":1,\"handleType\":\"2\",\"feedback\":\"Came back angry\",\"handleResult\":\"Free session given\"");
        assertEquals("查看处理结果", ((TextView) view(detail, "btn_check_bad_comment")).getText().toString());
        click(detail, "btn_check_bad_comment");
        Activity result = next();

        assertSame(HandleBadCommentDetailActivity.class, result.getClass());
        assertTrue(shown(result.getWindow().getDecorView()).startsWith("处理差评\n"));
        assertEquals("Came back angry", ((TextView) view(result, "tv_customer_feedback")).getText().toString());
        assertEquals("Free session given", ((TextView) view(result, "tv_technician_feedback")).getText().toString());
        assertEquals("到店道歉", ((TextView) view(result, "tv_handle_type")).getText().toString());
        // The result page only shows data and stays open.
        assertFalse(result.isFinishing());
    }

    /**
     * A bad comment handled is 已处理 on the operations monitor's list and on the shop home's when the workbench opens again (a tall screen shows its rows).
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aHandledBadCommentIsListedAsHandled() {
        // The comment is handled by clicking through the list here, not through openBadComment,
        // because the workbench is needed again to reopen the monitor.
        XunaiActivity xunai = openWorkbench("13866600604", 6604, 504, "\"badCommentStatus\":0,\"content\":\"Loud room\"");
        click(xunai, "tv_monitoring_all");
        ((RecyclerView) view(next(), "recycler_view")).getChildAt(0).performClick();
        click(next(), "btn_check_bad_comment");
        Activity handle = next();
        type(handle, "et_customer_feedback", "Too loud");
        type(handle, "et_technician_feedback", "Moved to a quiet room");
        ((Spinner) view(handle, "spinner_handle_type")).setSelection(1);
        idle();
        click(handle, "btn_submit_bad_comment");

        // The reopened monitor must list the comment as handled. So must the home list of a
        // workbench opened fresh from MainActivity through the navigator.
        click(xunai, "tv_monitoring_all");
        RecyclerView rows = view(next(), "recycler_view");
        assertEquals("已处理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        Activity main = start(MainActivity.class, null);
        ActivityNavigator.openXunai(main, view(main, "main_vp"));
        RecyclerView home = view(next(), "rv_monitoring");
        assertEquals("已处理", ((TextView) home.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    /** The unread dot of a bad comment once opened, when the operations monitor lists it again. */
    @Test
    public void anOpenedBadCommentIsListedAsReadAgain() {
        XunaiActivity xunai = openWorkbench("13866600603", 6603, 503, "\"badCommentStatus\":0,\"content\":\"Cold room\"");
        click(xunai, "tv_monitoring_all");
        RecyclerView unread = view(next(), "recycler_view");
        // Before the comment is opened, its row shows the unread dot, since it was served with
        // isRead 0.
        assertTrue(unread.getChildAt(0).findViewById(R.id.v_dot).isShown());
        unread.getChildAt(0).performClick();
        // Opening the detail is enough to mark the comment read; nothing is handled.
        next();

        click(xunai, "tv_monitoring_all");
        RecyclerView rows = view(next(), "recycler_view");
        assertFalse(rows.getChildAt(0).findViewById(R.id.v_dot).isShown());
    }
}
