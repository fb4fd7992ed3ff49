/*
 * Lists the user's credit records. Each row shows the source label derived from `channel`, the
 * course name, the credits earned with a leading "+", and the formatted add time. The divider is
 * hidden on the first row only.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCreditDetailList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyCreditDetailAdapter extends BaseQuickAdapter<MyCreditDetailList.UserCreditListBean, BaseViewHolder> {

    private Context mContext;

    public JyCreditDetailAdapter(Context context, @Nullable List<MyCreditDetailList.UserCreditListBean> data) {
        super(R.layout.item_jy_credit, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCreditDetailList.UserCreditListBean item) {
        if (item != null) {
            // The first row's divider is set to GONE, taking no space. Later rows use
            // `setVisible`, which restores visibility after a recycled first row.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.ijc_line, false);
            } else {
                helper.setVisible(R.id.ijc_line, true);
            }
            helper.setText(R.id.ijc_credit_source_tv, getCreditDetailSource(item.channel));
            helper.setText(R.id.ijc_course_name_tv, item.courseName);
            // Earned credits are always prefixed with "+", e.g. 5 is shown as "+5".
            helper.setText(R.id.ijc_degree_tv, "+" + item.creditEarned);
            helper.setText(R.id.ijc_time_tv, AppHelper.DateUtils2.formatFullDateTime(item.addTime));
        }
    }

    /**
     * 1.听课；2.作业
     */
    private String getCreditDetailSource(int type) {
        // Channels other than 1 and 2 fall through to an empty label.
        String mSource = "";
        switch (type) {
            case 1:
                mSource = "听课";
                break;
            case 2:
                mSource = "作业";
                break;
        }
        return mSource;
    }
}
