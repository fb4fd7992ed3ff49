/*
 * Glide target that holds what shareLaiAiImage needs, including the title, until the picture
 * arrives. When loading succeeds, it opens the five-platform board with an extra "分享到聊天" button.
 * It then passes itself and the loaded drawable to LaiAiForwardBoardListener, which reads these
 * fields, title among them, when a board entry is tapped. On failure it only shows a toast, so the
 * ShareCallback gets no event.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * detail: 分享图片 Target
 */
class ShareLaiAiImageTarget extends SimpleTarget<Drawable> {

    final Activity activity;
    final String userId;
    final String title;//标题
    final String imageUrl;
    final String description;//描述
    final String url;//链接
    final ShareHelper.ShareCallback callback;

    /**
     * The parameter order differs from the field order (url before callback, description last);
     * ShareHelper.shareLaiAiImage relies on this order.
     */
    ShareLaiAiImageTarget(Activity activity, String userId, String title, String imageUrl, String url,ShareHelper.ShareCallback callback, String description) {
        this.activity = activity;
        this.userId = userId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.callback= callback;
        this.description = description;
    }


    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // This toast is the only failure signal; callback.onError is not called.
        ToastUtils.showShort(activity, "图片不存在");
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable stays a drawable here; the listener turns it into a bitmap only for
        // non-chat platforms.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .addButton("分享到聊天", "分享到聊天", "course_forwarding", "course_forwarding")
                .setShareboardclickCallback(new LaiAiForwardBoardListener(this, resource));
        shareAction.open();
    }
}
