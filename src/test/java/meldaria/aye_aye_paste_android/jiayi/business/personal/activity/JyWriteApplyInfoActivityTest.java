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
 * Applying for a camp (JyWriteApplyInfoActivity): the form's checks, the mobile's code (VerificationCodeDialog), the order of a paid camp and its offer
 * (IntroduceDialog).
 */
public class JyWriteApplyInfoActivityTest extends JiaYiTestBase {

    @Test
    public void anApplicationWithANameAndAMobileConfirmedGoesToItsOrder() {
        signIn("13800800311");
        Activity apply = start(JyWriteApplyInfoActivity.class, new Intent().putExtra("trainingCampId", 12).putExtra("course_name", "Summer camp")
                .putExtra("price", "300").putExtra("costPrice", "400").putExtra("productId", 909));
        assertEquals("Summer camp", text(apply, "awai_course_title_tv"));
        click(apply, "awai_apply_tv");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(apply, "awai_name_et", "Li Ming");
        type(apply, "awai_mobile_et", "1380");
        click(apply, "awai_apply_tv");
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        type(apply, "awai_mobile_et", "13800800311");
        click(apply, "awai_apply_tv");
        Dialog code = ShadowDialog.getLatestDialog();
        ((TextView) code.findViewById(R.id.vcd_code_et)).setText("12 34");
        code.findViewById(R.id.vcd_confirm_tv).performClick();
        idle();
        Intent order = started();
        assertEquals(JyPlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("orderInfo"), order.getStringExtra("orderInfo").contains("909"));
    }

    @Test
    public void theCampsOfferShowsItsIntroduction() {
        signIn("13800800312");
        serveCourses("getDiscountsInfo", "{\"productId\":919,\"isShow\":true,\"courseTagName\":\"Early bird\",\"marketingInfo\":\"Half price until June\",\"remainingSeconds\":60}");
        Activity apply = start(JyWriteApplyInfoActivity.class, new Intent().putExtra("trainingCampId", 13).putExtra("course_name", "Autumn camp").putExtra("productId", 919));
        assertTrue(view(apply, "ajcd_count_down_rl").isShown());
        assertEquals("Early bird", text(apply, "ajcd_marketing_info_tv"));

        click(apply, "ajcd_detail_tv");
        Dialog introduce = ShadowDialog.getLatestDialog();
        assertTrue(introduce.isShowing());
        assertEquals("活动介绍", ((TextView) introduce.findViewById(R.id.ind_title_tv)).getText().toString());
        assertEquals("Half price until June", ((TextView) introduce.findViewById(R.id.ind_content_tv)).getText().toString());
        click(introduce, "ind_confirm_tv");
        assertFalse(introduce.isShowing());
    }
}
