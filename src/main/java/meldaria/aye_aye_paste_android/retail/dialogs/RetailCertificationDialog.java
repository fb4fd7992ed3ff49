/*
 * Shows a confirm dialog whose picture, title, hint and button text are chosen by an integer type,
 * and calls ConfirmListener.confirm() when the button is tapped. The constructor only stores type,
 * context and listener. onCreate sets the layout, binds the views and fills the content, then
 * sizes the window and wires the clicks. Because of that order, the bound view fields stay null
 * until the dialog is first shown.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.NiceImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

public class RetailCertificationDialog extends Dialog {

    @BindView(R.id.drc_top_iv)
    NiceImageView mDrcTopIv;
    @BindView(R.id.drc_title_iv)
    TextView mDrcTitleIv;
    @BindView(R.id.drc_hint_iv)
    TextView mDrcHintIv;
    @BindView(R.id.drc_confirm_tv)
    TextView mDrcConfirmTv;
    @BindView(R.id.drc_rl)
    RelativeLayout mDrcRl;
    @BindView(R.id.drc_cancel_iv)
    ImageView mDrcCancelIv;

    /**
     * Read only by fillContent; 111 and 112 select texts, and any other value leaves the layout's
     * defaults.
     */
    private int type;

    private ConfirmListener listener;
    private Context context;

    public RetailCertificationDialog(Context context, int type, ConfirmListener listener) {
        super(context, R.style.ExitDialog);
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_retail_certification);
        ButterKnife.bind(this);
        // Outside taps do not close it, but setCancelable is not called, so the back key still
        // can.
        setCanceledOnTouchOutside(false);

        fillContent();
        configureWindow();
        bindListeners();
    }

    private void bindListeners() {
        mDrcConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm() runs before dismiss(), so the listener sees the dialog still showing;
                // listener must be non-null here.
                listener.confirm();
                dismiss();
            }
        });
        mDrcCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Full width with a 0.3 dim; no gravity is set, so placement comes from the ExitDialog style.
     * Exceptions are swallowed, leaving the style's attributes in place.
     */
    private void configureWindow() {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();

        try {
            lp.dimAmount = 0.3f;  //背景暗淡程度
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            w.setAttributes(lp);
        } catch (Exception e) {

        }
    }

    private void fillContent() {
        switch (this.type) {
            // 微信授权
            case 112:
                setContent(R.drawable.me_income_certification_popup, "- 微信授权 -",
                        "请设置您的提现账户，当前仅支持 提现至微信钱包",
                        "点击授权");
                break;
            // 实名认证
            case 111:
                setContent(R.drawable.me_income_certification_popup, "- 实名认证 -",
                        "根据国家相关法律规定，您需要完成 实名认证才能够使用提现功能",
                        "立即认证");
                break;
            // Unknown types skip setContent, so the picture and texts from the layout file are
            // shown unchanged.
            default:
                break;
        }
    }

    /**
     * topIv is a drawable resource id; each string passes through DevCommonUtils.toCheckValue
     * before it is displayed.
     */
    private void setContent(int topIv, String titleStr, String hintStr, String confirmStr) {
        mDrcTopIv.setImageResource(topIv);
        mDrcTitleIv.setText(DevCommonUtils.toCheckValue(titleStr));
        mDrcHintIv.setText(DevCommonUtils.toCheckValue(hintStr));
        mDrcConfirmTv.setText(DevCommonUtils.toCheckValue(confirmStr));
    }

    public interface ConfirmListener {
        void confirm();
    }

}
