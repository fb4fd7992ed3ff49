/*
 * Shows training-camp comments, each with the author's avatar and name, the time, the class, the
 * text, a reply count and a like count. The like icon is filled when isPraise is 1 and outlined
 * otherwise. Only comments with isPraise 0 accept a like tap: the tap asks the presenter to like
 * the comment, then updates the row on the spot. Tapping elsewhere on the row opens the reply
 * screen for this camp and comment id. Any exception while binding is printed, and the row keeps
 * whatever was set before the failure.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyTcCommentListActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcCommentListPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * 训练营留言列表适配器
 */
public class JyTcCommentListAdapter extends BaseQuickAdapter<TrainingCampCommentList.TrainingCampCommentListBean, BaseViewHolder> {

    private Activity mActivity;
    private List<TrainingCampCommentList.TrainingCampCommentListBean> mData;
    /**
     * Camp id passed on to the reply screen together with the tapped comment's id.
     */
    private int mTrainingCampId;
    /**
     * May be null; in that case like taps do nothing at all, and the row is not changed either.
     */
    JyTcCommentListPresenter presenter;

    public JyTcCommentListAdapter(JyTcCommentListActivity activity, @Nullable List<TrainingCampCommentList.TrainingCampCommentListBean> data, int trainingCampId, JyTcCommentListPresenter presenter) {
        super(R.layout.item_teachers_student_leave_message, data);
        mActivity = activity;
        mData = data;
        mTrainingCampId = trainingCampId;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainingCampCommentList.TrainingCampCommentListBean item) {
        try {
            // Captured when the row is bound and handed unchanged to the presenter on a like tap;
            // as a layout position it also counts any header rows.
            int layoutPosition = helper.getLayoutPosition();//当前item
            helper.addOnClickListener(R.id.tv_like_count);
            helper.setText(R.id.tv_name, item.userName);
            helper.setText(R.id.tv_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
            helper.setText(R.id.tv_class, item.classesName);
            helper.setText(R.id.tv_comment, item.comment);

            // 回复数
            helper.setText(R.id.tv_leave_count, String.valueOf(item.replyNum));

            // 点赞数
            helper.setText(R.id.tv_like_count, String.valueOf(item.praiseNum));

            // 是否点赞
            final TextView tv_like_count = helper.getView(R.id.tv_like_count);
            // Only the value 1 gives the filled icon; every other value shows the outline.
            tv_like_count.setCompoundDrawables(item.isPraise == 1 ? UiUtils.paddingDrawable(R.drawable.course_message_zan_rel)
                    : UiUtils.paddingDrawable(R.drawable.course_message_zan_nor), null, null, null);

            // Only 0 makes the count tappable, so a value other than 0 or 1 shows an outline icon
            // that can't be tapped.
            if (item.isPraise == 0) {
                tv_like_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点赞
                        if (presenter != null) {
                            // The presenter is told the position; the filled icon and count below
                            // are then set right away, without waiting for the result.
                            presenter.getPraise(layoutPosition);
                            tv_like_count.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.course_message_zan_rel), null, null, null);
                            // Example: a praiseNum of 5 shows 6. item.praiseNum itself stays 5, so
                            // a later rebind from the same data shows 5 again.
                            helper.setText(R.id.tv_like_count, String.valueOf(item.praiseNum + 1));
                            // Removing the listener stops a second tap from sending another like
                            // while this binding is shown.
                            tv_like_count.setOnClickListener(null);
                        }
                    }
                });
            } else {
                // 已点赞, 不能再点
                tv_like_count.setOnClickListener(null);
            }

            // The default portrait serves both as the placeholder and as the image shown when
            // loading fails.
            ImageLoader2.getInstance().loadImage(mContext, item.userPic, (ImageView) helper.getView(R.id.iv_header), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            // A tap on any part of the row other than the like count opens the reply page.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到回复页面
                    JiaYiIntentUtils.enterIntoJyTcCommentReply(activityFrom(JyTcCommentListAdapter.this), trainingCampIdFrom(JyTcCommentListAdapter.this), item.id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Give the anonymous row listener the activity and camp id needed to open the reply page.
     */
    static Activity activityFrom(JyTcCommentListAdapter adapter) {
        return adapter.mActivity;
    }

    static int trainingCampIdFrom(JyTcCommentListAdapter adapter) {
        return adapter.mTrainingCampId;
    }
}
