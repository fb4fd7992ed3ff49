/*
 * Shows the user's offline training camp applications in study_offline_course rows. convert fixes
 * the type label, loads the picture, maps trainingCampStatus to a state label, toggles the ticket
 * button, writes the venue with a start-end range, and wires two click targets: the ticket button
 * and the whole row. The whole bind sits in a try block, so an exception prints a stack trace and
 * leaves the row only partly filled.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.SdOfflineBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DateUtils;

import android.support.annotation.Nullable;

import java.util.List;

public class SdOfflineAdapter extends BaseQuickAdapter<SdOfflineBean.TrainingCampApplyListBean, BaseViewHolder> {
    private Activity activity;

    public SdOfflineAdapter(Activity activity, @Nullable List<SdOfflineBean.TrainingCampApplyListBean> data) {
        super(R.layout.study_offline_course, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SdOfflineBean.TrainingCampApplyListBean item) {
        try {
            helper.setText(R.id.tv_course_type, "线下课程");
            ImageLoader.with(mContext, item.pic, R.drawable.jiayi_default, R.drawable.jiayi_default, (ImageView) helper.getView(R.id.sd_offline_im), R.dimen.x5);
            helper.setText(R.id.tv_course_name, item.name);
            // Status 1 and 2 get their own labels; every other value, including 0, falls to the
            // last label.
            if (item.trainingCampStatus == 1) {
                helper.setText(R.id.sd_offline_state, "待参加");
            } else if (item.trainingCampStatus == 2) {
                helper.setText(R.id.sd_offline_state, "进行中");
            } else {
                helper.setText(R.id.sd_offline_state, "已结束");
            }

            // Both branches set visibility explicitly, because a recycled row would otherwise keep
            // the previous item's state.
            if (item.isShwTicketBtn) {//展示门票按钮
                helper.setVisible(R.id.sd_entrance_ticket, true);
            } else {
                helper.setVisible(R.id.sd_entrance_ticket, false);
            }

            // Date errors are caught here on their own so the listeners below still get attached.
            // Each time is read with pattern yyyy-MM-dd HH:mm:ss and cut down to month/day, giving
            // the site, two spaces, then start - end.
            try {
                String star = DateUtils.formatTime(DateUtils.parseLong(item.curriculumStartTime, "yyyy-MM-dd HH:mm:ss"), "MM/dd");
                String end = DateUtils.formatTime(DateUtils.parseLong(item.curriculumEndTime, "yyyy-MM-dd HH:mm:ss"), "MM/dd");
                helper.setText(R.id.tv_course_lecturer, item.site + "  " + star + " - " + end);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //入场券
            helper.setOnClickListener(R.id.sd_entrance_ticket, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends both the camp id and the product id, while the row click below sends
                    // only the product id.
                    JiaYiIntentUtils.enterIntoJyEntranceTicket(activity, item.trainingCampId, item.productId);
                }
            });

            //课程详情
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JiaYiIntentUtils.enterIntoJyCourseDetailActivity(activity, item.productId);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
