/*
 * Handles item events from the detail adapter for a PicDetailActivity, reading its pager, adapter
 * and operate dialog directly through package-private fields. A status change on a video item
 * plays it from a local file, or else starts a download. A deletion hands off to
 * ActivityNavigator. A page change opens the operate dialog and loads the current image so
 * QrCodeTarget can look for a QR code in it.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;
import meldaria.aye_aye_paste_android.im.bean.item.PicDetailsItem;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;

import com.bumptech.glide.Glide;

import dev.utils.app.toast.ToastUtils;

import java.io.File;

/**
 * detail: 图片、播放器点击等监听事件
 */
class PicActionListener extends ChatListener {

    /**
     * Owning activity, read by every callback here and also passed on to QrCodeTarget through this
     * listener.
     */
    final PicDetailActivity activity;

    // 构造函数
    PicActionListener(PicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int state) {
        // 查询当前位置
        try {
            // The page acted on is the pager's current item, not anything carried by the state
            // argument.
            int position = activity.apd_viewpager.getCurrentItem();
            PicDetailsItem item = activity.adapter.getItem(position);
            if (item.isVideo) { // 视频操作
                // Two local copies are tried in turn: first the cached video named from the video
                // info, then the md5-named file in the download directory. Either one plays at
                // once without a download.
                View view = activity.adapter.getPrimaryView();
                // 先判断缓存
                if (new File(ImDevTools.getInstance().getVideoPath(item.videoInfoItem.getVideoName(), ".mp4")).exists()) {
                    activity.adapter.onPlayView(view, item, position);
                    return;
                }
                if (new File(AppPaths.DOWNLOAD_VIDEO_DIR + item.md5FileName).exists()) {
                    activity.adapter.onPlayView(view, item, position);
                    return;
                }
                // 开启下载操作
                if (MediaItem.isHttpRes(item.imgUrl)) {
                    // The click position is recorded so that the activity's download-success
                    // callback plays the video only if the user is still on this page.
                    activity.adapter.setClickPosition(position);
                    ToastUtils.showShort(activity, "开始下载");
                    DownCallManager.INSTANCE.download(item.md5FileName, item.videoUrl, false); // 开启下载
                    activity.adapter.onChangeDown(view, item);
                } else {
                    // A non-remote source with neither local copy present cannot be played or
                    // fetched.
                    ToastUtils.showShort(activity, "文件已丢失,无法播放!");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDeleted(int position) {
        // Any deletion leaves through ActivityNavigator.finishAllActivities; the pager itself is
        // not refreshed.
        ActivityNavigator.finishAllActivities(activity);
    }

    @Override
    public void onPageChanged(int position) {
        // 获取当前图片，二维码查看
        try {
            // 查询当前位置
            int p = activity.apd_viewpager.getCurrentItem();
            // The item is read from the pager's current item. The position argument is only passed
            // to QrCodeTarget, which compares it with the current item when the bitmap arrives.
            PicDetailsItem item = activity.adapter.getItem(p);
            // 判断图片url
            String imgUrl = item.imgUrl;
            // An empty url opens no dialog and starts no load.
            if (TextUtils.isEmpty(imgUrl)) return;
            // The url is stored in the dialog, which is where its read-QR action loads it from
            // later. A bitmap of the same url is then loaded through Glide into a QrCodeTarget.
            activity.operateDialog.showWithNickname(imgUrl, item.isVideo ? 5 : 3);
            // 获取二维码图片
            Glide.with((Context) activity)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new QrCodeTarget(this, position, imgUrl));
        } catch (Exception e) {
        }
    }
}
