/*
 * Opens a served retail order's detail through RetailNavigator from a bare host activity and taps
 * its coupon amount row. The BottomSureDialog that opens must show the coupon's name and
 * description with only its right button, which dismisses it.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BottomSureDialogTest extends AppTestBase {

    /** The retail order's coupon row opens a BottomSureDialog with the coupon and one button. */
    @Test
    public void theOrdersCouponShowsInADialogThatItsButtonCloses() throws Exception {
        serve(ApiEndpoints.ORDER_DETAIL_URL, "{\"orderId\":7601,\"couponDiscountAmount\":5,\"handmadePrepaidPay\":0,\"selectCommodityState\":0,\"orderNickName\":\"Li\",\"userCouponName\":\"Spring coupon\",\"userCouponDesc\":\"5 off 50\"}");
        signIn("13711007601");
        // A plain Activity built by Robolectric acts as the caller, so no app screen is needed
        // before the order detail.
        RetailNavigator.openRetailOrderDetail(Robolectric.setupActivity(Activity.class), 1, 7601, null);
        Activity detail = next();
        click(detail, "aaod_coupon_amount_rl");

        Dialog coupon = ShadowDialog.getLatestDialog();
        // The content text joins userCouponName and userCouponDesc with " | ".
        assertEquals("Spring coupon | 5 off 50", ((TextView) coupon.findViewById(R.id.vid_content_tv)).getText().toString());
        // The left button is hidden in this one-button form.
        assertFalse(coupon.findViewById(R.id.vid_left_tv).isShown());
        click(coupon, "vid_right_tv");
        assertFalse(coupon.isShowing());
    }
}
