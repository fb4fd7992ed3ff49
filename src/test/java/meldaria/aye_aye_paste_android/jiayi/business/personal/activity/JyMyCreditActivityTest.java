/*
 * Drives the credits screen from the personal tab with canned user info, credit detail and degree
 * list replies. The first test checks the total and the detail row, then clicks the first degree
 * and confirms the award dialog. That degree's badge must then switch to its lit picture, while a
 * second user still sees it unlit. The second test serves three degrees received and a fourth one
 * reached, and expects a single certificate item. The badge helper reports which drawable resource
 * the first degree's picture was built from.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The credits screen (JyMyCreditActivity) opened from the personal tab, and a degree reached (DegreeDialog). */
public class JyMyCreditActivityTest extends JiaYiTestBase {

    @Test
    public void theCreditsOfTheAccountShowWithTheirCoursesAndADegreeReachedIsAwardedToItsUserOnly() {
        signIn("13800800111");
        serveCourses("getUserInfo", "{\"totalCredit\":300,\"totalPoint\":10,\"totalCoupon\":0}");
        serveCourses("getMyCreditDetailList", "{\"total\":1,\"userCreditList\":[{\"creditEarned\":5,\"addTime\":\"2026-03-05 10:00:00\",\"channel\":1,\"courseName\":\"Oolong basics\"}]}");
        // The degrees are served out of id order. The dialog must name the 100-point degree, the
        // only score that the total of 300 reaches (100 ≤ 300 < 600).
        serveCourses("getMyDegreeList", "{\"userDiplomaList\":[{\"id\":1,\"score\":100,\"status\":0,\"name\":\"Tea bachelor\"},"
                + "{\"id\":3,\"score\":600,\"status\":0,\"name\":\"Tea master\"},{\"id\":2,\"score\":1200,\"status\":0,\"name\":\"Tea doctor\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_credit_rl");
        Activity credits = next();

        assertEquals(JyMyCreditActivity.class, credits.getClass());
        assertEquals("300", text(credits, "amc_total_credits_tv"));
        assertFalse(shown(view(credits, "amc_total_credits_tv").getRootView()).contains("Total credits hint"));
        String detail = shown(view(credits, "amc_credit_detail_bptrv"));
        // The detail row shows creditEarned 5 with a plus sign, beside its course name.
        assertTrue(detail, detail.contains("Oolong basics") && detail.contains("+5"));
        RecyclerView degrees = view(credits, "amc_degree_rv");
        degrees.getChildAt(0).findViewById(R.id.ijd_degree_rl).performClick();
        Dialog degree = ShadowDialog.getLatestDialog();
        assertEquals("您已成功获得【Tea bachelor】称号", ((TextView) degree.findViewById(R.id.dd_degree_name_tv)).getText().toString());
        degree.findViewById(R.id.dd_confirm).performClick();
        idle();
        // After the confirm and an idle, the badge must be built from my_bachelor_rel instead of
        // my_bachelor_nor.
        assertEquals(R.drawable.my_bachelor_rel, badge(credits));

        signIn("13800800112");
        Activity other = start(JiaYiActivity.class, null);
        click(other, "rb_personal");
        click(other, "fjp_credit_rl");
        // The same served degree list shows the badge unlit for the second user, so the award made
        // above is tied to the first user.
        assertEquals(R.drawable.my_bachelor_nor, badge(next()));
    }

    /** With the first three degrees received and the credit at the fourth's score, the credits screen shows the fourth (the certificate) alone. */
    @Test
    public void aCreditReachingTheFourthDegreeShowsItAlone() {
        signIn("13800800113");
        serveCourses("getUserInfo", "{\"totalCredit\":1200,\"totalPoint\":10,\"totalCoupon\":0}");
        serveCourses("getMyDegreeList", "{\"userDiplomaList\":[{\"id\":1,\"score\":100,\"status\":1,\"name\":\"Tea bachelor\"},"
                + "{\"id\":3,\"score\":600,\"status\":1,\"name\":\"Tea master\"},{\"id\":2,\"score\":1000,\"status\":1,\"name\":\"Tea doctor\"},"
                + "{\"id\":4,\"score\":1200,\"status\":0,\"name\":\"Tea certificate\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_credit_rl");
        Activity credits = next();

        // With the credit of 1200 equal to the fourth degree's score and the other three received,
        // the list must hold exactly one item.
        assertEquals(1, ((RecyclerView) view(credits, "amc_degree_rv")).getAdapter().getItemCount());
        assertEquals(R.drawable.my_certificate, badge(credits));
    }

    /** The first degree's badge on the credits screen: its picture lit (received) or not. */
    private static int badge(Activity credits) {
        // Finds only the first ijd_degree_iv under the list, so the helper checks the first
        // degree's badge.
        ImageView badge = view(credits, "amc_degree_rv").findViewById(R.id.ijd_degree_iv);
        // getCreatedFromResId gives the resource id the background drawable was created from,
        // which the tests compare with R.drawable ids.
        return shadowOf(badge.getBackground()).getCreatedFromResId();
    }
}
