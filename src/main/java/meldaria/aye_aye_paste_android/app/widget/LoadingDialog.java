/*
 * Shows a full-screen spinner dialog with a lightly dimmed background that touches outside it
 * can't dismiss. The show methods set the message or cancelability and then display it, returning
 * the same instance so calls can be chained. dismissIfShowing closes it through cancel(), so any
 * cancel listener also fires.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class LoadingDialog extends ProgressDialog {
    private int styleFlag;
    private String messageText;
    private Context context;

    public LoadingDialog(Context context) {
        super(context);
        // The window is made full-screen before any content is set, so the dialog covers the
        // status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = context;
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The dim amount is written to the attributes object here, but unlike setDimAmount it is
        // never passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        try {
            lp.dimAmount = 0.2f;
        } catch (Exception ignored) {
        }
        // Outside touches never dismiss it, and cancel() is only called when the dialog is
        // showing, so a hidden dialog is left alone.
        setCanceledOnTouchOutside(false);
    }

    public void dismissIfShowing() {
        if (this.isShowing()) {
            this.cancel();
        }
    }

    /**
     * Reads the window attributes, changes the dim amount and writes them back with setAttributes,
     * so the change applies to a dialog that is already visible.
     */
    public void setDimAmount(float amount) {
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = amount;
        window.setAttributes(layoutParams);
    }

    /**
     * Only changes the given params object; the caller must apply it to a window for the change to
     * take effect.
     */
    public void applyDimAmount(WindowManager.LayoutParams lp, float amount) {
        lp.dimAmount = amount;
    }

    /**
     * Formats the string resource with the arguments; show() is skipped when already visible, so
     * repeated calls just replace the text of the open dialog.
     */
    public LoadingDialog showMessageResource(int resId, Object... formatArgs) {
        this.setMessage(context.getString(resId, formatArgs));
        if (!isShowing()) {
            this.show();
        }
        return this;
    }

    public LoadingDialog showMessage(String message) {
        this.setMessage(message);
        if (!isShowing()) {
            this.show();
        }
        return this;
    }

    /**
     * Unlike the message methods, this calls show() without checking isShowing().
     */
    public LoadingDialog showCancelable() {
        this.setCancelable(true);
        this.show();

        return this;
    }

    public LoadingDialog showWithCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        this.show();
        return this;
    }


}
