package meldaria.aye_aye_paste_android.store_share.utils.image.listener;

import android.graphics.Bitmap;

import meldaria.aye_aye_paste_android.store_share.utils.DevSource;

/**
 * detail: Bitmap 加载监听
 */
public abstract class BitmapListener {

    /** 开始加载 */
    public void onStart(DevSource source) {
    }

    /** 加载成功 */
    public abstract void onResponse(DevSource source, Bitmap bitmap);

    /** 加载失败 */
    public abstract void onFailure(DevSource source, Throwable throwable);
}
