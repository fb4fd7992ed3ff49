/*
 * Shows a bottom sheet with three share targets and a cancel button, and reports the chosen target
 * to a listener as a number. onCreate inflates and binds the views. It then sets the window to
 * full width at the bottom of the screen and wires the buttons. Every button dismisses the dialog.
 * Each of the three share buttons first passes 1, 2 or 3 to the listener, if one was supplied,
 * while cancel reports nothing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShareDialog extends Dialog {

    private Activity mActivity;

    /**
     * May be null, in which case the share buttons only dismiss the dialog.
     */
    private OnConfirmListener mConfirmListener;

    @BindView(R.id.ds_wx_tv)
    TextView mDsWxTv;
    @BindView(R.id.ds_qq_tv)
    TextView mDsQqTv;
    @BindView(R.id.ds_la_tv)
    TextView mDsLaTv;
    @BindView(R.id.ds_cancel_tv)
    TextView mDsCancelTv;

    public interface OnConfirmListener {
        /**
         * Receives 1, 2 or 3 for the first, second and third share button. It is called before the
         * dialog is dismissed.
         */
        void confirm(int type);
    }

    public ShareDialog(Activity activity, OnConfirmListener onConfirmListener) {
        super(activity, R.style.Theme_Light_FullScreenDialogActA);
        this.mActivity = activity;
        this.mConfirmListener = onConfirmListener;
    }

    /**
     * Each share handler calls the listener before dismiss(), so the listener runs while the
     * dialog is still showing.
     */
    private void initListener() {
        mDsCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDsWxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信
                if (mConfirmListener != null) {
                    mConfirmListener.confirm(1);
                }
                dismiss();
            }
        });
        mDsQqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //QQ
                if (mConfirmListener != null) {
                    mConfirmListener.confirm(2);
                }
                dismiss();
            }
        });
        mDsLaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third share target, reported as 3.
                if (mConfirmListener != null) {
                    mConfirmListener.confirm(3);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        // The status bar stays hidden behind the sheet.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Failures while changing the window attributes are ignored, which leaves the theme's
        // default layout.
        try {
            layoutParams.dimAmount = 0.3f;
            // The sheet spans the width at the screen bottom.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.x = 0;
            // Anchors the sheet to the bottom edge, where RuleDialog centres its window instead.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        // Taps outside are ignored, so the sheet closes through one of its four buttons or the
        // back key.
        setCanceledOnTouchOutside(false);

        // Both steps rely on ButterKnife.bind having run above.
        initView();
        initListener();
    }
}
