/*
 * Fills RecyclerView rows from finsh_homework_item with one finished task each: course and
 * catalogue names, the score and a formatted add time. Tapping a row opens the homework detail for
 * that task's catalogue id.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.adapter;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class CompleteAdapter extends BaseQuickAdapter<TodayStudyBean.LastToDayInfoBean.TaskListBean, BaseViewHolder> {

    private Activity mActivity;

    public CompleteAdapter(Activity activity, @Nullable List<TodayStudyBean.LastToDayInfoBean.TaskListBean> data) {
        // The activity is kept because opening the detail screen needs it as context.
        super(R.layout.finsh_homework_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodayStudyBean.LastToDayInfoBean.TaskListBean item) {
        // Rows are recycled, so each bind sets totalLinearLayout both ways. Only layout position 0
        // shows it; every other row hides it.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.totalLinearLayout, true);
        } else {
            helper.setGone(R.id.totalLinearLayout, false);
        }
        helper.setText(R.id.titleTextView, item.courseName);
        helper.setText(R.id.describeTextView, item.catalogueName);
        helper.setText(R.id.gradeTextView, item.showScore);
        helper.setText(R.id.timeTextView, CourseUtils.getLeaveMessageTime(item.addTime));
        // The listener is replaced on every bind and captures the current item, so a recycled row
        // opens its own task.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaYiIntentUtils.enterIntoJyHomeWorkDetail(mActivity, item.courseCatalogueId);
            }
        });
    }
}
