/*
 * Checks the camp application form and what it leads to. The name is checked before the mobile,
 * and a valid form raises a code dialog whose confirm opens the order at the camp's price. A
 * second test starts the form directly with a served offer and opens the offer's introduction
 * dialog.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying for a camp (JyWriteApplyInfoActivity): the form's checks, the mobile's code (VerificationCodeDialog), the order of a paid camp
 * and its offer (IntroduceDialog).
 */
public class JyWriteApplyInfoActivityTest extends JiaYiTestBase {

    /** The camp's application, opened from the camp (JyCourseDetailActivity), goes to its order at the camp's price (JyPlaceOrderActivity). */
    @Test
    public void anApplicationWithANameAndAMobileConfirmedGoesToItsOrder() {
        signIn("13800800311");
        serveCourses("getCourseDetailInfo", "{\"id\":12,\"productId\":909,\"name\":\"Summer camp\",\"curriculumStartTime\":\"2026-07-01 09:00:00\",\"curriculumEndTime\":\"2026-07-03 17:00:00\",\"status\":1,\"isBuy\":0,\"price\":300,\"costPrice\":400,"
                + "\"trainingCampCommentList\":[]}");
        // The camp detail is started for product 909, matching the served detail, and its apply
        // button is clicked at once.
        click(start(JyCourseDetailActivity.class, new Intent().putExtra("productId", 909)), "ajcd_apply_tv");
        Activity apply = next();
        assertEquals("Summer camp", text(apply, "awai_course_title_tv"));
        // With both fields empty, the name is the check that fails first.
        click(apply, "awai_apply_tv");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(apply, "awai_name_et", "Li Ming");
        // A mobile of four digits is refused as wrongly formed.
        type(apply, "awai_mobile_et", "1380");
        click(apply, "awai_apply_tv");
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        type(apply, "awai_mobile_et", "13800800311");
        click(apply, "awai_apply_tv");
        Dialog code = ShadowDialog.getLatestDialog();
        ((TextView) code.findViewById(R.id.vcd_code_et)).setText("12 34");
        code.findViewById(R.id.vcd_confirm_tv).performClick();
        // Idling lets the work started by confirm finish before the next screen is read.
        idle();
        Activity order = next();
        assertEquals(JyPlaceOrderActivity.class, order.getClass());
        assertTrue(shown(view(order, "apo_rv")).contains("Summer camp"));
        // The order shows the camp's price of 300, not its costPrice of 400.
        assertEquals("¥300", text(order, "apo_bottom_price_tv"));
    }

    @Test
    public void theCampsOfferShowsItsIntroduction() {
        signIn("13800800312");
        serveCourses("getDiscountsInfo", "{\"productId\":919,\"isShow\":true,\"courseTagName\":\"Early bird\",\"marketingInfo\":\"Half price until June\",\"remainingSeconds\":60}");
        // The extras give the camp id, its name and product 919, which matches the served offer.
        Activity apply = start(JyWriteApplyInfoActivity.class, new Intent().putExtra("trainingCampId", 13).putExtra("course_name", "Autumn camp").putExtra("productId", 919));
        // Served with isShow true, the offer's countdown area is shown, and the tag name takes the
        // marketing info view.
        assertTrue(view(apply, "ajcd_count_down_rl").isShown());
        assertEquals("Early bird", text(apply, "ajcd_marketing_info_tv"));

        click(apply, "ajcd_detail_tv");
        Dialog introduce = ShadowDialog.getLatestDialog();
        assertTrue(introduce.isShowing());
        assertEquals("活动介绍", ((TextView) introduce.findViewById(R.id.ind_title_tv)).getText().toString());
        assertEquals("Half price until June", ((TextView) introduce.findViewById(R.id.ind_content_tv)).getText().toString());
        // The confirm button closes the introduction.
        click(introduce, "ind_confirm_tv");
        assertFalse(introduce.isShowing());
    }
}
