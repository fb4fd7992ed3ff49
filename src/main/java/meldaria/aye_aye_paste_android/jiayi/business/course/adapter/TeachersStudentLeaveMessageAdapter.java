/*
 * Binds each message entry to `item_teachers_student_leave_message`, filling name, formatted time,
 * class, message text, reply and like counts, a like icon that follows the user's like state, and
 * the avatar. The like count view is registered as a child click target, so taps on it reach the
 * item-child click listener set by the hosting screen rather than any handler here.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.TeachersStudentLeaveMessage;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class TeachersStudentLeaveMessageAdapter extends BaseQuickAdapter<TeachersStudentLeaveMessage.ListBean, BaseViewHolder> {

    public TeachersStudentLeaveMessageAdapter(@Nullable List<TeachersStudentLeaveMessage.ListBean> data) {
        super(R.layout.item_teachers_student_leave_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachersStudentLeaveMessage.ListBean item) {
        // Registration is repeated on each bind because holders are reused; it lets the host tell
        // a like tap apart from a row tap.
        helper.addOnClickListener(R.id.tv_like_count);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_time, CourseUtils.getLeaveMessageTime(item.gmtCreate));
        helper.setText(R.id.tv_class, item.classesName);
        helper.setText(R.id.tv_comment, item.message);
        // The counts are converted with `String.valueOf` because `setText` with a bare `int` would
        // treat the number as a string resource id.
        helper.setText(R.id.tv_leave_count, String.valueOf(item.replyCount));
        helper.setText(R.id.tv_like_count, String.valueOf(item.praiseCount));
        TextView tvLikeCount = (TextView) helper.getView(R.id.tv_like_count);
        // `praiseStatus` true selects the highlighted icon and false the normal one, so the icon
        // is rewritten on every bind and no state leaks between recycled rows.
        Drawable drawable = item.praiseStatus ? UiUtils.paddingDrawable(R.drawable.course_message_zan_rel) : UiUtils.paddingDrawable(R.drawable.course_message_zan_nor);
        // `setCompoundDrawables` uses the drawable's existing bounds, unlike the variant that
        // applies intrinsic bounds, so the icon's size comes from how `paddingDrawable` prepares
        // it.
        tvLikeCount.setCompoundDrawables(drawable, null, null, null);
        // `ic_laiai_portrait` is passed as both fallback drawables for the avatar, so users
        // without a picture still show a portrait.
        ImageLoader.with(mContext, item.userPic, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait,
                (ImageView) helper.getView(R.id.iv_header));
    }
}
