/*
 * A centred tip dialog that closes with its tv_enter button, a tap outside, or back. The
 * constructor applies the theme and full-screen flag and inflates the layout. It then binds
 * through ButterKnife, which wires tv_enter to onClick, and finally sizes and dims the window.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import meldaria.aye_aye_paste_android.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ScreenUtils;

import android.support.annotation.NonNull;

public class OfflineRevenueTipDialog extends Dialog {

    public OfflineRevenueTipDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The content view has to be set before ButterKnife.bind, because the binding looks up
        // tv_enter among the window's views and throws if it is absent.
        this.setContentView(R.layout.dialog_offline_revenue_tip);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Any exception while sizing the window is swallowed, leaving the theme's default size,
        // dim and position.
        try {
            lp.dimAmount = 0.3f;
            // Width is 86% of ScreenUtils.getScreenWidthHeight()[0], truncated to int: a value of 1080 gives 928.
            lp.width = (int) (ScreenUtils.getScreenWidthHeight()[0] * 0.86f);
            lp.x = 0;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }


    /**
     * Reached through the generated binding's debouncing listener, so a rapid double tap dismisses
     * only once.
     */
    @OnClick(R.id.tv_enter)
    public void onClick(View view) {
        if(view.getId() == R.id.tv_enter) {
            dismiss();
        }


    }

}
