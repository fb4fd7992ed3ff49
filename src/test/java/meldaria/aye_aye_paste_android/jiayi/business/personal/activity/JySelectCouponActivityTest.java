/*
 * Starts the order screen for one learning card, with the order info served by getOrderInfo and
 * its request passed as extras. It then checks that the coupon row opens the coupon list holding
 * the served coupon, and that tv_negative opens the web guide with its title and page.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** Buying learning cards (JyPlaceOrderActivity): the coupons that fit (JySelectCouponActivity) and the gift guide (JyWebActivity). */
public class JySelectCouponActivityTest extends JiaYiTestBase {

    @Test
    public void theOrderOffersItsCouponsAndItsGiftGuide() {
        signIn("13800800251");
        // The single coupon needs 100 spent and takes 20 off. The card's 120 meets that, so the
        // coupon is listed as fitting.
        serveCourses("getOrderInfo", "{\"orderType\":2,\"orderAmount\":120,\"productAmount\":120,\"payAmount\":120,"
                + "\"shoppingCartProductVoList\":[{\"productId\":902,\"quantity\":1,\"price\":120,\"productName\":\"Oolong card\"}],"
                + "\"userCouponVoList\":[{\"couponNo\":\"C9\",\"couponName\":\"Card coupon\",\"disciuntsType\":1,\"disciunts\":20,\"conditions\":100,\"validTime\":\"2099-12-31\"}]}");
        // The orderInfo extra names the product as the string "902", while the served order info
        // uses the number 902.
        Activity order = start(JyPlaceOrderActivity.class, new Intent().putExtra("type", 503).putExtra("orderInfo", "{\"buyProductVoList\":[{\"productId\":\"902\",\"quantity\":1}],\"marketingCampaignId\":0}"));
        click(order, "apo_coupon_price_tv");
        Activity coupons = next();
        assertEquals(JySelectCouponActivity.class, coupons.getClass());
        assertTrue(shown(view(coupons, "asc_rv")).contains("Card coupon"));

        // The order screen is clicked again directly, with the coupon screen still open above it.
        click(order, "tv_negative");
        Activity guide = next();
        assertEquals(JyWebActivity.class, guide.getClass());
        assertEquals("送礼指南", text(guide, "tv_title"));
        assertEquals("https://render.example/p/q/jxv5x8xz", shadowOf((WebView) view(guide, "ajw_wv")).getLastLoadedUrl());
    }
}
