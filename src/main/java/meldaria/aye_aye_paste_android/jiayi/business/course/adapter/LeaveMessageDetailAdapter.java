/*
 * Binds the reply entries of a course comment detail page. Each row gets the nickname, a creation
 * time formatted by CourseUtils, the avatar and the reply text. A reply with a non-zero parentId
 * is shown as a styled line naming the parent author, which getReplyMessage builds.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseMessageDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * 评论详情页
 */

public class LeaveMessageDetailAdapter extends BaseQuickAdapter<CourseMessageDetail.ReplyPageInfoBean.ListBean, BaseViewHolder> {


    public LeaveMessageDetailAdapter(@Nullable List<CourseMessageDetail.ReplyPageInfoBean.ListBean> data) {
        super(R.layout.rv_item_leave_message_detail, data);
    }

    /**
     * Builds one spanned line in three parts: the reply prefix in the normal color, the replied-to
     * name in the accent color, and a full-width colon plus the message in the normal color. For
     * example, name "A" and message "hi" give the prefix, "A", then "：hi".
     */
    private SpannableStringBuilder getReplyMessage(String replyName, String message) {
        int normalColor = UiUtils.getColor(R.color.c_333333);
        int orangeColor = UiUtils.getColor(R.color.c_4cd9b6);

        return new SpanUtils()
                .append("回复")
                .setForegroundColor(normalColor)
                .append(replyName)
                .setForegroundColor(orangeColor)
                .append("：" + message)
                .setForegroundColor(normalColor)
                .create();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMessageDetail.ReplyPageInfoBean.ListBean item) {
        helper.setText(R.id.tv_leave_message_name, item.nickName);
        helper.setText(R.id.tv_leave_message_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
        ImageLoader.with(mContext, item.userPic, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, (ImageView) helper.getView(R.id.iv_header));

        // A parentId of 0 marks a top-level reply, shown as plain text. Any other value adds the
        // parent nickname, so parentNickName is expected to be set in that case.
        if (item.parentId == 0) {
            helper.setText(R.id.tv_leave_message, item.replyContent);
        } else {
            helper.setText(R.id.tv_leave_message, getReplyMessage(item.parentNickName, item.replyContent));
        }
    }
}
