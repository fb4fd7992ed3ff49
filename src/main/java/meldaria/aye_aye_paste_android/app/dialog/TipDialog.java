/*
 * Title-and-message dialog with a confirm button and an optional cancel button. Cancel visibility
 * and button labels are set through setters that onCreate reads once, so they must be called
 * before the first show(). Confirm dismisses the dialog and then passes the clicked view to the
 * listener; cancel only dismisses.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

public class TipDialog extends Dialog {

    /**
     * Final and fixed by the constructor, unlike the button settings.
     */
    private final String title;
    private final String content;

    private View.OnClickListener confirmListener;

    /**
     * True by default, so only a setHideCancel(false) call before the first show() shows the
     * cancel button.
     */
    private boolean hideCancel = true;

    private String cancelText;

    private String confirmText;

    public TipDialog(@NonNull Context context, String title, String content, View.OnClickListener confirmListener) {
        super(context, R.style.ExitDialog);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Dismissing first means a listener that opens another dialog does so after this one has
        // started closing.
        dismiss();
        // The listener may be null, which makes confirm a plain close button.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_base_tip);
        TextView tvTitle = findViewById(R.id.title);
        TextView tvContent = findViewById(R.id.content);
        // The content view is hidden whenever ImageViewUtils.v(content) is true.
        if (DevStringUtils.isEmpty(content)) {
            // GONE also removes the view's space, so only the title and the buttons remain.
            tvContent.setVisibility(View.GONE);
        }

        Button btCancel = findViewById(R.id.bt_cancel);
        // GONE also hides any custom cancelText, so a label set while hideCancel is true is never
        // seen.
        if (hideCancel) {
            btCancel.setVisibility(View.GONE);
        }
        // The layout's default button labels stay unless ImageViewUtils.D accepts the custom text.
        if (DevStringUtils.isNotEmpty(cancelText)) {
            btCancel.setText(cancelText);
        }

        Button btConfirm = findViewById(R.id.bt_confirm);
        if (DevStringUtils.isNotEmpty(confirmText)) {
            btConfirm.setText(confirmText);
        }

        tvTitle.setText(title);
        // Still applied when the view is hidden; this has no visible effect then.
        tvContent.setText(content);

        btCancel.setOnClickListener(this::onCancelClick);
        btConfirm.setOnClickListener(this::onConfirmClick);
    }
}
