/*
 * Each test signs in with its own mobile number through settings(), which starts SettingActivity,
 * and then follows one entry: feedback, account and logout, cache clearing, notifications or the
 * version check. Dialogs are answered by finding a button id on ShadowDialog.getLatestDialog().
 * idle() runs the work a confirm queues before the result is checked. The version test serves
 * CHECK_UPDATE_URL before opening settings, so the check gets that answer.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTestBase {

    /**
     * Signs in first because SettingActivity is started without extras and shows the signed-in
     * account, as the account test checks.
     */
    private static Activity settings(String mobile) {
        signIn(mobile);
        return start(SettingActivity.class, null);
    }

    /** AdviseActivity, opened from the settings' feedback entry. */
    @Test
    public void feedbackSentOpensTheThanksAndEmptyFeedbackIsRefused() throws Exception {
        Activity settings = settings("13900070051");
        click(settings, "tv_feedback");
        Activity advise = next();
        assertSame(AdviseActivity.class, advise.getClass());
        type(advise, "aa_title_et", "闪退");
        click(advise, "aa_submit_tv");
        // Only the title is filled, so submitting is refused with the toast asking for both title
        // and content.
        assertEquals("请填写标题和反馈内容", ShadowToast.getTextOfLatestToast());

        type(advise, "aa_content_et", "打开名片时闪退");
        click(advise, "aa_submit_tv");
        // With both fields filled, submitting opens AdviseSuccessActivity.
        assertSame(AdviseSuccessActivity.class, next().getClass());
    }

    /** The account screen, and the ExitLoginDialog that logging out asks through. */
    @Test
    public void accountAndSecurityShowTheMobileAndLoggingOutOpensTheLogin() throws Exception {
        Activity settings = settings("13900070052");
        click(settings, "tv_account_security");
        // The account screen must show the mobile number this test signed in with.
        assertEquals("13900070052", ((TextView) view(next(), "acb_mobile")).getText().toString());

        click(settings, "tv_exit_login");
        // dialog_confirm is the confirm button of the logout dialog. idle() lets the logout finish
        // before the login screen is looked for.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertSame(LoginActivity.class, next().getClass());
    }

    /** Clearing the cache asks through CancelSetPassWordDialog, empties the cache and shows its new size. */
    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        Activity settings = settings("13900070053");
        File kept = new File(settings.getCacheDir(), "img-7053.tmp");
        // 4096 zero bytes written into the cache directory give the cache a size to report.
        Files.write(kept.toPath(), new byte[4096]);
        // Settings is started again after the file is written, so the size shown includes it.
        settings = start(SettingActivity.class, null);
        String before = ((TextView) view(settings, "tv_cache_size")).getText().toString();
        click(settings, "rl_clear_cache");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_tv).performClick();
        idle();

        assertFalse(kept.exists());
        // Only inequality is checked, so the test holds whatever units the size label uses.
        assertNotEquals(before, ((TextView) view(settings, "tv_cache_size")).getText().toString());
    }

    /** MessageSetActivity, from the settings' notification entry, shows the new-message switch; turned off, it shows off when opened again. */
    @Test
    public void theNotificationEntryOpensTheNewMessageSwitch() throws Exception {
        Activity settings = settings("13900070054");
        click(settings, "tv_notification");
        Activity messages = next();
        assertSame(MessageSetActivity.class, messages.getClass());
        assertTrue(view(messages, "ams_notify_switch").isShown());
        assertTrue(((CompoundButton) view(messages, "ams_notify_switch")).isChecked());
        // Turns the switch off. Settings stays open, so clicking its entry again opens a new
        // MessageSetActivity that must show the saved state.
        click(messages, "ams_notify_switch");

        click(settings, "tv_notification");
        assertFalse(((CompoundButton) view(next(), "ams_notify_switch")).isChecked());
    }

    /** The version update entry, with the storage permission granted, offers the newer version that the version check answers in UpdataDialog. */
    @Test
    public void theVersionEntryOffersTheNewerVersion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // newNumber "999" is served as the newer version. fuction carries the description the
        // dialog must show, and downloadUrl is not checked here.
        serve(ApiEndpoints.CHECK_UPDATE_URL, "{\"newNumber\":\"999\",\"fuction\":\"Faster lists\",\"downloadUrl\":\"https://example.org/app-999.apk\"}");
        Activity settings = settings("13900070055");
        click(settings, "tv_version_update");
        // Lets the version check's answer arrive and its dialog open before the latest dialog is
        // read.
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Faster lists", ((TextView) offer.findViewById(R.id.discirbe_tv)).getText().toString());
    }
}
