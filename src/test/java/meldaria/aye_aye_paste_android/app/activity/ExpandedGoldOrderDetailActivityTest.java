/*
 * Serves one order in status 2 to the order list and to its detail by id, and opens the detail
 * from that row's right button. It then follows the voucher picture to the preview screen, which a
 * tap on the picture closes.
 */
package meldaria.aye_aye_paste_android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class ExpandedGoldOrderDetailActivityTest extends AppTestBase {

    @Test
    public void aConfirmingOrderOpensItsDetailAndItsPaymentVoucher() throws Exception {
        signIn("13800000251");
        serve(ApiEndpoints.EXPAND_ORDER_PAGE_URL, "[{\"orderId\":19,\"orderNo\":\"EO-19\",\"orderStatus\":2,\"payType\":1,\"payAmount\":50,\"activityDetailName\":\"Gold pack\"}]");
        // The path is the detail prefix followed by 19, the orderId in the list entry above. The
        // two must agree for the detail opened from that row to find its data.
        serve(ApiEndpoints.EXPAND_ORDER_DETAIL_PREFIX + "19", "{\"orderId\":19,\"orderCode\":\"EO-19\",\"orderStatus\":2,\"payType\":1,\"payAmount\":50,"
                + "\"activityName\":\"Spring gold\",\"voucherPics\":[\"http://img.example/voucher.png\"]}");
        Activity orders = start(ExpandedGoldOrderListActivity.class, null);
        row(view(orders, "arol_vp"), "订单编号：EO-19").findViewById(R.id.idol_right_btn).performClick();
        Activity detail = next();

        assertSame(ExpandedGoldOrderDetailActivity.class, detail.getClass());
        assertEquals("待确认", ((TextView) view(detail, "aegod_status_tv")).getText().toString());
        assertEquals("¥50.00", ((TextView) view(detail, "aegod_amount_tv")).getText().toString());
        ((ViewGroup) view(detail, "aegod_voucher_pics_ll")).getChildAt(0).performClick();
        Activity preview = next();
        assertSame(PicturePreviewActivity.class, preview.getClass());
        assertEquals("http://img.example/voucher.png", preview.getIntent().getStringExtra("url"));
        click(preview, "app_picture_preview_iv");
        assertTrue(preview.isFinishing());
    }
}
