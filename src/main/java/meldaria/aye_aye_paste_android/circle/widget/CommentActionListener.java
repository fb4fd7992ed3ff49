/*
 * Callback for comment list taps: hands back the tapped comment with its index, or the tapped
 * reply.
 */
package meldaria.aye_aye_paste_android.circle.widget;

import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;

public interface CommentActionListener {
    void onCommentClick(CommentsBean comment, int index);
    void onReplyClick(ReplyBean reply);
}
