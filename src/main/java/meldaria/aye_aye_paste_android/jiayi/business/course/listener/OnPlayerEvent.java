/*
 * Default OnPlayerEventListener whose every callback only writes a line through LogUtils.e under
 * the tag OnPlayerEvent, carrying any numeric argument or the chapter's playTime. Because each
 * method has a body, a subclass can override just the events it needs and still compile.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.listener;

import android.media.MediaPlayer;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;

import com.blankj.utilcode.util.LogUtils;

public class OnPlayerEvent implements OnPlayerEventListener {
    private static final String TAG = "OnPlayerEvent";
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtils.e(TAG, "onBufferingUpdate " + percent);
    }

    @Override
    public void onCompletion(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter, int nextPosition) {
        LogUtils.e(TAG, "onCompletion");
    }

    @Override
    public void onPlayerError() {
        LogUtils.e(TAG, "onPlayerError");
    }

    @Override
    public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter) {
        // Reads playTime from the chapter, so a null chapter makes this throw a
        // NullPointerException instead of logging.
        LogUtils.e(TAG, "onPlayerChanged " + chapter.playTime);
    }

    @Override
    public void onPlayerPasue() {
        LogUtils.e(TAG, "onPlayerPasue");
    }

    @Override
    public void onPlayerStart() {
        LogUtils.e(TAG, "onPlayerStart");
    }

    @Override
    public void onPlayerProgress(int currentPosition, int totalDuration) {
        LogUtils.e(TAG, "onPlayerProgress " + currentPosition + " -- " + totalDuration);
    }
}
