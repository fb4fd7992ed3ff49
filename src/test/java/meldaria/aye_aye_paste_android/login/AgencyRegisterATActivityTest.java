/*
 * Drives the dealer application screen through the UI and checks where it leads. The private
 * helper signs a user in and serves a canned superior-agent record. It then opens the application
 * from the personal entrance, and the tests read the fields that record fills in. The tests cover
 * a pre-filled application, a hand-filled one whose location comes from a three-level picker, and
 * an agent submission with a stubbed photo upload. They check the next screen, its extras, toasts
 * and the submit dialog's state.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssUploader;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewAatApplyEntranceActivity;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AgencyRegisterATActivityTest extends AppTestBase {

    /** The dealer application from the personal entrance, with what the server knows of the user's superior. */
    private static Activity application(String mobile, String superior) throws Exception {
        signIn(mobile);
        // The superior number is spliced into the JSON unquoted-checked, so callers pass plain
        // digits; the rest of the record supplies the name, ID card, location parts and audit
        // number that later assertions read back.
        serve(ApiEndpoints.MOXA_SUPERIOR_AGENT_NUMBER_URL, "{\"superiorAgentNumber\":\"" + superior + "\",\"realName\":\"Li Na\","
                + "\"cardNum\":\"110101199003070016\",\"cardType\":1,\"provinceId\":\"11\",\"provinceName\":\"Beijing\",\"cityId\":\"1101\","
                + "\"cityName\":\"Beijing\",\"areaId\":\"110101\",\"areaName\":\"Dongcheng\",\"wechatNumber\":\"lina-wx\",\"auditAgentNumber\":\"A-7\"}");
        // The entrance is opened only after the superior record is served, so the application
        // finds it when it loads.
        Activity entrance = start(NewAatApplyEntranceActivity.class, null);
        click(entrance, "anaae_apply_aat_tv");
        Activity apply = next();
        // Fails the helper at once if the entrance's apply link opens some other screen.
        assertSame(AgencyRegisterATActivity.class, apply.getClass());
        return apply;
    }

    @Test
    public void theApplicationFilledFromTheSuperiorGoesOnToThePhoto() throws Exception {
        Activity apply = application("13800000221", "13800000001");
        assertEquals("Li Na", ((TextView) view(apply, "aar_real_name_et")).getText().toString());
        // The three location names from the served record appear joined with no separator:
        // "Beijing" + "Beijing" + "Dongcheng" gives "BeijingBeijingDongcheng".
        assertEquals("BeijingBeijingDongcheng", ((TextView) view(apply, "aar_select_province_tv")).getText().toString());
        click(apply, "aar_next_btn");

        Activity photo = next();
        assertSame(UploadBluePictureActivity.class, photo.getClass());
        // Both the audit number and the ID card from the superior record travel to the photo
        // screen as intent extras.
        assertEquals("A-7", photo.getIntent().getStringExtra("auditAgentNumber"));
        assertEquals("110101199003070016", photo.getIntent().getStringExtra("cardNum"));
        // Completing with no photo uploaded must stop on the upload prompt rather than submit.
        click(photo, "aubp_complete_btn");
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortSuperiorNumberIsRefused() throws Exception {
        // A four-digit superior number, against the eleven-digit one the other tests use, must be
        // refused when Next is pressed.
        Activity apply = application("13800000222", "1380");
        click(apply, "aar_next_btn");

        assertEquals("上级编号错误", ShadowToast.getTextOfLatestToast());
    }

    /** With no superior known, the fields typed first and the location picked last, Next goes on to the photo. */
    @Test
    public void theLocationPickedLastLetsTheApplicationGoOn() throws Exception {
        // The area tree is served before the screen opens; it nests one province holding one city
        // holding one district, matching the names the picker loop clicks.
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"11\",\"AreaName\":\"Beijing\",\"CityList\":[{\"AreaID\":\"1101\",\"AreaName\":\"Beijing\","
                + "\"AreaList\":[{\"AreaID\":\"110101\",\"AreaName\":\"Dongcheng\"}]}]}]");
        signIn("13800000223");
        start(MainActivity.class, null);
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_aat_tv");
        Activity apply = next();
        type(apply, "aar_agency_number_et", "13800000001");
        type(apply, "aar_real_name_et", "Li Na");
        type(apply, "aar_id_card_et", "110101199003070016");
        type(apply, "aar_wx_et", "lina-wx");
        click(apply, "aar_select_province_tv");
        // The location picker is taken as the most recent popup window, so it must be read right
        // after the click that shows it.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] lists = {R.id.lv_province, R.id.lv_city, R.id.lv_district};
        String[] places = {"Beijing", "Beijing", "Dongcheng"};
        // The province, city and district lists are picked in that order, each by the row whose
        // text matches; idle() runs after each pick before the next list is searched.
        for (int i = 0; i < lists.length; i++) {
            ListView list = picker.findViewById(lists[i]);
            View row = row(list, places[i]);
            list.performItemClick(row, list.getPositionForView(row), 0);
            idle();
        }
        picker.findViewById(R.id.tv_finish).performClick();
        // Next is expected to be enabled only now that every field and the location are set.
        assertTrue(view(apply, "aar_next_btn").isEnabled());
        click(apply, "aar_next_btn");

        assertSame(UploadBluePictureActivity.class, next().getClass());
    }

    /** The agent application (type 2, the 艾条 entrance) with its photo uploaded, submitted while the server is out of reach, takes its 提交中 dialog away again. */
    @Test
    public void anAgentApplicationThatCannotReachTheServerLeavesTheScreenFree() throws Exception {
        signIn("13800000224");
        serve(ApiEndpoints.MOXA_SUPERIOR_AGENT_NUMBER_URL, "{\"superiorAgentNumber\":\"13800000001\",\"realName\":\"Li Na\","
                + "\"cardNum\":\"110101199003070016\",\"cardType\":1,\"provinceId\":\"11\",\"provinceName\":\"Beijing\",\"cityId\":\"1101\","
                + "\"cityName\":\"Beijing\",\"areaId\":\"110101\",\"areaName\":\"Dongcheng\",\"wechatNumber\":\"lina-wx\",\"auditAgentNumber\":\"A-7\"}");
        // Opened directly with type 2 rather than through an entrance, so only the served superior
        // record fills the form.
        Activity apply = start(AgencyRegisterATActivity.class, new Intent().putExtra("type", 2));
        click(apply, "aar_next_btn");
        Activity photo = next();
        // The file host, which the app reaches through its OSS client, answers that the photo is stored.
        OssUploader.setClient(new OSSClient(RuntimeEnvironment.getApplication(), OssUploader.ENDPOINT, new OSSPlainTextAKSKCredentialProvider("", "")) {
            @Override
            public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest put, OSSCompletedCallback<PutObjectRequest, PutObjectResult> done) {
                done.onSuccess(put, new PutObjectResult());
                return null;
            }
        });
        // The finally block puts the default client back even if the pick fails, so the stub
        // cannot leak into other tests.
        try {
            click(photo, "aubp_load_fl");
            // The picture is fed to the activity that the upload area's click started, which is
            // read once from the application's started-activity queue.
            pickPicture(photo, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "id-photo.png");
            idle();
        } finally {
            OssUploader.setClient(null);
        }

        // The server address is pointed at an unreachable local port only for the submit click,
        // then restored from the test server so later calls work.
        System.setProperty("app.server", "http://127.0.0.1:9");
        click(photo, "aubp_complete_btn");
        System.setProperty("app.server", server().url());
        Dialog submitting = ShadowDialog.getLatestDialog();
        assertSame(LoadingDialog.class, submitting.getClass());
        // The submit dialog must still exist as the latest dialog but be dismissed after the
        // failed request.
        assertFalse(submitting.isShowing());
    }
}
