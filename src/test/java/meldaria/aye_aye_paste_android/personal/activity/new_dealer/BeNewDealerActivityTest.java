package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BeNewDealerActivityTest extends AppTestBase {

    /** The entrance opens the new dealer's form; its AgentLevelPopup picks the passport, and the form stays unsent without a place. */
    @Test
    public void thePopupPicksThePassportAndTheFormNeedsAPlace() throws Exception {
        signIn("13900070161");
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_new_aat_tv");
        Activity form = next();
        assertSame(BeNewDealerActivity.class, form.getClass());
        click(form, "abnd_id_type_rl");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("护照", ((TextView) popup.getContentView().findViewById(R.id.tv_county)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_county).performClick();
        idle();
        assertEquals("护照", ((TextView) view(form, "abnd_id_type_tv")).getText().toString());
        assertFalse(popup.isShowing());

        type(form, "abnd_agency_number_et", "13900070001");
        type(form, "abnd_real_name_et", "韩青");
        type(form, "abnd_id_card_et", "E1234567");
        assertFalse(view(form, "abnd_confirm_btn").isEnabled());
    }

    /** The form sent opens the application's NewConfirmApplyInfoActivity, which asks for the payment voucher; once it is uploaded, the application waits for review. */
    @Test
    public void anApplicationSentWaitsForReviewOnceItsVoucherIsUploaded() throws Exception {
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"7063\",\"AreaName\":\"Gansu 7063\",\"CityList\":[{\"AreaID\":\"7064\",\"AreaName\":\"Lanzhou 7064\","
                + "\"AreaList\":[{\"AreaID\":\"7065\",\"AreaName\":\"Anning 7065\"}]}]}]");
        signIn("13900070162");
        start(MainActivity.class, null);
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_new_aat_tv");
        Activity form = next();
        type(form, "abnd_agency_number_et", "13900070001");
        type(form, "abnd_real_name_et", "韩青");
        type(form, "abnd_id_card_et", "440300199107070033");
        click(form, "abnd_select_province_tv");
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(picker.findViewById(R.id.lv_province), "Gansu 7063");
        pick(picker.findViewById(R.id.lv_city), "Lanzhou 7064");
        pick(picker.findViewById(R.id.lv_district), "Anning 7065");
        picker.findViewById(R.id.tv_finish).performClick();
        // the form takes the user a while: the retail login that the sending asks for again is sent at most once in 3 s, and the app's start sent one
        Thread.sleep(3000);
        click(form, "abnd_confirm_btn");
        Activity confirm = next();
        assertSame(NewConfirmApplyInfoActivity.class, confirm.getClass());

        click(confirm, "ancai_upload_btn");
        Activity upload = next();
        click(upload, "anauv_pick_tv");
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(upload.getCacheDir(), "voucher70162.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        click(upload, "anauv_submit_btn");
        assertEquals("您的申请正在审核中，可联系审核人员尽快确认。", ((TextView) view(confirm, "ancai_hint_tv")).getText().toString());
        assertFalse(view(confirm, "ancai_upload_btn").isShown());
    }

    private static void pick(ListView list, String text) {
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }
}
