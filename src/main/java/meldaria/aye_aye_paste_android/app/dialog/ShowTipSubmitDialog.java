/*
 * Shows a title and a message with cancel and confirm buttons, and can run a caller's action on
 * confirm. Callers create the dialog, attach a SubmitListener through setListener, then show it;
 * the strings are applied in onCreate once the layout is set. Cancel only dismisses, while confirm
 * calls the listener first and dismisses afterwards, so the listener runs while the dialog is
 * still showing.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.NonNull;

/**
 * detail:显示提示dialog
 */
public class ShowTipSubmitDialog extends Dialog {
    private final String title;

    private final String content;

    /**
     * Stays null unless setListener is called, in which case confirm just closes the dialog.
     */
    private SubmitListener listener;


    public ShowTipSubmitDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.ExitDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.dialog_show_tip_with_submit);
        TextView tvTitle = findViewById(R.id.title);
        TextView tvContent = findViewById(R.id.content);
        Button dialogCancel = findViewById(R.id.cancel);
        Button dialogConfirm = findViewById(R.id.confirm);

        tvTitle.setText(title);
        tvContent.setText(content);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClicked(view);
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClicked(view);
            }
        });
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(View view) {
        if(listener != null){
            listener.onClick();
        }
        dismiss();
    }

    /**
     * Returns this so the call can be chained, e.g. new ShowTipSubmitDialog(ctx, t,
     * c).setListener(l).show().
     */
    public ShowTipSubmitDialog setListener(SubmitListener listener){
        this.listener = listener;
        return this;
    }

    public interface SubmitListener{
        void onClick();
    }
}
