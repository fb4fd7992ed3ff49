/*
 * Bottom-anchored, full-width dialog for a store audit decision that shows either the agree panel
 * or the reject panel with a reason field. The constructor inflates the layout, binds the three
 * fields and both buttons through ButterKnife, sizes the window, and then picks the panel from
 * isAgree. The binding must run before the visibility calls, or the fields are still null.
 * tv_enter dismisses and passes the field's text to OnRejectReasonListener; tv_cancel only
 * dismisses.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.ScreenUtils;

import android.support.annotation.NonNull;

public class OfflineStoreAuditDialog extends Dialog {

    @BindView(R.id.lay_no_agree)
    LinearLayout layNoAgree;
    @BindView(R.id.lay_agree)
    FrameLayout layAgree;
    @BindView(R.id.edt_no_agree)
    EditText edtNoAgree;
    private Context context;
    /**
     * May be null, in which case confirming only closes the dialog.
     */
    private OnRejectReasonListener listener;
    public OfflineStoreAuditDialog(@NonNull Context context, boolean isAgree, OnRejectReasonListener listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.dialog_offline_store_audit);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Any exception while sizing is swallowed, leaving the theme's layout and position.
        try {
            lp.dimAmount = 0.3f;
            // Spans the full ScreenUtils.getScreenWidthHeight()[0] width, unlike the tip dialog's 86%.
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // Exactly one panel is visible: true shows layAgree, and false shows layNoAgree.
        layAgree.setVisibility(isAgree ? View.VISIBLE:View.GONE);
        layNoAgree.setVisibility(isAgree ? View.GONE:View.VISIBLE);
        this.listener = listener;
    }
    @OnClick({R.id.tv_enter, R.id.tv_cancel})
    public void onClick(View view) {
          // When ClickUtils.isFastDoubleClick returns true for this id, the click is ignored and neither branch runs.
          if(ClickUtils.isFastDoubleClick(view.getId())) {return;}
        switch (view.getId()) {

            case R.id.tv_enter:
                // The dialog is dismissed before the callback runs. The text of edtNoAgree is
                // still read afterwards and is passed in agree mode too, where the field is
                // hidden.
                dismiss();
                if(listener != null) {
                    listener.onRejectConfirmed(edtNoAgree.getText().toString());
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }

    }
    public interface OnRejectReasonListener {
        /**
         * reason is the raw text of edtNoAgree and may be empty; no trimming or validation happens
         * here.
         */
        void onRejectConfirmed(String reason);
    }
}
