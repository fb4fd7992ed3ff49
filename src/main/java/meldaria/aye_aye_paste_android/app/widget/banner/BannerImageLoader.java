/*
 * Banner calls this for each page it builds and passes the image list entry straight to Glide's
 * load.
 */
package meldaria.aye_aye_paste_android.app.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * detail: 轮播图图片加载 (Glide)
 */
public class BannerImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
