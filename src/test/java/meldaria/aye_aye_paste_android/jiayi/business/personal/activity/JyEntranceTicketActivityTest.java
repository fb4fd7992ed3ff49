/*
 * Serves a canned getEntranceTicketInfo reply and starts the ticket screen directly, with a camp
 * id and a product id as extras. It then checks that the camp name, the ticket number and the
 * holder's name appear with their labels.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** The camp's entrance ticket (JyEntranceTicketActivity), as a bought camp opens it. */
public class JyEntranceTicketActivityTest extends JiaYiTestBase {

    @Test
    public void theTicketShowsItsNumberAndHolder() {
        signIn("13800800271");
        // The payment and time fields are served, but no assertion reads them.
        serveCourses("getEntranceTicketInfo", "{\"trainingCampName\":\"Summer camp\",\"verificationCode\":\"T-42\",\"userName\":\"Li Ming\",\"payMoney\":280,\"price\":300,"
                + "\"curriculumStartTime\":\"2026-07-01 09:00:00\",\"curriculumEndTime\":\"2026-07-03 17:00:00\",\"rqCode\":\"T-42\"}");
        Activity ticket = start(JyEntranceTicketActivity.class, new Intent().putExtra("trainingCampId", 12).putExtra("productId", 909));

        assertEquals("Summer camp", text(ticket, "ajet_course_title_tv"));
        assertEquals("票号：T-42", text(ticket, "ajet_ticket_no_tv"));
        assertEquals("姓 名：Li Ming", text(ticket, "ajet_name_tv"));
    }
}
