/*
 * Walks the tools flow of a user whose served privilege list holds ChargeOff. Three taps on the
 * personal tab's avatar open the tools screen, charge-off opens the scanner, manual input opens
 * the ticket-number search, and confirming an empty number there gives a toast. A second test
 * opens the check-off screen directly with a ticket number and a TicketInfo extra and checks the
 * ticket off. A third test closes the scanner with its back button.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The tools of a user with privileges (JyCommonToolsActivity): the ticket scanner (JyScanQrActivity), typing a ticket's number (JySearchEntranceTicketActivity)
 * and checking a ticket off (JyChargeOffEtActivity).
 */
public class JyCommonToolsActivityTest extends JiaYiTestBase {

    @Test
    public void threeTapsOnTheAvatarOpenTheToolsWhoseTicketNumberIsAskedFor() {
        signIn("13800800201");
        serveCourses("getUserPrivilegeList", "{\"optionKeyList\":[\"ChargeOff\"]}");
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        View avatar = view(jiayi, "fjp_user_head_civ");
        // Three clicks in a row are what open the tools. idle() follows before next() takes the
        // activity they started.
        avatar.performClick();
        avatar.performClick();
        avatar.performClick();
        idle();
        Activity tools = next();

        assertEquals(JyCommonToolsActivity.class, tools.getClass());
        // The expected label keeps only the first five digits of the signed-in number and ends
        // with three dots.
        assertEquals("当前登录账号：13800...", text(tools, "ajct_user_name_tv"));
        click(tools, "ajct_charge_off_ll");
        Activity scanner = next();
        assertEquals(JyScanQrActivity.class, scanner.getClass());
        click(scanner, "ajsq_manual_input_tv");
        Activity search = next();
        assertEquals(JySearchEntranceTicketActivity.class, search.getClass());
        // Nothing has been typed, so confirming must give the 票号不能为空！ toast.
        click(search, "ajset_confirm_tv");
        assertEquals("票号不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTicketFoundIsCheckedOffOnceConfirmed() {
        signIn("13800800202");
        serveCourses("getTicketInfo", "{\"status\":1,\"userName\":\"Li Ming\",\"verificationCode\":\"T-88\",\"trainingCampName\":\"Summer camp\",\"price\":300,\"payMoney\":280,"
                + "\"curriculumStartTime\":\"2026-07-01 09:00:00\",\"curriculumEndTime\":\"2026-07-03 17:00:00\"}");
        // The TicketInfo extra carries the same name, number and times as the served ticket, so
        // the labels match whichever source the screen reads.
        TicketInfo ticket = new TicketInfo();
        ticket.trainingCampName = "Summer camp";
        ticket.userName = "Li Ming";
        ticket.verificationCode = "T-88";
        ticket.curriculumStartTime = "2026-07-01 09:00:00";
        ticket.curriculumEndTime = "2026-07-03 17:00:00";
        Activity chargeOff = start(JyChargeOffEtActivity.class, new Intent().putExtra("ticketNo", "T-88").putExtra("ticket_data", ticket));
        // Each label is a fixed prefix followed by the field: here the user name, then the ticket
        // number T-88.
        assertEquals("姓 名：Li Ming", text(chargeOff, "ajcoe_nick_name_tv"));
        assertEquals("票 号：T-88", text(chargeOff, "ajcoe_ticket_no_tv"));

        // The check-off button and then tv_commit must both be clicked before the success toast,
        // after which the screen is finishing.
        click(chargeOff, "ajset_charge_off_tv");
        click(chargeOff, "tv_commit");
        assertEquals("核销成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(chargeOff.isFinishing());
    }

    /** The scanner's own back button (JyScanQrActivity) closes it. */
    @Test
    public void theScannersBackButtonClosesIt() {
        signIn("13800800203");
        Activity scanner = start(JyScanQrActivity.class, null);
        click(scanner, "ajsq_back_rl");
        assertTrue(scanner.isFinishing());
    }
}
