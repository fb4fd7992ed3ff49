/*
 * Goes from MainActivity to MyService through ActivityNavigator, taps the iv_yunshang entry, and
 * accepts the CustomDialog's download offer. It then checks that DownloadOtherAppService was
 * started, which can only be seen after the main looper advances.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.DownloadOtherAppService;
import meldaria.aye_aye_paste_android.personal.activity.MyService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The service screen offers the missing app in a CustomDialog. */
public class CustomDialogTest extends AppTestBase {

    @Test
    public void theServiceAppThatIsNotInstalledIsOfferedForDownload() throws Exception {
        signIn("13800000241");
        serve(ApiEndpoints.CHECK_USER_URL, "{\"isRegister\":true}");
        Activity main = start(MainActivity.class, null);
        ActivityNavigator.openMyService(main, true, "");
        Activity service = next();
        assertEquals(MyService.class, service.getClass());
        click(service, "iv_yunshang");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("是否下载优市APP?", ((TextView) offer.findViewById(R.id.content)).getText().toString());
        offer.findViewById(R.id.confirm).performClick();
        // One second of looper time runs any delayed work posted by the confirm before the started
        // services are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> started = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop drains the queue into
        // class names until it yields null.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        // contains rather than equals, because other services may start too; the list itself is
        // the failure message.
        assertTrue(started.toString(), started.contains(DownloadOtherAppService.class.getName()));
    }
}
