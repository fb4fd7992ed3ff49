/*
 * Starts YunShangPasswordActivity with a PhoneModel extra and calls ActivityNavigator.openYunShang
 * on it, which must open YunShangDownloadActivity. After clearing the services started so far, the
 * test clicks aysd_download_tv and advances the main looper five seconds. DownloadOtherAppService
 * must then be the next started service.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.DownloadOtherAppService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class YunShangDownloadActivityTest extends AppTestBase {

    /** YunShangDownloadActivity, opened as a YunShang sign-up that succeeded opens it: its download starts DownloadOtherAppService. */
    @Test
    public void downloadingYunShangStartsTheDownloadService() throws Exception {
        signIn("13900070908");
        Activity password = start(YunShangPasswordActivity.class, new Intent().putExtra("PhoneModel", "13900070908"));
        // Opens the download screen the way a successful sign-up does, with the password screen as
        // its starting activity.
        ActivityNavigator.openYunShang(password);
        Activity download = next();
        assertSame(YunShangDownloadActivity.class, download.getClass());

        // Empties Robolectric's record of services started so far, so the service read after the
        // click is the one the click started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
        click(download, "aysd_download_tv");
        // Runs main-looper tasks due within the next five seconds, covering any delay before the
        // service is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The started service's component must be DownloadOtherAppService.
        assertEquals(DownloadOtherAppService.class.getName(), service.getComponent().getClassName());
    }
}
