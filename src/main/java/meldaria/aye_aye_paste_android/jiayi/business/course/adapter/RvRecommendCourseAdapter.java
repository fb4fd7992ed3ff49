/*
 * Binds one row layout for two item kinds, recommended courses and recently updated courses, and
 * `convert` picks the branch by the item's runtime class. Both branches pass the shared course
 * fields to `setApdaterData`, which fills the text, price label, type label and cover, and sets a
 * row click that shows a level warning or opens course detail. The recently updated branch first
 * calls `setLastUpdateChapter`, which rebuilds a nested list of chapter rows. Each chapter row's
 * icon comes from the `PlayerManager` singleton's current chapter, and its click opens a screen
 * chosen by `courseType`. Holders are recycled, so each branch resets the nested container and the
 * divider before binding, while items of any other class leave the row as it was last bound.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.LastUpdateCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

/**
 * 推荐课程 / 最近更新课程列表适配器
 */
public class RvRecommendCourseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public static final int TYPE_COURSE = 0;//推荐课程
    public static final int TYPE_COURSE_LIST = 1;//最近更新列表
    /**
     * 课程类型：  1.一学期 2.简单课程
     */
    private static final int COURSE_TYPE_SEMESTER = 1;//一学期
    /**
     * Course type 3 (offline course) has no constant and is compared as a literal in both binding
     * methods.
     */
    private static final int COURSE_TYPE_SIMPLE = 2;//简单课程

    /**
     * Only `COURSE_FREE` is tested, so any `isFree` value other than 0 is shown with a price.
     */
    private static final int COURSE_CHARGE = 1;//收费
    private static final int COURSE_FREE = 0;//免费
    /**
     * Only `PAY_SATUS_PAID` is tested, so any other value counts as unpaid.
     */
    private static final int PAY_SATUS_NON_PAYMENT = 0;//未支付
    private static final int PAY_SATUS_PAID = 1;//已支付
    /**
     * 0.免费课程、1.试听课程、2.等级不够---锁定、3.付费
     */
    private static final int CATALOGUE_STATUS_FREE = 0; //免费课程
    /**
     * Free, audition and paid chapters share the play-state icon branch, while locked chapters get
     * a fixed icon and their clicks are refused.
     */
    private static final int CATALOGUE_STATUS_AUDITION = 1;//试听课程
    private static final int CATALOGUE_STATUS_LOCK = 2;//等级不够---锁定
    private static final int CATALOGUE_STATUS_BUY = 3;//付费

    /**
     * Host activity used by the click listeners for dialogs and intents, and by the chapter rows
     * for loading the playing gif; the listeners read it through `getAdapterActivity`.
     */
    private Activity mActivity;

    /**
     * Every row inflates `rv_item_course` whatever the item class, because both kinds share one
     * layout and differ only in which parts are shown.
     */
    public RvRecommendCourseAdapter(Activity activity, @Nullable List<T> data) {
        super(R.layout.rv_item_course, data);
        mActivity = activity;
    }

    /**
     * Writes all views common to both item kinds; it is called after any branch-specific
     * visibility setup and does not touch the chapter container.
     */
    private void setApdaterData(BaseViewHolder holder, String productName, String lecturerName, String updateCatalogue, int paySatus, double price, String productPic, String couresTagName,
                                int isFree, int productType, int productId, int courseType, int showLevel, String levleName) {
        holder.setText(R.id.tv_course_name, productName);
        holder.setText(R.id.tv_lecturer, lecturerName);
        holder.setText(R.id.tv_section, updateCatalogue);
        // `setGone(id, true)` makes the view `VISIBLE`, so the tag view is shown only when
        // `couresTagName` is non-empty, and otherwise it is removed from layout.
        holder.setGone(R.id.tv_discount, !TextUtils.isEmpty(couresTagName));
        holder.setText(R.id.tv_discount, couresTagName);
        //是否支付
        if (paySatus == PAY_SATUS_PAID) {
            holder.setText(R.id.tv_course_price, "已购");
        } else {
            //当前课程是否免费：0.免费  1.收费
            if (isFree == COURSE_FREE) {
                holder.setText(R.id.tv_course_price, "免费");
            } else {
                holder.setText(R.id.tv_course_price, "¥" + PriceFormatUtils.formatDoubleData(price));
            }
        }
        //判断课程类型
        if (courseType == COURSE_TYPE_SEMESTER) {
            holder.setText(R.id.tv_course_type, "音频课程");
        } else if (courseType == COURSE_TYPE_SIMPLE) {
            holder.setText(R.id.tv_course_type, "视频课程");
        } else if (courseType == 3) {
            holder.setText(R.id.tv_course_type, "线下课程");
        } else {
            // The label is cleared for unknown types so that a recycled holder does not keep the
            // previous row's label.
            holder.setText(R.id.tv_course_type, "");
        }
        //需要试听，去试听，不需要试听，不显示
        if (paySatus == PAY_SATUS_PAID || isFree == COURSE_FREE) {
            holder.setGone(R.id.tv_audition, false);
        } else {
            holder.setGone(R.id.tv_audition, true);
        }
        ImageLoader.with(mContext, productPic, R.drawable.jiayi_default, R.drawable.jiayi_default
                , (ImageView) holder.getView(R.id.iv_course_cover), R.dimen.x5);

        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A `showLevel` of 0 or less means the course has no level gate, and the user's
                // level is read from static state when the click happens, not when the row is
                // bound; e.g. `showLevel` 3 with `clerkLevel` 2 shows the dialog, and `clerkLevel`
                // 3 opens detail.
                if (showLevel > 0 && XunaiActivity.roleStatic.clerkLevel < showLevel) {
                    // The callback passed is an empty lambda, so the dialog only informs and
                    // starts nothing.
                    TipDialog tipDialog = new TipDialog(getAdapterActivity(RvRecommendCourseAdapter.this),"提示","当前课程的最低学习等级为"+levleName+"，您当前等级不足，赶紧去升级吧~", v -> {});
                    tipDialog.show();
                } else {
                    JiaYiIntentUtils.courseDetail(getAdapterActivity(RvRecommendCourseAdapter.this), productType, productId, courseType, -1);
                }
            }
        });
    }


    /**
     * 最近更新章节
     */
    private void setLastUpdateChapter(BaseViewHolder holder, List<LastUpdateCourse.ListBean.RecentUpdateCourseCatalogueList> recentUpdateCourseCatalogueList, int productId, int productType, int courseType) {
        // Rebuilds the nested chapter list from scratch, since a recycled holder may still hold
        // rows from another item.
        final LinearLayout courseComment = (LinearLayout) holder.getView(R.id.ll_last_update_course);
        courseComment.removeAllViews();
        courseComment.setVisibility(View.VISIBLE);
        holder.setGone(R.id.view_line, false);
        holder.setGone(R.id.view_last_update_course, true);
        // The container and the separator are made visible before this check, so an empty or null
        // list leaves a visible but empty area.
        if (recentUpdateCourseCatalogueList == null || recentUpdateCourseCatalogueList.size() == 0)
            return;
        for (int i = 0; i < recentUpdateCourseCatalogueList.size(); i++) {
            final LastUpdateCourse.ListBean.RecentUpdateCourseCatalogueList bean = recentUpdateCourseCatalogueList.get(i);
            // Each chapter inflates its own row, which is added to the container before its text
            // and icon are set.
            View view = UiUtils.inflate(R.layout.item_last_update_course);
            final RelativeLayout rlUpdateChapter = view.findViewById(R.id.rl_update_chapter);
            final ImageView ivPlayState = view.findViewById(R.id.iv_play_state);
            final TextView tvCourseName = view.findViewById(R.id.tv_course_name);
            courseComment.addView(view);
            tvCourseName.setText(bean.catalogueName);
            switch (bean.catalogueStatus) {
                case CATALOGUE_STATUS_FREE://免费
                case CATALOGUE_STATUS_AUDITION://试听
                case CATALOGUE_STATUS_BUY://付费
                    CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
                    //播放当前对应的文件
                    if (playChapter != null && playChapter.courseCatalogueId == bean.courseCatalogueId) {
                        // A playing chapter gets the animated gif through `ImageLoader`, and a
                        // paused one gets the static suspended image.
                        if (PlayerManager.getInstance().isPlay()) {//播放中
                            ImageLoader.with(mActivity, R.drawable.course_player_rel_gif, ivPlayState);
                        } else {
                            ivPlayState.setImageResource(R.drawable.course_update_suspended);
                        }
                    } else {//非当前播放章节
                        ivPlayState.setImageResource(R.drawable.course_player_rel);
                    }
                    break;
                case CATALOGUE_STATUS_LOCK://锁定
                    ivPlayState.setImageResource(R.drawable.course_play_nor);
                    break;
                // Unknown status values get the same icon as a non-playing chapter.
                default:
                    ivPlayState.setImageResource(R.drawable.course_player_rel);
                    break;
            }
            rlUpdateChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Locked chapters show a toast and open nothing, whatever the course type.
                    if (bean.catalogueStatus == CATALOGUE_STATUS_LOCK) {
                        ToastUtils.showShort("暂时没有权限，请购买后重试");
                    } else {
                        // Every intent carries `productId` and `courseId`, and only audio and
                        // video courses also get `courseCatalogueId`.
                        Intent intent = new Intent();
                        intent.putExtra("productId", productId);
                        intent.putExtra("courseId", bean.courseId);
                        if (courseType == COURSE_TYPE_SEMESTER) {
                            intent.putExtra("courseCatalogueId", bean.courseCatalogueId);
                            intent.setClass(getAdapterActivity(RvRecommendCourseAdapter.this), ChapterDetailActivity.class);
                        } else if (courseType == COURSE_TYPE_SIMPLE) {
                            // Any video player that is still active is released before the video
                            // detail screen opens.
                            Jzvd.releaseAllVideos();
                            intent.putExtra("courseCatalogueId", bean.courseCatalogueId);
                            intent.putExtra("type", 1);
                            intent.setClass(getAdapterActivity(RvRecommendCourseAdapter.this), VideoCourseDetailActivity.class);
                        } else if (courseType == 3) {//3.线下课程
                            intent.setClass(getAdapterActivity(RvRecommendCourseAdapter.this), JyCourseDetailActivity.class);
                        } else {
                            // Any other course type falls back to the generic course detail
                            // screen.
                            intent.setClass(getAdapterActivity(RvRecommendCourseAdapter.this), CourseDetailActivity.class);
                        }
                        JiaYiIntentUtils.startActivity(getAdapterActivity(RvRecommendCourseAdapter.this), intent);
                    }
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof RecommendCourse.ListBean) {//推荐课程
            final RecommendCourse.ListBean listBean = (RecommendCourse.ListBean) item;
            final LinearLayout courseComment = (LinearLayout) helper.getView(R.id.ll_last_update_course);
            // Clears and hides the chapter container so that rows left by a recycled recent-update
            // item do not appear under a recommended course.
            courseComment.removeAllViews();
            courseComment.setVisibility(View.GONE);
            helper.setGone(R.id.view_line, true);
            helper.setGone(R.id.view_last_update_course, false);
            // `setVisible(false)` makes the view `INVISIBLE`, so the last row keeps the divider's
            // space; e.g. with 5 items, position 4 hides its divider.
            helper.setVisible(R.id.view_line, helper.getAdapterPosition() == getItemCount() - 1 ? false : true);
            setApdaterData(helper, listBean.productName, listBean.lecturerName, listBean.updateCatalogue, listBean.paySatus, listBean.price, listBean.productPic
                    , listBean.courseTagName, listBean.isFree, listBean.productType, listBean.productId, listBean.courseType, listBean.showLevel, listBean.levelName);
        } else if (item instanceof LastUpdateCourse.ListBean) {//最近更新
            final LastUpdateCourse.ListBean listBean = (LastUpdateCourse.ListBean) item;
            final LastUpdateCourse.ListBean.RecentUpdatesProductBean recentUpdatesProduct = listBean.recentUpdatesProduct;
            // Product id, type and course type come from the product object, while each chapter
            // row supplies its own `courseId` and `courseCatalogueId`.
            setLastUpdateChapter(helper, listBean.recentUpdateCourseCatalogueList, recentUpdatesProduct.productId, recentUpdatesProduct.productType, recentUpdatesProduct.courseType);
            setApdaterData(helper, recentUpdatesProduct.productName, recentUpdatesProduct.lecturerName, recentUpdatesProduct.updateCatalogue, recentUpdatesProduct.paySatus, recentUpdatesProduct.price, recentUpdatesProduct.productPic
                    , recentUpdatesProduct.courseTagName, recentUpdatesProduct.isFree, recentUpdatesProduct.productType, recentUpdatesProduct.productId, recentUpdatesProduct.courseType, recentUpdatesProduct.showLevel, recentUpdatesProduct.levelName);
        }
    }

    /**
     * Static accessor that the anonymous listeners use to reach the host activity; it takes the
     * raw adapter type.
     */
    static Activity getAdapterActivity(RvRecommendCourseAdapter adapter) {
        return adapter.mActivity;
    }
}
