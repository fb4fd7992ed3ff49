package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exchanging a code for a course (JyExchangeCourseActivity) from the personal tab, with the rules the courses screen read (RuleDialog). */
public class JyExchangeCourseActivityTest extends JiaYiTestBase {

    @Test
    public void aCodeIsAskedForAndItsRulesAreTheServers() {
        signIn("13800800191");
        serveCourses("getRuleList", "{\"ruleList\":[{\"ruleKey\":\"CDKey\",\"ruleContent\":\"One code opens one course\"}]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_exchange_course_tv");
        Activity exchange = next();

        click(exchange, "tv_negative");
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("One code opens one course", ((TextView) rules.findViewById(R.id.rd_content)).getText().toString());
        rules.dismiss();
        click(exchange, "ajec_tv");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        type(exchange, "ajec_et", "CODE-2026");
        click(exchange, "ajec_tv");
        assertEquals("验证通过即开通兑换码对应课程，确定验证？", text(exchange, "tv_content"));
    }
}
