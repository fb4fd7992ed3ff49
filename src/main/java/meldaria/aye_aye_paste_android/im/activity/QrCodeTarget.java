/*
 * Receives the bitmap that PicActionListener loads on a page change. It starts asynchronous QR
 * decoding only if the activity is not finishing, the operate dialog is showing, and the pager
 * still shows the requesting page. Results go to QrResultCallback.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.app.Dialog;
import android.graphics.Bitmap;

import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

// 图片加载视图
class QrCodeTarget extends SimpleTarget<Bitmap> {

    final PicActionListener listener;
    /**
     * Page that requested the load, compared with the current item when the bitmap arrives.
     */
    final int position;
    final String imgUrl;

    // 构造函数
    QrCodeTarget(PicActionListener listener, int position, String imgUrl) {
        this.listener = listener;
        this.position = position;
        this.imgUrl = imgUrl;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // 判断是否关闭
        if (PreDealUtils.isContextFinishing(listener.activity)) return;
        // 判断下窗口弹框是否显示、及下标是否相同
        Dialog dialog = listener.activity.operateDialog;
        // A stale bitmap is dropped, for example one requested on page 2 after the user has moved
        // to page 3 or closed the dialog.
        if (dialog != null && dialog.isShowing() && position == listener.activity.apd_viewpager.getCurrentItem()) {
            // 开始解析二维码
            QrCodeUtils.decodeBitmapAsync(resource, new QrResultCallback(this));
        }
    }
}
