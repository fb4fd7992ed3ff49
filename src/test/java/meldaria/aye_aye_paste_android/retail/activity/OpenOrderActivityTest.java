/*
 * Tests of OpenOrderActivity, opened by RetailNavigator.openOrderWithReceipt with a hand-built
 * ReceiptCodeRspBean after signing in. The voucherOrder helper derives the receipt code and the
 * once-card id from the shop id. One test fills the count, phone, name and sex and expects the
 * write-off result page. The other leaves the sex out and expects a toast and no next activity.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Opening an order for a third-party voucher (OpenOrderActivity): it is written off and the result (OpenOrderResultActivity) shows. */
public class OpenOrderActivityTest extends AppTestBase {

    private static Activity voucherOrder(String mobile, int shopId) {
        signIn(mobile);
        ReceiptCodeRspBean receipt = new ReceiptCodeRspBean();
        receipt.dealTitle = "Five baths deal";
        // For shop 1501 the code is TC1501, and the once-card id below reuses the same number.
        receipt.thirdReceiptCode = "TC" + shopId;
        receipt.verifyType = 1;
        receipt.verifyCount = 1;
        receipt.onceCard = new ReceiptCodeRspBean.OnceCardActivityVerifyVO();
        receipt.onceCard.onceCardId = shopId;
        RetailNavigator.openOrderWithReceipt(Robolectric.setupActivity(Activity.class), shopId, receipt);
        return next();
    }

    @Test
    public void aVoucherForACustomerByPhoneIsWrittenOff() {
        Activity order = voucherOrder("13855508701", 1501);
        // The deal title set on the receipt is the name the screen shows.
        assertEquals("Five baths deal", ((TextView) view(order, "tv_third_name")).getText().toString());
        type(order, "vid_number_et", "1");
        // Chooses the customer-by-phone option before its phone, name and sex are filled.
        click(order, "rb_txsjh");
        type(order, "vid_phone_et", "13900008701");
        type(order, "vid_name_et", "Tang Yi");
        click(order, "vid_male_tv");
        click(order, "vid_open_order_rl");

        Activity result = next();
        assertEquals("恭喜您,核销成功", ((TextView) view(result, "tv_gxn")).getText().toString());
    }

    @Test
    public void aCustomerByPhoneNeedsASex() {
        Activity order = voucherOrder("13855508702", 1502);
        type(order, "vid_number_et", "1");
        click(order, "rb_txsjh");
        type(order, "vid_phone_et", "13900008702");
        type(order, "vid_name_et", "Tang Er");
        click(order, "vid_open_order_rl");

        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // A null next activity shows that the refusal opened no result page.
        assertNull(next());
    }
}
