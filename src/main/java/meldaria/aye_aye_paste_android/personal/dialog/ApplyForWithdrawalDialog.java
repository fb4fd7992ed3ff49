/*
 * Shows a full-width dialog at the bottom of the screen with bankCode and number, and a copy
 * button that puts the number on the clipboard. Everything, from layout to click handlers, is set
 * up in the constructor, so the shown values are fixed when the dialog is built.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.TextViewUtils;

import android.support.annotation.NonNull;

public class ApplyForWithdrawalDialog extends Dialog {


    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_band_number)
    TextView tv_band_number;
    @BindView(R.id.tv_copy)
    TextView tv_copy;

    public ApplyForWithdrawalDialog(@NonNull Context context,String bankCode,String number) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // The full-screen window flag is set before setContentView, as with other window setup
        // done ahead of the content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_apply_forwith_drawable);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Any exception from adjusting the window attributes is swallowed, so the dialog still
        // shows with its default placement.
        try {
            wl.dimAmount = 0.3f;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.x = 0;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }catch (Exception e){}
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        tv_close.setOnClickListener(this::onCloseClicked);
        TextViewUtils.setText(tv_name,bankCode);
        TextViewUtils.setText(tv_band_number,number);
        // The lambda captures the constructor's context and number, so the copy always uses the
        // values given at construction.
        tv_copy.setOnClickListener(v -> {
            onCopyClicked(context,number,v);
        });
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private static void onCopyClicked(Context context,String number,View v) {
        AppHelper.copyToClipboardWithMessage(context, number, "复制成功");
    }
}
