package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Times cards: one picked on SelectTimesCardActivity and opened for a buyer (OpenTimesCardActivity) shows in the shop's times-card orders (TimesCardOrderActivity). */
public class TimesCardOrderActivityTest extends AppTestBase {

    private Activity openCardFor(int shopId, String mobile) {
        signIn(mobile);
        serve(ApiEndpoints.ONCE_CARD_ADD_URL, "[{\"shopId\":" + shopId + ",\"cardName\":\"Ten baths\",\"useCount\":10}]");
        RetailNavigator.openTimesCardOrder(Robolectric.setupActivity(Activity.class), shopId);
        Activity orders = next();
        click(orders, "view_simple_title_lin_right");
        Activity select = next();
        click(select, "astc_sure_tv");
        return next();
    }

    /** The orders show in the TimesCardOrderFragment of their type. */
    @Test
    public void aCardOpenedForABuyerShowsInTheTimesCardOrders() throws Exception {
        Activity open = openCardFor(601, "13855502001");
        assertEquals("Ten baths", ((TextView) view(open, "vid_card_name_tv")).getText().toString());
        type(open, "vid_buyer_name_et", "Wang Fang");
        type(open, "vid_buyer_phone_et", "13900002001");
        click(open, "vid_pic_iv");
        File voucher = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(voucher)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult picker = shadowOf(open).getNextStartedActivityForResult();
        shadowOf(open).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voucher)));
        click(open, "vid_open_card_tv");
        idle();

        assertEquals("开单成功", ShadowToast.getTextOfLatestToast());
        RetailNavigator.openTimesCardOrder(Robolectric.setupActivity(Activity.class), 601);
        Activity orders = next();
        assertEquals("Wang Fang", ((TextView) view(orders, "vid_buyer_tv")).getText().toString());
        assertEquals("13900002001", ((TextView) view(orders, "vid_phone_tv")).getText().toString());
    }

    @Test
    public void aCardIsNotOpenedWithoutAPaymentVoucher() {
        Activity open = openCardFor(602, "13855502002");
        type(open, "vid_buyer_name_et", "Li Lei");
        type(open, "vid_buyer_phone_et", "13900002002");
        click(open, "vid_open_card_tv");

        assertEquals("请填写支付凭证", ShadowToast.getTextOfLatestToast());
    }
}
