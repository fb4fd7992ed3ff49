/*
 * Fills each row of a list of selected homework submissions, drawing every row from its own item
 * and holder only. A row shows the student's avatar and nickname, the modification time passed
 * through CourseUtils, the chapter name and the answer text. A grade badge is then picked from the
 * item's score status.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.app.Activity;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class ChoicenessWorkAdapter extends BaseQuickAdapter<ChoicenessWork.ListBean, BaseViewHolder> {

    private static final int SCORE_STATUS_GOOD = 1; // 作业优秀
    private static final int SCORE_STATUS_WELL = 2; // 作业良好
    private static final int SCORE_STATUS_PASS = 3; // 作业合格
    private static final int SCORE_STATUS_AGAIN = 4; // 作业重做

    private Activity mActivity;

    public ChoicenessWorkAdapter(Activity activity, @Nullable List<ChoicenessWork.ListBean> data) {
        super(R.layout.rv_item_choiceness_work, data);
        this.mActivity = activity;
    }

    /**
     * Every view is set on each call because the holder may still show values from the item it was
     * bound to before. For the avatar, the portrait drawable is passed twice as the fallback.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChoicenessWork.ListBean item) {
        // 图片
        ImageLoader.with(mContext, item.userPic, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait,
                (ImageView) helper.getView(R.id.iv_student_header));

        // 昵称
        helper.setText(R.id.tv_student_name, item.nickName);

        // 结束时间
        helper.setText(R.id.tv_finish_time, CourseUtils.getLeaveMessageTime(item.gmtModified));

        // 章节名称
        helper.setText(R.id.tv_chapter_name, item.catalogueName);

        // 详情
        helper.setText(R.id.tv_work_detail, item.answer);

        // A status outside 1..4 clears the image, so a recycled row does not keep the badge of the
        // item it showed before.
        int scoreStatus = item.scoreStatus;
        // The status is compared with the four constants in turn. For example, a status of 3
        // selects the pass badge and a status of 2 selects the well badge.
        if (scoreStatus == SCORE_STATUS_GOOD) {
            helper.setImageResource(R.id.iv_score_status, R.drawable.course_homework_good);
        } else if (scoreStatus == SCORE_STATUS_WELL) {
            helper.setImageResource(R.id.iv_score_status, R.drawable.course_homework_well);
        } else if (scoreStatus == SCORE_STATUS_PASS) {
            helper.setImageResource(R.id.iv_score_status, R.drawable.course_homework_pass);
        } else if (scoreStatus == SCORE_STATUS_AGAIN) {
            helper.setImageResource(R.id.iv_score_status, R.drawable.course_homework_again);
        } else {
            ((ImageView) helper.getView(R.id.iv_score_status)).setImageDrawable(null);
        }
    }
}
