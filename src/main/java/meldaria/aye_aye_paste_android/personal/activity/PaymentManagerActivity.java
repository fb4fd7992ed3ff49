/*
 * Shows a payment settings screen under a title bar with a back action. It has two rows: one opens
 * the pay-password change screen and the other opens the forgotten-pay-password screen.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 支付管理：修改支付密码、忘记支付密码
 */
public class PaymentManagerActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_manager);
        // Binding must follow setContentView because the title bar is looked up in the inflated
        // layout; the title calls below would otherwise get a null view.
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "支付管理");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick({R.id.apm_modify_rl, R.id.apm_forget_rl})
    public void onRowClicked(View view) {
        // Views with any id other than the two rows fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.apm_modify_rl:
                ActivityNavigator.openClass(this, ModifyPassWordActivity.class);
                break;
            case R.id.apm_forget_rl:
                ActivityNavigator.openClass(this, ForgetPayPasswordActivity.class);
                break;
        }
    }
}
