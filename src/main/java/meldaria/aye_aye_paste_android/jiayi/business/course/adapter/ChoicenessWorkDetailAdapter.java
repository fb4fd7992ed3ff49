/*
 * Lists the subjects of one excellent homework, with the user's answer shown under each subject.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWorkDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class ChoicenessWorkDetailAdapter extends BaseQuickAdapter<ChoicenessWorkDetail.ExcellentUserTaskDetailVoBean.UserSubjectListBean, BaseViewHolder> {

    public ChoicenessWorkDetailAdapter(@Nullable List<ChoicenessWorkDetail.ExcellentUserTaskDetailVoBean.UserSubjectListBean> data) {
        super(R.layout.item_choiceness_work_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoicenessWorkDetail.ExcellentUserTaskDetailVoBean.UserSubjectListBean item) {
        // getAdapterPosition counts from 0, so the prefix is the raw position followed by the 、
        // mark. For example, the first row of a list with no header reads "0、" and then the
        // subject.
        int index = helper.getAdapterPosition();
        helper.setText(R.id.tv_work_subject, index + "、" + item.subject);
        helper.setText(R.id.tv_work_answer, item.answer);
    }
}
