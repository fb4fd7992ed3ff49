/*
 * Two-button dialog whose title and message come from chainable setters. Each button runs its
 * optional callback and then dismisses the dialog. The text is read only in onCreate, so the
 * setters must be called before the first show().
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

public class CustomDialog extends Dialog {

    private String content;
    private String title;
    private ConfirmCallback confirmCallback;
    private CancelCallback cancelCallback;

    public CustomDialog(Context context, CancelCallback cancelCallback, ConfirmCallback confirmCallback) {
        super(context, R.style.ExitDialog);
        this.cancelCallback = cancelCallback;
        this.confirmCallback = confirmCallback;
    }


    /**
     * Returns this so calls can be chained, for example new CustomDialog(ctx, null,
     * ok).setTitleText(t).setContentText(c).show().
     */
    public CustomDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    public CustomDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // Only outside touches are blocked; the back key still cancels the dialog, and
        // cancelCallback is not called in that case.
        setCanceledOnTouchOutside(false);
        TextView mTitleTv = findViewById(R.id.title);
        TextView mContentTv = findViewById(R.id.content);
        Button mConfirmBtn = (Button) findViewById(R.id.confirm);
        Button mCancleBtn = (Button) findViewById(R.id.cancle);

        mTitleTv.setText(title);
        mContentTv.setText(content);

        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either callback may be null, so a caller can pass only the one it needs.
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                dismiss();
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.confirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Called only from the cancel button, before the dialog is dismissed.
     */
    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Called only from the confirm button, before the dialog is dismissed.
     */
    public interface ConfirmCallback {
        void confirm();
    }
}
