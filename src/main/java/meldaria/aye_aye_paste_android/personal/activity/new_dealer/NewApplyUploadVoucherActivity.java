/*
 * Lets a dealer applicant pick up to three voucher images, upload them, preview the returned URLs
 * and submit them against an application id. Control runs from the pick button to the image
 * picker, back through onActivityResult to uploadVouchers, whose success callback fills
 * voucherUrls and calls showVouchers. The submit button then reads voucherUrls through
 * voucher(index). voucherUrls is the only state shared by the upload and submit steps, so submit
 * refuses to run until an upload has succeeded, and a successful submit posts event 128 and closes
 * the screen.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.currency.UploadVouchBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.SDCardUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 经销商申请上传凭证：最多三张，上传后提交到申请单
 */
public class NewApplyUploadVoucherActivity extends BaseActivity {
    /**
     * Passed to the picker and matched in onActivityResult; results for other request codes are
     * not handled here.
     */
    private static final int REQUEST_VOUCHER = 1002;
    /**
     * Picker selection limit; it matches the three preview image views and the three voucher slots
     * sent on submit.
     */
    private static final int MAX_VOUCHERS = 3;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.anauv_voucher_a_iv)
    ImageView mVoucherAIv;
    @BindView(R.id.anauv_voucher_b_iv)
    ImageView mVoucherBIv;
    @BindView(R.id.anauv_voucher_c_iv)
    ImageView mVoucherCIv;

    /**
     * Read from the "id" extra, 0 when that extra is absent, and sent unchanged with the submit
     * request.
     */
    private int applyId;
    /**
     * URLs from the last successful upload, in the order the server returned them; index i feeds
     * preview view i and voucher slot i.
     */
    private final List<String> voucherUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and the recent-apps thumbnail.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_apply_upload_voucher);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "上传凭证");
        TopViewUtils.initBack(mTopTitle);
        applyId = getIntent().getIntExtra("id", 0);
    }

    @OnClick(R.id.anauv_pick_tv)
    public void onPickClicked(View view) {
        // The chosen images come back later in onActivityResult under REQUEST_VOUCHER.
        ImagePicker.open(this, REQUEST_VOUCHER, MAX_VOUCHERS, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing, so any vouchers already uploaded
        // stay in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_VOUCHER) {
            List<File> files = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                files.add(new File(media.getRealPath()));
            }
            // An empty selection skips the network call and the progress dialog.
            if (!files.isEmpty()) uploadVouchers(files);
        }
    }

    private void uploadVouchers(List<File> files) {
        showProgressDialog("上传中");
        // A fresh name from generateUniqueId under the SD card root for each upload; only its
        // absolute path is handed to HttpRequest.upload.
        File target = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg");
        HttpRequest.upload(ApiRequests.getUploadPicUrl("voucherPic"), target.getAbsolutePath(), files, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String message) {
                // Both callbacks dismiss the dialog first, so it closes whether the server
                // accepts, rejects or the request fails.
                dismissProgressDialog();
                MessageCode code = MessageCode.parse(message);
                if (!code.isSuccess()) {
                    showToast(code.getMsg());
                    return;
                }
                UploadVouchBean bean = new Gson().fromJson(message, UploadVouchBean.class);
                // Clearing before adding makes a new upload replace earlier vouchers rather than
                // add to them; a reply of "u1,u2" gives two entries.
                voucherUrls.clear();
                voucherUrls.addAll(Arrays.asList(bean.getImgUrl().split(",")));
                showVouchers();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("上传失败");
            }
        });
    }

    private void showVouchers() {
        // With two URLs, views A and B load them and view C is hidden; with none, all three are
        // hidden.
        ImageView[] views = {mVoucherAIv, mVoucherBIv, mVoucherCIv};
        for (int i = 0; i < views.length; i++) {
            if (i < voucherUrls.size()) {
                views[i].setVisibility(View.VISIBLE);
                ImageLoader2.load(this, voucherUrls.get(i), views[i]);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    private String voucher(int index) {
        // A missing slot becomes an empty string, so with two vouchers voucher(2) returns "" and
        // the request still carries three values.
        return index < voucherUrls.size() ? voucherUrls.get(index) : "";
    }

    @OnClick(R.id.anauv_submit_btn)
    public void onSubmitClicked(View view) {
        // voucherUrls is filled only by a successful upload, so this blocks submitting before one
        // has finished.
        if (voucherUrls.isEmpty()) {
            showToast("请上传凭证");
            return;
        }
        showProgressDialog("提交中");
        // applyId and the first three URLs go in one request; URLs past the third are not sent.
        HttpRequest.post(ApiRequests.submitVouchers(applyId, voucher(0), voucher(1), voucher(2)), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                MessageCode code = MessageCode.parse(response.toString());
                showToast(code.getMsg());
                // On a rejected code the toast shows the server's message and the screen stays
                // open for another try.
                if (code.isSuccess()) {
                    // the application's screen (NewConfirmApplyInfoActivity) loads it again
                    EventBusUtils2.post(new EventMessage<>(128));
                    finish();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("提交失败");
            }
        });
    }
}
