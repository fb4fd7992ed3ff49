/*
 * Two-button confirmation dialog that reuses the buy-confirm layout and hands the confirm action
 * to a caller-supplied listener. dialogType 1 shows a submit prompt, and every other value asks
 * whether all goods of the order have been received. Views are bound in onCreate before the title
 * is set and the listeners are attached.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 消息提示类对话框
 * 底部两个选择按钮：确定、取消
 */
public class CommitDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dialog_cancel)
    Button dialogCancel;
    @BindView(R.id.dialog_confirm)
    Button dialogConfirm;
    @BindView(R.id.dbc_ll)
    LinearLayout dbcLl;
    private Context context;
    private int dialogType;
    /**
     * Must be non-null, because the confirm click calls it without a check.
     */
    private OnConfirmListener confirmCallback;

    public CommitDialog(Context context, OnConfirmListener confirmCallback, int dialogType) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.confirmCallback = confirmCallback;
        this.dialogType = dialogType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_buy_confirm);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        updateTitle();
        bindClickListeners();

    }

    private void bindClickListeners() {
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                confirmCallback.confirm();
                dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void updateTitle() {
        if (dialogType == 1) {
            title.setText("您确定要提交吗");
        } else {
            title.setText("您是否已经收到该订单的所有商品？");
        }
    }

    /**
     * Invoked once per confirm click; cancel never calls it.
     */
    public interface OnConfirmListener {
        void confirm();
    }

}
