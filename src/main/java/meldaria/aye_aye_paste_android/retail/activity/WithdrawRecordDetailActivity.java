/*
 * Shows the details of one withdrawal record, which arrives in the launching Intent as a
 * serializable extra under the key "data". onCreate inflates the layout and binds the view fields.
 * It then fills them from the record in initView and sets the title bar last. The binding must
 * come before initView, since initView writes into those fields. The numeric operateStatus picks
 * the status text, its colour and whether the hint line is shown.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.WithdrawRecordListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

/**
 * 注释：提现记录详情
 */
public class WithdrawRecordDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.awrd_withdraw_sum_tip_tv)
    TextView mAwrdWithdrawSumTipTv;
    @BindView(R.id.awrd_withdraw_sum_tv)
    TextView mAwrdWithdrawSumTv;
    @BindView(R.id.awrd_a_view)
    View mAwrdAView;
    @BindView(R.id.awrd_withdraw_account_tip_tv)
    TextView mAwrdWithdrawAccountTipTv;
    @BindView(R.id.awrd_withdraw_account_tv)
    TextView mAwrdWithdrawAccountTv;
    @BindView(R.id.awrd_b_view)
    View mAwrdBView;
    @BindView(R.id.awrd_withdraw_time_tip_tv)
    TextView mAwrdWithdrawTimeTipTv;
    @BindView(R.id.awrd_withdraw_time_tv)
    TextView mAwrdWithdrawTimeTv;
    @BindView(R.id.awrd_c_view)
    View mAwrdCView;
    @BindView(R.id.awrd_order_no_tip_tv)
    TextView mAwrdOrderNoTipTv;
    @BindView(R.id.awrd_order_no_tv)
    TextView mAwrdOrderNoTv;
    @BindView(R.id.awrd_d_view)
    View mAwrdDView;
    @BindView(R.id.awrd_order_status_tip_tv)
    TextView mAwrdOrderStatusTipTv;
    @BindView(R.id.awrd_order_status_tv)
    TextView mAwrdOrderStatusTv;
    @BindView(R.id.awrd_hint_tv)
    TextView mAwrdHintTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record_detail);
        ButterKnife.bind(this);
        initView();
        initTitleBar();
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(mTopTitle, "提现详情");
        TopViewUtils.setBackButton(mTopTitle);
    }

    /**
     * Maps the status code to its label: 0 in progress, 1 succeeded, -1 failed, -2 rejected in
     * review. Any other code gives an empty string, so the status view shows nothing.
     */
    private String getStatusContent(int operateStatus) {
        String content = "";
        if (operateStatus == 0)
            content = "提现中";
        else if (operateStatus == 1)
            content = "提现成功";
        else if (operateStatus == -1)
            content = "提现失败";
        else if (operateStatus == -2)
            content = "审核已拒绝";

        return content;
    }

    private void initView() {
        // The cast expects the same item type the record list holds. When no extra was passed,
        // data is null and every view keeps whatever its layout defines.
        WithdrawRecordListBean.DataBean.ListBean data = (WithdrawRecordListBean.DataBean.ListBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            mAwrdWithdrawSumTv.setText(PriceFormatUtils.retailFormatPrice(data.money));
            mAwrdWithdrawAccountTv.setText(data.accountTitle);
            mAwrdWithdrawTimeTv.setText(DevCommonUtils.toCheckValue(data.time));
            mAwrdOrderNoTv.setText(DevCommonUtils.toCheckValue(data.orderNo));
            mAwrdOrderStatusTv.setText(getStatusContent(data.operateStatus));

            // Only status 0 is drawn in c_fe6170; every other code, unknown ones included, uses
            // c_282828.
            if (data.operateStatus == 0)
                mAwrdOrderStatusTv.setTextColor(getResources().getColor(R.color.c_fe6170));
            else
                mAwrdOrderStatusTv.setTextColor(getResources().getColor(R.color.c_282828));
            // The hint line appears only for status -1 and is hidden for every other code, so a
            // failed withdrawal is the one case that shows it.
            if (data.operateStatus == -1)
                mAwrdHintTv.setVisibility(View.VISIBLE);
            else
                mAwrdHintTv.setVisibility(View.GONE);
        }
    }
}
