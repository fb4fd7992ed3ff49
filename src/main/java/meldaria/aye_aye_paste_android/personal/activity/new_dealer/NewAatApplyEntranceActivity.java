/*
 * Shows the dealer-application entry screen with three options, each shown or hidden by the
 * current agent's state: level above 4, user type, and whether the agent info is complete. Tapping
 * the first two options opens AgencyRegisterATActivity with a different "type" extra. The third
 * option opens the confirm screen for a pending application if there is one; otherwise it opens
 * one of two become-dealer screens, chosen by user type. Taps reach onClick through the binding's
 * listeners, and fast repeats on the same view are dropped.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.login.AgencyRegisterATActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

/**
 * detail:新经销商申请入口
 */
public class NewAatApplyEntranceActivity extends BaseActivity {

    /**
     * The first entry opens the registration screen with type 2; initView sets whether it is
     * visible.
     */
    @BindView(R.id.anaae_apply_aitiao_aat_tv)
    TextView getmAnaaeApplyAiTiaoAatTv;
    @BindView(R.id.anaae_apply_aat_tv)
    TextView mAnaaeApplyAatTv;
    @BindView(R.id.anaae_apply_new_aat_tv)
    TextView mAnaaeApplyNewAatTv;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "经销商申请");
        TopViewUtils.setBackClick(mTopTitle);
    }

    private void initView() {
        //经销商级别大于4才显示爱条经销商申请入口
        getmAnaaeApplyAiTiaoAatTv.setVisibility(AgentInfoUtils.getAgentLevel() > 4 ? View.VISIBLE : View.GONE);
        //用户类型为2时隐藏AAT申请入口
        mAnaaeApplyAatTv.setVisibility(TextUtils.equals("2", PreDealUtils.withUserType("")) ? View.GONE : View.VISIBLE);

        // Hidden once AgentInfoUtils reports the agent info complete, so this option is offered
        // only while it is incomplete.
        mAnaaeApplyNewAatTv.setVisibility(AgentInfoUtils.isAgentInfoComplete() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.anaae_apply_aitiao_aat_tv, R.id.anaae_apply_aat_tv, R.id.anaae_apply_new_aat_tv})
    @Override
    public void onClick(View view) {
        // BaseActivity handles the tap first; then ClickUtils drops a second tap on the same view
        // id that comes too soon after the first.
        super.onClick(view);
        if (ClickUtils.isFastDoubleClick(view.getId())) { // 防止双击过快
            return;
        }
        switch (view.getId()) {
            case R.id.anaae_apply_aitiao_aat_tv:
                // The "type" extra, 2 here and 1 in the next case, tells the same registration
                // screen which entry the user chose.
                ActivityNavigator.openIntent(this, new Intent(this, AgencyRegisterATActivity.class).putExtra("type", 2));
                break;
            case R.id.anaae_apply_aat_tv:
                ActivityNavigator.openIntent(this, new Intent(this, AgencyRegisterATActivity.class).putExtra("type", 1));
                break;
            case R.id.anaae_apply_new_aat_tv:
                // A pending application takes precedence: the user goes to confirm it by its id,
                // and neither become-dealer screen opens.
                if (AgentInfoUtils.isAgentApplying()) {
                    ActivityNavigator.openConfirmApplyInfo(this, AgentInfoUtils.getAgentApplyId());
                    return;
                }
                // Same user-type test as initView: "2" opens the old-dealer conversion screen and
                // any other value opens the plain one; both open from
                // BaseApplication.currentActivity rather than this.
                if (TextUtils.equals("2", PreDealUtils.withUserType(""))) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, OldDealerBeNewDealerActivity.class);
                } else {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, BeNewDealerActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_aat_apply_entrance);
        // Binding must follow setContentView and precede initView, which reads the bound fields
        // and would otherwise find them null.
        ButterKnife.bind(this);

        initView();
        initTopTitle();

    }

}
