package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import org.junit.Test;

/** The notices (JyInformActivity): a notice of a coupon opens the coupons. */
public class JyInformActivityTest extends JiaYiTestBase {

    /** The courses' personal tab of the user signed in. */
    private static Activity personal() {
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        return jiayi;
    }

    /** The notices of the user signed in, opened from the courses' personal tab (its bell). */
    private static Activity notices() {
        click(personal(), "fjp_notice_iv");
        return next();
    }

    /**
     * A notice of a coupon opens the coupons; opened, it is read (no red dot, on the notices and on the personal tab's bell) when its reader opens them again,
     * and unread for another user.
     */
    @Test
    public void aNoticeOfACouponOpensTheCouponsAndIsReadForItsReaderOnly() throws Exception {
        signIn("13800800141");
        serveCourses("getInformList", "{\"total\":1,\"messageNotificationList\":[{\"id\":8,\"type\":5,\"isRead\":0,\"messageTitle\":\"A coupon for you\","
                + "\"messageContent\":\"Ten off your next course\",\"addTime\":\"2026-01-02 08:00:00\"}]}");
        assertTrue(view(personal(), "fjp_unread_message_iv").isShown());
        Activity notices = notices();
        String shown = shown(view(notices, "aji_bptrv"));
        assertTrue(shown, shown.contains("Ten off your next course") && shown.contains("2026-1-2"));
        row(view(notices, "aji_bptrv"), "A coupon for you").findViewById(R.id.iji_rl).performClick();
        assertEquals(JyMyCouponActivity.class.getName(), started().getComponent().getClassName());
        Thread.sleep(1000);
        notices.finish();

        notices = notices();
        assertFalse(row(view(notices, "aji_bptrv"), "A coupon for you").findViewById(R.id.iji_red_dot_iv).isShown());
        notices.finish();
        assertFalse(view(personal(), "fjp_unread_message_iv").isShown());
        // the courses page's first reads still carry the last user's token while its login renews it (JiaYiPresenter.laiaiapplogin)
        signIn("13800800142");
        notices = notices();
        assertTrue(row(view(notices, "aji_bptrv"), "A coupon for you").findViewById(R.id.iji_red_dot_iv).isShown());
        notices.finish();
        assertTrue(view(personal(), "fjp_unread_message_iv").isShown());
    }
}
