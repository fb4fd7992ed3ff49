/*
 * Checks that the personal tab of the courses screen shortens the served account counts, shows the
 * unread marker, and starts the homework screen.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyHomeWorkActivity;

import org.junit.Test;

/** The personal tab (JiaYiPersonalFragment) of the courses screen. */
public class JiaYiPersonalFragmentTest extends JiaYiTestBase {

    @Test
    public void thePersonalTabShowsTheCourseAccountWithItsCountsShortened() {
        signIn("13800800071");
        serveCourses("getUserInfo", "{\"totalCredit\":2500,\"totalPoint\":15000,\"totalCoupon\":3,\"totalMessgin\":1}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");

        // 2500 shows as 2.5k and 15000 as 1.5w, while the coupon count of 3 shows as is.
        assertEquals("2.5k", text(jiayi, "fjp_credit_tv"));
        assertEquals("1.5w", text(jiayi, "fjp_integral_tv"));
        assertEquals("3", text(jiayi, "fjp_coupon_tv"));
        // The served totalMessgin of 1 makes the unread marker show.
        assertTrue(view(jiayi, "fjp_unread_message_iv").isShown());
        click(jiayi, "fjp_homework_tv");
        // The started intent is checked rather than a created activity.
        assertEquals(JyMyHomeWorkActivity.class.getName(), started().getComponent().getClassName());
    }
}
