/*
 * Checks that once the day's code count has been raised five times, the code login asks for the
 * picture captcha before it sends a code. A wrong answer must show the captcha error and leave the
 * sent-code count unchanged. The right answer, typed in lower case, must close the dialog, send
 * exactly one code and start the countdown on the send button.
 */
package meldaria.aye_aye_paste_android.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CaptchaDialogTest extends AppTestBase {

    @Test
    public void pastTheDaysFifthCodeTheLoginAsksForThePictureCodeFirst() throws Exception {
        // The count is raised five times before the app is launched, and the dialog taken after
        // the send click depends on it.
        for (int i = 0; i < 5; i++) {
            AppHelper.updateGetCodeCount();
        }
        Activity login = launch();
        click(login, "al_code_login_tv");
        type(login, "al_mobile_et", "13800000601");
        // The baseline is taken before any send, so both later checks compare against it rather
        // than against an absolute number.
        int sent = server().sentCodes().size();
        click(login, "al_right_tv");
        Dialog captcha = ShadowDialog.getLatestDialog();
        TextView code = captcha.findViewById(R.id.captcha_code_tv);
        TextView input = captcha.findViewById(R.id.captcha_input_et);

        String first = code.getText().toString();
        // This guarantees a wrong answer: if the shown code is AAAA, BBBB is typed instead, so the
        // two never match.
        input.setText(first.equals("AAAA") ? "BBBB" : "AAAA");
        click(captcha, "captcha_confirm_tv");
        assertEquals(login.getString(R.string.captcha_error), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server().sentCodes().size());

        // The code is retyped in lower case, and the dialog must accept it regardless of case.
        input.setText(code.getText().toString().toLowerCase());
        click(captcha, "captcha_confirm_tv");
        assertFalse(captcha.isShowing());
        assertEquals(sent + 1, server().sentCodes().size());
        // the count starts at 60; Robolectric moves its clock by a frame for each frame asked for before the first tick
        int left = Integer.parseInt(((TextView) view(login, "al_right_tv")).getText().toString());
        assertTrue(left == 60 || left == 59);
    }
}
