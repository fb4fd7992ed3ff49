/*
 * Lists the replies under one comment. Each row shows the time, an avatar and a name, with the
 * label "讲师回复" used when userId is 0. A reply whose parentId equals the id passed to setHeaderId
 * is shown as plain text. Any other reply is prefixed "回复", followed by its parentUserName in a
 * highlight colour. mId starts at 0, so until setHeaderId is called only replies with parentId 0
 * show as plain text.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentReplyList;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class JyTcCommentReplyAdapter extends BaseQuickAdapter<TrainingCampCommentReplyList.TrainingCampCommentListBean, BaseViewHolder> {
    /**
     * Id of the comment the replies hang under; it decides which replies are direct and which are
     * quoted.
     */
    private int mId;
    private List<TrainingCampCommentReplyList.TrainingCampCommentListBean> data = new ArrayList<>();

    public JyTcCommentReplyAdapter(@Nullable List<TrainingCampCommentReplyList.TrainingCampCommentListBean> data) {
        super(R.layout.rv_item_leave_message_detail, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingCampCommentReplyList.TrainingCampCommentListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        // A userId of 0 marks a reply that gets the fixed label instead of a user name.
        if (item.userId == 0) {
            helper.setText(R.id.tv_leave_message_name, "讲师回复");
        } else {
            helper.setText(R.id.tv_leave_message_name, item.userName);
        }
        helper.setText(R.id.tv_leave_message_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
        ImageLoader2.getInstance().loadImage(mContext, item.userPic, (ImageView) helper.getView(R.id.iv_header), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
        // Example: with a header id of 12, a reply with parentId 12 shows only its comment, while
        // one with parentId 30 is shown quoting its parentUserName.
        if (item.parentId == mId) {
            helper.setText(R.id.tv_leave_message, item.comment);
        } else {
            // The quoted name is taken from this reply's own parentUserName.
            helper.setText(R.id.tv_leave_message, getReplyMessage(item.parentUserName, item.comment));
        }
    }

    /**
     * Example: name "A" and comment "B" give "回复A :   B", with "A" in c_4cd9b6 and every other
     * part in c_333333.
     */
    private SpannableStringBuilder getReplyMessage(String name, String comment) {
        int c_333333 = UiUtils.getColor(R.color.c_333333);
        int c_4cd9b6 = UiUtils.getColor(R.color.c_4cd9b6);
        return new SpanUtils()
                .append("回复").setForegroundColor(c_333333)
                .append(name).setForegroundColor(c_4cd9b6)
                .append(" :   ").setForegroundColor(c_333333)
                .append(comment).setForegroundColor(c_333333).create();
    }

    /**
     * Setting the id doesn't redraw anything; rows already bound keep their format until they are
     * bound again.
     */
    public void setHeaderId(int id) {
        this.mId = id;
    }
}
