/*
 * Lets a user pick up to ten remittance voucher pictures, upload them, and submit their server
 * paths for an order. A pick comes back through onActivityResult, where each image is compressed
 * with Luban. The uploadedSuccess counter tracks finished compressions, and when it equals the
 * number selected, all the files go to the upload endpoint in a single request. The server's
 * comma-separated image URLs become VoucherPicBean rows in the adapter. Those rows feed both the
 * submit payload and the rule that shows or hides the upload entry. Submitting sends the user ID,
 * the buyOrderNo and OrderNo intent extras and the joined paths, then posts an event and finishes
 * on success.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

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
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.store.adapter.currency.NewUploadPicListAdapter;
import meldaria.aye_aye_paste_android.store.bean.currency.UploadVouchBean;
import meldaria.aye_aye_paste_android.store.bean.currency.VoucherPicBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.ActivityUtils;
import dev.utils.app.SDCardUtils;

import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 上传汇款凭证
 */
public class UploadVoucherActivity extends BaseActivity implements NewUploadPicListAdapter.UploadPicDeleteListener {
    /**
     * The request code for the picture picker. onActivityResult's parameter has the same name, so
     * the check there qualifies it with the class name.
     */
    private static final int requestCode = 1001;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.auv_upload_tv)
    TextView mAuvUploadTv;
    @BindView(R.id.auv_rv)
    RecyclerView mAuvRv;
    @BindView(R.id.auv_submit)
    Button mAuvSubmit;

    /**
     * The rows shown in the adapter. They are rebuilt from each upload response and shrunk by
     * deletions.
     */
    private List<VoucherPicBean> picList = new ArrayList<>();
    /**
     * Files in selection order: the originals first, each replaced in place by its compressed
     * copy. The list is cleared before every new pick.
     */
    private List<File> fileList = new ArrayList<>();
    private String orderNo;
    /**
     * The last picker result. Deletions trim it, and the next call to the picker receives it.
     */
    private List<LocalMedia> selectedMedia;

    private NewUploadPicListAdapter adapter;

    @Override
    public void onPicDelete(int position, VoucherPicBean bean) {
        try {
            // Removes the matching media only when that position exists. For example, with 3
            // selected items, position 3 is skipped.
            if (selectedMedia.size() >= position + 1) {
                selectedMedia.remove(position);
            }
            picList.remove(bean);
            adapter.setNewData(picList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the removal threw, so the upload entry reappears once the count drops
        // below ten.
        updateUploadVisibility();

    }

    @Override
    @OnClick({R.id.auv_upload_tv, R.id.auv_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.auv_upload_tv:
                uploadPic();
                break;
            case R.id.auv_submit:
                // An empty or missing adapter list blocks submission with a toast and sends no
                // request.
                if (adapter == null || adapter.getData() == null || adapter.getData().size() < 1) {
                    showToast("请上传汇款凭证!");
                } else {
                    submitVoucher(getPicString());
                }
                break;
        }
    }

    private String getPicString() {
        String picStr = "";
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            // Each path is followed by a comma, so the paths "a" and "b" give "a,b,", trailing
            // comma included.
            picStr += adapter.getData().get(i).getImagePath();
            picStr += ",";
        }
        return picStr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UploadVoucherActivity.requestCode) {
            showProgressDialog("图片上传中");
            // Replaces the previous pick entirely. The upload response later rebuilds picList from
            // these files alone.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            int size = selectedMedia.size();
            for (int i = 0; i < size; i++) {
                File src = new File(selectedMedia.get(i).getRealPath());
                fileList.add(src);
                // Passes i as the index so that the callback can write the compressed file back to
                // the same slot, whatever order the compressions finish in.
                LubanCompressor.with(UploadVoucherActivity.this).load(src, i).setCompressListener(new CompressListener() {
                    @Override
                    public void onSuccess(File file, int index) {

                        try {
                            uploadedSuccess++;
                            File newFile = new File(file.getAbsolutePath() + ".jpg");
                            // The compressed file is renamed with ".jpg" added to its name. The
                            // return value of renameTo is not checked.
                            file.renameTo(newFile);
                            fileList.remove(index);
                            // Remove-then-add at the same index swaps in the compressed file. With
                            // 3 files, index 1 finishing first yields [orig0, new1, orig2].
                            fileList.add(index, newFile);
                            // The upload starts only when all selections have compressed. For
                            // example, with 3 picked, the third onSuccess triggers it. If any
                            // compression errors, the count never reaches the total and no upload
                            // happens.
                            if (uploadedSuccess == selectedMedia.size()) {
                                uploadVoucherImages(fileList);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error hides the progress dialog and tells the user.
                        dismissProgressDialog();
                        showToast("图片压缩失败,请重新选择");
                    }
                }).launch();
            }
        }

    }

    /**
     * 压缩成功图片的张数,等于所选图片数量时上传
     */
    private int uploadedSuccess = 0;

    /**
     * 重置计数并打开图片选择
     */
    private void uploadPic() {
        // Resets the compression count and the file list before the picker opens, so a new result
        // starts from zero. The 10 passed to the picker matches the limit in
        // updateUploadVisibility.
        uploadedSuccess = 0;
        fileList.clear();
        ImagePicker.selectPictures(UploadVoucherActivity.this, requestCode, 10, selectedMedia);
    }

    /**
     * 上传图片
     *
     * @param fileList
     */
    private void uploadVoucherImages(List<File> fileList) {
        // A new unique ".jpg" path under the SD card root is passed to uploadFiles together with
        // the file list.
        String picStoragePath = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg").getAbsolutePath();
        HttpRequest.uploadFiles(ApiRequests.getUploadPicUrl("voucherPic"), picStoragePath, fileList, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed upload hides the progress dialog but leaves the list and the upload
                // entry unchanged.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String jsonContent) {
                dismissProgressDialog();
                MessageCode mc = MessageCode.parse(jsonContent);
                if (mc.isSuccess()) {
                    UploadVouchBean uploadPicBean = new Gson().fromJson(jsonContent, UploadVouchBean.class);
                    final String imgPaths = uploadPicBean.getImgUrl();
                    // The server returns every uploaded image in one comma-separated imgUrl
                    // string. It is split here into one row per piece.
                    String[] singlePic = imgPaths.split(",");
                    picList.clear();
                    for (int i = 0, size = singlePic.length; i < size; i++) {
                        VoucherPicBean picBean = new VoucherPicBean();
                        // Paths and files are paired by index. A piece beyond the number of local
                        // files still adds a row, with neither its path nor its file name set.
                        if (fileList.size() >= i + 1) {
                            picBean.setImagePath(singlePic[i]);
                            picBean.setFileName(fileList.get(i).getPath());
                        }
                        picList.add(picBean);
                    }
                    adapter.setNewData(picList);
                } else {
                    showToast(mc.getMsg());
                }
                updateUploadVisibility();
            }
        });
    }

    /**
     * 控制上传按钮显示逻辑
     */
    private void updateUploadVisibility() {
        // Hides the upload entry once the adapter holds ten or more rows, the same limit passed to
        // the picker.
        if (adapter.getData().size() >= 10) {
            mAuvUploadTv.setVisibility(View.GONE);
        }else{
            mAuvUploadTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview, because
        // the screen shows payment vouchers.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_upload_voucher);
        // Binding has to follow setContentView, since the generated binding looks views up in the
        // window's decor view.
        ButterKnife.bind(this);
        initView();
        initTopTitle();
    }

    /**
     * 初始化头部标题
     */
    private void initTopTitle() {
        mTopTitle.setBackgroundColor(getResources().getColor(R.color.c_fafafa));
        mTopTitle.setLeftButton(null, R.drawable.icon_back, null);
        mTopTitle.setTitleButton("上传汇款凭证", getResources().getColor(R.color.black), null, null);
        mTopTitle.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtils.getManager().finishActivity(UploadVoucherActivity.this);
                OpenRight();
            }
        });
    }

    /**
     * 绑定界面
     */
    private void initView() {
        mAuvRv.setLayoutManager(new LinearLayoutManager(UploadVoucherActivity.this));
        adapter = new NewUploadPicListAdapter(UploadVoucherActivity.this);
        adapter.setListener(UploadVoucherActivity.this);
        mAuvRv.setAdapter(adapter);
        mAuvRv.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        // Only OrderNo is read here. The buyOrderNo extra is read again from the intent at submit
        // time.
        orderNo = intent.getStringExtra("OrderNo");
    }

    /**
     * 提交汇款凭证
     *
     * @param picPath
     */
    private void submitVoucher(String picPath) {
        HttpRequest.requestJson(ApiRequests.submitVoucherOrder(
                UserLoginManager.INSTANCE.loginBean.getUserID(),
                getIntent().getStringExtra("buyOrderNo"), picPath, orderNo),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        showToast("提交失败,请重试");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject o) {
                        MessageCode mc = MessageCode.parse(o.toString());
                        if (mc.isSuccess()) {
                            // An EventMessage with code 122 goes out on the event bus before the
                            // activity finishes.
                            EventBusUtils2.post(new EventMessage<>(122));
                            ActivityUtils.getManager().finishActivity(UploadVoucherActivity.this);
                        }
                        // Shows the server's message whether or not the submission succeeded.
                        showToast(mc.getMsg());
                    }
                });
    }
}
