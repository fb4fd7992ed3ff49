/*
 * Shows a full-width, dimmed dialog with a single delete control. Tapping that control dismisses
 * the dialog and then calls the given ActionListener when one was passed in.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;

import dev.utils.app.ScreenUtils;

public class DeleteDialog extends Dialog {

    TextView deleteButton;

    public DeleteDialog(Activity activity, ActionListener actionListener) {
        super(activity, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_delete);
        deleteButton = (TextView) findViewById(R.id.dd_delete_btn);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the action runs with the dialog already closed.
                DeleteDialog.this.dismiss();
                if (actionListener!=null)
                    actionListener.onClick();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Uses the screen width and a 0.3 dim, as ConfirmDialog does; if the screen-size lookup
        // throws, the window keeps the attributes it had.
        try {
            wlp.dimAmount = 0.3f;
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        } catch (Exception e) {
        }
    }
}
