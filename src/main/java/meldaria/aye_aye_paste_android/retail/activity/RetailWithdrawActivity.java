/*
 * Shows the retail withdrawal screen. onCreate binds the views, sets the amount input filters and
 * a text watcher, then fetches the account's withdrawal settings. The response fills the
 * certification, WeChat wallet, balance and account-id fields, and all later click handling reads
 * those fields. Every click goes through one onClick that branches by view id. Applying needs both
 * flags set and an amount from 1 to 5000 that does not exceed the balance; the amount is then
 * passed to VerificationMobileActivity. An EventBus subscription, registered in onCreate and
 * removed in onDestroy, reloads the settings when event code 111 arrives.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.WithdrawStatusBean;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailCertificationDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.retail.utils.InputRangeFilter;
import meldaria.aye_aye_paste_android.retail.utils.MoneyValueFilter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RetailWithdrawActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    /* 账号认证状态 */
    @BindView(R.id.arwl_certification_status_tv)
    TextView mArwlCertificationStatusTv;
    @BindView(R.id.arwl_a_rl)
    RelativeLayout mArwlARl;
    /* 微信钱包 */
    @BindView(R.id.arwl_wx_nick_name_tv)
    TextView mArwlWxNickNameTv;
    @BindView(R.id.arwl_b_rl)
    RelativeLayout mArwlBRl;
    /* 提现金额 */
    @BindView(R.id.arwl_sum_tv)
    TextView mArwlSumTv;
    @BindView(R.id.arwl_line_a_view)
    View mArwlLineAView;
    /* 提现金额TV */
    @BindView(R.id.arwl_withdraw_sum_tv)
    TextView mArwlWithdrawSumTv;
    /* 提现金额提示 */
    @BindView(R.id.arwl_withdraw_sum_tip_tv)
    TextView mArwlWithdrawSumTipTv;
    /* 输入提现金额 */
    @BindView(R.id.arwl_withdraw_sum_et)
    EditText mArwlWithdrawSumEt;
    @BindView(R.id.arwl_line_b_view)
    View mArwlLineBView;
    @BindView(R.id.arwl_c_rl)
    RelativeLayout mArwlCRl;
    /* 提现说明 */
    @BindView(R.id.arwl_withdraw_explain_ll)
    LinearLayout mArwlWithdrawExplainLl;
    @BindView(R.id.arwl_withdraw_explain_tv)
    TextView mArwlWithdrawExplainTv;
    /* 申请提现 */
    @BindView(R.id.arwl_apply_withdraw_tv)
    TextView mArwlApplyWithdrawTv;

    /* 账号是否认证 */
    private boolean authenticated;
    /* 是否绑定微信钱包 */
    private boolean weChatBound;
    /**
     * Set only when a response reports a bound wallet, so it stays null until then. The full name
     * is kept here, while the on-screen label shows a truncated copy.
     */
    private String weChatNickname;
    /**
     * Balance from the last successful settings response, 0 until one arrives. Before that, any
     * positive amount fails the balance check in onApplyWithdrawClick.
     */
    private double cashWithdrawal;
    /**
     * Copied from the response and sent as the "accountId" extra when the user edits the bound
     * wallet.
     */
    private int accountId;

    /**
     * Restyles and enables the apply button from the amount field alone. WithdrawSumWatcher calls
     * it on every text change. Any exception from resource lookup is printed and swallowed, so the
     * button keeps its last state.
     */
    private void updateApplyButton() {
        try {
            // Only emptiness is checked here. Balance, upper-limit and lower-limit rules run later
            // in onApplyWithdrawClick.
            if (mArwlWithdrawSumEt.getText().toString().length() == 0) {
                mArwlApplyWithdrawTv.setBackground(getResources().getDrawable(R.drawable.shape_solid_e7e7e7_corners_45px));
                mArwlApplyWithdrawTv.setTextColor(getResources().getColor(R.color.c_999999));
                mArwlApplyWithdrawTv.setClickable(false);
                mArwlApplyWithdrawTv.setEnabled(false);
            } else {
                mArwlApplyWithdrawTv.setBackground(getResources().getDrawable(R.drawable.shape_solid_333333_corners_45px));
                mArwlApplyWithdrawTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
                mArwlApplyWithdrawTv.setClickable(true);
                mArwlApplyWithdrawTv.setEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The response is bound only when ResultCode reports success; otherwise the server message is
     * toasted and the previous state stays. Network failure shows a toast, and the flags keep their
     * defaults (false, 0) until a later reload.
     */
    private void requestWithdrawStatus() {
        final HttpRequest2 url = RetailApi.getDefaultSettings();
        HttpRequest.send(url, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // The raw JSON is parsed twice: first for the result code, and only on success
                // again by Gson into the full bean.
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    WithdrawStatusBean withdrawStatusBean = new Gson().fromJson(result.toString(), WithdrawStatusBean.class);
                    bindWithdrawStatus(withdrawStatusBean);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Single entry point for loading, used by both onCreate and the EventBus handler.
     */
    private void loadWithdrawStatus() {
        requestWithdrawStatus();
    }

    /**
     * Turns the settings response into the screen labels and the four fields read by onClick and
     * onApplyWithdrawClick. The server sends the flags as integers, and any non-zero value counts
     * as true. For example, isAuthentication 0 gives the red "未实名认证" label, and a later apply
     * attempt shows dialog 111.
     */
    private void bindWithdrawStatus(WithdrawStatusBean withdrawStatusBean) {
        WithdrawStatusBean.DataBean dataBean = withdrawStatusBean.data;
        authenticated = dataBean.isAuthentication != 0;
        if (authenticated) {
            mArwlCertificationStatusTv.setText("已实名认证");
            mArwlCertificationStatusTv.setTextColor(getResources().getColor(R.color.c_282828));
        } else {
            mArwlCertificationStatusTv.setText("未实名认证");
            mArwlCertificationStatusTv.setTextColor(getResources().getColor(R.color.c_ea4f3e));
        }

        weChatBound = dataBean.isWeChatAccount != 0;
        if (weChatBound) {
            // The label truncates the nickname to 7 characters with "..." appended, while the
            // untruncated name is stored for the choice dialog.
            mArwlWxNickNameTv.setText("微信钱包(" + AppHelper.truncateWithSuffix(dataBean.weChatNickname, 7, "...") + ")");
            weChatNickname = dataBean.weChatNickname;
        } else {
            mArwlWxNickNameTv.setText("微信钱包(未设置)");
        }
        cashWithdrawal = dataBean.cashWithdrawal;
        // The balance is shown with a "¥" prefix through the shared retail price formatter.
        mArwlSumTv.setText("¥" + PriceFormatUtils.retailFormatPrice(cashWithdrawal));
        accountId = dataBean.accountId;
    }

    /**
     * The right-hand text of the top bar opens the withdrawal record list.
     */
    private void initTopBar() {
        TopViewUtils.setTitleWithRightText(mTopTitle, "提现", "提现记录");
        TopViewUtils.bindBack(mTopTitle);
        TopViewUtils.setRightClick(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onRightClick(View v) {
                ActivityNavigator.openClass(RetailWithdrawActivity.this, WithdrawRecordListActivity.class);
            }
        });
    }

    @OnClick({R.id.arwl_certification_status_tv, R.id.arwl_wx_nick_name_tv,
            R.id.arwl_withdraw_explain_ll, R.id.arwl_apply_withdraw_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Skips repeated clicks on the same view id, on top of the debouncing listener installed
        // by the view binding.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            // A certified account opens the certification screen with extra "type" 1; an
            // uncertified account opens it with no extras.
            case R.id.arwl_certification_status_tv:
                /** 账号认证状态 */
                if (authenticated) {
                    Intent intent = new Intent(this, RetailCertificationActivity.class);
                    intent.putExtra("type", 1);
                    ActivityNavigator.openIntent(this, intent);
                } else {
                    ActivityNavigator.openClass(this, RetailCertificationActivity.class);
                }
                break;
            // A bound wallet opens the choice dialog. An unbound wallet opens account setup with
            // type 113, the same screen the apply flow's dialog leads to.
            case R.id.arwl_wx_nick_name_tv:
                /** 微信钱包 */
                if (weChatBound) {
                    showWeChatChoiceDialog();
                } else {
                    Intent intent = new Intent(this, SetWithdrawAccountActivity.class);
                    intent.putExtra("type", 113);
                    ActivityNavigator.openIntent(this, intent);
                }
                break;
            case R.id.arwl_withdraw_explain_ll:
                /** 提现说明 */
                ActivityNavigator.openWebWithTitle(this, "", "https://pages.example/p/q/jt58agkn/withdraw_illustration.html");
                break;
            case R.id.arwl_apply_withdraw_tv:
                /* 申请提现 */
                onApplyWithdrawClick();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and each one returns early: certification, then wallet binding,
     * then the amount against the balance, the 5000 cap and the 1 floor. For example, with balance
     * 3000 an input of 4000 shows "请输入正确数字". With balance 8000, 6000 passes the balance check but
     * fails the cap. An input of 0.5 fails the floor.
     */
    private void onApplyWithdrawClick() {
        if (!authenticated) {
            //未认证
            new RetailCertificationDialog(this, 111, new RetailCertificationDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    ActivityNavigator.openClass(RetailWithdrawActivity.this, RetailCertificationActivity.class);
                }
            }).show();
            return;
        }

        if (!weChatBound) {
            //未设置账号
            new RetailCertificationDialog(this, 112, new RetailCertificationDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(RetailWithdrawActivity.this, SetWithdrawAccountActivity.class);
                    intent.putExtra("type", 113);
                    ActivityNavigator.openIntent(RetailWithdrawActivity.this, intent);
                }
            }).show();
            return;
        }
        //申请提现
        String withdrawSumText = mArwlWithdrawSumEt.getText().toString();
        // The button is enabled only for non-empty text, so this parse runs on whatever the input
        // filters allowed through.
        double withdrawSum = Double.valueOf(withdrawSumText);
        if (withdrawSum > cashWithdrawal) {
            showToast("请输入正确数字");
            return;
        }
        if (withdrawSum > 5000) {
            showToast("每笔提现申请至多5000元");
            return;
        }
        if (withdrawSum < 1) {
            showToast("每笔提现申请至少1元");
            return;
        }

        try {
            // The amount is parsed again and passed as a double "withdrawSum" extra. Any exception
            // here is printed, and no screen opens.
            Intent intent = new Intent(this, VerificationMobileActivity.class);
            intent.putExtra("withdrawSum", Double.valueOf(withdrawSumText));
            ActivityNavigator.openIntent(this, intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The dialog shows the nickname truncated to 4 characters. Choosing an option ignores the
     * selected value and record and always opens account setup with type 114 and the stored
     * accountId.
     */
    private void showWeChatChoiceDialog() {
        new RetailChoiceDialog(this, "微信钱包(" + AppHelper.truncateWithSuffix(weChatNickname, 4, "...") + ")"
                , new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String value, String record) {
                Intent intent = new Intent(RetailWithdrawActivity.this, SetWithdrawAccountActivity.class);
                intent.putExtra("type", 114);
                intent.putExtra("accountId", accountId);
                ActivityNavigator.openIntent(RetailWithdrawActivity.this, intent);
            }
        }).showType(5);
    }


    private void initView() {
        // The range filter allows values up to 9999, but onApplyWithdrawClick still rejects
        // anything above 5000.
        mArwlWithdrawSumEt.setFilters(new InputFilter[]{new MoneyValueFilter()
                , new InputRangeFilter(0.0, 9999.0)});

        mArwlWithdrawSumEt.addTextChangedListener(new WithdrawSumWatcher());

        // The underline is drawn by setting a flag on the text view's paint, not through a styled
        // string.
        mArwlWithdrawExplainTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_withdraw_layout);
        // Views must be bound before initTopBar and initView, because both touch the bound fields.
        ButterKnife.bind(this);
        EventBusUtils2.register(this);

        initTopBar();
        initView();
        // The first fetch starts only after EventBus registration, so a reload event cannot arrive
        // before the subscriber exists.
        loadWithdrawStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate.
        EventBusUtils2.unregister(this);
    }

    /**
     * Runs on the main thread because it can lead to view updates. Only code 111 triggers a
     * reload, and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.code == 111) {
            try {
                loadWithdrawStatus();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only onTextChanged is overridden, so the button state follows every edit, including
     * deletions that empty the field.
     */
    private class WithdrawSumWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateApplyButton();
        }
    }
}
