/*
 * A dialog pinned to the bottom of the screen at full width that the back key and outside touches
 * cannot close; it has a close button and a confirm button. Confirming dismisses the dialog and
 * then passes the managerImei string given at construction to the callback, if there is one. The
 * show override shows each instance at most once, even after it has been dismissed.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

public class ManagerStoreDialog extends Dialog {

    @BindView(R.id.vid_close)
    RoundTextView vid_close;
    @BindView(R.id.vid_sure)
    TextView vid_sure;


    public ManagerStoreDialog(Context context, DevCallback<String> callback,String managerImei) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        //全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.dialog_manager_store);
        // Binding must follow setContentView so the annotated views exist; the two listeners below
        // dereference vid_close and vid_sure directly.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Any exception while sizing the window is swallowed, leaving the theme's default layout
        // in place.
        try {
            params.dimAmount = 0.3f;
            // Width is the first element of ScreenUtils.getScreenWidthHeight(); x = 0 with BOTTOM
            // gravity pins the window to the lower edge.
            params.width =ScreenUtils.getScreenWidthHeight()[0];
            params.x = 0;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception e) {
        }

        this.setCancelable(false);     // 防回退键
        this.setCanceledOnTouchOutside(false);    // 防点击外部

        vid_close.setOnClickListener(v->{
            onCloseClicked(v);
        });

        vid_sure.setOnClickListener(v -> {
            onSureClicked(callback,managerImei,v);
        });
    }

    private void onSureClicked(DevCallback<String> callback,String managerImei, View v) {
        // The dialog is dismissed before the callback runs; with a null callback the button only
        // closes the dialog.
        this.dismiss();
        if (callback!=null){
            callback.callback(managerImei);
        }
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Set on the first show and never cleared, so every later show call does nothing, including
     * one made after dismiss.
     */
    private boolean shown = false;
    @Override
    public void show() {
        if (!shown) {
            shown = true;
            super.show();
        }
    }


}
