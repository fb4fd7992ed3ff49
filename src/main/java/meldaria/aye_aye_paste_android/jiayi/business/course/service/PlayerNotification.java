/*
 * Shows one notification for the current chapter, labelled as playing or paused, whose tap opens
 * the chapter detail screen for that chapter. The single instance builds itself from the
 * application context and, on Android 8 and later, first registers a low-importance channel.
 * showPlay and showPause both go through show, which does nothing unless the chapter is non-null
 * and the user setting allows the notification.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

/**
 * 课程播放通知栏: 正在播放的章节与播放状态, 点击进入章节详情
 */
public class PlayerNotification {

    /**
     * One fixed id, so each show replaces the previous notification instead of stacking a new one,
     * and onDestroy can remove it by id.
     */
    private static final int NOTIFICATION_ID = 0x111;
    private static final String CHANNEL_ID = "jiayi_player";

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    private static class SingletonHolder {
        private static final PlayerNotification INSTANCE = new PlayerNotification();
    }

    public static PlayerNotification getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PlayerNotification() {
        mContext = BaseApplication.getAppContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and there a notification posted to an unregistered
        // channel is not shown, so the channel is created here before any show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "课程播放", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showPlay(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter) {
        show(chapter, true);
    }

    public void showPause(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter) {
        show(chapter, false);
    }

    private void show(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter, boolean isPlaying) {
        if (chapter == null || !StorageUtils.getShowPlayerNotification()) {
            return;
        }
        Intent intent = new Intent(mContext, ChapterDetailActivity.class);
        // The chapter id travels as an extra so the detail screen knows which chapter to open.
        intent.putExtra("courseCatalogueId", chapter.courseCatalogueId);
        // The context is the application context, not an activity, so starting an activity from it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is reused for every chapter; FLAG_UPDATE_CURRENT makes the pending intent
        // carry the latest chapter's extra.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // While playing, the notification is ongoing and cannot be swiped away; when paused it
        // can. A null lecturer name leaves only the status prefix in the text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(chapter.catalogueName)
                .setContentText((isPlaying ? "正在播放 " : "已暂停 ") + (chapter.lecturerName == null ? "" : chapter.lecturerName))
                .setContentIntent(contentIntent)
                .setOngoing(isPlaying);
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes every notification this app posted, not just the player one; onDestroy removes only
     * NOTIFICATION_ID.
     */
    public void cancelAll() {
        mNotificationManager.cancelAll();
    }

    public void onDestroy() {
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
}
