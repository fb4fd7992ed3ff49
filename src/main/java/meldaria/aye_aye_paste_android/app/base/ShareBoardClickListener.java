/*
 * Handles taps on the share board that ShareImageTarget opens, using that target's activity, share
 * bean and the image that has already loaded. The chat button is recognised by its display text,
 * which must equal the label given to addButton; it forwards the content into chat, or sends
 * tourists to the login screen. Any other entry converts the drawable to a Bitmap and shares the
 * link, title, description and image to the chosen platform through ShareHelper, reporting to the
 * activity's shareListener.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import dev.utils.common.DevCommonUtils;

class ShareBoardClickListener implements ShareBoardlistener {
    final ShareImageTarget target;
    final Drawable drawable;

    ShareBoardClickListener(ShareImageTarget target,
                            Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (snsPlatform.mShowWord.equals("分享到聊天")) {
            if (LoginUtils.isTourist()) {
                ActivityNavigator.openClass(target.activity, LoginActivity.class);
            } else {
                // Type 916 forwards the title, article ID and image, with a fixed image used when
                // imgUrl is null or empty; other types forward the activity's forward name, title,
                // image and link.
                if (BaseWebActivity.getType(target.activity) == 916) {
                    ForwardMessageItem.quickCommmonForward(target.activity,
                            DevCommonUtils.toCheckValue(target.bean.title),
                            BaseWebActivity.getArticleId(target.activity),
                            TextUtils.isEmpty(target.bean.imgUrl) ? "http://img.vendor.example/APPFiles/Acupuncture_pic/acupoint_share.png" : target.bean.imgUrl);
                } else {
                    ForwardMessageItem.quickLaiAiForward(target.activity,
                            BaseWebActivity.getForwardName(target.activity),
                            DevCommonUtils.toCheckValue(target.bean.title),
                            DevCommonUtils.toCheckValue(target.bean.imgUrl),
                            DevCommonUtils.toCheckValue(target.bean.link));
                }
                // Only onStart is signalled here, with SHARE_MEDIA.MORE, and the activity's
                // onStart does nothing.
                if (target.activity.shareListener != null) {
                    target.activity.shareListener.onStart(SHARE_MEDIA.MORE);
                }
            }
        } else {
            // Exceptions, including one from the bitmap conversion, are printed and the tap does
            // nothing further.
            try {
                String shareUrl = DevCommonUtils.toCheckValue(target.bean.link);
                String shareTitle = DevCommonUtils.toCheckValue(target.bean.title);
                Bitmap bm = ImageUtils.drawable2Bitmap(drawable);
                ShareHelper.shareWebToPlatform(share_media, shareUrl, shareTitle, bm,
                        target.activity, DevCommonUtils.toCheckValue(target.bean.desc),
                        target.activity.shareListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
