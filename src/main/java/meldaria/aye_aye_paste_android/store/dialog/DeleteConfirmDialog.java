/*
 * Shows a modal confirmation prompt whose message is chosen by a numeric type, with confirm and
 * cancel buttons. onCreate inflates the layout and binds the annotated fields, and only then sets
 * the message and click handlers, because both steps read the bound fields. Confirm tells the
 * caller's ConfirmListener and then closes the dialog; cancel only closes it. Touches outside the
 * dialog do not close it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DeleteConfirmDialog extends Dialog {

    @BindView(R.id.dialog_cancel)
    Button dialogCancel;
    @BindView(R.id.dialog_confirm)
    Button dialogConfirm;
    @BindView(R.id.tv)
    TextView tv;
    private ConfirmListener listener;
    private Context context;
    private String message;
    /**
     * Selects the prompt text: 1, 2 and 3 each have their own message, and any other value keeps
     * the text from the layout.
     */
    private int type;

    /**
     * The listener must not be null, because the confirm button calls it without checking.
     */
    public DeleteConfirmDialog(Context context, String message, int type,ConfirmListener listener) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.message = message;
        this.type = type;
        this.listener = listener;
    }

    public DeleteConfirmDialog(Context context, String message, int type, String deliverSerialNum,ConfirmListener listener) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.message = message;
        this.type = type;
        this.listener = listener;
    }

    private void bindClicks() {
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so its work starts while the dialog is still
                // showing.
                listener.confirm();
                dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void updateMessage() {
        // For example, type 2 sets the delete-order prompt and type 3 the cancel-order prompt,
        // while type 0 leaves the layout's text.
        if(type == 1){
            tv.setText("确认要删除该商品吗");
        }else if(type == 2){
            tv.setText("确认要删除该订单吗");
        }else if(type == 3){
            tv.setText("确认要取消该订单吗");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_confirm);

        // Binding must come before updateMessage and bindClicks, which use tv and the buttons.
        ButterKnife.bind(this);

        // Blocks dismissal by an outside tap, so the user has to choose one of the two buttons.
        setCanceledOnTouchOutside(false);

        updateMessage();

        bindClicks();
    }

    /**
     * Callback run only when the user presses confirm, not when the dialog is cancelled.
     */
    public interface ConfirmListener {
        void confirm();
    }
}
