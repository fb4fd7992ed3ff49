/*
 * Exercises the code-exchange screen reached from the personal tab. The first test reads the
 * server's rule text from the dialog behind the title bar's right button. It also checks that an
 * empty code is refused and that a typed code asks for confirmation. The second test serves a
 * course and an exchange table that keeps one code, and tries a made-up code and then the kept
 * one. It follows the course into 我的课程, the course tab and its detail, where buying it again is
 * refused.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Exchanging a code for a course (JyExchangeCourseActivity) from the personal tab, with the rules the courses screen read (RuleDialog), and the course
 * that a code opens.
 */
public class JyExchangeCourseActivityTest extends JiaYiTestBase {

    @Test
    public void aCodeIsAskedForAndItsRulesAreTheServers() {
        signIn("13800800191");
        // Serves only the rule keyed CDKey. The dialog's content must equal its text exactly.
        serveCourses("getRuleList", "{\"ruleList\":[{\"ruleKey\":\"CDKey\",\"ruleContent\":\"One code opens one course\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_exchange_course_tv");
        Activity exchange = next();

        click(exchange, "tv_negative");
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("One code opens one course", ((TextView) rules.findViewById(R.id.rd_content)).getText().toString());
        rules.dismiss();
        // Submitting with the field still empty raises the toast asking for a code.
        click(exchange, "ajec_tv");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        type(exchange, "ajec_et", "CODE-2026");
        click(exchange, "ajec_tv");
        // With a code typed, the same button shows a confirmation, whose text is read from
        // tv_content rather than from a toast.
        assertEquals("验证通过即开通兑换码对应课程，确定验证？", text(exchange, "tv_content"));
    }

    /**
     * A code that the back office keeps opens the course it names: it is then the user's (我的课程, its detail offers no 立即购买, and buying it is
     * refused); a made-up code is refused.
     */
    @Test
    public void aKeptCodeMakesItsCourseTheUsersAndAMadeUpOneIsRefused() {
        signIn("13800800192");
        serveCourses("productCategoryList", "[{\"categoryName\":\"Tea arts 192\",\"list\":[{\"productId\":905,\"productName\":\"Oolong basics\",\"price\":39,"
                + "\"courseType\":1,\"productType\":2}]}]");
        serveCourses("getCourseDetail", "{\"courseDetail\":{\"courseId\":35,\"productId\":905,\"productType\":2,\"courseName\":\"Oolong basics\",\"isFree\":1,"
                + "\"price\":39,\"courseStatus\":1,\"courseLastListenRecordVo\":{\"isListen\":false},\"courseCatalogueParentList\":[]}}");
        serveCourses("getOrderInfo", "{\"orderType\":1,\"orderAmount\":39,\"productAmount\":39,\"payAmount\":39,"
                + "\"shoppingCartProductVoList\":[{\"productId\":905,\"quantity\":1,\"price\":39,\"productName\":\"Oolong basics\"}]}");
        // The exchange table maps the code TEA-905 to product 905, the same id as the served
        // course.
        serveCourses("exchangeCourse", "[{\"code\":\"TEA-905\",\"productId\":905}]");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_exchange_course_tv");
        Activity exchange = next();
        // Each pair is a code and the toast expected after typing, submitting and confirming it.
        // The made-up code goes first, so the valid exchange is the last state the later checks
        // see.
        String[][] tries = {{"CODE-2026", "兑换码无效"}, {"TEA-905", "兑换成功"}};
        for (String[] attempt : tries) {
            type(exchange, "ajec_et", attempt[0]);
            click(exchange, "ajec_tv");
            click(exchange, "tv_commit");
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }

        click(jiayi, "fjp_course_tv");
        String courses = shown(next().getWindow().getDecorView());
        assertTrue(courses, courses.contains("Oolong basics"));
        click(jiayi, "rb_course");
        // Searches the course tab's pager for the row naming the course, and clicks the row's
        // ll_item rather than the row itself.
        row(view(jiayi, "view_pager"), "Oolong basics").findViewById(R.id.ll_item).performClick();
        Activity detail = next();
        // An owned course hides the bottom price bar. The test still clicks tv_course_buy, and
        // ordering from the next screen must be refused by toast.
        assertFalse(view(detail, "ll_bottom_price").isShown());
        click(detail, "tv_course_buy");
        click(next(), "apo_immediate_payment_tv");
        assertEquals("存在已经购买过的商品，请勿重新购买！", ShadowToast.getTextOfLatestToast());
    }
}
