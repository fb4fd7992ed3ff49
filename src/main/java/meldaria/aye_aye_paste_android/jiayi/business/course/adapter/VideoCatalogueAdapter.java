/*
 * Renders a two-level course catalogue: parent rows (ITEM_TYPE_CATALOGUE) show a chapter number
 * and title and expand to child rows (ITEM_TYPE_CHAPTER) that show each lesson's play, homework
 * and listening state. Children arrive lazily. Tapping a parent with no sub-items passes its
 * parentCatalogueId to the listener. A later addCatalogusChilds attaches the list, records the
 * position in mOpenIndex and rebinds, so the next bind of that parent posts an expand. The update
 * methods change one child bean in place and redraw through setNewData on the same list. The
 * lesson the hosting VideoCourseDetailActivity has open is highlighted, and tapping another
 * unlocked lesson posts an event through EventBusUtils.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.NumberToChnUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import cn.jzvd.JzvdMgr;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

/**
 * 描述：目录Adapapter
 */

public class VideoCatalogueAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys registered with addItemType. Each item's type must be one of these, because
     * convert casts the item to the parent or child bean according to the key.
     */
    public static final int ITEM_TYPE_CATALOGUE = 0;
    public static final int ITEM_TYPE_CHAPTER = 1;
    private OnVideoAdapterListener mOnVideoAdapterListener;
    /**
     * Adapter position of a parent whose children were just attached and which should expand on
     * its next bind. -1 means none. It is set by addCatalogusChilds and reset to -1 by the expand
     * that convert posts.
     */
    private int mOpenIndex = -1;
    private Activity mActivity;
    /**
     * Bound into every parent row's tv_updateCatalogue, but convert keeps that view shown only on
     * position 0.
     */
    private String mUpdateCatalogue;

    /**
     * The list goes to the base adapter and is read back through getData by every method below.
     * Parent rows inflate rv_item_course_detail_chapter and child rows inflate
     * rv_item_course_detail_chapter_list.
     */
    public VideoCatalogueAdapter(Activity activity, String updateCatalogue, List<MultiItemEntity> catalogueItemVoList) {
        super(catalogueItemVoList);
        mActivity = activity;
        mUpdateCatalogue = updateCatalogue;
        addItemType(ITEM_TYPE_CATALOGUE, R.layout.rv_item_course_detail_chapter);
        addItemType(ITEM_TYPE_CHAPTER, R.layout.rv_item_course_detail_chapter_list);
    }

    /**
     * 添加课程内容目录列表
     *
     * @param closeIndex 打开索引
     * @param subItems   课程列表数据
     */
    public void addCatalogusChilds(int closeIndex, List<VideoCatalogueChild.CourseCatalogueChildrenListBean> subItems) {
        List<MultiItemEntity> data = getData();
        // An out-of-range index is ignored without error; for example, 5 on a 5-item list returns
        // here.
        if (closeIndex < 0 || closeIndex > data.size() - 1) {
            return;
        }
        MultiItemEntity multiItemEntity = data.get(closeIndex);
        // Only parent beans can hold sub-items, so an index that lands on an expanded child row is
        // ignored.
        if (!(multiItemEntity instanceof VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean)) {
            return;
        }
        // Recorded before the rebind so that convert, running for this position, sees it and posts
        // the expand.
        mOpenIndex = closeIndex;
        VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean bean = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) multiItemEntity;
        bean.setSubItems(subItems);
        // Rebinds with the same list so the parent row goes through convert again. The expanded
        // flag is not set here; the expand happens later, from convert.
        setNewData(data);
    }

    public void setOnVideoAdapterListener(OnVideoAdapterListener onVideoAdapterListener) {
        mOnVideoAdapterListener = onVideoAdapterListener;
    }

    /**
     * Called when a parent row is tapped while it has no sub-items. It receives that parent's
     * parentCatalogueId.
     */
    public interface OnVideoAdapterListener {
        void onClickCatalogue(int catalogueId);
    }

    /**
     * 评论
     *
     * @param parentIndex
     * @param childIndex
     */
    public void updateEvaluateStatus(int parentIndex, int childIndex) {
        // parentIndex is a position in getData(), which also holds any expanded child rows.
        // childIndex is a position in that parent's own sub-item list.
        List<MultiItemEntity> data = getData();
        if (parentIndex < 0 || childIndex < 0 || parentIndex > data.size() - 1)
            return;
        MultiItemEntity multiItemEntity = data.get(parentIndex);
        if (!(multiItemEntity instanceof VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean))
            return;
        VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean bean = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) multiItemEntity;
        List<VideoCatalogueChild.CourseCatalogueChildrenListBean> subItems = bean.getSubItems();
        if (childIndex < 0 || childIndex > subItems.size() - 1)
            return;
        subItems.get(childIndex).isEvaluate = true;
        setNewData(data);

    }

    /**
     * 听课
     *
     * @param parentIndex
     * @param childIndex
     * @param eventbus
     */
    public void updateListen(int parentIndex, int childIndex, ChapterListenerProgressEventbus eventbus) {
        List<MultiItemEntity> data = getData();
        if (parentIndex < 0 || childIndex < 0 || parentIndex > data.size() - 1)
            return;
        MultiItemEntity multiItemEntity = data.get(parentIndex);
        if (!(multiItemEntity instanceof VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean))
            return;
        VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean bean = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) multiItemEntity;
        List<VideoCatalogueChild.CourseCatalogueChildrenListBean> subItems = bean.getSubItems();
        if (childIndex < 0 || childIndex > subItems.size() - 1)
            return;
        VideoCatalogueChild.CourseCatalogueChildrenListBean childrenListBean = subItems.get(childIndex);
        // Once a lesson is marked heard out, it stays "已完成" whatever percent later arrives, so
        // replaying part of it cannot lower the label.
        if (eventbus.percent >= 100 || childrenListBean.isHearOut == 1) {
            childrenListBean.isHearOut = 1;
            childrenListBean.catalogueListenProgress = "已完成";
        } else {
            // Only raises the shown percent, comparing against the previous lastListenTime over
            // playTime. For example, lastListenTime 30 and playTime 120 give 25: an event of 20
            // leaves the label unchanged, while 40 sets it to "完成40%".
            if (eventbus.percent > (int) ((childrenListBean.lastListenTime * 1.0 / childrenListBean.playTime) * 100)) {
                childrenListBean.catalogueListenProgress = "完成" + eventbus.percent + "%";
            }
        }
        // Stored after the comparison above, so the next event is compared against this event's
        // position.
        childrenListBean.lastListenTime = eventbus.lastTime;
        setNewData(data);
    }

    /**
     * 作业
     *
     * @param parentIndex
     * @param childIndex
     * @param eventbus
     */
    public void updateWorkStatus(int parentIndex, int childIndex, ChapterWorkEventBus eventbus) {
        List<MultiItemEntity> data = getData();
        if (parentIndex < 0 || childIndex < 0 || parentIndex > data.size() - 1)
            return;
        MultiItemEntity multiItemEntity = data.get(parentIndex);
        if (!(multiItemEntity instanceof VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean))
            return;
        VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean bean = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) multiItemEntity;
        List<VideoCatalogueChild.CourseCatalogueChildrenListBean> subItems = bean.getSubItems();
        if (childIndex < 0 || childIndex > subItems.size() - 1)
            return;
        VideoCatalogueChild.CourseCatalogueChildrenListBean childrenListBean = subItems.get(childIndex);
        // Types 1 and 2 set taskStatus 3, which convert shows as the score in green. Type 3 sets
        // 2, shown as "评分中". Any other type changes nothing but still rebinds.
        switch (eventbus.type) {
            case 1:
            case 2:
                childrenListBean.taskStatus = 3;
                // Kept as display text; for example, score 85 becomes "85分", which convert writes
                // straight into tv_course_job.
                childrenListBean.score = eventbus.score + "分";
                break;
            case 3:
                childrenListBean.taskStatus = 2;
                break;
            default:
                break;
        }
        setNewData(data);
    }

    /**
     * Binds one row according to its view type. Click listeners are attached on every bind and
     * capture that bind's bean, so a recycled row always acts on the item it currently shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_CATALOGUE:
                // Captured once for the header visibility and the pending-expand check. The click
                // handler calls getAdapterPosition again because positions shift after an expand
                // or collapse.
                int adapterPosition = helper.getAdapterPosition();
                VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean catalogueParentItemVo = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) item;
                helper.setText(R.id.tv_updateCatalogue, mUpdateCatalogue);
                // index is zero-based, so the first chapter shows NumberToChn(1).
                helper.setText(R.id.tv_chapter_index, NumberToChnUtils.NumberToChn(catalogueParentItemVo.index + 1));
                helper.setText(R.id.tv_chapter_name, catalogueParentItemVo.parentCatalogueName);
                helper.setImageResource(R.id.iv_chapter_status, catalogueParentItemVo.isExpanded() ? R.drawable.course_shut : R.drawable.course_close);
                // setGone with true keeps the view visible, so the update note appears only above
                // the first row.
                helper.setGone(R.id.tv_updateCatalogue, adapterPosition == 0);
                // The expand is posted to the row's view so the list changes after this bind
                // instead of inside it. Resetting mOpenIndex keeps later binds from expanding the
                // same row again.
                if (mOpenIndex == adapterPosition && !catalogueParentItemVo.isExpanded()) {
                    helper.getView(R.id.rl_item).post(new Runnable() {
                        @Override
                        public void run() {
                            expand(mOpenIndex);
                            mOpenIndex = -1;
                        }
                    });
                }
                helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild.CourseCatalogueChildrenListBean> subItems = catalogueParentItemVo.getSubItems();
                        // With no sub-items there is nothing to expand, so the tap goes to the
                        // listener with parentCatalogueId instead. The tap is dropped if no
                        // listener is set.
                        if (subItems == null || subItems.size() == 0) {
                            if (mOnVideoAdapterListener != null) {
                                mOnVideoAdapterListener.onClickCatalogue(catalogueParentItemVo.parentCatalogueId);
                            }
                            return;
                        }
                        if (catalogueParentItemVo.isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case ITEM_TYPE_CHAPTER:
                VideoCatalogueChild.CourseCatalogueChildrenListBean child = (VideoCatalogueChild.CourseCatalogueChildrenListBean) item;
                // Child beans hold neither their parent nor their index. The parent is found
                // through getParentPosition, and the child's index through indexOf in the parent's
                // sub-items.
                int parentPosition = getParentPosition(child);
                VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean parent = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) getData().get(parentPosition);
                List<VideoCatalogueChild.CourseCatalogueChildrenListBean> subItems = parent.getSubItems();
                int childPosition = subItems.indexOf(child);
                helper.setText(R.id.tv_course_name, child.catalogueName);
                helper.setText(R.id.tv_course_lecturer, child.lecturerName);
                // playTime is multiplied by 1000 before formatting; for example, 90 becomes 90000.
                helper.setText(R.id.tv_course_duration, "时长" + CourseUtils.getPlayTime(child.playTime * 1000));
                // The divider stays visible on every child except the last one of its parent.
                helper.setGone(R.id.view_line, childPosition != subItems.size() - 1);
                // Stays -1 when the host is some other Activity, so the highlight branch is then
                // taken only by a child whose courseCatalogueId is -1.
                int currentCatalogueId = -1;
                if (mActivity instanceof VideoCourseDetailActivity) {
                    currentCatalogueId = ((VideoCourseDetailActivity) mActivity).getCourseCatalogueId();
                }
                // The lesson open in the host shows an icon in place of its number, whatever its
                // catalogueStatus.
                if (child.courseCatalogueId == currentCatalogueId) {
                    helper.setVisible(R.id.iv_play_status, true);
                    helper.setVisible(R.id.tv_play_status, false);
                    // state 3: currently playing
                    if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentState == 3) {
                        ImageLoader.with(mActivity, R.drawable.jiayi_play_gif, (ImageView) helper.getView(R.id.iv_play_status));
                    } else {
                        helper.setImageResource(R.id.iv_play_status, R.drawable.course_suspended);
                    }
                } else {
                    // Statuses 0 and 3 show the child's listId as text. Statuses 1 and 2 show an
                    // icon. Any other value leaves the visibility left over from the recycled
                    // view.
                    if (child.catalogueStatus == 0) {
                        helper.setVisible(R.id.iv_play_status, false);
                        helper.setVisible(R.id.tv_play_status, true);
                        helper.setText(R.id.tv_play_status, String.valueOf(child.listId));
                    } else if (child.catalogueStatus == 1) { //可试听
                        helper.setVisible(R.id.iv_play_status, true);
                        helper.setVisible(R.id.tv_play_status, false);
                        helper.setImageResource(R.id.iv_play_status, R.drawable.course_try);
                    } else if (child.catalogueStatus == 2) { //无权限
                        helper.setVisible(R.id.iv_play_status, true);
                        helper.setVisible(R.id.tv_play_status, false);
                        helper.setImageResource(R.id.iv_play_status, R.drawable.course_lock);
                    } else if (child.catalogueStatus == 3) {
                        helper.setVisible(R.id.iv_play_status, false);
                        helper.setVisible(R.id.tv_play_status, true);
                        helper.setText(R.id.tv_play_status, String.valueOf(child.listId));
                    }
                }

                // Status 0 hides the badge. Statuses 1 and 4 show the same label, "作业", or "考核"
                // when XunaiActivity.isShown() is true, with different colours. Status 3 shows the
                // score text that updateWorkStatus stored.
                if (child.taskStatus == 0) {
                    helper.setGone(R.id.tv_course_job, false);
                } else if (child.taskStatus == 1) { //学员待作业
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, !XunaiActivity.isShown() ? "作业" : "考核");
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.white));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_c9494ae);
                } else if (child.taskStatus == 2) { //管理员批阅中
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, "评分中");
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.c_9494ae));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_white_stroke_1px_c9494ae);
                } else if (child.taskStatus == 3) { //作业已完成
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, child.score);
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.c_4cd9b6));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_white_stroke_1px_c4cd9b6);
                } else if (child.taskStatus == 4) {
                    helper.setGone(R.id.tv_course_job, true);
                    helper.setText(R.id.tv_course_job, !XunaiActivity.isShown() ? "作业" : "考核");
                    helper.setTextColor(R.id.tv_course_job, UiUtils.getColor(R.color.c_dddddd));
                    helper.setBackgroundRes(R.id.tv_course_job, R.drawable.shape_rectangle_corners_8px_solid_white_stroke_1px_cdddddd);
                }

                // Locked lessons hide the progress text. Otherwise the row shows
                // catalogueListenProgress as updateListen leaves it: grey once isHearOut is 1,
                // green before that.
                if (child.catalogueStatus == 2) { //无权限
                    helper.setVisible(R.id.tv_course_progress, false);
                } else {
                    helper.setVisible(R.id.tv_course_progress, true);
                    helper.setText(R.id.tv_course_progress, child.catalogueListenProgress);
                    helper.setTextColor(R.id.tv_course_progress, child.isHearOut == 1 ? UiUtils.getColor(R.color.c_999999) : UiUtils.getColor(R.color.c_4cd9b6));
                }

                // Status 1 calls JiaYiIntentUtils.chapterWork with the lesson's names and ids.
                // Statuses 2 and 3 call enterIntoJyHomeWorkDetail with courseCatalogueId. Statuses
                // 0 and 4 ignore the tap.
                helper.setOnClickListener(R.id.tv_course_job, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (child.taskStatus == 1) {
                            JiaYiIntentUtils.chapterWork(mActivity, child.courseName, child.catalogueName, child.courseCatalogueId, child.productType, child.productId);
                        } else if (child.taskStatus == 2 || child.taskStatus == 3) {
                            JiaYiIntentUtils.enterIntoJyHomeWorkDetail(mActivity, child.courseCatalogueId);
                        }
                    }
                });

                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A locked lesson only shows a toast. Tapping the lesson already open does
                        // nothing, and so does any tap when the host is not a
                        // VideoCourseDetailActivity. Any other lesson is sent as a BaseEventBus
                        // with code 114 carrying the child bean.
                        if (child.catalogueStatus == 2) {
                            ToastUtils.showShort("暂时没有权限，请购买后重试");
                        } else {
                            if (mActivity instanceof VideoCourseDetailActivity) {
                                if (((VideoCourseDetailActivity) mActivity).getCourseCatalogueId() != child.courseCatalogueId) {
                                    EventBusUtils.sendEvent(new BaseEventBus<VideoCatalogueChild.CourseCatalogueChildrenListBean>(114, child));
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

}
