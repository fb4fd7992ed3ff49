/*
 * Glide target that receives the share image for one JSShareBean and only then opens the share
 * board, so the board always has a loaded drawable to share. When the load fails, a toast is shown
 * and no board opens.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.graphics.drawable.Drawable;

import meldaria.aye_aye_paste_android.app.utils.web.JSBean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.toast.ToastUtils;

class ShareImageTarget extends SimpleTarget<Drawable> {
    final BaseWebActivity activity;
    final JSBean.JSShareBean bean;

    ShareImageTarget(BaseWebActivity activity, JSBean.JSShareBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ToastUtils.showShort(activity, "图片不存在");
    }

    @Override
    public void onResourceReady(@NonNull final Drawable drawable,
                                @Nullable Transition<? super Drawable> transition) {
        // Built only once the image is ready; the click listener receives this target and the
        // drawable, so every tapped entry shares this bean with this image.
        ShareAction shareAction = new ShareAction(activity);
        // Only these five platforms are listed on the board, then the chat button.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .addButton("分享到聊天", "分享到聊天", "course_forwarding", "course_forwarding")
                .setShareboardclickCallback(new ShareBoardClickListener(ShareImageTarget.this, drawable));
        shareAction.open();
    }

}
