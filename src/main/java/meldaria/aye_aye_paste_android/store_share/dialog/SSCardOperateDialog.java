/*
 * Shows a full-width bottom sheet of actions for one card: edit, copy, close and cancel. The
 * card's state and activityTimeStatus decide whether edit and close appear. Edit, copy and close
 * each dismiss the dialog and then pass the card to the optional callback with an action code of
 * 1, 2 or 3; cancel only dismisses.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSCardList;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * detail: 设置卡券操作对话框
 * 
 */
public class SSCardOperateDialog extends Dialog {

    @BindView(R.id.vid_edit)
    LinearLayout vid_edit;
    @BindView(R.id.vid_copy)
    TextView vid_copy;
    @BindView(R.id.vid_close)
    LinearLayout vid_close;
    @BindView(R.id.vid_cancel)
    TextView vid_cancel;

    public SSCardOperateDialog(Context context, SSCardList.ListBean cardBean, DevCallback<SSCardList.ListBean> dismiss) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_ss_card_operate);
        // 初始化注解
        ButterKnife.bind(this);

        // 设置属性
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();// 当前属性配置
        try {

            // 设置透明度
            params.dimAmount = 0.3f;
            // 设置宽度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.x = 0;
            // 设置Gravity
            params.gravity = Gravity.BOTTOM;
            // 赋值设置
            mWindow.setAttributes(params);
        } catch (Exception e) {}
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // cardBean must not be null, since its fields are read directly. A state of 0 or an
        // activityTimeStatus of 3 hides both edit and close. Otherwise edit is shown, and close is
        // shown only when activityTimeStatus is 1; for example, state 1 with status 2 shows edit
        // but not close. Copy and cancel visibility is not changed here.
        if (cardBean.state == 0 || cardBean.activityTimeStatus == 3) {
            ViewHelper.get().setVisibilitys(false, vid_edit, vid_close);
        } else {
            ViewHelper.get().setVisibilitys(true, vid_edit).setVisibilitys((cardBean.activityTimeStatus == 1), vid_close);
        }

        vid_edit.setOnClickListener((v) -> {
            dismiss();
            // The second argument tells the caller which action was picked: 1 for edit, 2 for
            // copy, 3 for close. It is passed after dismiss, so the dialog is already closed.
            if (null != dismiss) dismiss.callback(cardBean, 1);
        });
        vid_copy.setOnClickListener((v) -> {
            dismiss();
            if (null != dismiss) dismiss.callback(cardBean, 2);
        });
        vid_close.setOnClickListener((v) -> {
            dismiss();
            if (null != dismiss) dismiss.callback(cardBean, 3);
        });
        vid_cancel.setOnClickListener((v) -> dismiss());
    }
}
