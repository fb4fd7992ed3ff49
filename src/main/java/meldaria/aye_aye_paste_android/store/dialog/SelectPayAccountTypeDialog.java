/*
 * Shows a bottom-anchored, two-choice dialog that asks, depending on the type passed in, either
 * for a payment account kind or for a delivery method, and reports the choice through
 * OnAccountSelectListener on confirm. onCreate inflates the layout and lets ButterKnife fill the
 * view fields. It then sets the texts and the default company selection, attaches the listeners
 * and styles the window. Only the company image view's selected state is read as the choice. Every
 * option tap flips both image views together, so they stay opposite from the start that
 * showContent sets. Cancel or a tap on the outer layout dismisses without a callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;

public class SelectPayAccountTypeDialog extends Dialog {


    /**
     * Values for type. They pick the prompt texts and how the selection maps to a code and a name.
     */
    public static final int TYPE_PAY_ACCOUNT = 1;
    public static final int TYPE_DELIVERY = 2;

    private int type;
    /**
     * May be null; confirm then only dismisses.
     */
    private SelectPayAccountTypeDialog.OnAccountSelectListener listener;


    public SelectPayAccountTypeDialog(Activity activity, int type, SelectPayAccountTypeDialog.OnAccountSelectListener listener) {
        super(activity, R.style.ExitDialog);
        this.type = type;
        this.listener = listener;
    }


    /**
     * Filled by ButterKnife.bind in onCreate through the generated view binding. Every field is
     * null before that, so none of the methods below may run earlier.
     */
    @BindView(R.id.dspat_cancel_tv)
    TextView mDspatCancelTv;
    @BindView(R.id.dspat_confirm_tv)
    TextView mDspatConfirmTv;
    @BindView(R.id.dspat_tip_tv)
    TextView mDspatTipTv;
    @BindView(R.id.dspat_personal_account_iv)
    ImageView mDspatPersonalAccountIv;
    @BindView(R.id.dspat_personal_account_ll)
    LinearLayout mDspatPersonalAccountLl;
    @BindView(R.id.dspat_company_account_iv)
    ImageView mDspatCompanyAccountIv;
    @BindView(R.id.dspat_company_account_ll)
    LinearLayout mDspatCompanyAccountLl;
    @BindView(R.id.dspat_rl)
    RelativeLayout mDspatRl;
    @BindView(R.id.dspat_parent_rl)
    RelativeLayout mDspatParentRl;
    @BindView(R.id.dspat_personal_account_tv)
    TextView mDspatPersonalAccountTv;
    @BindView(R.id.dspat_company_account_tv)
    TextView mDspatCompanyAccountTv;

    /**
     * Maps the selection to the code handed to the listener. For TYPE_PAY_ACCOUNT, company gives 0
     * and personal gives 1. For TYPE_DELIVERY, company gives 1 and the other option gives 2, so
     * the same company choice yields a different code per type. Any other type yields -1.
     */
    private int computeTypeCode() {
        if (type == TYPE_PAY_ACCOUNT) {
            return !mDspatCompanyAccountIv.isSelected() ? 1 : 0;
        } else if (type == TYPE_DELIVERY) {
            return !mDspatCompanyAccountIv.isSelected() ? 2 : 1;
        }
        return -1;
    }

    /**
     * Returns the label paired with computeTypeCode, read from the same company image state, so
     * code and name always describe the same option. Any other type gives an empty string.
     */
    private String computeTypeName() {
        if (type == TYPE_PAY_ACCOUNT) {
            return mDspatCompanyAccountIv.isSelected() ? "企业账户" : "个人账户";
        } else if (type == TYPE_DELIVERY) {
            return mDspatCompanyAccountIv.isSelected() ? "公司" : "现货";
        }
        return "";
    }

    private void setClickListeners() {
        mDspatParentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 拦截内容区域点击，避免关闭弹窗
        mDspatRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mDspatCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDspatConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code and name are computed at confirm time from the live selection. Without a
                // listener the dialog still closes.
                if (listener != null) {
                    listener.onAccountSelected(computeTypeCode(), computeTypeName());
                }
                dismiss();
            }
        });
        mDspatPersonalAccountIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on either view of an option swaps both selections instead of setting one.
                // So tapping the option already chosen switches to the other: with company
                // selected, a tap on the company row leaves personal selected.
                mDspatPersonalAccountIv.setSelected(!mDspatPersonalAccountIv.isSelected());
                mDspatCompanyAccountIv.setSelected(!mDspatCompanyAccountIv.isSelected());
            }
        });
        mDspatPersonalAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDspatPersonalAccountIv.setSelected(!mDspatPersonalAccountIv.isSelected());
                mDspatCompanyAccountIv.setSelected(!mDspatCompanyAccountIv.isSelected());
            }
        });
        mDspatCompanyAccountIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDspatCompanyAccountIv.setSelected(!mDspatCompanyAccountIv.isSelected());
                mDspatPersonalAccountIv.setSelected(!mDspatPersonalAccountIv.isSelected());
            }
        });
        mDspatCompanyAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDspatCompanyAccountIv.setSelected(!mDspatCompanyAccountIv.isSelected());
                mDspatPersonalAccountIv.setSelected(!mDspatPersonalAccountIv.isSelected());
            }
        });
    }

    /**
     * Company is preselected for both types, and any type other than TYPE_PAY_ACCOUNT gets the
     * delivery texts.
     */
    private void showContent() {
        if (type == TYPE_PAY_ACCOUNT) {
            mDspatCompanyAccountIv.setSelected(true);
            mDspatTipTv.setText("请选择支付账号类型");
            mDspatPersonalAccountTv.setText("个人帐户");
            mDspatCompanyAccountTv.setText("企业帐户");
        } else {
            mDspatCompanyAccountIv.setSelected(true);
            mDspatTipTv.setText("请选择发货方式");
            mDspatPersonalAccountTv.setText("现货发货");
            mDspatCompanyAccountTv.setText("公司发货");
        }
    }

    /**
     * Full screen, bottom gravity, the slide animation style, a 0.3 dim behind the dialog and full
     * width make the panel span the bottom of the screen.
     */
    private void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.push_animation_dialog_style); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        // Any exception while applying the attributes is swallowed, leaving the settings made
        // before the try in place.
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the ids exist. Binding must come before
        // showContent and setClickListeners, which dereference the bound fields.
        setContentView(R.layout.dialog_selected_pay_account_type);
        ButterKnife.bind(this);
        showContent();
        setClickListeners();
        setupWindow();
    }


    /**
     * Receives the values from computeTypeCode and computeTypeName.
     */
    public interface OnAccountSelectListener {
        void onAccountSelected(int code, String name);
    }

}
