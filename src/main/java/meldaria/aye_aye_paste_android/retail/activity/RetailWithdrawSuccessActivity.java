/*
 * Shows the result of a submitted withdrawal. The amount, account and time come from intent extras
 * read once in onCreate. Both buttons call ActivityNavigator.finishAllActivities, and one of them
 * first opens the withdrawal record list.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class RetailWithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aws_status_tv)
    TextView mAwsStatusTv;
    @BindView(R.id.aws_hint_tv)
    TextView mAwsHintTv;
    /* 提现金额提示 */
    @BindView(R.id.aws_withdraw_sum_tip_tv)
    TextView mAwsWithdrawSumTipTv;
    /* 提现金额 */
    @BindView(R.id.aws_withdraw_sum_tv)
    TextView mAwsWithdrawSumTv;
    /* 提现账号提示 */
    @BindView(R.id.aws_withdraw_account_tip_tv)
    TextView mAwsWithdrawAccountTipTv;
    /* 提现账号 */
    @BindView(R.id.aws_withdraw_account_tv)
    TextView mAwsWithdrawAccountTv;
    /* 提现时间提示 */
    @BindView(R.id.aws_withdraw_time_tip_tv)
    TextView mAwsWithdrawTimeTipTv;
    /* 提现时间 */
    @BindView(R.id.aws_withdraw_time_tv)
    TextView mAwsWithdrawTimeTv;
    /* 返回 */
    @BindView(R.id.aws_back_tv)
    TextView mAwsBackTv;
    /* 查看提现记录 */
    @BindView(R.id.aws_look_record_tv)
    TextView mAwsLookRecordTv;

    /**
     * The top bar has only a title and a back action, with no right-hand text.
     */
    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "提现");
        TopViewUtils.bindBack(mTopTitle);
    }

    @OnClick({R.id.aws_back_tv, R.id.aws_look_record_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ignores repeated clicks on the same view id, so a double tap cannot run the navigation
        // twice.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.aws_back_tv:
                /** 返回 */
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.aws_look_record_tv:
                /** 查看提现记录 */
                ActivityNavigator.finishActivitiesOf(VerificationMobileActivity.class);
                ActivityNavigator.openClass(this, WithdrawRecordListActivity.class);
                ActivityNavigator.finishAllActivities(this);
                break;
        }
    }

    private void initView() {
        // A missing amount extra shows as 0. The account and time may be null, so both pass
        // through BarUtils.n1 before display.
        double withdrawSum = getIntent().getDoubleExtra("withdrawSum", 0);
        String withdrawAccount = getIntent().getStringExtra("withdrawAccount");
        String time = getIntent().getStringExtra("time");

        // The amount uses the same retail price formatter and "¥" prefix as the withdrawal screen.
        mAwsWithdrawSumTv.setText("¥" + PriceFormatUtils.retailFormatPrice(withdrawSum));
        mAwsWithdrawAccountTv.setText(DevCommonUtils.toCheckValue(withdrawAccount));
        mAwsWithdrawTimeTv.setText(DevCommonUtils.toCheckValue(time));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView, because initView writes into the bound text views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        ButterKnife.bind(this);
        initTopBar();
        initView();
    }
}
