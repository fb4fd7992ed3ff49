/*
 * Shows the logged-in agent's name and level from AgentInfoUtils and lets them apply for level 1
 * or level 3 through two radio buttons. onCreate enables each button only for the current levels
 * it allows. onApplyClicked maps the checked button to its level number and asks for confirmation
 * in a BaseDialog. Only the right-hand dialog button posts the application, and the server's
 * message is shown for any reply.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

/**
 * 我的升级（艾条）：当前会员等级，可申请升级为更高等级（经销商1 > 钻石会员3 > 金卡会员4）
 */
public class NewATMyUpgradeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aamu_name_tv)
    TextView mNameTv;
    @BindView(R.id.aamu_level_tv)
    TextView mLevelTv;
    @BindView(R.id.aamu_level_rg)
    RadioGroup mLevelRg;
    @BindView(R.id.aamu_dealer_rb)
    RadioButton mDealerRb;
    @BindView(R.id.aamu_diamond_rb)
    RadioButton mDiamondRb;

    /**
     * Parsed from the stored agentLevel string. Integer.parseInt throws if that string is null or
     * not a number, so this screen depends on a numeric value being stored.
     */
    private int agentLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_at_my_upgrade);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "我的升级");
        TopViewUtils.initBack(mTopTitle);
        RetailTokenBean.DataBean.MoxaStickLoginResult info = AgentInfoUtils.loadAgentInfo().moxaStickLoginResult;
        agentLevel = Integer.parseInt(info.agentLevel);
        mNameTv.setText(info.realName);
        mLevelTv.setText(AgentInfoUtils.getRetailTypeName(agentLevel));
        // 只能申请比当前更高的等级；普通用户为 0
        mDealerRb.setEnabled(agentLevel != 1);
        mDiamondRb.setEnabled(agentLevel == 0 || agentLevel == 4);
    }

    @OnClick(R.id.aamu_apply_btn)
    public void onApplyClicked(View view) {
        final int level;
        // When no button is checked, getCheckedRadioButtonId returns -1, which matches neither id
        // and falls through to the prompt below.
        if (mLevelRg.getCheckedRadioButtonId() == R.id.aamu_dealer_rb) {
            level = 1;
        } else if (mLevelRg.getCheckedRadioButtonId() == R.id.aamu_diamond_rb) {
            level = 3;
        } else {
            showToast("请勾选申请的等级");
            return;
        }
        new BaseDialog(mContext, "确认提交申请", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // level is final so the nested dialog and HTTP callbacks can capture it.
                HttpRequest.post(ApiRequests.applyAgentUpgrade(level), new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        showToast("升级申请失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        // The reply's message is shown whether the application succeeded or not;
                        // nothing else on screen changes.
                        showToast(MessageCode.parse(response.toString()).getMsg());
                    }
                });
            }
        }).show();
    }
}
