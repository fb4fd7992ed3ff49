/*
 * Goes from the store's order list to an order's detail and on to its conditioning record page,
 * then submits the record twice. The list reply gives the order status 0 and the detail reply
 * gives it status 2. The detail's button must read 填写调理记录确认 before it is clicked. An empty submit
 * must toast 请填写调理建议 and leave the page open, and a submit with suggestion and feedback must toast
 * 保存成功 and finish it.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A served order without a conditioning record: its detail's button opens RetailOrderAddConditioningRecordActivity. */
public class RetailOrderAddConditioningRecordActivityTest extends AppTestBase {

    @Test
    public void aServedOrdersRecordNeedsASuggestionAndIsSaved() {
        signIn("13855508571");
        serve(ApiEndpoints.ORDER_LIST_FULL_URL, "[{\"orderId\":91471,\"shopId\":1471,\"storeName\":\"Pine Spa\",\"orderStatus\":0,\"source\":1,\"orderPayAmount\":80,\"items\":[]}]");
        serve(ApiEndpoints.ORDER_DETAIL_URL, "{\"orderId\":91471,\"orderCode\":\"RO91471\",\"storeName\":\"Pine Spa\",\"orderStatus\":2,\"handmadePrepaidPay\":0,\"selectCommodityState\":0,\"orderNickName\":\"Zhao Min\",\"orderPhone\":\"13900008571\",\"items\":[]}");
        RetailNavigator.openRetailOrderList(Robolectric.setupActivity(Activity.class), 1471, 1, 108);
        // The row is matched by the store name Pine Spa, the only name in the list reply.
        row(view(next(), "arol_bptrv"), "Pine Spa").findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        assertEquals("填写调理记录确认", ((TextView) view(detail, "arod_complete_service_tv")).getText().toString());
        click(detail, "arod_complete_service_tv");
        Activity record = next();

        click(record, "aroacr_submit_tv");
        assertEquals("请填写调理建议", ShadowToast.getTextOfLatestToast());
        assertFalse(record.isFinishing());
        // Feedback is filled too, so this test does not show whether the page accepts a record
        // without it.
        type(record, "aroacr_suggestion_et", "Rest the shoulder");
        type(record, "aroacr_feedback_et", "Felt better");
        click(record, "aroacr_submit_tv");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(record.isFinishing());
    }
}
