/*
 * Binds each comment of an activity into a row of the item layout, filling name, formatted time,
 * class, text, reply count and like count, and loading the avatar. The like icon and the like tap
 * follow the item's isPraise flag. While a comment is not yet liked, a tap asks the presenter to
 * like the comment at the row's position and updates the row at once. Tapping anywhere else on the
 * row opens the reply editor for that comment within the activity given to the constructor.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MoreMessageActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MoreMessageBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MoreMessagePresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Items are MoreMessageBean comments; the layout and data list are handed to BaseQuickAdapter in
 * the constructor.
 */
public class MoreMessageAdapter extends BaseQuickAdapter<MoreMessageBean.ActivityCommentListBean, BaseViewHolder> {
    private Activity mActivity;
    private List<MoreMessageBean.ActivityCommentListBean> mData;
    /**
     * Activity id passed with the comment id when a row is tapped, so the reply editor knows which
     * activity the comment belongs to.
     */
    private int mActivityId;
    /**
     * May be null, in which case tapping the like count does nothing at all.
     */
    MoreMessagePresenter presenter;

    /**
     * The data list may be null, as the annotation allows.
     */
    public MoreMessageAdapter(MoreMessageActivity mActivity, @Nullable List<MoreMessageBean.ActivityCommentListBean> data, final int mActivityId, MoreMessagePresenter presenter) {
        super(R.layout.item_teachers_student_leave_message, data);
        this.mActivity = mActivity;
        this.mData = data;
        this.mActivityId = mActivityId;
        this.presenter = presenter;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MoreMessageBean.ActivityCommentListBean item) {
        try {
            // Captured when the row is bound and used later by the like click, so the presenter
            // receives the position the row had at bind time.
            final int layoutPosition = helper.getLayoutPosition();
            helper.addOnClickListener(R.id.tv_like_count);
            helper.setText(R.id.tv_name, item.userName);
            helper.setText(R.id.tv_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
            helper.setText(R.id.tv_class, item.classesName);
            helper.setText(R.id.tv_comment, item.comment);
            helper.setText(R.id.tv_leave_count, String.valueOf(item.replyNum));

            helper.setText(R.id.tv_like_count, String.valueOf(item.praiseNum));
            final TextView tv_like_count = (TextView) helper.getView(R.id.tv_like_count);
            // Only the value 1 shows the liked icon; every other value shows the normal icon.
            if (item.isPraise == 1) {
                tv_like_count.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.course_message_zan_rel), null, null, null);
            } else {
                tv_like_count.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.course_message_zan_nor), null, null, null);
            }


            // Rows are reused, so a row that shows a liked item must lose any click listener left
            // from an earlier item; only isPraise 0 gets a new one.
            if (item.isPraise == 0) {
                tv_like_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.getPraise(layoutPosition);
                            // Updates the row before the presenter's request finishes: a count of
                            // 4 shows as 5 although item.praiseNum stays 4.
                            tv_like_count.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.course_message_zan_rel), null, null, null);
                            helper.setText(R.id.tv_like_count, String.valueOf(item.praiseNum + 1));
                            // Removing the listener stops a second tap from sending a second like
                            // for the same row.
                            tv_like_count.setOnClickListener(null);
                        }
                    }
                });
            } else {
                tv_like_count.setOnClickListener(null);
            }

            ///头像
            ImageLoader2.getInstance().display(mContext, item.userPic, (ImageView) helper.getView(R.id.iv_header),
                    R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openMessageEditorReply(mActivity, item.id, mActivityId);
                }
            });
        } catch (Exception e) {
            // Any failure while binding is printed and the row is left as far as it got.
            e.printStackTrace();
        }

    }
}
