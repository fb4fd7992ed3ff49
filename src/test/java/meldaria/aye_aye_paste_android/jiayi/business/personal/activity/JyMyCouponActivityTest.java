package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyFreezeCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyInvalidCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUnusedCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUsedCouponFragment;

import org.junit.Test;

/** The coupons (JyMyCouponActivity) under their four tabs: unused, frozen, used and expired. */
public class JyMyCouponActivityTest extends JiaYiTestBase {

    private static String tab(JyMyCouponActivity coupons, int index, Class<? extends Fragment> cls) {
        ((ViewPager) view(coupons, "ajmc_pager")).setCurrentItem(index);
        idle();
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return shown(fragment.getView());
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    @Test
    public void onlyAnUnusedCouponOffersToBeUsed() {
        signIn("13800800151");
        serveCourses("getCouponList", "{\"total\":1,\"userCouponList\":[{\"couponNo\":\"C1\",\"couponName\":\"Spring tea coupon\",\"couponScope\":\"All courses\","
                + "\"disciuntsType\":1,\"disciunts\":10,\"conditions\":\"50\",\"validTime\":\"2026-12-31\"}]}");
        JyMyCouponActivity coupons = start(JyMyCouponActivity.class, null);

        String unused = tab(coupons, 0, JyUnusedCouponFragment.class);
        assertTrue(unused, unused.contains("Spring tea coupon") && unused.contains("满50元可用") && unused.contains("立即使用"));
        for (Object[] other : new Object[][] {{1, JyFreezeCouponFragment.class}, {2, JyUsedCouponFragment.class}, {3, JyInvalidCouponFragment.class}}) {
            @SuppressWarnings("unchecked")
            String shown = tab(coupons, (Integer) other[0], (Class<? extends Fragment>) other[1]);
            assertTrue(shown, shown.contains("Spring tea coupon"));
            assertFalse(shown, shown.contains("立即使用"));
        }
    }
}
