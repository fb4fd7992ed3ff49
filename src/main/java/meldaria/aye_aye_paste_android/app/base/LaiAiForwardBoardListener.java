/*
 * Handles taps on the share board that ShareLaiAiImageTarget opens once its picture has loaded.
 * The "分享到聊天" button forwards the title, image and link into the app's chat through
 * ForwardMessageItem. Any other platform shares the link as a web card, with the loaded drawable
 * as its thumbnail and the target's title as its heading.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.graphics.drawable.Drawable;

import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;

import com.blankj.utilcode.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * detail: 分享面板点击监听
 */
class LaiAiForwardBoardListener implements ShareBoardlistener {

    final ShareLaiAiImageTarget outerTarget;
    final Drawable drawable;

    LaiAiForwardBoardListener(ShareLaiAiImageTarget ShareLaiAiImageTarget, Drawable drawable) {
        this.outerTarget = ShareLaiAiImageTarget;
        this.drawable = drawable;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Matches the show word that ShareLaiAiImageTarget gives to addButton, so the two texts
        // must change together.
        if (snsPlatform.mShowWord.equals("分享到聊天")) {
            ForwardMessageItem.quickLaiAiForward(outerTarget.activity, outerTarget.userId, outerTarget.title, outerTarget.imageUrl, outerTarget.url);
            // On the chat path the caller only gets onStart, with SHARE_MEDIA.MORE. No result,
            // error or cancel follows.
            if (outerTarget.callback != null) {
                outerTarget.callback.onStart(SHARE_MEDIA.MORE);
            }
        } else {
            try {
                // The drawable becomes a bitmap only here, when a non-chat platform is tapped.
                ShareHelper.shareWebToPlatform(share_media, outerTarget.url, outerTarget.title,
                        ImageUtils.drawable2Bitmap(drawable), outerTarget.activity, outerTarget.description, outerTarget.callback);
            } catch (Exception e) {
                // Any exception is only printed, and the callback gets no onError.
                e.printStackTrace();
            }
        }
    }
}
