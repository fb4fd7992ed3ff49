/*
 * Offers photo, video and cancel buttons; photo or video starts an external camera app that writes
 * into a fresh file under the app cache. When that app returns OK and the file exists, the file
 * path and media type go into the result intent and the screen closes. The mediaFile field links
 * capture to onActivityResult, so only the latest capture is reported.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

import java.io.File;

/**
 * detail: 拍摄 - 由相机拍照或录像, 结果 (mediaUri, mediaType ...) 返回给会话页面
 */
public class MediaRecordActivity extends BaseActivity {

    /**
     * Request codes also pick the media type on return; anything other than REQUEST_VIDEO is
     * treated as an image.
     */
    static final int REQUEST_IMAGE = 1;
    static final int REQUEST_VIDEO = 2;

    @BindView(R.id.amr_photo_tv)
    TextView amr_photo_tv;
    @BindView(R.id.amr_video_tv)
    TextView amr_video_tv;
    @BindView(R.id.amr_cancel_tv)
    TextView amr_cancel_tv;

    File mediaFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_record);
        ButterKnife.bind(this);
        initListeners();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        amr_photo_tv.setOnClickListener(this);
        amr_video_tv.setOnClickListener(this);
        amr_cancel_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.amr_photo_tv:
                capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_IMAGE);
                break;
            case R.id.amr_video_tv:
                capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO);
                break;
            case R.id.amr_cancel_tv:
                ActivityNavigator.finishAllActivities(this);
                break;
        }
    }

    void capture(String action, String suffix, int requestCode) {
        // External cache is preferred and internal cache is used when it is unavailable, so the
        // FileProvider paths must cover both.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "record");
        dir.mkdirs();
        // Named by the current time in milliseconds plus the suffix, e.g. record/<millis>.jpg.
        mediaFile = new File(dir, System.currentTimeMillis() + suffix);
        // The authority is the package name plus .fileprovider and must match the provider
        // declared for this app, or getUriForFile throws.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile);
        Intent intent = new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Checked before starting, so a device with no camera app gets a toast instead of an
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShort(mContext, "无法打开相机");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, and ones that left no file, return nothing to the caller.
        if (resultCode != RESULT_OK || mediaFile == null || !mediaFile.exists()) return;
        MediaItem.MediaTypeEnum type = requestCode == REQUEST_VIDEO ? MediaItem.MediaTypeEnum.VIDEO : MediaItem.MediaTypeEnum.IMAGE;
        Intent result = new Intent();
        result.putExtra("mediaUri", mediaFile.getAbsolutePath());
        result.putExtra("mediaType", type.getValue());
        // Rotation, orientation and camera-facing extras are fixed values, not read from the
        // capture.
        result.putExtra("mediaRotate", 0);
        result.putExtra("isPortrait", true);
        result.putExtra("isFrontCamera", false);
        setResult(RESULT_OK, result);
        ActivityNavigator.finishAllActivities(this);
    }
}
