/*
 * Covers the home tab's scanner in Robolectric, with a fresh mobile number registered and logged
 * in for each case before the scan icon opens CameraScanActivity. The scanned helper fakes the
 * camera's answer by sending a result back to the main activity and returns that main activity,
 * whose next screen each test then inspects. The last case stays inside the scanner and uses its
 * own links instead of a scan result.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.LoginByQrcodeActivity;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.personal.activity.QrCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CameraScanActivityTest extends AppTestBase {

    /** The home tab's scan icon opens the scanner for a result; the scanned text comes back to the tabs. */
    private static Activity scanned(String mobile, String text) throws Exception {
        register(mobile, "Abc12345");
        Activity main = logIn(launch(), mobile, "Abc12345");
        click(main, "fh_scan_iv");
        CameraScanActivity scanner = (CameraScanActivity) next();
        Intent scan = scanner.getIntent();
        // The QR fragment must be attached under the tag QRCodeFragment, and its surface view must
        // exist, before a result is faked, so the scanner is known to be built.
        assertNotNull(scanner.getSupportFragmentManager().findFragmentByTag("QRCodeFragment"));
        view(scanner, "vid_fq_surface");
        // The scanned text travels in an extra named result, answering the scanner's own intent as
        // a successful scan would; idle then lets the main activity act on it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", text));
        idle();
        return main;
    }

    @Test
    public void aScannedLoginCodeConfirmsTheLoginElsewhere() throws Exception {
        // The text "1:web-session-7" must lead to LoginByQrcodeActivity, whose confirm shows the
        // login-success toast and finishes the screen.
        Activity confirm = follow(scanned("13800000131", "1:web-session-7"));
        assertSame(LoginByQrcodeActivity.class, confirm.getClass());
        click(confirm, "confirm");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aScannedWebAddressOpensInTheWebScreen() throws Exception {
        Activity web = follow(scanned("13800000132", "http://shop.example/p/1"));
        assertSame(BaseWebActivity.class, web.getClass());
        // startsWith lets the url extra carry more after the scanned address and still pass.
        assertTrue(web.getIntent().getStringExtra("url").startsWith("http://shop.example/p/1"));
    }

    /** The scanner's 我的二维码 opens the user's own code, to be added as a friend by; its back area closes the scanner. */
    @Test
    public void theScannerShowsTheUsersOwnCodeAndItsBackAreaClosesIt() throws Exception {
        register("13800000133", "Abc12345");
        Activity main = logIn(launch(), "13800000133", "Abc12345");
        click(main, "fh_scan_iv");
        Activity scanner = next();
        click(scanner, "vid_my_qr_tv");

        Activity code = next();
        assertSame(QrCodeActivity.class, code.getClass());
        assertEquals("13800000133", ((TextView) view(code, "aqc_name_tv")).getText().toString());
        assertEquals("扫一扫上面的二维码，加我为好友", ((TextView) view(code, "aqc_hint_tv")).getText().toString());
        // The click goes to the scanner, not the code screen: the back area belongs to the
        // scanner, which is still alive under QrCodeActivity.
        click(scanner, "vid_acs_back_rela");
        assertTrue(scanner.isFinishing());
    }
}
