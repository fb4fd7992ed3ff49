package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** The notices (JyInformActivity): a notice of a coupon opens the coupons. */
public class JyInformActivityTest extends JiaYiTestBase {

    @Test
    public void aNoticeOfACouponOpensTheCoupons() {
        signIn("13800800141");
        serveCourses("getInformList", "{\"total\":1,\"messageNotificationList\":[{\"id\":8,\"type\":5,\"isRead\":0,\"messageTitle\":\"A coupon for you\","
                + "\"messageContent\":\"Ten off your next course\",\"addTime\":\"2026-01-02 08:00:00\"}]}");
        Activity notices = start(JyInformActivity.class, null);
        String shown = shown(view(notices, "aji_bptrv"));
        assertTrue(shown, shown.contains("Ten off your next course") && shown.contains("2026-1-2"));
        row(view(notices, "aji_bptrv"), "A coupon for you").findViewById(R.id.iji_rl).performClick();

        assertEquals(JyMyCouponActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A notice opened is read: the notices opened again show it without its red dot. */
    @Test
    public void aNoticeOpenedIsReadWhenTheNoticesOpenAgain() throws Exception {
        signIn("13800800142");
        serveCourses("getInformList", "[{\"id\":9,\"type\":5,\"isRead\":0,\"messageTitle\":\"A coupon for you\",\"messageContent\":\"Ten off\",\"addTime\":\"2026-01-02 08:00:00\"}]");
        Activity notices = start(JyInformActivity.class, null);
        row(view(notices, "aji_bptrv"), "A coupon for you").findViewById(R.id.iji_rl).performClick();
        Thread.sleep(1000);
        notices.finish();

        notices = start(JyInformActivity.class, null);
        assertFalse(row(view(notices, "aji_bptrv"), "A coupon for you").findViewById(R.id.iji_red_dot_iv).isShown());
    }
}
