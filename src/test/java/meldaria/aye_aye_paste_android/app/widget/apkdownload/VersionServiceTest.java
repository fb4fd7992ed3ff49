/*
 * Serves an update answer with a very high version number and a download address on the test
 * server that the test expects to fail. MainActivity offers the update in its dialog, and the
 * upgrade button leads to a started VersionService intent. The test then builds that intent into a
 * running service by hand. The service's PermissionDialogActivity must finish once the fetch
 * fails, leaving the download-failure toast.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VersionServiceTest extends AppTestBase {

    /** MainActivity's UpdataDialog offers the newer version; its upgrade button starts the download service. */
    @Test
    public void aNewerVersionIsOfferedAndItsDownloadReportsAFailedFetch() throws Exception {
        signIn("13800000191");
        // newNumber 999 is meant to exceed the installed version. downloadUrl points at a path on
        // the test server whose fetch the test expects to fail.
        serve(ApiEndpoints.CHECK_UPDATE_URL, "{\"newNumber\":\"999\",\"fuction\":\"Faster start\",\"downloadUrl\":\"" + server().url() + "/files/0/none.apk\"}");
        MainActivity main = start(MainActivity.class, null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Faster start", ((TextView) offer.findViewById(R.id.discirbe_tv)).getText().toString());

        offer.findViewById(R.id.upgrade_tv).performClick();
        // Runs the main looper for one simulated second, so delayed work after the click,
        // including the service start, takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric records started services without running them. The loop drains other
        // services started during launch until VersionService's intent comes up.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!VersionService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Storage write permission is granted before the service is created. The
        // PermissionDialogActivity it starts is still expected to finish on its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildService(VersionService.class, service).create();
        Activity permission = next();
        assertSame(PermissionDialogActivity.class, permission.getClass());
        // idle() lets the failed fetch come back before the finishing state and the toast are
        // read.
        idle();

        assertTrue(permission.isFinishing());
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
