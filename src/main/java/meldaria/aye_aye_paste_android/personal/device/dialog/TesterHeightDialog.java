/*
 * Lets the user pick a height on a ruler in a bottom dialog, mirrors the ruler's value as a whole
 * number in a text view, and returns that text through the callback on submit. showWithHeight
 * stores a starting value that onStart turns into the ruler position and label.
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

public class TesterHeightDialog extends Dialog {

    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.view_ruler)
    RulerView view_ruler;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Starting height as text; set by showWithHeight and replaced by "160" in onStart when empty.
     */
    String height;

    public TesterHeightDialog(Context context,DevCallback<String> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView(R.layout.dialog_tester_height);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置属性
        try {
            lp.dimAmount = 0.3f;
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        vid_cancel.setOnClickListener(this::onCancelClicked);
        view_ruler.setOnValueChangeListener(this::onRulerValueChanged);
        tv_submit.setOnClickListener(v -> {
            onSubmitClicked(callback,v);
        });
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onRulerValueChanged(float v) {
        // The cast truncates, so 172.9 shows as 172; this text is what submit returns.
        tv_height.setText((int)v+"");
    }

    private void onSubmitClicked(DevCallback<String> callback,View view) {
        // The callback gets the label text, not the ruler value, and runs before the dialog
        // closes.
        callback.callback(tv_height.getText().toString());
        dismiss();
    }


    public TesterHeightDialog showWithHeight(String height){
        this.height = height;
        show();
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A value for which ImageViewUtils.v holds falls back to 160.
        if(DevStringUtils.isEmpty(height))
            height = "160";
        // The value must parse as a float or parseFloat throws; "170.5" becomes 170.
        int h = (int) Float.parseFloat(height);

        tv_height.setText(h+"");
        // The label is set here as well as through the ruler listener; the ruler receives h
        // together with the fixed numbers 50, 250 and 1.
        view_ruler.setValue(h,50,250,1);
    }
}
