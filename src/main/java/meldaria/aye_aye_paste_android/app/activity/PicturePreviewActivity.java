package meldaria.aye_aye_paste_android.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;

/**
 * detail: 图片预览, 全屏显示一张图片, 点击关闭
 * <p>
 * Extras (as its callers put them): "url" the picture's address, "identify" a drawable id shown
 * while loading and on failure (0 or a missing id shows nothing).
 */
public class PicturePreviewActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_IDENTIFY = "identify";

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        imageView = findViewById(R.id.app_picture_preview_iv);
        findViewById(R.id.app_picture_preview_root).setOnClickListener(v -> finish());
        imageView.setOnClickListener(v -> finish());
        showPicture();
    }

    private void showPicture() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        int placeholder = getIntent().getIntExtra(EXTRA_IDENTIFY, 0);
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.displayImage(this, url, placeholder, placeholder, imageView);
        }
    }

    /** The picture's address this screen shows, or null. */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
