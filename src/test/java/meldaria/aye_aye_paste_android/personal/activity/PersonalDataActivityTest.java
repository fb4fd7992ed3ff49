/*
 * Drives the profile screens as a signed-in user and checks what each edit leaves on screen:
 * nickname, portrait, ID card number, sex and company. The text fields are all edited through
 * SetNickNameActivity: typing into et_set_nickname and saving with the title bar's right button.
 * The two tests that start it directly pass type 1 for a nickname and type 2 for an ID card
 * number. Results are read from toasts, from screens still open, or from a fresh
 * PersonalDataActivity after logging in again.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalDataActivityTest extends AppTestBase {

    /**
     * Looks a view up by its id name and returns its text. The cast fails if that id names a view
     * that is not a TextView.
     */
    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** A nickname saved shows on the profile and the tab; a portrait picked there is uploaded and kept as the user's head image, which the QR card shows. */
    @Test
    public void aNicknameSavedShowsOnTheProfileAndTheTabAndAPortraitIsKept() throws Exception {
        register("13900070001", "Abc12345");
        Activity main = logIn(launch(), "13900070001", "Abc12345");
        click(main, "main_personal_rb");
        // The head image on the personal tab opens the profile screen, which is asserted next.
        click(main, "fp_user_head_civ");
        Activity profile = next();
        assertSame(PersonalDataActivity.class, profile.getClass());
        click(profile, "apd_nick_name_rl");
        Activity edit = next();
        type(edit, "et_set_nickname", "艾草小王");
        click(edit, "view_simple_title_lin_right");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The personal tab in main is read without being restarted, so the saved nickname must
        // reach the screen that is already open.
        assertEquals("艾草小王", text(main, "fp_user_name_tv"));
        click(main, "fp_user_name_tv");
        profile = next();
        assertEquals("艾草小王", text(profile, "apd_nick_name_tv"));

        click(profile, "apd_head_rl");
        // The picker Intent that apd_head_rl started. pickPicture answers it with portrait.png as
        // the chosen picture.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pickPicture(profile, picker, "portrait.png");
        idle();
        // Logs in again and then starts a new profile screen, so the head image the QR card
        // receives comes from the stored account and not from the screen edited above.
        login("13900070001", "Abc12345");
        click(start(PersonalDataActivity.class, null), "apd_qr_code_rl");
        String head = next().getIntent().getStringExtra("head_img");
        // The head image address must contain /files/. The assertion message is the address
        // itself.
        assertTrue(head, head.contains("/files/"));
    }

    @Test
    public void aNicknameOfOneLetterIsRefused() throws Exception {
        signIn("13900070002");
        // Type 1 with empty content opens the editor for a nickname, as the toast checked below
        // confirms.
        Activity edit = start(SetNickNameActivity.class, new android.content.Intent().putExtra("type", 1).putExtra("content", ""));
        type(edit, "et_set_nickname", "王");
        click(edit, "view_simple_title_lin_right");

        // The single character 王 falls below the two-character minimum that the toast states.
        assertEquals("昵称不能低于2位哦", ShadowToast.getTextOfLatestToast());
    }

    /** 身份证号: a number that no user holds is saved and shows on the profile; the same number is refused to another user. */
    @Test
    public void anIdCardNumberIsSavedUnlessAUserHoldsItAlready() throws Exception {
        signIn("13900070003");
        Activity profile = start(PersonalDataActivity.class, null);
        click(profile, "apd_id_card_rl");
        Activity edit = next();
        type(edit, "et_set_nickname", "440300199107070033");
        click(edit, "view_simple_title_lin_right");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The profile screen was left open under the editor, so onResume is called by hand to let
        // it show the saved number.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        assertEquals("440300199107070033", text(profile, "apd_id_card_tv"));

        // A second user tries the same number. Type 2 opens the editor for an ID card number.
        signIn("13900070004");
        Activity other = start(SetNickNameActivity.class, new Intent().putExtra("type", 2).putExtra("content", ""));
        type(other, "et_set_nickname", "440300199107070033");
        click(other, "view_simple_title_lin_right");
        // The save is refused with this toast because the first user already holds the number.
        assertEquals("该用户已被注册", ShadowToast.getTextOfLatestToast());
    }

    /** 性别 and 公司名称 saved on the profile show again after the next login. */
    @Test
    public void theSexAndCompanySavedShowAfterTheNextLogin() throws Exception {
        signIn("13900070005");
        Activity profile = start(PersonalDataActivity.class, null);
        click(profile, "apd_sex_rl");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the sex dialog is 女, as asserted after the next login. idle() lets that save
        // finish before the company is edited.
        idle();
        click(profile, "apd_company_rl");
        Activity edit = next();
        type(edit, "et_set_nickname", "艾草公司");
        click(edit, "view_simple_title_lin_right");

        // A new login and a new profile screen, so both values must come from the account and not
        // from the views edited above.
        login("13900070005", "Abc12345");
        profile = start(PersonalDataActivity.class, null);
        assertEquals("女", text(profile, "apd_sex_tv"));
        assertEquals("艾草公司", text(profile, "apd_company_tv"));
    }
}
