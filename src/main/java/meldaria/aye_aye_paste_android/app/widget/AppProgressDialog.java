/*
 * A spinner-style progress dialog that covers the full screen, stays open on touches outside it,
 * and offers chainable calls that set the message and show the dialog in one step.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class AppProgressDialog extends ProgressDialog {
    private Context mContext;
    private int tagId;
    private String text;

    public AppProgressDialog(Context context) {
        super(context);
        // The fullscreen flag lets the dialog window cover the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        try {
            lp.dimAmount = 0.2F;
        } catch (Exception e) {
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * 消失
     */
    public void cancelDialog() {
        // The dialog is cancelled only while it is visible, so calling this on a hidden dialog
        // does nothing.
        if (isShowing()) {
            cancel();
        }
    }

    public void setBgDimAmount(float bgDimAmount) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = bgDimAmount;
        // Writing the params back is what applies the new dim level to the window.
        dialogWindow.setAttributes(lp);
    }

    public AppProgressDialog setText(String content) {
        setMessage(content);
        // The dialog is shown only when hidden, so repeated calls just replace the message.
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public AppProgressDialog showDialog(boolean cancelable) {
        setCancelable(cancelable);
        show();
        return this;
    }

    public AppProgressDialog showDialog() {
        // Without an argument the dialog can be dismissed with the back key.
        setCancelable(true);
        show();
        return this;
    }

    public AppProgressDialog setText(int id, Object... formatArgs) {
        // The message comes from a string resource filled with the given format arguments, using
        // the context passed at construction.
        setMessage(mContext.getString(id, formatArgs));
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public void setBgDimAmount(WindowManager.LayoutParams lp, float bgDimAmount) {
        // Only the passed params object changes; it takes effect only once the caller applies it
        // to a window.
        lp.dimAmount = bgDimAmount;
    }
}
