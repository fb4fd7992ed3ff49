/*
 * Shows the wallet balance and the withdrawable balance passed in by the caller, and opens either
 * the balance list or the withdrawal method screen. Nothing is fetched here; both amounts come
 * from intent extras.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 钱包余额：余额与可提现余额，进入余额明细和提现方式
 */
public class BalanceActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ab_balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.ab_can_tixian_tv)
    TextView mCanTixianTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "余额");
        TopViewUtils.initBack(mTopTitle);
        String balance = getIntent().getStringExtra("钱包余额");
        String canTixian = getIntent().getStringExtra("banlance_can_tixian");
        // A missing or empty extra shows "0.00" instead of blank text; e.g. no extra gives "0.00",
        // while "12.50" shows as "12.50".
        mBalanceTv.setText(TextUtils.isEmpty(balance) ? "0.00" : balance);
        // Uses the same fallback for the withdrawable amount and adds a label and currency sign,
        // e.g. "可提现余额：¥0.00".
        mCanTixianTv.setText("可提现余额：¥" + (TextUtils.isEmpty(canTixian) ? "0.00" : canTixian));
    }

    @OnClick({R.id.ab_list_rl, R.id.ab_tixian_rl})
    public void onRowClicked(View view) {
        // Both rows share this handler; the view id picks where to go, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.ab_list_rl:
                ActivityNavigator.openClass(this, BalanceListActivity.class);
                break;
            case R.id.ab_tixian_rl:
                ActivityNavigator.openClass(this, TixianmethodActivity.class);
                break;
        }
    }
}
