/*
 * Binds reply rows under a comment: the name, time and avatar of each reply, and a text that shows
 * the comment alone or puts the replied-to person's name before it. setheaderId supplies the
 * header comment's id, which decides which form each row takes. Until it is called, Id is 0 and
 * only rows with parentId 0 show plain text.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.text.SpannableStringBuilder;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MessageeditorReplyBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MessageeditorReplyPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class MessageeditorReplyAdapter extends BaseQuickAdapter<MessageeditorReplyBean.ActivityCommentListBean, BaseViewHolder> {

    /**
     * Id of the header comment; 0 until setheaderId is called.
     */
    private int Id;
    private MessageeditorReplyPresenter mPresenter;

    public MessageeditorReplyAdapter( @Nullable List<MessageeditorReplyBean.ActivityCommentListBean> data) {
        super(R.layout.rv_item_leave_message_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageeditorReplyBean.ActivityCommentListBean item) {

        helper.setText(R.id.tv_leave_message_name, item.userName);
        helper.setText(R.id.tv_leave_message_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
        ImageLoader2.getInstance().loadImage(mContext, item.userPic, helper.getView(R.id.iv_header), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
        // A direct reply to the header (parentId == Id) shows only its text. Any other row takes
        // the name from its own parentUserName.
        if (item.parentId == Id) {
            helper.setText(R.id.tv_leave_message, item.comment);
        } else {
            // Rows that answer another reply get the 回复 prefix built by getReplyMessage.
            helper.setText(R.id.tv_leave_message, getReplyMessage(item.parentUserName, item.comment));
        }


    }

    private SpannableStringBuilder getReplyMessage(String NewName, String beforeMessage) {
        int color = UiUtils.getColor(R.color.c_333333);
        int color_name = UiUtils.getColor(R.color.c_4cd9b6);
        // For a parentUserName N and a comment C, the text reads 回复N :   C, with N in the accent
        // colour and the rest in the dark text colour.
        return new SpanUtils()
                .append("回复").setForegroundColor(color)
                .append(NewName).setForegroundColor(color_name)
                .append(" :   ").setForegroundColor(color)
                .append(beforeMessage).setForegroundColor(color)
                .create();
    }

    public void setheaderId( int id) {
        // Affects only rows bound afterwards; rows already on screen keep their text until they
        // are rebound.
        Id=id;

    }

}
