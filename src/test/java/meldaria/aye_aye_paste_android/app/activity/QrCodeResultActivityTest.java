/*
 * Drives QrCodeResultActivity through the shared test base: a helper starts it with a type extra
 * of "1" and a msg extra. The one test checks three things: that the message text shows, that the
 * back button finishes the screen, and that an empty message gets fallback text.
 */
package meldaria.aye_aye_paste_android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import org.junit.Test;

/** What QrCodeUtils opens when the server does not accept a scanned link: its reason, or that the code is unknown. */
public class QrCodeResultActivityTest extends AppTestBase {

    private static Activity refused(String msg) {
        return start(QrCodeResultActivity.class, new Intent().putExtra("type", "1").putExtra("msg", msg));
    }

    @Test
    public void theServersReasonShowsAndTheButtonGoesBack() {
        Activity result = refused("not an anti-fake link");
        assertEquals("not an anti-fake link", ((TextView) view(result, "aqcr_msg_tv")).getText().toString());
        click(result, "aqcr_back_btn");
        assertTrue(result.isFinishing());

        // An empty msg must fall back to the qr_code_result_unknown string resource rather than
        // leaving the text view blank.
        Activity unknown = refused("");
        assertEquals(unknown.getString(R.string.qr_code_result_unknown), ((TextView) view(unknown, "aqcr_msg_tv")).getText().toString());
    }
}
