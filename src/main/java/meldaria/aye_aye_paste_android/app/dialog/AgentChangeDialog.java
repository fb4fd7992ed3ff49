/*
 * Shows a notice with caller-supplied text and logs the user out as soon as the dialog is created,
 * before any tap. Its confirm button opens LoginActivity with the extra "type" set to 1. The
 * launch uses the stored context, or the application context when that is null. Outside touches do
 * not close it.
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
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.login.LoginActivity;

public class AgentChangeDialog extends Dialog {

    /**
     * Context that the login screen is started from; it is also checked for being a LoginActivity
     * when the launch flags are chosen.
     */
    private Context context;

    private TextView content;

    private String arg_content;

    public AgentChangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AgentChangeDialog(Context context, String arg_content) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.arg_content = arg_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agent_change);
        setCanceledOnTouchOutside(false);

        AppHelper.LogoutHelper.logout();

        final Button dialog_confirm = findViewById(R.id.dialog_confirm);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("type", 1);
                // Any context other than a LoginActivity, null included, gets
                // FLAG_ACTIVITY_NEW_TASK, because starting an activity from a non-Activity context
                // needs it.
                if (!(context instanceof LoginActivity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (context == null) {
                    BaseApplication.getAppContext().startActivity(intent);
                } else {
                    context.startActivity(intent);
                }

            }
        });
        content = (TextView) findViewById(R.id.dialog_content);
        content.setText(arg_content);
    }
}
