/*
 * Builds a bottom-anchored confirm sheet with a title, a body text and two buttons, configured
 * through chained setters that each return the dialog. Unlike the other dialogs here, the
 * constructor inflates and binds the layout itself, so every setter works right after
 * construction, before show. Both buttons start with default labels and a handler that only
 * dismisses.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class BaseBottomConfirmDialog extends Dialog {

    private Context context;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_right) TextView tvRight;

    public BaseBottomConfirmDialog(@NotNull Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_bottom_confirm);
        ButterKnife.bind(this);
        //设置窗口大小、透明度
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            // Width is the first element of ScreenUtils.getScreenWidthHeight(), read once at
            // construction time.
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;//设置对话框底部显示
            window.setAttributes(lp);
        }catch (Exception e){

        }
        // Touching outside the window cancels this dialog, unlike AddProjectDialog, BaseDialog and
        // BaseMoreDialog, which turn that off.
        setCanceledOnTouchOutside(true);
        setLeftButton("取消", null);
        setRightButton("确定", null);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    public BaseBottomConfirmDialog setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BaseBottomConfirmDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * A non-null listener replaces the default handler entirely, so it must call dismiss itself if
     * the dialog should close; null restores the dismiss-only handler.
     */
    public BaseBottomConfirmDialog setLeftButton(String leftButtonText, View.OnClickListener listener) {
        tvLeft.setText(leftButtonText);
        if (listener != null) {
            tvLeft.setOnClickListener(listener);
        } else {
            tvLeft.setOnClickListener(this::onCancelClick);
        }
        return this;
    }

    public BaseBottomConfirmDialog setRightButton(String rightButtonText, View.OnClickListener listener) {
        tvRight.setText(rightButtonText);
        if (listener != null) {
            tvRight.setOnClickListener(listener);
        } else {
            tvRight.setOnClickListener(this::onConfirmClick);
        }
        return this;
    }

    /**
     * The argument is an isGone flag: true sets the left button GONE, false makes it VISIBLE.
     */
    public BaseBottomConfirmDialog setLeftVisible(Boolean isGone) {
        tvLeft.setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }
}
