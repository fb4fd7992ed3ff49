package meldaria.aye_aye_paste_android.store.activity.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UploadVoucherActivityTest extends AppTestBase {

    /**
     * A bought stock order's detail (BuyCurrencyDetailActivity) shows the seller's account; its upload button opens the voucher upload for that sale, which
     * asks for a voucher first.
     */
    @Test
    public void theOrderDetailOpensTheVoucherUploadForItsSale() {
        serve(ApiEndpoints.BUY_DETAILS_ALT_URL, "{\"NoteText\":\"\",\"SellDetailsModelApiList\":[{\"BuyOrderNo\":\"BO9521\",\"SellOrderNo\":\"SO9521\",\"Quantity\":6,"
                + "\"Payee\":\"Gao 9521\",\"BankNo\":\"6222009521\",\"OrderState\":0}]}");
        signIn("13800009521");
        Activity detail = start(BuyCurrencyDetailActivity.class, new Intent().putExtra("type", 1).putExtra("buyOrderNo", "BO9521"));
        View order = row(view(detail, "abdl_rv"), "订单号：BO9521");
        String shown = shown(order);
        assertTrue(shown, shown.contains("收款人：Gao 9521") && shown.contains("银行卡号：6222009521") && shown.contains("购买数：6"));

        order.findViewById(R.id.ibd_upload_btn).performClick();
        Activity upload = next();
        assertSame(UploadVoucherActivity.class, upload.getClass());
        assertEquals("SO9521", upload.getIntent().getStringExtra("OrderNo"));
        click(upload, "auv_submit");
        assertEquals("请上传汇款凭证!", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    /** A stock order whose id is as long as the server's (BuyOrderID of 17 digits) shows its sale on its detail. */
    @Test
    public void anOrderWithALongBuyOrderIdShowsItsSale() {
        serve(ApiEndpoints.BUY_DETAILS_ALT_URL, "{\"NoteText\":\"\",\"SellDetailsModelApiList\":[{\"BuyOrderNo\":\"BO9523\",\"BuyOrderID\":10202426011280088,"
                + "\"SellOrderNo\":\"SO9523\",\"Quantity\":4,\"Payee\":\"Gao 9523\",\"BankNo\":\"6222009523\",\"OrderState\":0}]}");
        signIn("13800009523");
        Activity detail = start(BuyCurrencyDetailActivity.class, new Intent().putExtra("type", 1).putExtra("buyOrderNo", "BO9523"));
        String shown = shown(view(detail, "abdl_rv"));
        assertTrue(shown, shown.contains("订单号：BO9523") && shown.contains("购买数：4"));
    }

    /** A picked picture is uploaded and shows; submitting sends the uploaded voucher for the sale and closes the screen. */
    @Test
    public void aPickedVoucherIsUploadedAndSubmittedForTheSale() throws Exception {
        signIn("13800009522");
        Activity upload = start(UploadVoucherActivity.class, new Intent().putExtra("OrderNo", "SO9522"));
        pickVoucher(upload, "voucher9522.png");
        assertEquals(1, ((RecyclerView) view(upload, "auv_rv")).getAdapter().getItemCount());

        click(upload, "auv_submit");
        assertTrue(upload.isFinishing());
        JSONArray kept = keep(ApiEndpoints.UPDATE_BUY_ORDER_URL.replace("updatebuyorder", "getbuyorder"), "{\"sellOrderNO\":\"SO9522\"}").getJSONArray("data");
        assertTrue(kept.toString(), kept.getJSONObject(0).getString("vouchers").contains("/files/"));
    }

    /** Taps the upload screen's add tile and hands it a small picture of that name from the album, as the picker returns one. */
    public static void pickVoucher(Activity upload, String name) throws Exception {
        click(upload, "auv_upload_tv");
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pickPicture(upload, picker, name);
        idle();
    }
}
