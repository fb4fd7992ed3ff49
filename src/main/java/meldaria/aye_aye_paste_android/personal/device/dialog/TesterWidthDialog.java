/*
 * Bottom-anchored, full-width dialog in which a RulerView picks an integer width that is mirrored
 * in a text view and handed back as a string through the callback on submit. showWithWidth stores
 * the starting value and shows the dialog, and onStart then parses that value, falling back to
 * "70" when it is empty, writes it to the text and passes it to the ruler with 10, 200 and 1. The
 * cancel button only dismisses, and back presses and outside touches are disabled, so the two
 * buttons are the only way out.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.RulerView;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

public class TesterWidthDialog extends Dialog {

    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.tv_width)
    TextView tv_width;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.view_ruler)
    RulerView view_ruler;

    public TesterWidthDialog(Context context, final DevCallback<String> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_tester_width);
        // Binding must follow setContentView, because the views are looked up inside the window's
        // content.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Any exception while sizing the window is swallowed, so the dialog then keeps its default
        // attributes rather than failing to open.
        try {
            lp.dimAmount = 0.3f;
            // Index 0 of getScreenWidthHeight is used as the width, making the dialog span the
            // screen.
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception ignore) {
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.vid_cancel.setOnClickListener(TesterWidthDialog.this::onCancelClick);
        this.view_ruler.setOnValueChangeListener(value -> TesterWidthDialog.this.onWidthChanged(value));
        this.tv_submit.setOnClickListener(view -> TesterWidthDialog.this.onSubmitClick(callback, view));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onWidthChanged(float value) {
        // The int cast truncates toward zero, so a ruler value of 72.8 is shown as "72".
        this.tv_width.setText((int) value + "");
    }

    private void onSubmitClick(final DevCallback<String> callback, View v) {
        // The callback receives the displayed text rather than the ruler's float, so it gets the
        // truncated integer string last written by onWidthChanged or onStart.
        callback.callback(this.tv_width.getText().toString());
        dismiss();
    }

    /**
     * Starting width as text; a decimal such as "72.5" is accepted and truncated to 72 in onStart.
     */
    String width;
    public TesterWidthDialog showWithWidth( String width){
        this.width = width;
        this.show();
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // show() runs onStart, so the width passed to showWithWidth is applied here. When
        // ImageViewUtils.v(width) holds, 70 is used instead.
        if (DevStringUtils.isEmpty(width)){
            this.width = "70";
        }
        // A non-empty value that is not a number makes parseFloat throw NumberFormatException
        // here.
        int intWidth = (int) Float.parseFloat(this.width);
        this.tv_width.setText(intWidth + "");
        this.view_ruler.setValue(intWidth, 10, 200, 1);
    }
}
