/*
 * Shows the outcome of a successful withdrawal: the amount and card number passed in by
 * OfflineWithdrawalActivity, plus the current time. One button closes the screen; the other opens
 * the records list in its place.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;

public class OfflineWithdrawalResultActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_see_list)
    TextView tvSeeList;

    private void initView() {
        // A missing extra yields 0, which is displayed as "0.0元"; concatenating a Double adds a
        // decimal, so 150 becomes "150.0元".
        Double amount = getIntent().getDoubleExtra("amount", 0);
        String cardNo = getIntent().getStringExtra("cardNo");

        TopViewUtils.setTitle(vidTitle, "提现结果");
        TopViewUtils.setBackButton(vidTitle);

        // The card number arrives already masked; masking it again changes nothing, because the
        // same positions are starred for the same length.
        tvAccount.setText(OfflineWithdrawalActivity.maskString(true, cardNo));
        tvMoney.setText(amount + "元");
        // The time shown is when this screen opens, not a time returned by the server.
        tvTime.setText(TimeUtils.getNowString());

        tvBack.setOnClickListener(view -> finish());
        tvSeeList.setOnClickListener(view -> {
            // Finishing after starting the list keeps this screen out of the back stack.
            startActivity(new Intent(this, OfflineRecordsActivity.class));
            finish();
        });
    }

    private void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_offline_withdrawal_result);
        ButterKnife.bind(this);

        initView();
        initData();
    }
}
