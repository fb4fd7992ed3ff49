/*
 * Shows a full-screen, bottom-anchored sheet of actions for one pack entry and reports the chosen
 * action through a callback. The constructor sets up the window and binds the views with
 * ButterKnife. It then picks which actions are visible from the entry's state and
 * activityTimeStatus, and wires each button to dismiss the dialog before calling back with the
 * entry and an integer action code.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSPackList;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SSPackOperateDialog extends Dialog {

    @BindView(R.id.vid_edit)
    LinearLayout vid_edit;
    @BindView(R.id.vid_copy)
    TextView vid_copy;
    @BindView(R.id.vid_close)
    LinearLayout vid_close;
    @BindView(R.id.vid_cancel)
    TextView vid_cancel;

    public SSPackOperateDialog(Context context, SSPackList.ListBean listBean, DevCallback<SSPackList.ListBean> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        setContentView(R.layout.dialog_ss_pack_operate);
        // Binding must follow setContentView, because the lookup searches the view tree the layout
        // has just filled; the visibility and listener code below needs these fields set.
        ButterKnife.bind(this);
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f; // 指定 黑暗区域的透明度
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 指定 布局 宽度
            layoutParams.x = 0; // X轴坐标
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams); // 设置 布局参数
        } catch (Exception e) {
        }
        // Only the buttons close the dialog; back presses and outside touches do nothing.
        setCancelable(false); // 是否可以 点击取消
        setCanceledOnTouchOutside(false); // 点击触摸事件 取消
        // Example: state 1 with activityTimeStatus 2 shows edit and hides close,
        // activityTimeStatus 1 shows both, and state 0 or activityTimeStatus 3 hides both. Copy
        // and cancel are never hidden here.
        if (listBean.state == 0 || listBean.activityTimeStatus == 3) {
            ViewHelper.get().setVisibilitys(false, vid_edit, vid_close);
        } else {
            ViewHelper.get().setVisibilitys(true, vid_edit).setVisibilitys(listBean.activityTimeStatus == 1, vid_close);
        }
        // Codes sent with the entry are 1 for edit, 2 for copy and 3 for close; cancel only
        // dismisses, and a null callback just closes.
        vid_edit.setOnClickListener(view -> {
            dismiss();
            if (callback != null) {
                callback.callback(listBean, 1);
            }
        });
        vid_copy.setOnClickListener(view -> {
            dismiss();
            if (callback != null) {
                callback.callback(listBean, 2);
            }
        });
        vid_close.setOnClickListener(view -> {
            dismiss();
            if (callback != null) {
                callback.callback(listBean, 3);
            }
        });
        vid_cancel.setOnClickListener(view -> dismiss());
    }

}
