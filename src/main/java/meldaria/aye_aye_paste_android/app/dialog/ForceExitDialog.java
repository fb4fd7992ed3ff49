/*
 * Ends the session: the dialog logs the user out when it is created. Its confirm button dismisses
 * it and opens LoginActivity with the extra "type" set to 1. An optional message replaces the
 * layout's text, and outside touches do not close the dialog.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import dev.utils.common.DevCommonUtils;

public class ForceExitDialog extends Dialog {

    private Context context;

    /**
     * Null when the one-argument constructor is used.
     */
    private String message;

    public ForceExitDialog(Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
    }

    public ForceExitDialog(Context context,String message) {
        super(context, R.style.ExitDialog);
        this.message = message;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_exit);
        setCanceledOnTouchOutside(false);
        // Runs in onCreate, that is on the first show(), not at construction, so merely building
        // the dialog does not log anyone out.
        AppHelper.LogoutHelper.logout();

        final Button dialog_confirm = findViewById(R.id.dialog_confirm);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the launch, so it closes even if the launch
                // fails.
                dismiss();
                // A failure to start the login screen is only printed, and the user is left with
                // no dialog and no new screen.
                try {
                    context.startActivity(new Intent(context, LoginActivity.class).putExtra("type",1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Looked up by the generic content id in dialog_force_exit; the view keeps its layout text
        // unless a message replaces it.
        TextView tips = findViewById(R.id.content);
        // The layout's own text stays when BarUtils.y(message) is true. This is always the case with
        // the one-argument constructor.
        if (!DevCommonUtils.isEmpty(message)) {
            tips.setText(message);
        }

    }
}
