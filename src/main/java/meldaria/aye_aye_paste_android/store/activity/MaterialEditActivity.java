/*
 * Lets the user write a text and attach either images (the picker allows up to nine) or one video,
 * then uploads each local file and posts the material with the uploaded URLs. When started with a
 * "data" extra, initData fills the form from an existing material. Its remote URLs are kept as
 * they are, and only newly picked local files are uploaded. Changes to the text, the mode radio,
 * the images and the video all go through updateSubmitButton. On submit, uploadAllMedia works on
 * an IO thread, compresses and uploads images one at a time, and hands the URL list to the
 * callback in onSubmitClick, which fills addBean and calls submitMaterial.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.store.adapter.MaterialImageAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialAddBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialDetailBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialImageItemBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ResultCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MaterialEditActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rg_mode)
    RadioGroup rgMode;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.lay_video)
    LinearLayout layVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_video_delete)
    ImageView ivVideoDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "type" extra (0 when absent) and passed to both the user-info request and the
     * submit request.
     */
    private int type;
    /**
     * Images that were picked or restored. The picker result replaces the whole list, and its
     * order sets both the upload order and the order of fileList.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private final int requestImage = 1001;
    private final int requestVideo = 1002;
    private MaterialImageAdapter imageAdapter;
    private List<MaterialImageItemBean> imageItems = new ArrayList<>();
    /**
     * Either a remote URL from an existing material or a local file path. Null or empty means no
     * video, which keeps submit disabled in video mode.
     */
    private String videoPath;
    /**
     * Set asynchronously by loadLaiaiNumber and null until that request answers.
     */
    private String laiaiNumber;
    /**
     * Non-null before submit only when editing an existing material, so its id is sent again;
     * otherwise onSubmitClick creates it.
     */
    private MaterialAddBean addBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_edit);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        initTitleBar();
        loadLaiaiNumber();
        initWidget();
        // The order matters: initData calls updateImageItems, which needs imageAdapter, and the
        // rgMode.check in initData needs the listener from initWidget to show the matching panel.
        initImageAdapter();
        initData();
    }

    private void initData() {
        // When JsonUtils gives null, the screen stays empty for a new material.
        MaterialDetailBean.DataBean.ListBean data = JsonUtils.fromJson(getIntent().getStringExtra("data"), MaterialDetailBean.DataBean.ListBean.class);
        if (data != null) {
            addBean = new MaterialAddBean();
            addBean.id = data.id;
            addBean.content = data.content;
            addBean.fileType = data.fileType;
            for (MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean pic : data.aatMaterialCenterPics) {
                // fileType 1 means images: each pic URL becomes a LocalMedia that carries only a
                // path, and uploadAllMedia later passes it through because it starts with http.
                // For any other fileType, each non-empty video overwrites videoPath, so the last
                // one wins.
                if (data.fileType == 1) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(pic.pic);
                    mediaList.add(media);
                } else {
                    if (DevStringUtils.isNotEmpty(pic.video)) {
                        videoPath = pic.video;
                        ivVideoDelete.setVisibility(View.VISIBLE);
                        ImageLoader2.load(MaterialEditActivity.this, videoPath, ivVideo);
                    }
                }
            }
            // Rebuilds the grid from the restored images; in video mode mediaList stays empty and
            // only the add slot shows.
            updateImageItems();
            edtContent.setText(addBean.content);
            rgMode.check(data.fileType == 1 ? rbImage.getId() : rbVideo.getId());
        }
    }

    private void initWidget() {
        // Switches between the image grid and the video panel, then rechecks submit, because each
        // mode needs different media.
        rgMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_image) {
                rvImage.setVisibility(View.VISIBLE);
                layVideo.setVisibility(View.GONE);
            } else {
                rvImage.setVisibility(View.GONE);
                layVideo.setVisibility(View.VISIBLE);
            }
            updateSubmitButton();
        });
        ivVideo.setOnClickListener(this::openVideoPicker);
        ivVideoDelete.setOnClickListener(this::onVideoDeleted);
        tvSubmit.setOnClickListener(this::onSubmitClick);
        // Rechecks submit on every edit so an empty text disables it right away.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void openVideoPicker(View view) {
        ImagePicker.selectVideo(this, requestVideo);
    }

    /**
     * Restores the add placeholder and clears videoPath, which disables submit in video mode until
     * another video is picked.
     */
    private void onVideoDeleted(View view) {
        ivVideo.setImageResource(R.mipmap.ic_material_add);
        ivVideoDelete.setVisibility(View.GONE);
        videoPath = null;
        updateSubmitButton();
    }

    private void onSubmitClick(View view) {
        // Runs after all uploads. In image mode, fileList can be shorter than mediaList because
        // items whose compression or upload failed are skipped. A null fileList leaves any earlier
        // fileList in addBean unchanged.
        uploadAllMedia((fileList) -> {
            if (addBean == null) {
                addBean = new MaterialAddBean();
            }
            addBean.content = edtContent.getText().toString();
            if (fileList != null) {
                addBean.fileList = fileList;
            }
            // 1 for images and 2 for video, the same values initData reads from fileType.
            addBean.fileType = rgMode.getCheckedRadioButtonId() == rbImage.getId() ? 1 : 2;
            // laiaiNumber falls back to the stored agent info while loadLaiaiNumber has not
            // answered, and must hold only digits, or this throws.
            addBean.laiaiNumber = Integer.parseInt(laiaiNumber != null ? laiaiNumber : "" + AgentInfoUtils.loadAgentInfo().laiaiNumber);
            submitMaterial(addBean);
        });
    }

    /**
     * i is passed through to the compressor and comes back in onSuccess.
     */
    private void compressFile(File file, int i, ResultCallback<File> callback) {
        LubanCompressor.with(this)
                .load(file, i)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file, int i) {
                        try {
                            // Appends ".jpg" to the compressed file's path, for example /cache/abc
                            // becomes /cache/abc.jpg.
                            File newFile = new File(file.getAbsolutePath() + ".jpg");
                            file.renameTo(newFile);
                            callback.onResult(newFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // A null result makes uploadOne skip this image and advance, so one failed
                        // compression does not stop the loop.
                        callback.onResult(null);
                    }
                }).launch();
    }

    private void setMediaList(List<LocalMedia> mediaList) {
        // Replaces the list instead of adding to it, because the picker opens with the current
        // selection and returns the complete new one.
        this.mediaList = mediaList;
        updateImageItems();
    }

    private void submitMaterial(MaterialAddBean bean) {
        // A successful reply closes the screen. A server error keeps it open and shows the server
        // message, so the user can submit again.
        HttpRequest.postJson(ApiRequests.submitMaterial(bean, type), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    ToastUtils.showShort("素材发布成功");
                    finish();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the grid as one item per image plus an empty add-slot item while there are fewer
     * than nine. For example, 3 images give 4 items and 9 images give 9.
     */
    private void updateImageItems() {
        updateSubmitButton();
        imageItems.clear();
        for (LocalMedia image : mediaList) {
            MaterialImageItemBean itemBean = new MaterialImageItemBean();
            itemBean.image = image;
            imageItems.add(itemBean);
        }
        if (imageItems.size() < 9) {
            imageItems.add(new MaterialImageItemBean());
        }
        imageAdapter.setNewData(imageItems);
    }

    private void initImageAdapter() {
        // Starts with just the add slot, so an empty grid still offers a way to pick images.
        imageItems.add(new MaterialImageItemBean());
        imageAdapter = new MaterialImageAdapter();
        imageAdapter.setNewData(imageItems);
        imageAdapter.setListener(new MaterialImageAdapter.ItemActionListener() {
            @Override
            public void onRemove(MaterialImageItemBean item) {
                // Removes the picked entry by its LocalMedia reference and then rebuilds the grid
                // and rechecks submit.
                mediaList.remove(item.image);
                updateImageItems();
            }

            @Override
            public void onPhotoClick(MaterialImageItemBean item) {
                // Passes the current selection so the picker starts from it. Its result replaces
                // mediaList in onActivityResult.
                ImagePicker.selectImages(MaterialEditActivity.this, requestImage, 9, mediaList);
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(topTitle, "发布素材");
        TopViewUtils.showBack(topTitle);
    }

    private void loadLaiaiNumber() {
        // A network failure or a non-success reply falls back to the stored agent info, so
        // laiaiNumber gets set once the request answers.
        HttpRequest.get(ApiRequests.fetchMaterialUserInfo(type), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                laiaiNumber = "" + AgentInfoUtils.loadAgentInfo().laiaiNumber;
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    MaterialUserInfo userInfo = new Gson().fromJson(resultCode.getData(), MaterialUserInfo.class);
                    laiaiNumber = userInfo.getLaiaiNumber();
                } else {
                    laiaiNumber = "" + AgentInfoUtils.loadAgentInfo().laiaiNumber;
                }
            }
        });
    }

    private void updateSubmitButton() {
        // Submit needs a non-empty text and, in image mode, at least one image, or in video mode a
        // non-empty videoPath.
        boolean contentEmpty = DevStringUtils.isEmpty(edtContent.getText().toString());
        if (rgMode.getCheckedRadioButtonId() == rbImage.getId()) {
            tvSubmit.setEnabled(!contentEmpty && !mediaList.isEmpty());
        } else {
            tvSubmit.setEnabled(!contentEmpty && DevStringUtils.isNotEmpty(videoPath));
        }
    }

    private void uploadAllMedia(ResultCallback<List<String>> callback) {
        List<String> list = new ArrayList<>();
        // The dialog is dismissed in onSuccess after doInBackground returns, or in compressFile's
        // onError.
        showProgressDialog("开始上传");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // current is the index of the image being handled, and isBusy marks that a
                    // compress-and-upload is in progress. Single-element arrays let the lambdas
                    // change them, and the isBusy array is the lock for both.
                    final int[] current = {0};
                    final boolean[] isBusy = {false};
                    if (rgMode.getCheckedRadioButtonId() == rbImage.getId()) {
                        // Handles one image at a time. The loop claims isBusy, starts compression,
                        // then checks every 500 ms until uploadOne advances current and clears
                        // isBusy. For example, with 2 images it claims index 0 and sleeps during
                        // that upload, then claims index 1, and exits once current reaches 2.
                        while (true) {
                            boolean busy;
                            synchronized (isBusy) {
                                if (current[0] >= mediaList.size()) {
                                    break;
                                }
                                busy = isBusy[0];
                                isBusy[0] = true;
                            }
                            if (busy) {
                                Thread.sleep(500);
                                continue;
                            }
                            LocalMedia media = mediaList.get(current[0]);
                            String path = media.getRealPath();
                            // items restored from an existing material only carry a path
                            if (path == null) {
                                path = media.getPath();
                            }
                            // Remote images are added as they are and not uploaded again.
                            if (path.startsWith("http")) {
                                list.add(path);
                                current[0]++;
                                isBusy[0] = false;
                                continue;
                            }
                            compressFile(FileUtils.getFile(path), current[0], (file) -> {
                                uploadOne(list, current, isBusy, file);
                            });
                        }
                        // list holds only the URLs that succeeded, in mediaList order.
                        callback.onResult(list);
                    } else {
                        // The latch keeps doInBackground waiting, for at most 60 seconds, until
                        // the video upload answers, so the progress dialog stays up during the
                        // upload.
                        final CountDownLatch countDownLatch = new CountDownLatch(1);
                        if (DevStringUtils.isNotEmpty(videoPath)) {
                            if (videoPath.startsWith("http")) {
                                list.add(videoPath);
                                callback.onResult(list);
                                return true;
                            }
                            uploadFile(FileUtils.getFile(videoPath), (url) -> {
                                // The callback runs only when the upload returns a URL, so a
                                // failed video upload submits nothing.
                                if (url != null) {
                                    list.add(url);
                                    callback.onResult(list);
                                }
                                countDownLatch.countDown();
                            });
                        } else {
                            // With no video chosen, nothing is submitted and the latch is released
                            // at once.
                            ToastUtils.showShort("请选择视频");
                            countDownLatch.countDown();
                        }
                        countDownLatch.await(60, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    // If the thread is interrupted while sleeping in the image loop, the task ends
                    // before the callback is called.
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                dismissProgressDialog();
            }

            // Advances to the next image on success, on upload failure and on a null compressed
            // file, so the loop never waits on a finished item. Only successful URLs are added to
            // list.
            private void uploadOne(List<String> list, int[] current, boolean[] isBusy, File file) {
                if (file != null) {
                    uploadFile(file, (url) -> {
                        if (url != null) {
                            list.add(url);
                        }
                        synchronized (isBusy) {
                            current[0]++;
                            isBusy[0] = false;
                        }
                    });
                } else {
                    synchronized (isBusy) {
                        current[0]++;
                        isBusy[0] = false;
                    }
                }
            }
        });
    }

    /**
     * Reports the uploaded URL, or null on network failure, on a non-success reply, or when the
     * reply has no URL.
     */
    private void uploadFile(File file, ResultCallback<String> callback) {
        HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", file, new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                callback.onResult(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    UploadPic uploadPic = JsonUtils.fromJson(resultCode.getResult(), UploadPic.class);
                    if (uploadPic != null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url)) {
                        callback.onResult(uploadPic.data.url);
                        return;
                    }
                }
                callback.onResult(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestImage:
                setMediaList(com.luck.picture.lib.PictureSelector.obtainMultipleResult(data));
                break;
            case requestVideo:
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (!media.isEmpty()) {
                    // Only the first returned item is used as the video.
                    File file = FileUtils.getFile(media.get(0).getRealPath());
                    // Videos larger than 10 * 1024 * 1024 = 10,485,760 bytes are rejected, and
                    // videoPath keeps its previous value.
                    if (file.length() > 10 * 1024 * 1024) {
                        ToastUtils.showShort("请选择小于10M的视频");
                        return;
                    }
                    videoPath = file.getPath();
                    updateSubmitButton();
                    ImageLoader2.load(MaterialEditActivity.this, file.getPath(), ivVideo);
                    ivVideoDelete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
