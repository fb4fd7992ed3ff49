/*
 * Binds comment rows for an activity: author, class, comment text, reply and like counts, the
 * author's avatar, and a like icon chosen by whether the user has praised the comment. Taps on the
 * like count go as child clicks to whatever child click listener the owner sets on the adapter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityNameAdapter extends BaseQuickAdapter<ActivityDetail.ActivityCommentListBean, BaseViewHolder> {
    public ActivityNameAdapter(List<ActivityDetail.ActivityCommentListBean> data) {
        super(R.layout.item_teachers_student_leave_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityDetail.ActivityCommentListBean item) {
        // Registering tv_like_count sends its taps to the adapter's item child click listener
        // instead of handling them here.
        helper.addOnClickListener(R.id.tv_like_count);
        final TextView like = helper.getView(R.id.tv_like_count);
        helper.setText(R.id.tv_name, item.userName);
        helper.setText(R.id.tv_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
        helper.setText(R.id.tv_class, item.classesName);
        helper.setText(R.id.tv_comment, item.comment);
        // Appending an empty string turns the counts into text, so setText does not read them as
        // resource ids.
        helper.setText(R.id.tv_leave_count, item.replyNum + "");
        helper.setText(R.id.tv_like_count, item.praiseNum + "");
        // isPraise 1 shows the filled icon; any other value shows the plain one.
        like.setCompoundDrawables(item.isPraise == 1 ? UiUtils.paddingDrawable(R.drawable.course_message_zan_rel) : UiUtils.paddingDrawable(R.drawable.course_message_zan_nor), null, null, null);
        ImageLoader2.getInstance().loadImage(mContext, item.userPic, helper.getView(R.id.iv_header), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
    }


}
