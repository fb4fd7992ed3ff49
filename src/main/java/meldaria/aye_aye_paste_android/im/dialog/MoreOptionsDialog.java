/*
 * Shows a full-width menu that drops from the top of the screen, with four entries: start a group
 * chat, add friends, scan a code and contact customer service. Each click dismisses the dialog,
 * records a tracking event through TrackUtils and then opens its target. The window is positioned
 * and animated after all click handlers are set. The caller's dismiss listener fires on every
 * dismiss, both from item clicks and from a back press.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.activity.AddFriendsActivity;
import meldaria.aye_aye_paste_android.im.activity.CreateGroupActivity;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;

/**
 * detail: 更多操作弹框 - Dialog
 */
public class MoreOptionsDialog extends Dialog {

    /**
     * Used by every click handler to start screens and show toasts.
     */
    private Activity activity;

    public MoreOptionsDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        super(activity, R.style.Theme_Light_FullScreenDialogOperate);
        this.activity = activity;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.pop_im_other);

        // Each handler dismisses first, then records the click, then navigates.
        this.findViewById(R.id.pio_group_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // [事件统计]: 发起群聊
                TrackUtils.laiaiFunctionBtnClick("聊天", "发起群聊");

                ActivityNavigator.openClass(activity, CreateGroupActivity.class);
            }
        });

        this.findViewById(R.id.pio_add_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // [事件统计]: 添加好友
                TrackUtils.laiaiFunctionBtnClick("聊天", "添加好友");

                ActivityNavigator.openClass(activity, AddFriendsActivity.class);
            }
        });

        this.findViewById(R.id.pio_qrcode_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // [事件统计]: 扫一扫
                TrackUtils.laiaiFunctionBtnClick("聊天", "扫一扫");

                // Started for a result with request code 30100, which the opening activity
                // receives in onActivityResult.
                ActivityNavigator.openClassForResult(activity, CameraScanActivity.class, 30100);
            }
        });

        this.findViewById(R.id.pio_service_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // [事件统计]: 来艾客服
                TrackUtils.laiaiFunctionBtnClick("聊天", "来艾客服");

                // Customer service opens only when UserLoginManager holds a login bean; otherwise
                // a login prompt toast is shown and nothing is started.
                if (UserLoginManager.INSTANCE.getLoginBean() != null) {
                    AppHelper.startServiceByCode(activity, 102);
                } else {
                    ToastUtils.showShort(activity, "请先进行登录");
                }
            }
        });

        // 获取Dialog的窗口属性
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The window spans the screen width and sits at the top, pushed down by the x88 dimension.
        // If any step throws, setAttributes and the animation are skipped and the default
        // placement stays.
        try {
            int TOP_Y = (int) activity.getResources().getDimension(R.dimen.x88);
            int[] scale = ScreenUtils.getScreenWidthHeight();
            params.width = scale[0];
            params.y = TOP_Y; // 纵坐标
            params.gravity = Gravity.TOP; // 内容居上
            win.setAttributes(params);
            // 动画
            win.setWindowAnimations(R.style.IMOtherDialogAnim);
        } catch (Exception e) {
        }
        // Fires on every dismiss, including the ones each item click triggers before it navigates.
        this.setOnDismissListener(listener);
    }

}
