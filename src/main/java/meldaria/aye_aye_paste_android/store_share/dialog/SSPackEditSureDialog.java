/*
 * Shows the same bottom-aligned confirm layout as SSCardEditSureDialog, but with a single count in
 * the message: the caller's pack_count with 张 appended, colored with c_fd4a27. Confirm dismisses
 * the dialog and then runs the optional callback; close only dismisses it. Neither the back key
 * nor a tap outside closes it.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.app.ScreenUtils;

/**
 * detail: 设置分享礼包修改确认对话框
 * 
 */
public class SSPackEditSureDialog extends Dialog {

    @BindView(R.id.vid_close)
    RoundTextView vid_close;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.vid_content)
    TextView vid_content;

    public SSPackEditSureDialog(Context context, String pack_count, DevCallback<Object> dismiss) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This shares dialog_ss_edit_sure with SSCardEditSureDialog, so both bind the same three
        // ids.
        setContentView(R.layout.dialog_ss_edit_sure);
        // 初始化注解
        ButterKnife.bind(this);

        // 设置属性
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();// 当前属性配置
        // Failures while setting dim, width and gravity are swallowed, so the theme's window
        // attributes remain.
        try {

            // 设置透明度
            params.dimAmount = 0.3f;
            // 设置宽度
            params.width = ScreenUtils.getScreenWidthHeight()[0];
            params.x = 0;
            // 设置Gravity
            params.gravity = Gravity.BOTTOM;
            // 赋值设置
            mWindow.setAttributes(params);
        } catch (Exception e) {}
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        vid_close.setOnClickListener((v) -> dismiss());
        vid_sure.setOnClickListener((v) -> {
            dismiss();
            // The callback runs after dismiss, so it sees the dialog already closed; if it is
            // null, confirming just closes the dialog.
            if (null != dismiss) dismiss.callback();
        });

        // 设置文字
        SpanUtils spanUtils = new SpanUtils();
        // For example, pack_count "2" is shown as "2张"; setForegroundColor is chained only after
        // that append, and the text ends with 礼品卡。.
        spanUtils.append("创建后在活动时间内客户每次分享出去的分享礼包内包含")
                .append(pack_count + "张").setForegroundColor(ResourceUtils.getColor(R.color.c_fd4a27))
                .append("礼品卡。");
        ViewHelper.get().setText(spanUtils.create(), vid_content);
    }
}
