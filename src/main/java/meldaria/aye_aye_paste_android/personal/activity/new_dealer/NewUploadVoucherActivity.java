/*
 * Lets the user pick voucher images for an order, compresses them, uploads them as one batch,
 * lists the returned image URLs, and then submits those URLs with the order id. A tap on the
 * upload text opens the picker, and the result comes back through onActivityResult.
 * onPicturesSelected then compresses each image, and when the last one finishes,
 * uploadVoucherFiles sends the whole batch and fills the adapter from the server's URLs. A tap on
 * submit builds JSON from the adapter data and posts it; on success it broadcasts event 122 and
 * closes. uploadedCount and compressedFiles are shared between the picker, compression and upload
 * steps and are reset on each pick, while selectedMedia and voucherPics keep the picker's
 * preselection and the displayed list roughly in step across deletes.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.store.adapter.currency.NewUploadPicListAdapter;
import meldaria.aye_aye_paste_android.store.bean.UploadVoucherInfo;
import meldaria.aye_aye_paste_android.store.bean.currency.UploadVouchBean;
import meldaria.aye_aye_paste_android.store.bean.currency.VoucherPicBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.SDCardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewUploadVoucherActivity extends BaseActivity implements NewUploadPicListAdapter.UploadPicDeleteListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.auv_upload_tv)
    TextView mAuvUploadTv;
    @BindView(R.id.auv_rv)
    RecyclerView mAuvRv;
    @BindView(R.id.auv_submit)
    Button mAuvSubmit;
    private NewUploadPicListAdapter picAdapter;
    private int orderId;
    /**
     * uploadedCount counts compressions finished in the current batch and is compared against the
     * batch size to trigger the single upload.
     */
    private int source, uploadedCount = 0;
    /**
     * Holds one file per selected image at the same index as the selection, first the original and
     * then its compressed, renamed result.
     */
    private List<File> compressedFiles = new ArrayList<>();
    private final int requestCode = 1001;
    /**
     * Backs the adapter once an upload succeeds; deletes remove from it and it is pushed to the
     * adapter again.
     */
    private List<VoucherPicBean> voucherPics = new ArrayList<>();
    /**
     * Default used when the launching intent carries no urlSource extra; passed through to the
     * submit request.
     */
    private int urlSource = 2;
    private int pendingCount;
    /**
     * Last picker result, passed back to the picker so earlier choices appear preselected, and
     * trimmed on delete.
     */
    private List<LocalMedia> selectedMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_upload_voucher);
        ButterKnife.bind(this);
        initView();
        initTopView();

    }
    /**
     * 组装提交凭证的请求参数
     */
    private String buildUploadJson() {
        // The same order id fills both orderId and billId of the request.
        UploadVoucherInfo uploadVoucherInfo = new UploadVoucherInfo();
        uploadVoucherInfo.orderId = orderId;
        uploadVoucherInfo.billId = orderId;
        List<String> ivc = new ArrayList<>();
        // The adapter's order decides the order of voucherArray, so it matches the order shown on
        // screen.
        for (int i = 0; i < picAdapter.getData().size(); i++) {
            ivc.add(picAdapter.getData().get(i).getImagePath());
        }
        uploadVoucherInfo.voucherArray = ivc;
        return JsonUtils.toJson(uploadVoucherInfo);
    }

    /**
     * 调起相册
     */
    private void openPictureSelector() {
        // Both resets are needed before a new pick, or the counter would start above zero and the
        // upload would fire too early or never.
        uploadedCount = 0;
        compressedFiles.clear();

        // requestCode lets onActivityResult recognise this picker's result.
        ImagePicker.open(this, requestCode, 10,selectedMedia);
    }

    /**
     * 处理选择完的图片
     *
     * @param selected 选中的图片
     */
    private void onPicturesSelected(List<LocalMedia> selected) {
        selectedMedia = selected;
        int size = selected.size();
        for (int i = 0; i < size; i++) {
            // Slot i is filled with the original file in selection order before any compression
            // finishes, so each callback can later replace exactly its own slot.
            File file = new File(selected.get(i).getRealPath());
            compressedFiles.add(file);
            // One compressor runs per image and carries index i, which comes back as idx in
            // onSuccess.
            LubanCompressor.with(this)
                    .add(file, i)
                    .setCompressListener(new CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File src, int idx) {
                            try {
                                // The upload waits for every image: with 3 selected, the first two
                                // successes only increment, and the third makes uploadedCount
                                // equal 3 and starts the upload.
                                uploadedCount++;
                                //压缩完一张后用加上 .jpg 后缀的文件替换列表中对应位置
                                File result = new File(src.getAbsolutePath()+".jpg");
                                // The boolean result of renameTo is not checked; the list still
                                // gets the .jpg path.
                                src.renameTo(result);
                                // Remove then add at idx keeps every other slot's position, so the
                                // list stays aligned with the selection.
                                compressedFiles.remove(idx);
                                compressedFiles.add(idx, result);
                                if (uploadedCount == selected.size()) {
                                    uploadVoucherFiles(compressedFiles);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Closes the progress dialog opened in onActivityResult; the counter
                            // is not advanced, so this batch's upload is not started.
                            dismissProgressDialog();
                        }
                    }).launch();
        }
    }

    /**
     * 更新凭证图片上传按钮状态
     */
    private void updateUploadButtonVisibility() {
        // Ten or more listed pictures hide the upload entry; deleting one shows it again.
        if (picAdapter.getData().size() >= 10) {
            mAuvUploadTv.setVisibility(View.GONE);
        } else {
            mAuvUploadTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 压缩完成后上传文件
     *
     * @param files 需要上传的文件
     */
    private void uploadVoucherFiles(List<File> files) {
        // A fresh path under the SD card root, named by a unique id with .jpg, is handed to the
        // upload call together with the compressed files.
        File file = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg");
        HttpRequest.upload(ApiRequests.getUploadPicUrl("voucherPic"), file.getAbsolutePath(), files, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, String message) {
                // The dialog is closed before the response is checked, so it closes for both
                // server success and server error.
                dismissProgressDialog();
                MessageCode temp = MessageCode.parse(message);
                if (temp.isSuccess()) {
                    UploadVouchBean uploadVouchInfo = new Gson().fromJson(message, UploadVouchBean.class);
                    String str = uploadVouchInfo.getImgUrl();
                    // The server returns the uploaded URLs as one comma-separated string, and the
                    // i-th URL is paired with the i-th uploaded file.
                    String[] imgUrl = str.split(",");
                    // Clearing first means a new upload replaces the displayed list instead of
                    // adding to it.
                    voucherPics.clear();
                    for (int i = 0, len = imgUrl.length; i < len; i++) {
                        VoucherPicBean picBean = new VoucherPicBean();
                        // If the server returns more URLs than files were sent, the extra beans
                        // stay empty; with 2 files and 3 URLs, the third bean has no path or name.
                        if (files.size() >= i + 1) {
                            picBean.setImagePath(imgUrl[i]);
                            picBean.setFileName(files.get(i).getPath());
                        }
                        voucherPics.add(picBean);
                    }
                    //上传的结果都添加进adapter
                    picAdapter.setNewData(voucherPics);
                } else {
                    showToast(temp.getMsg());
                }
                // Runs after both a success and a server error message, but not on a network
                // failure.
                updateUploadButtonVisibility();
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    private void initTopView() {
        mTopTitle.setBackgroundColor(getResources().getColor(R.color.c_fafafa));
        mTopTitle.setLeftButton(null, R.drawable.icon_back, null);
        mTopTitle.setTitleButton("上传汇款凭证", getResources().getColor(R.color.black), null, null);
        mTopTitle.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Finishes through the shared activity manager, then calls OpenRight from the base
                // activity.
                dev.utils.app.ActivityUtils.getManager().finishActivity(NewUploadVoucherActivity.this);
                OpenRight();
            }
        });
    }

    private void initView() {
        mAuvRv.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new NewUploadPicListAdapter(this);
        picAdapter.setListener(this);
        mAuvRv.setAdapter(picAdapter);
        mAuvRv.setNestedScrollingEnabled(false);
        // Missing extras fall back to 0 for the order id, 2 for urlSource and 0 for source.
        orderId = getIntent().getIntExtra("OrderID", 0);
        urlSource = getIntent().getIntExtra("urlSource", 2);
        source = getIntent().getIntExtra("source", 0);
    }

    /**
     * 提交上传图片
     */
    private void submitVoucher(String json) {
        LogUtils.d(json);
        // source 30 sends the submit to LAIAI_XLS_ORDER; any other value uses LAIAI_NEW_AAT.
        HttpRequest.execute(ApiRequests.uploadVoucherList(json, urlSource, source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 httpRequest2, JSONObject jsonObject) {
                        CodeData codeData = CodeData.getCodeData(jsonObject.toString());
                        if (codeData.isCodeSuccess()) {
                            // Event 122 is posted before this screen finishes, so subscribers are
                            // told the vouchers were submitted.
                            EventBusUtils2.post(new EventMessage<>(122));
                            dev.utils.app.ActivityUtils.getManager().finishActivity(NewUploadVoucherActivity.this);
                        }
                        // The server message is shown whether or not the code was a success.
                        showToast(codeData.getMsg());
                    }

                    @Override
                    public void onFailure(HttpRequest2 httpRequest2, Exception e) {

                    }
                });
    }

    /**
     * 上传凭证列表删除按钮点击
     *
     * @param position 图片位置
     * @param picBean  图片信息
     */
    @Override
    public void onPicDelete(int position, VoucherPicBean picBean) {
        try {
            // Removes from selectedMedia only when position is in range: with 3 selected, position
            // 2 is removed and position 3 is skipped. This keeps the picker's preselection
            // matching the list.
            if (selectedMedia.size() >= position + 1) {
                selectedMedia.remove(position);
            }
        // voucherPics is matched by the bean object, not by position.
        voucherPics.remove(picBean);
        picAdapter.setNewData(voucherPics);
        } catch (Exception e) {
            // If selectedMedia was never set, the exception lands here and the list is left
            // unchanged, but the upload entry's visibility is still refreshed.
            e.printStackTrace();
        }
        updateUploadButtonVisibility();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this activity's own picker request with a confirmed result is handled; the progress
        // dialog stays open until the upload finishes or a compression error occurs.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            showProgressDialog("");
            onPicturesSelected(PictureSelector.obtainMultipleResult(data));
        }
    }

    @OnClick({R.id.auv_upload_tv, R.id.auv_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Repeated fast taps on the same view id are dropped, so the picker or submit does not run
        // twice.
        if (dev.utils.app.ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            //选择汇款凭证图片并上传
            case R.id.auv_upload_tv:
                openPictureSelector();
                break;
            //提交上传图片
            case R.id.auv_submit:
                // Submit needs at least one uploaded picture in the adapter; otherwise a prompt is
                // shown and nothing is sent.
                if (picAdapter == null || picAdapter.getData() == null || picAdapter.getData().size() < 1) {
                    showToast("请上传汇款凭证!");
                } else {
                    submitVoucher(buildUploadJson());
                }
                break;
            default:
                break;
        }
    }
}
