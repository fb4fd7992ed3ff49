package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class MyCouponActivityTest extends AppTestBase {

    /**
     * The coupons tabs (UnusedCouponFragment, UsedCouponFragment, LoseCouponFragment) each show the user's coupons from the server, the unused tab
     * without its empty text.
     */
    @Test
    public void eachTabShowsTheCouponsTheServerKeeps() {
        serve(ApiEndpoints.USER_COUPON_LIST_URL, "[{\"CouponID\":9403,\"Desc\":\"Spring 9403\",\"AmountOff\":18,\"AmountAvailable\":100}]");
        signIn("13800009403");
        Activity coupons = start(MyCouponActivity.class, null);
        ViewPager pager = view(coupons, "amc_vp");
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            idle();
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            String shown = shown(tab.getView());
            assertTrue(tab + shown, shown.contains("Spring 9403"));
            // The unused tab's empty picture and text sit in its empty view, hidden while it lists coupons.
            if (i == 0) assertFalse(tab.getView().findViewById(R.id.func_empty_tv).isShown());
        }
    }
}
