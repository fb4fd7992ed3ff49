/*
 * Shows a bottom-anchored payment dialog with the order total and a choice between two bank
 * options. When showPayType is set it also offers a personal or company account choice, and it
 * reports all four values through OnPayWaySelectedListener on confirm. onCreate binds the views,
 * initView fills the total and the default selections, and setupWindow styles the window. A
 * nonzero bankType locks the bank choice; otherwise the user may switch it, and each switch
 * rewrites the total, adding freight only for the second bank option. The getters read only the
 * image views' selected states, so those states alone decide what is reported.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.TextViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.HtmlUtils;

public class SelectPayWayDialog extends Dialog implements View.OnClickListener {
    /**
     * 0 leaves the bank choice open, 1 locks the first option, and any other value locks the
     * second.
     */
    private int bankType;
    /**
     * The base total. freight is added to it only when the second bank option is selected.
     */
    private double amount;
    private double freight;
    private boolean showPayType;
    /**
     * True when bankType is nonzero. Set once in the constructor and read by initView.
     */
    private boolean bankLocked;

    private OnPayWaySelectedListener listener;

    public SelectPayWayDialog(Activity activity, boolean showPayType, double amount, double freight, int bankType, OnPayWaySelectedListener listener) {
        super(activity, R.style.ExitDialog);
        this.bankType = bankType;
        this.amount = amount;
        this.freight = freight;
        this.showPayType = showPayType;
        this.bankLocked = bankType != 0;
        this.listener = listener;
    }

    @BindView(R.id.dspw_title_tv)
    TextView mDspwTitleTv;
    @BindView(R.id.dspw_amount_tv)
    TextView mDspwAmountTv;
    @BindView(R.id.dspw_bank_tip_tv)
    TextView mDspwBankTipTv;
    @BindView(R.id.dspw_support_bank_tv)
    TextView mDspwSupportBankTv;
    @BindView(R.id.dspw_jh_iv)
    ImageView mDspwJhIv;
    @BindView(R.id.dspw_jh_tv)
    TextView mDspwJhTv;
    @BindView(R.id.dspw_jh_ll)
    LinearLayout mDspwJhLl;
    @BindView(R.id.dspw_no_jh_iv)
    ImageView mDspwNoJhIv;
    @BindView(R.id.dspw_no_jh_tv)
    TextView mDspwNoJhTv;
    @BindView(R.id.dspw_no_jh_ll)
    LinearLayout mDspwNoJhLl;
    @BindView(R.id.dspw_tip_tv)
    TextView mDspwTipTv;
    @BindView(R.id.dspw_personal_account_iv)
    ImageView mDspwPersonalAccountIv;
    @BindView(R.id.dspw_personal_account_tv)
    TextView mDspwPersonalAccountTv;
    @BindView(R.id.dspw_personal_account_ll)
    LinearLayout mDspwPersonalAccountLl;
    @BindView(R.id.dspw_company_account_iv)
    ImageView mDspwCompanyAccountIv;
    @BindView(R.id.dspw_company_account_tv)
    TextView mDspwCompanyAccountTv;
    @BindView(R.id.dspw_company_account_ll)
    LinearLayout mDspwCompanyAccountLl;
    @BindView(R.id.dspw_confirm_tv)
    TextView mDspwConfirmTv;
    @BindView(R.id.dspw_cancel_tv)
    TextView mDspwCancelTv;
    @BindView(R.id.dspw_ll)
    LinearLayout mDspwLl;
    @BindView(R.id.dspw_parent_rl)
    RelativeLayout mDspwParentRl;
    @BindView(R.id.dspw_pay_type_ll)
    LinearLayout mDspwPayTypeLl;
    @BindView(R.id.dspw_bank_tip_b_tv)
    TextView mDspwBankTipBTv;
    @BindView(R.id.dspw_amount_ll)
    LinearLayout mDspwAmountLl;

    /**
     * Sets both account image states and gives the chosen label the selected color and the other
     * the unselected color, so exactly one account option is marked.
     */
    private void setAccountType(boolean isPersonal) {
        mDspwPersonalAccountIv.setSelected(isPersonal);
        mDspwPersonalAccountTv.setTextColor(UiUtils.getColor(mDspwPersonalAccountIv.isSelected() ? R.color.c_29cda0 : R.color.c_999999));
        mDspwCompanyAccountIv.setSelected(!isPersonal);
        mDspwCompanyAccountTv.setTextColor(UiUtils.getColor(!mDspwCompanyAccountIv.isSelected() ? R.color.c_999999 : R.color.c_29cda0));
    }

    /**
     * Same pattern for the two bank options. onClick pairs it with updateAmount so the total
     * matches the selection.
     */
    private void setBankType(boolean isGeneral) {
        mDspwJhIv.setSelected(isGeneral);
        mDspwJhTv.setTextColor(UiUtils.getColor(mDspwJhIv.isSelected() ? R.color.c_29cda0 : R.color.c_999999));
        mDspwNoJhIv.setSelected(!isGeneral);
        mDspwNoJhTv.setTextColor(UiUtils.getColor(!mDspwNoJhIv.isSelected() ? R.color.c_999999 : R.color.c_29cda0));
    }

    /**
     * Only 1 or 2 can come back, decided by the first bank image view. For example, a lock with
     * bankType 3 selects the second view, so this returns 2.
     */
    private int getBankCode() {
        return mDspwJhIv.isSelected() ? 1 : 2;
    }

    private String getBankName() {
        return mDspwJhIv.isSelected() ? "建设银行" : "非建设银行";
    }

    /**
     * Company selected gives 0, otherwise 1. initView preselects company, so 0 is reported even
     * when showPayType is false and the account row is hidden.
     */
    private int getAccountCode() {
        return !mDspwCompanyAccountIv.isSelected() ? 1 : 0;
    }

    private String getAccountName() {
        return mDspwCompanyAccountIv.isSelected() ? "企业账户" : "个人账户";
    }

    /**
     * The first total text uses the raw double string, so amount 12.5 shows ¥12.5, without freight
     * and without PriceFormatUtils. Only updateAmount formats the number.
     */
    private void initView() {
        TextViewUtils.setHtmlText(
                mDspwAmountTv,
                "合计（含运费）：" + HtmlUtils.addHtmlColor("¥" + amount, "#E93E3E")
        );
        mDspwPayTypeLl.setVisibility(showPayType ? View.VISIBLE : View.GONE);
        mDspwCompanyAccountIv.setSelected(true);
        mDspwCompanyAccountTv.setTextColor(UiUtils.getColor(mDspwCompanyAccountIv.isSelected() ? R.color.c_29cda0 : R.color.c_999999));
        // A locked bank choice disables both bank views and makes them unclickable, so their taps
        // never reach onClick and confirm reports the preset selection.
        if (bankLocked) {
            mDspwJhIv.setClickable(false);
            mDspwJhIv.setEnabled(false);
            mDspwJhTv.setClickable(false);
            mDspwJhTv.setEnabled(false);
            mDspwNoJhIv.setClickable(false);
            mDspwNoJhIv.setEnabled(false);
            mDspwNoJhTv.setClickable(false);
            mDspwNoJhTv.setEnabled(false);
            // bankType 1 keeps the base total. Any other locked value selects the second option
            // and adds freight: amount 100 with freight 8 shows 108, formatted by
            // PriceFormatUtils.
            if (bankType == 1) {
                mDspwJhIv.setSelected(true);
                mDspwJhTv.setTextColor(UiUtils.getColor(R.color.c_29cda0));
            } else {
                mDspwNoJhIv.setSelected(true);
                mDspwNoJhTv.setTextColor(UiUtils.getColor(R.color.c_29cda0));
                updateAmount(false);
            }
        } else {
            // Open choice: the first bank option starts selected, and the initial total stays
            // without freight until the user picks the second option.
            mDspwJhIv.setClickable(true);
            mDspwJhIv.setEnabled(true);
            mDspwJhTv.setClickable(true);
            mDspwJhTv.setEnabled(true);
            mDspwNoJhIv.setClickable(true);
            mDspwNoJhIv.setEnabled(true);
            mDspwNoJhTv.setClickable(true);
            mDspwNoJhTv.setEnabled(true);
            mDspwJhIv.setSelected(true);
            mDspwJhTv.setTextColor(UiUtils.getColor(R.color.c_29cda0));
        }
    }


    /**
     * Full screen, bottom gravity, the slide animation style, a 0.3 dim and full width; an
     * exception while applying the attributes is swallowed.
     */
    private void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.push_animation_dialog_style); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * true shows amount alone and false shows amount plus freight, so amount 100 with freight 8
     * gives 100 or 108 before formatting. The local variable shadows the field, which keeps its
     * base value, so repeated switches never add freight twice.
     */
    private void updateAmount(boolean isBank) {
        double amount = isBank ? this.amount : this.amount + this.freight;
        TextViewUtils.setHtmlText(
                mDspwAmountTv,
                "合计（含运费）：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(amount), "#E93E3E")
        );
    }

    /**
     * ButterKnife routes taps on each listed id to onClick. dspw_ll has no case below, so a tap on
     * it does nothing. The bank option row layouts are not listed, so only their image and text
     * views react.
     */
    @OnClick({
            R.id.dspw_cancel_tv,
            R.id.dspw_jh_iv,
            R.id.dspw_jh_tv,
            R.id.dspw_no_jh_iv,
            R.id.dspw_no_jh_tv,
            R.id.dspw_support_bank_tv,
            R.id.dspw_personal_account_iv,
            R.id.dspw_personal_account_tv,
            R.id.dspw_company_account_iv,
            R.id.dspw_company_account_tv,
            R.id.dspw_confirm_tv,
            R.id.dspw_parent_rl,
            R.id.dspw_ll
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dspw_support_bank_tv:
                // Opens a web page with an empty title in the app's current activity; the dialog
                // stays open.
                ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, "", "https://pages.example/m/85ff62/");
                break;
            case R.id.dspw_company_account_iv:
            case R.id.dspw_company_account_tv:
                setAccountType(false);
                break;
            case R.id.dspw_personal_account_iv:
            case R.id.dspw_personal_account_tv:
                setAccountType(true);
                break;
            case R.id.dspw_jh_iv:
            case R.id.dspw_jh_tv:
                setBankType(true);
                updateAmount(true);
                break;
            case R.id.dspw_no_jh_iv:
            case R.id.dspw_no_jh_tv:
                setBankType(false);
                updateAmount(false);
                break;
            case R.id.dspw_cancel_tv:
            case R.id.dspw_parent_rl:
                dismiss();
                break;
            case R.id.dspw_confirm_tv:
                if (getBankCode() == 0) {
                    ToastUtils.showShort("请选择支付银行");
                    return;
                } else {
                    // The listener gets the account code and name, then the bank code and name,
                    // all read from the current image states. The dialog closes whether or not a
                    // listener is set.
                    if (listener != null) {
                        listener.onPaySelected(getAccountCode(), getAccountName(), getBankCode(), getBankName());
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initView, which
        // dereferences the bound fields.
        setContentView(R.layout.dialog_selected_pay_way);
        ButterKnife.bind(this);
        initView();
        setupWindow();
    }

    /**
     * payType is 0 for company or 1 for personal; bankType is 1 or 2, as returned by getBankCode.
     */
    public interface OnPayWaySelectedListener {
        void onPaySelected(int payType, String payTypeName, int bankType, String bankName);
    }

}
