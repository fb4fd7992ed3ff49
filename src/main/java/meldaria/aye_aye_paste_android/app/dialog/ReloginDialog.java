/*
 * Forces a re-login. When created, the dialog logs out, pauses the course player if it is playing,
 * cancels the player's notifications, and sends a USER_RELOGIN event bus event. Confirm then
 * dismisses it, opens LoginActivity with the extra "type" set to 1, and finishes every other
 * activity. Outside touches do not close the dialog.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerNotification;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class ReloginDialog extends Dialog {

    /**
     * Used to launch the login screen; when it is null, the application context is used instead.
     */
    private Context context;

    public ReloginDialog(Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
    }

    public ReloginDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_relogin);
        setCanceledOnTouchOutside(false);
        // These side effects run in onCreate, on the first show(), not when the dialog is
        // constructed.
        AppHelper.LogoutHelper.logout();

        final Button dialog_confirm = findViewById(R.id.dialog_confirm);


        PlayerManager player = PlayerManager.getInstance();

        // The player is paused only when it reports playing, so an idle player is left alone.
        if (player != null && player.isPlay()) {
            player.pause();
        }
        // 停止发出音乐通知
        PlayerNotification playerNotification = PlayerNotification.getInstance();
        if (playerNotification != null) {
            playerNotification.cancelAll();
        }
        // Sent after the local logout and player stop, so subscribers run once those calls have
        // returned.
        EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.USER_RELOGIN));

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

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
                // Closes every other open activity except those of LoginActivity, so going back
                // from the login screen does not return to screens of the old session.
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            }
        });
    }
}
