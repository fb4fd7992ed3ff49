/*
 * Checks the coupon screen's four pager tabs against canned replies. The tab helper moves the
 * ViewPager to an index and idles. It returns the text shown by an attached fragment of the
 * requested class, or throws an AssertionError if there is none. One test serves one coupon and
 * expects every tab to list it, with only the unused tab offering 立即使用. The other test receives a
 * coupon through the courses page's push banner and follows it to the personal tab's count and the
 * unused tab.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyFreezeCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyInvalidCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUnusedCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUsedCouponFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The coupons (JyMyCouponActivity) under their four tabs: unused, frozen, used and expired. */
public class JyMyCouponActivityTest extends JiaYiTestBase {

    private static String tab(JyMyCouponActivity coupons, int index, Class<? extends Fragment> cls) {
        ((ViewPager) view(coupons, "ajmc_pager")).setCurrentItem(index);
        idle();
        // Matches fragments by class rather than by position in the manager's list, so the index
        // serves only to move the pager.
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return shown(fragment.getView());
            }
        }
        // Reached when no attached fragment of the requested class is found after idling.
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    @Test
    public void onlyAnUnusedCouponOffersToBeUsed() {
        signIn("13800800151");
        serveCourses("getCouponList", "{\"total\":1,\"userCouponList\":[{\"couponNo\":\"C1\",\"couponName\":\"Spring tea coupon\",\"couponScope\":\"All courses\","
                + "\"disciuntsType\":1,\"disciunts\":10,\"conditions\":\"50\",\"validTime\":\"2099-12-31\"}]}");
        JyMyCouponActivity coupons = start(JyMyCouponActivity.class, null);

        String unused = tab(coupons, 0, JyUnusedCouponFragment.class);
        assertTrue(unused, unused.contains("Spring tea coupon") && unused.contains("满50元可用") && unused.contains("立即使用"));
        // Each pair is a tab index and its fragment class: 1 frozen, 2 used, 3 expired. With one
        // getCouponList reply served, the coupon is expected on each of these tabs, but without
        // the use button.
        for (Object[] other : new Object[][] {{1, JyFreezeCouponFragment.class}, {2, JyUsedCouponFragment.class}, {3, JyInvalidCouponFragment.class}}) {
            // The Object[] entry is cast back to a Fragment class, and that unchecked cast is why
            // the warning is suppressed.
            @SuppressWarnings("unchecked")
            String shown = tab(coupons, (Integer) other[0], (Class<? extends Fragment>) other[1]);
            assertTrue(shown, shown.contains("Spring tea coupon"));
            assertFalse(shown, shown.contains("立即使用"));
        }
    }

    @Test
    public void aCouponReceivedFromTheCoursesPushIsTheUsersUnusedCoupon() {
        // Serves the push, the coupon receipt and the user info before sign-in. The push's orderNo
        // 31 matches the id of the served coupon.
        serveCourses("pushList", "{\"userPushVo\":{\"isShow\":true,\"pushVo\":{\"pushId\":5,\"pushPositionId\":2,\"pushType\":1,\"orderNo\":\"31\"}}}");
        serveCourses("receiveCoupon", "[{\"id\":31,\"couponName\":\"Autumn tea coupon\",\"couponScope\":\"All courses\",\"disciuntsType\":1,\"disciunts\":20,"
                + "\"conditions\":\"100\",\"validTime\":\"2099-12-31\"}]");
        serveCourses("getUserInfo", "{\"totalCredit\":0,\"totalPoint\":0,\"totalCoupon\":0}");
        signIn("13800800152");
        Activity jiayi = start(JiaYiActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        click(jiayi, "iv_push_banner");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        jiayi.finish();

        jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        // getUserInfo is served with totalCoupon 0, yet the personal tab must count 1, so the
        // count does not come from that served field.
        assertEquals("1", text(jiayi, "fjp_coupon_tv"));
        click(jiayi, "fjp_coupon_rl");
        JyMyCouponActivity coupons = (JyMyCouponActivity) next();
        String unused = tab(coupons, 0, JyUnusedCouponFragment.class);
        assertTrue(unused, unused.contains("Autumn tea coupon") && unused.contains("满100元可用") && unused.contains("立即使用"));
        // The used tab, index 2, must not list the coupon just received.
        String used = tab(coupons, 2, JyUsedCouponFragment.class);
        assertFalse(used, used.contains("Autumn tea coupon"));
    }
}
