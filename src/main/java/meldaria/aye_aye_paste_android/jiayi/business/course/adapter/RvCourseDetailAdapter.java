/*
 * Renders a course catalogue as a two-level expandable RecyclerView list: chapter header rows and
 * the lesson rows under them, each bound in convert by its item type. Each bind reads the chapter
 * currently held by the PlayerManager singleton, so the playing marker follows the player without
 * the adapter tracking it. A header auto-expands once if it holds the playing or last-listened
 * lesson, deferring the expand through a posted Runnable. Lesson rows show a play badge, a task
 * label and listen progress, and forward taps to an OnClickChapterListener. updateListen and
 * updateWorkStatus change one lesson bean in place, addressed by header position in the flat data
 * and lesson index, then rebind the list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.NumberToChnUtils;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RvCourseDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Values of a lesson's taskStatus; each selects the text, colour and background of the
     * tv_course_job label in convert.
     */
    public static final int TASK_STATUS_BLANK = 0;
    public static final int TASK_STATUS_SHOW = 1;
    public static final int TASK_STATUS_GRADE = 2;
    public static final int TASK_STATUS_PERFORMANCE = 3;
    public static final int TASK_STATUS_LOCK = 4;

    /**
     * Values of a lesson's catalogueStatus, which picks the badge beside a lesson; the lock value
     * also hides its progress text.
     */
    public static final int CATALOGUE_STATUS_FREE = 0;
    public static final int CATALOGUE_STATUS_CHARGE_AUDITION = 1;
    public static final int CATALOGUE_STATUS_CHARGE_LOCK = 2;
    public static final int CATALOGUE_STATUS_CHARGE_ALREADY = 3;


    /**
     * Values of a lesson's isHearOut; IS_HEAR_OUT marks a lesson listened to the end and freezes
     * its progress in updateListen.
     */
    public static final int IS_HEAR_OUT_NOT = 0;
    public static final int IS_HEAR_OUT = 1;

    /**
     * View types passed to addItemType: COURSE_DETAIL_CHAPTER for header beans and
     * COURSE_DETAIL_CHAPTER_LIST for lesson beans.
     */
    public static final int COURSE_DETAIL_CHAPTER = 0;
    public static final int COURSE_DETAIL_CHAPTER_LIST = 1;

    /**
     * Used to load the playing GIF and checked in convert to hide the task label when the host is
     * a ChapterDetailActivity.
     */
    private Activity mActivity;
    private OnClickChapterListener mOnClickChapterListener;
    /**
     * Lesson id that gets a paused badge when nothing in its chapter is playing; set to -1 once a
     * header is auto-expanded for the playing lesson, which turns that badge off.
     */
    private int mLastListenCatalogueId;
    // Lookup key: only courseCatalogueId is set, used to find the last listened chapter's parent via indexOf
    private CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean mLastListener;
    /**
     * Gates the paused badge for the last-listened lesson; when false that lesson is drawn by its
     * catalogueStatus alone.
     */
    private boolean mIsListen;

    /**
     * lastListenCatalogueId is copied into both the lookup bean and mLastListenCatalogueId because
     * the two are cleared at different times: the bean after its header auto-expands, the int only
     * once the playing lesson's header does.
     */
    public RvCourseDetailAdapter(Activity activity, boolean isListen, int lastListenCatalogueId, List<MultiItemEntity> data) {
        super(data);
        mActivity = activity;
        mIsListen = isListen;
        addItemType(COURSE_DETAIL_CHAPTER, R.layout.rv_item_course_detail_chapter);
        addItemType(COURSE_DETAIL_CHAPTER_LIST, R.layout.rv_item_course_detail_chapter_list);
        mLastListener = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean();
        mLastListener.courseCatalogueId = lastListenCatalogueId;
        mLastListenCatalogueId = lastListenCatalogueId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Read on every bind rather than cached, so a rebind after the player changes lesson moves
        // the marker; it may be null when nothing is loaded.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
        switch (item.getItemType()) {
            case COURSE_DETAIL_CHAPTER:
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean parentListBean = (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean) item;
                // index is zero-based, so the first header binds NumberToChn(1).
                helper.setText(R.id.tv_chapter_index, NumberToChnUtils.NumberToChn(parentListBean.index + 1));
                helper.setText(R.id.tv_chapter_name, parentListBean.parentCatalogueName);
                helper.setImageResource(R.id.iv_chapter_status, parentListBean.isExpanded() ? R.drawable.course_shut : R.drawable.course_close);

                // Auto-expand the chapter containing the playing or last listened item, once
                if (!parentListBean.isExpanded() && !parentListBean.isExpandable) {
                    if (parentListBean.courseCatalogueChildrenList.indexOf(playChapter) != -1) {
                        openParentByPos(helper.getView(R.id.tv_chapter_index), helper.getAdapterPosition(), parentListBean);
                        // A playing lesson takes precedence, so the last-listened paused badge is
                        // switched off for all rows.
                        mLastListenCatalogueId = -1;
                    } else {
                        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean lastListener = mLastListener;
                        if (lastListener.courseCatalogueId != -1 && parentListBean.courseCatalogueChildrenList.indexOf(lastListener) != -1) {
                            openParentByPos(helper.getView(R.id.tv_chapter_index), helper.getAdapterPosition(), parentListBean);
                            // Clearing the id keeps other headers from matching the lookup bean,
                            // but mLastListenCatalogueId stays set, so that lesson still gets its
                            // paused badge.
                            mLastListener.courseCatalogueId = -1;
                        }
                    }
                }

                // The position is read when tapped, not when bound, because expanding or
                // collapsing earlier headers shifts this row's adapter position.
                helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (parentListBean.isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case COURSE_DETAIL_CHAPTER_LIST:
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean = (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean) item;
                // Lesson beans sit in the flat list after their header, so the header is found by
                // position and its own child list supplies the index used for the divider and the
                // click callbacks.
                int parentPosition = getParentPosition(childrenListBean);

                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean parentListBean1 = (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean) getData().get(parentPosition);

                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> courseCatalogueChildrenList = parentListBean1.courseCatalogueChildrenList;

                int index = courseCatalogueChildrenList.indexOf(childrenListBean);

                helper.setText(R.id.tv_course_name, childrenListBean.catalogueName);
                helper.setText(R.id.tv_course_lecturer, childrenListBean.lecturerName);
                helper.setText(R.id.tv_course_duration, "时长" + CourseUtils.getPlayTime(childrenListBean.playTime * 1000));
                // setGone with true shows the view, so the divider appears on every lesson except
                // the last in its chapter.
                helper.setGone(R.id.view_line, index != courseCatalogueChildrenList.size() - 1);

                boolean isSame = playChapter != null && playChapter.courseCatalogueId == childrenListBean.courseCatalogueId;
                boolean hasChapter = false;
                // A bean with only the playing id set lets indexOf test whether the playing lesson
                // is in this chapter; hasChapter stays false when the player holds nothing.
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean param = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean();
                if (playChapter != null) {
                    param.courseCatalogueId = playChapter.courseCatalogueId;
                    hasChapter = courseCatalogueChildrenList.indexOf(param) != -1;
                }
                // The playing lesson shows an animated GIF while the player runs and the paused
                // drawable otherwise.
                if (isSame) {
                    helper.setVisible(R.id.iv_play_status, true);
                    helper.setVisible(R.id.tv_play_status, false);
                    if (PlayerManager.getInstance().isPlay()) {
                        ImageLoader.with(mActivity, R.drawable.jiayi_play_gif, (ImageView) helper.getView(R.id.iv_play_status));
                    } else {
                        helper.setImageResource(R.id.iv_play_status, R.drawable.course_suspended);
                    }
                } else if (mLastListenCatalogueId == childrenListBean.courseCatalogueId
                        && mIsListen && !hasChapter && (childrenListBean.catalogueStatus == CATALOGUE_STATUS_FREE || childrenListBean.catalogueStatus == CATALOGUE_STATUS_CHARGE_AUDITION || childrenListBean.catalogueStatus == CATALOGUE_STATUS_CHARGE_ALREADY)) {
                    helper.setVisible(R.id.iv_play_status, true);
                    helper.setVisible(R.id.tv_play_status, false);
                    helper.setImageResource(R.id.iv_play_status, R.drawable.course_suspended);
                } else {
                    // Free and already-bought lessons show their listId number; audition and
                    // locked lessons show an icon instead.
                    if (childrenListBean.catalogueStatus == CATALOGUE_STATUS_FREE) {
                        helper.setVisible(R.id.iv_play_status, false);
                        helper.setVisible(R.id.tv_play_status, true);
                        helper.setText(R.id.tv_play_status, String.valueOf(childrenListBean.listId));
                    } else if (childrenListBean.catalogueStatus == CATALOGUE_STATUS_CHARGE_AUDITION) {
                        helper.setVisible(R.id.iv_play_status, true);
                        helper.setVisible(R.id.tv_play_status, false);
                        helper.setImageResource(R.id.iv_play_status, R.drawable.course_try);
                    } else if (childrenListBean.catalogueStatus == CATALOGUE_STATUS_CHARGE_LOCK) {
                        helper.setVisible(R.id.iv_play_status, true);
                        helper.setVisible(R.id.tv_play_status, false);
                        helper.setImageResource(R.id.iv_play_status, R.drawable.course_lock);
                    } else if (childrenListBean.catalogueStatus == CATALOGUE_STATUS_CHARGE_ALREADY) {
                        helper.setVisible(R.id.iv_play_status, false);
                        helper.setVisible(R.id.tv_play_status, true);
                        helper.setText(R.id.tv_play_status, String.valueOf(childrenListBean.listId));
                    }
                }

                // Hidden for TASK_STATUS_BLANK and, whatever the status, when hosted by
                // ChapterDetailActivity; SHOW and LOCK both read 考核 or 作业 depending on
                // XunaiActivity.isShown() and differ only in colour.
                if (childrenListBean.taskStatus == TASK_STATUS_BLANK || mActivity instanceof ChapterDetailActivity) {
                    helper.setGone(R.id.tv_course_job, false);
                } else if (childrenListBean.taskStatus == TASK_STATUS_SHOW) {
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, XunaiActivity.isShown() ? "考核" : "作业");
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.white));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_c9494ae);
                } else if (childrenListBean.taskStatus == TASK_STATUS_GRADE) {
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, "评分中");
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.c_9494ae));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_white_stroke_1px_c9494ae);
                } else if (childrenListBean.taskStatus == TASK_STATUS_PERFORMANCE) {
                    helper.setGone(R.id.tv_course_job, true);
                    // score holds display text, built by updateWorkStatus as the number followed
                    // by 分.
                    helper.setText(R.id.tv_course_job, childrenListBean.score);
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.c_4cd9b6));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_white_stroke_1px_c4cd9b6);
                } else if (childrenListBean.taskStatus == TASK_STATUS_LOCK) {
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, XunaiActivity.isShown() ? "考核" : "作业");
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.c_dddddd));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_white_stroke_1px_cdddddd);
                }

                // Locked lessons hide progress; otherwise the text uses c_999999 once heard out
                // and c_4cd9b6 while still in progress.
                if (childrenListBean.catalogueStatus == CATALOGUE_STATUS_CHARGE_LOCK) {
                    helper.setVisible(R.id.tv_course_progress, false);
                } else {
                    helper.setVisible(R.id.tv_course_progress, true);
                    helper.setText(R.id.tv_course_progress, childrenListBean.catalogueListenProgress);
                    helper.setTextColor(R.id.tv_course_progress, childrenListBean.isHearOut == IS_HEAR_OUT ? UiUtils.getColor(R.color.c_999999) : UiUtils.getColor(R.color.c_4cd9b6));
                }

                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickChapterListener != null) {
                            // parentPos is the header bean's index field, not its adapter
                            // position, and childPos is the lesson's place in that header's list;
                            // both are captured at bind time.
                            mOnClickChapterListener.onClickChapter(childrenListBean, parentListBean1.index, index);
                        }
                    }
                });

                helper.setOnClickListener(R.id.tv_course_job, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickChapterListener != null) {
                            mOnClickChapterListener.onClickWork(childrenListBean, parentListBean1.index, index);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * One listener serves both row taps and task-label taps; with none set, taps do nothing.
     */
    public void setOnClickChapterListener(OnClickChapterListener onClickChapterListener) {
        this.mOnClickChapterListener = onClickChapterListener;
    }

    public interface OnClickChapterListener {
        void onClickChapter(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean courseCatalogueChildrenListBean, int parentPos, int childPos);

        void onClickWork(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item, int parentPos, int childPos);
    }

    /**
     * Posting defers expand until after the current bind, since expanding inserts rows and
     * notifies the adapter, which RecyclerView does not allow while it is laying out.
     */
    private void openParentByPos(final View view, final int pos, final CourseDetail.CourseDetailBean.CourseCatalogueParentListBean parentListBean) {
        view.post(new Runnable() {
            @Override
            public void run() {
                expand(pos);
                parentListBean.isExpandable = true;
            }
        });
    }

    /**
     * parentPos is a position in the flat data and must land on a header bean; out-of-range
     * positions or a lesson bean at that position return without any change.
     */
    public void updateListen(int parentPos, int childPos, ChapterListenerProgressEventbus eventbus) {
        List<MultiItemEntity> data = getData();
        if (parentPos < 0 || childPos < 0 || parentPos > data.size() - 1) {
            return;
        }
        MultiItemEntity item = data.get(parentPos);
        if (!(item instanceof CourseDetail.CourseDetailBean.CourseCatalogueParentListBean)) {
            return;
        }
        List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> subItems = ((CourseDetail.CourseDetailBean.CourseCatalogueParentListBean) item).getSubItems();
        if (childPos < 0 || childPos > subItems.size() - 1) {
            return;
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean = subItems.get(childPos);
        // A finished lesson is never changed again. At 100 the lesson is marked heard out;
        // otherwise progress only moves forward, e.g. lastListenTime 30 of playTime 120 is 25%, so
        // percent 40 sets 完成40% and lastListenTime 48, while percent 20 is ignored.
        if (childrenListBean.isHearOut == IS_HEAR_OUT) {
            return;
        } else {
            if (eventbus.percent == 100) {
                childrenListBean.isHearOut = IS_HEAR_OUT;
                childrenListBean.catalogueListenProgress = "已完成";
            } else if (eventbus.percent > (int) (((double) childrenListBean.lastListenTime / childrenListBean.playTime) * 100)) {
                childrenListBean.catalogueListenProgress = "完成" + eventbus.percent + "%";
                childrenListBean.lastListenTime = (int) (childrenListBean.playTime * (eventbus.percent / 100.0));
            }
        }
        // The same list is passed back so every row rebinds and shows the new progress and colour.
        setNewData(data);
    }

    /**
     * Addresses the lesson exactly as updateListen does and returns with no change on the same bad
     * positions.
     */
    public void updateWorkStatus(int parentPos, int childPos, ChapterWorkEventBus event) {
        List<MultiItemEntity> data = getData();
        if (parentPos < 0 || childPos < 0 || parentPos > data.size() - 1) {
            return;
        }
        MultiItemEntity item = data.get(parentPos);
        if (!(item instanceof CourseDetail.CourseDetailBean.CourseCatalogueParentListBean)) {
            return;
        }
        List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> subItems = ((CourseDetail.CourseDetailBean.CourseCatalogueParentListBean) item).getSubItems();
        if (childPos < 0 || childPos > subItems.size() - 1) {
            return;
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean = subItems.get(childPos);
        // Type 0 and any value not listed leave the lesson as it is; 3 switches the label to 评分中.
        switch (event.type) {
            case 0:
                break;
            case 1:
            case 2:
                // The performance status shows the score text on the job label.
                childrenListBean.taskStatus = TASK_STATUS_PERFORMANCE;
                // For example score 85 becomes 85分.
                childrenListBean.score = String.valueOf(event.score) + "分";
                break;
            case 3:
                childrenListBean.taskStatus = TASK_STATUS_GRADE;
                break;
        }
        // Rebinds so the task label picks up the new status.
        setNewData(data);
    }

}
