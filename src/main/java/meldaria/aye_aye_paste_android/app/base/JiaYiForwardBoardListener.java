/*
 * Handles taps on the share board that ShareJiaYiImageTarget opens once its picture has loaded.
 * The "分享到聊天" button forwards the target's image and link into the app's chat through
 * ForwardMessageItem. Any other platform shares the link as a web card, with the loaded drawable
 * as its thumbnail.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.graphics.drawable.Drawable;

import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;

import com.blankj.utilcode.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * detail: 转发内部监听类
 */
class JiaYiForwardBoardListener implements ShareBoardlistener {

    final ShareJiaYiImageTarget outerTarget;
    final Drawable drawable;

    JiaYiForwardBoardListener(ShareJiaYiImageTarget ShareJiaYiImagetarget, Drawable drawable) {
        this.outerTarget = ShareJiaYiImagetarget;
        this.drawable = drawable;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Matches the show word that ShareJiaYiImageTarget gives to addButton, so the two texts
        // must change together.
        if (snsPlatform.mShowWord.equals("分享到聊天")) {
            ForwardMessageItem.quickJiaYiForward(outerTarget.activity, outerTarget.userId, outerTarget.imageUrl, outerTarget.url);

            // On the chat path the caller only gets onStart, with SHARE_MEDIA.MORE. No result,
            // error or cancel follows.
            if (outerTarget.callback != null) {
                outerTarget.callback.onStart(SHARE_MEDIA.MORE);
            }
        } else {
            try {
                // userId goes in the title position, so it becomes the web card's title.
                ShareHelper.shareWebToPlatform(share_media, outerTarget.url, outerTarget.userId,
                        ImageUtils.drawable2Bitmap(drawable), outerTarget.activity, outerTarget.description, outerTarget.callback);
            } catch (Exception e) {
                // Any exception is only printed, and the callback gets no onError.
                e.printStackTrace();
            }
        }
    }
}
