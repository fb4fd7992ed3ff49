/*
 * Shows the outcome of a payment read from Intent extras: a status text, the course name and the
 * formatted amount, plus a button that closes the screen. It has no presenter and loads nothing,
 * so it sets its state layout to success at once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

/**
 * 支付结果: 支付状态(1 成功), 课程名与支付金额
 */
public class JyPayStatusActivity extends JiaYiBaseActivity {

    /**
     * The only status value shown as success. Any other value, including a missing extra read as
     * 0, shows failure.
     */
    private static final int PAY_STATUS_SUCCESS = 1;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_pay_status;
    }

    /**
     * No presenter is needed, because all the data arrives in the Intent.
     */
    @Override
    protected BasePresenter presenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("支付结果");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        boolean isSuccess = intent.getIntExtra(PersonalKeyConstants.PAY_STATUS, 0) == PAY_STATUS_SUCCESS;
        ((TextView) findViewById(R.id.ajps_status_tv)).setText(isSuccess ? "支付成功" : "支付失败");
        ((TextView) findViewById(R.id.ajps_course_name_tv)).setText(intent.getStringExtra(PersonalKeyConstants.COURSE_NAME));
        ((TextView) findViewById(R.id.ajps_amount_tv)).setText("支付金额：¥"
                + PriceFormatUtils.formatDoubleData(intent.getDoubleExtra(PersonalKeyConstants.PAYMENT_AMOUNT, 0)));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ajps_finish_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This screen does no loading, so both state callbacks do nothing.
     */
    @Override
    public void onStateError() {
    }

    @Override
    public void onStateEmpty() {
    }
}
