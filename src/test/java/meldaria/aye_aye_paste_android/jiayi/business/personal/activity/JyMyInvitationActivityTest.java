/*
 * Serves one invitation, starts the invitation list directly and clicks its row. It then checks
 * that the letter screen opens and that its text begins with the served product name in brackets.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** The invitations (JyMyInvitationActivity) and an invitation's letter (JyMyInvitationDetailActivity). */
public class JyMyInvitationActivityTest extends JiaYiTestBase {

    @Test
    public void anInvitationOfACourseOpensItsLetterNamingTheCourse() {
        signIn("13800800121");
        // The qrcode field is served empty. The letter is checked only by its opening text.
        serveCourses("getInvitationList", "{\"total\":1,\"invitationList\":[{\"productId\":905,\"productName\":\"White tea\",\"lecturerName\":\"Zhao Lin\",\"qrcode\":\"\"}]}");
        Activity invitations = start(JyMyInvitationActivity.class, null);
        row(view(invitations, "ajmi_bptrv"), "White tea").findViewById(R.id.ijmi_rl).performClick();
        Activity letter = next();

        assertEquals(JyMyInvitationDetailActivity.class, letter.getClass());
        assertTrue(text(letter, "ajmid_invitation_hint_tv").startsWith("我已成功入学青禾书院【White tea】"));
    }
}
