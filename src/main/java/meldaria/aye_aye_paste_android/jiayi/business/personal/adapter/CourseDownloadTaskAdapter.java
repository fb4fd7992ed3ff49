/*
 * Renders one row per course download task: it parses the chapter JSON stored on each task's
 * download entity for the title and chapter id, then styles the progress bar, status icon, label
 * and size text from the entity's numeric state. `setEdit` shows the per-row selection icon and
 * `setIsRunningTask` changes how state 4 is drawn. Each setter refreshes every row. For a finished
 * download, the adapter also asks the shared `PlayerManager` whether that chapter is the one being
 * played, and shows a play or pause icon for it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDownloadTask;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.arialyy.aria.core.common.AbsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import android.support.annotation.Nullable;

import java.util.List;

public class CourseDownloadTaskAdapter extends BaseQuickAdapter<CourseDownloadTask, BaseViewHolder> {

    /**
     * One Gson instance, reused on every bind to parse each task's stored chapter string.
     */
    private Gson mGson = new Gson();
    /**
     * When true, rows show the tick/empty selection icon. The status icon is then hidden except
     * for state 1.
     */
    private boolean isEdit;
    /**
     * Only read in the state 4 branch. True draws that state as an active download; false draws it
     * exactly like state 2.
     */
    private boolean isRunningTask;

    public CourseDownloadTaskAdapter(@Nullable List<CourseDownloadTask> data, boolean isRunningTask) {
        super(R.layout.item_course_download_task, data);
        this.isRunningTask = isRunningTask;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setIsRunningTask(boolean runningTask) {
        isRunningTask = runningTask;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadTask item) {
        int mColorGreen = UiUtils.getColor(R.color.c_4cd9b6);
        int mColorGray99 = UiUtils.getColor(R.color.c_999999);
        int mColorRed = UiUtils.getColor(R.color.c_fd706f);
        AbsEntity downloadEntity = item.downloadEntity;
        // The entity's string holds the chapter as JSON. Its `catalogueName` becomes the row title
        // and its `courseCatalogueId` is matched against the player's current chapter in state 1.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean courseChildBean =
                mGson.fromJson(downloadEntity.getStr(), CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class);
        int downloadState = downloadEntity.getState();
        int percent = downloadEntity.getPercent();
        long fileSize = downloadEntity.getFileSize();
        long currentProgress = downloadEntity.getCurrentProgress();

        ProgressBar pb = helper.getView(R.id.pb_download_progress);

        helper.setText(R.id.tv_course_name, courseChildBean.catalogueName);
        // `item.checked` picks the ticked or empty icon. The icon is only visible in edit mode,
        // per the next line.
        helper.setImageResource(R.id.iv_delete, item.checked ? R.drawable.my_homework_right : R.drawable.my_homework_empty);

        // In this view holder, `setGone(id, true)` makes a view visible and `false` sets it to
        // GONE.
        helper.setGone(R.id.iv_delete, isEdit);
        // The status icon shows outside edit mode. In edit mode it shows only for state 1, and the
        // state 1 branch then recomputes it from the player anyway.
        helper.setGone(R.id.tv_status,!isEdit||downloadState == 1);
        // Every branch sets the bar, icon, label and visibility of both the size text and the
        // progress row, because rows are recycled. A state with no case leaves whatever the
        // previous bind set.
        switch (downloadState) {
            // These four states share the grey waiting label and the error-styled bar at the
            // entity's current percent.
            case -1:
            case 3:
            case 5:
            case 6:
                pb.setProgress(percent);
                pb.setProgressDrawable(UiUtils.getDrawable(R.drawable.jiayi_study_progress_error_style));
                helper.setImageResource(R.id.tv_status, R.drawable.my_download_course_stop);
                helper.setText(R.id.tv_download_progress, "等待缓存");
                helper.setTextColor(R.id.tv_download_progress, mColorGray99);
                helper.setGone(R.id.tv_course_size, false);
                helper.setGone(R.id.ll_download_progress, true);
                break;

            // State 0 reuses the error bar but shows a red failure label and the refresh icon.
            case 0:
                pb.setProgress(percent);
                pb.setProgressDrawable(UiUtils.getDrawable(R.drawable.jiayi_study_progress_error_style));
                helper.setImageResource(R.id.tv_status, R.drawable.my_download_course_refresh);
                helper.setText(R.id.tv_download_progress, "缓存失败");
                helper.setTextColor(R.id.tv_download_progress, mColorRed);

                helper.setGone(R.id.tv_course_size, false);
                helper.setGone(R.id.ll_download_progress, true);
                break;

            // State 1 forces the bar to 100, hides the progress row and shows the formatted file
            // size instead.
            case 1:
                pb.setProgress(100);
                pb.setProgressDrawable(UiUtils.getDrawable(R.drawable.jiayi_study_progress_style));
                helper.setText(R.id.tv_course_size, "大小 " + CourseUtils.byte2FitMemorySize(fileSize));
                helper.setGone(R.id.tv_course_size, true);
                helper.setGone(R.id.ll_download_progress, false);

                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playingBean = PlayerManager.getInstance().getPlayChapter();
                boolean isPlay = PlayerManager.getInstance().isPlay();
                // The status icon appears only for the chapter the player holds, matched by
                // `courseCatalogueId`. It shows the play image while playing and the pause image
                // otherwise. With no chapter loaded, the icon is hidden.
                if (playingBean != null) {
                    if (playingBean.courseCatalogueId == courseChildBean.courseCatalogueId) {
                        helper.setGone(R.id.tv_status, true);
                        if (isPlay) {
                            ImageLoader.with(mContext, R.drawable.my_course_task_play, (ImageView) helper.getView(R.id.tv_status));
                        } else {
                            helper.setImageResource(R.id.tv_status, R.drawable.my_suspended);
                        }
                    } else {
                        helper.setGone(R.id.tv_status, false);
                    }
                } else {
                    helper.setGone(R.id.tv_status, false);
                }
                break;

            // Paused: error-styled bar at the current percent, pause icon, grey label.
            case 2:
                pb.setProgress(percent);
                pb.setProgressDrawable(UiUtils.getDrawable(R.drawable.jiayi_study_progress_error_style));
                helper.setImageResource(R.id.tv_status, R.drawable.my_suspended);
                helper.setText(R.id.tv_download_progress, "暂停");
                helper.setTextColor(R.id.tv_download_progress, mColorGray99);

                helper.setGone(R.id.tv_course_size, false);
                helper.setGone(R.id.ll_download_progress, true);
                break;

            // For example, with 3 MB of a 10 MB file done, `percent` drives the bar and the green
            // label shows both sizes via `byte2FitMemorySize`. That only happens when
            // `isRunningTask` is set; otherwise the row looks paused.
            case 4:
                pb.setProgress(percent);
                if (isRunningTask) {
                    pb.setProgressDrawable(UiUtils.getDrawable(R.drawable.jiayi_study_progress_style));
                    helper.setImageResource(R.id.tv_status, R.drawable.my_download_course);
                    helper.setText(R.id.tv_download_progress, "正在缓存 " + CourseUtils.byte2FitMemorySize(currentProgress) + "/" + CourseUtils.byte2FitMemorySize(fileSize));
                    helper.setTextColor(R.id.tv_download_progress, mColorGreen);

                    helper.setGone(R.id.tv_course_size, false);
                    helper.setGone(R.id.ll_download_progress, true);
                } else {
                    pb.setProgressDrawable(UiUtils.getDrawable(R.drawable.jiayi_study_progress_error_style));
                    helper.setImageResource(R.id.tv_status, R.drawable.my_suspended);
                    helper.setText(R.id.tv_download_progress, "暂停");
                    helper.setTextColor(R.id.tv_download_progress, mColorGray99);

                    helper.setGone(R.id.tv_course_size, false);
                    helper.setGone(R.id.ll_download_progress, true);
                }
                break;
        }
    }
}
