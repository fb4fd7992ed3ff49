/*
 * Shows a centred full-screen yes/no dialog with a settable confirm label, and calls back with no
 * arguments only when confirm is pressed. The short constructor passes a fixed default label to
 * the full one. The full constructor sets up the window, binds the two buttons and wires them.
 * Both buttons dismiss the dialog, and cancel does nothing else.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.TextViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SSProjectConfirmDialog extends Dialog {

    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.vid_confirm)
    TextView vid_confirm;

    public SSProjectConfirmDialog(Context context, DevCallback<Object> callback) {
        this(context, "确认", callback);
    }

    public SSProjectConfirmDialog(Context context, String confirmText, DevCallback<Object> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        setContentView(R.layout.dialog_ss_project_confirm);
        ButterKnife.bind(this);
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f; // 指定 黑暗区域的透明度
            // Width is left as the layout gives it, unlike the bottom sheets, and gravity centres
            // the content.
            layoutParams.x = 0; // X轴坐标
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams); // 设置 布局参数
        } catch (Exception e) {
        }
        // Back presses and outside touches are ignored; only the two buttons close the dialog.
        setCancelable(false); // 是否可以 点击取消
        setCanceledOnTouchOutside(false); // 点击触摸事件 取消

        // The label replaces the layout's confirm text; the view exists here because binding
        // already ran.
        TextViewUtils.setText(vid_confirm, confirmText);

        vid_cancel.setOnClickListener(view -> dismiss());
        vid_confirm.setOnClickListener(view -> {
            dismiss();
            // A null callback only dismisses.
            if (callback != null) {
                callback.callback();
            }
        });
    }
}
