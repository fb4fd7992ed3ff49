/*
 * Callback contract for player events: buffering percent from the MediaPlayer, completion of a
 * chapter together with the position to play next, errors, a switch to another chapter, pause,
 * start, and progress given as current position and total duration.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.listener;

import android.media.MediaPlayer;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;

public interface OnPlayerEventListener {
    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onCompletion(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter, int nextPosition);

    void onPlayerError();

    void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter);

    void onPlayerPasue();

    void onPlayerStart();

    void onPlayerProgress(int currentPosition, int totalDuration);
}
