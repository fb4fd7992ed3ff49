/*
 * Shows a title and a message in the dialog_show_tip layout with one confirm button that closes
 * the dialog. The constructor only stores the two strings, and onCreate applies them after
 * setContentView, because the views exist only from then on.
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
public class ShowTipDialog extends Dialog {
    private final String title;

    private final String content;


    public ShowTipDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.ExitDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.dialog_show_tip);
        TextView tvTitle = findViewById(R.id.title);
        TextView tvContent = findViewById(R.id.content);
        Button dialogConfirm = findViewById(R.id.confirm);

        tvTitle.setText(title);
        tvContent.setText(content);
        dialogConfirm.setOnClickListener(view -> onConfirmClicked(view));

    }

    /**
     * Only dismisses; no caller is told that confirm was pressed.
     */
    private void onConfirmClicked(View view) {
        dismiss();
    }

}
