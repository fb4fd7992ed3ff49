/*
 * Asks the user to accept or reject a store clerk through a radio group in a full-width dialog
 * anchored to the bottom of the screen. Pressing the apply view reports the choice once to
 * AuditListener.onAudit and closes the dialog. Closing it with back or an outside touch reports
 * nothing.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;

import android.support.annotation.NonNull;

public class StoreClerkAuditDialog extends Dialog {

    private Context context;
    @BindView(R.id.rb_accept)
    RadioButton rbAccept;

    private AuditListener auditListener;

    @BindView(R.id.rg_group)
    RadioGroup rg_group;

    /**
     * auditListener may be null, and then the apply view only closes the dialog.
     */
    public StoreClerkAuditDialog(@NonNull Context context, AuditListener auditListener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_store_clerk_audit);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        try {
            wlp.dimAmount = 0.3f;//背景阴影
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        } catch (Exception e) {
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.auditListener = auditListener;
    }

    @OnClick({R.id.bt_apply})
    public void onClick(View view) {
        // 判断是否快速点击
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        // The fast-click check is keyed by this view's id.
        if (view.getId() == R.id.bt_apply) {

            // Without this check, an empty choice would be reported as a rejection, since
            // rbAccept is unchecked.
            if (rg_group.getCheckedRadioButtonId() == View.NO_ID) {
                ToastUtils.showShort("请选择审核类型");
                return;
            }
            if (auditListener != null) {
                // accept is true only when rb_accept is checked, and any other checked button in
                // the group counts as a rejection.
                auditListener.onAudit(rbAccept.isChecked());
            }
            // The listener runs before dismiss, while the dialog is still showing.
            dismiss();
        }
    }

    /**
     * Receives the single result of an apply tap, where accept is false for every choice other
     * than rb_accept.
     */
    public interface AuditListener {
        void onAudit(boolean accept);
    }
}
