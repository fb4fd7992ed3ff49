package meldaria.aye_aye_paste_android.store.activity.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UploadVoucherActivityTest extends AppTestBase {

    /** A bought stock order's detail (BuyCurrencyDetailActivity) shows the seller's account; its upload button opens the voucher upload for that sale, which asks for a voucher first. */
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
}
