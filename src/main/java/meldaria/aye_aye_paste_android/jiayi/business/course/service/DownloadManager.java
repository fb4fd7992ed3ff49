/*
 * Thin static wrapper over the Aria download library, keyed by a chapter's media URL.
 * getVideoPlayAddress combines the other calls: it prefers the local file of a finished download
 * that still exists, and otherwise falls back to the URL itself.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.content.Context;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.blankj.utilcode.util.FileUtils;

/**
 * 课程缓存: 查询、取消下载任务, 获取本地播放地址
 */
public class DownloadManager {

    public static boolean taskExists(Context context, String url) {
        // An empty or null URL counts as no task, without asking Aria.
        return !TextUtils.isEmpty(url) && Aria.download(context).taskExists(url);
    }

    public static DownloadEntity getDownloadEntity(Context context, String url) {
        return Aria.download(context).getFirstDownloadEntity(url);
    }

    public static void cancel(Context context, String url) {
        DownloadEntity entity = getDownloadEntity(context, url);
        // Cancelling a URL that has no download entry does nothing.
        if (entity != null) {
            Aria.download(context).load(entity.getId()).cancel();
        }
    }

    /**
     * 已缓存完成且文件存在时返回本地文件路径, 否则返回网络地址
     */
    public static String getVideoPlayAddress(Context context, String url) {
        if (taskExists(context, url)) {
            DownloadEntity entity = getDownloadEntity(context, url);
            // A task that is unfinished, or whose file has been deleted, still plays from the
            // network address.
            if (entity != null && entity.getState() == IEntity.STATE_COMPLETE && FileUtils.isFileExists(entity.getFilePath())) {
                return entity.getFilePath();
            }
        }
        return url;
    }
}
