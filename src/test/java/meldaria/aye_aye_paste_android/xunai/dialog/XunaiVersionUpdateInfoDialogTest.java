/*
 * Checks the upgrade notice dialog shown when the workbench opens. It loads the served content URL
 * into a web view and holds the confirm button as a countdown of closeTime seconds, during which
 * back does not close it. Only after that does confirm close it. The second test checks that a
 * confirmed notice is not shown again on a later workbench.
 */
package meldaria.aye_aye_paste_android.xunai.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class XunaiVersionUpdateInfoDialogTest extends AppTestBase {

    /** XunaiHomeFragment shows the shops' upgrade notice: its page, a countdown that holds the confirm, then confirm closes it. */
    @Test
    public void anUpgradeNoticeHoldsItsConfirmUntilTheCountdownEndsThenConfirmCloses() {
        // closeTime 2 is the countdown length in seconds, so the button first reads 00:02 and is
        // disabled.
        serve(ApiEndpoints.APP_UPGRADE_CONTENT_URL, "{\"contentUrl\":\"https://example.org/notes/6451\",\"closeTime\":2}");
        XunaiActivityTest.openWorkbench("13866600451", "[{\"shopId\":6451,\"shopName\":\"Notice Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        XunaiVersionUpdateInfoDialog dialog = (XunaiVersionUpdateInfoDialog) ShadowDialog.getLatestDialog();
        TextView sure = dialog.findViewById(R.id.tv_sure);

        assertEquals("https://example.org/notes/6451", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("00:02", sure.getText().toString());
        assertFalse(sure.isEnabled());
        // Back must not dismiss the dialog during the countdown.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Advancing the main looper by the two seconds ends the countdown, and the confirm text
        // replaces the time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("确认本次更新内容已浏览完毕", sure.getText().toString());
        click(dialog, "tv_sure");
        assertFalse(dialog.isShowing());
    }

    /** An upgrade notice confirmed read shows no more when the workbench opens again. */
    @Test
    public void anUpgradeNoticeConfirmedShowsNoMore() {
        serve(ApiEndpoints.APP_UPGRADE_CONTENT_URL, "{\"contentUrl\":\"https://example.org/notes/6452\",\"closeTime\":1}");
        XunaiActivityTest.openWorkbench("13866600452", "[{\"shopId\":6452,\"shopName\":\"Notice Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        XunaiVersionUpdateInfoDialog dialog = (XunaiVersionUpdateInfoDialog) ShadowDialog.getLatestDialog();
        // A one-second notice, so one second of looper time makes confirm clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(dialog, "tv_sure");

        Activity main = start(MainActivity.class, null);
        ActivityNavigator.openXunai(main, view(main, "main_vp"));
        next();
        // Dialogs shown across both opens are counted, so a count of 1 means the second workbench
        // showed no notice.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof XunaiVersionUpdateInfoDialog).count());
    }
}
