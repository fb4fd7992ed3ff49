/*
 * Shows a title and a message that neither the back key nor an outside touch can close, so confirm
 * is the only way out for the user. Every dismiss, from the button or from other code, then calls
 * the callback with null.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

public class CallbackTipDialog extends Dialog {

    private String title;
    private String content;
    private DevCallback<Object> callback;
    private Context context;

    public CallbackTipDialog(Context context, String title, String content, DevCallback<Object> callback) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss() on every dismissal, not only from the button; the argument is
        // always null, so the callback carries only the signal that the dialog closed.
        callback.callback(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_lading);
        // Together with the next line, this makes the confirm button the only user path to the
        // callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        final Button dialog_confirm = findViewById(R.id.dialog_confirm);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tips = findViewById(R.id.content);
        TextView tv_title = findViewById(R.id.title);
        tv_title.setText(title);
        tips.setText(content);

    }
}
