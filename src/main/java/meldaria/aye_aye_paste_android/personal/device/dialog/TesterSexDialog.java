/*
 * Asks for a sex with a radio group in a bottom dialog and returns a code string through the
 * callback: "0" when the man button is checked, "1" otherwise. showWithSex stores a code that
 * onStart applies to the group after show().
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

public class TesterSexDialog extends Dialog {

    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Code from showWithSex, in the same "0"/"1" form the callback returns.
     */
    String sex;

    public TesterSexDialog(Context context,DevCallback<String> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView(R.layout.dialog_tester_sex);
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
        // Back presses and outside touches are ignored, so the dialog closes through its two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Cancel closes the dialog without calling the callback.
        vid_cancel.setOnClickListener(this::onCancelClicked);
        tv_submit.setOnClickListener(v -> {
            onSubmitClicked(callback,v);
        });

    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(DevCallback<String> callback,View view) {
        // Anything but the man button, including no checked button, yields "1"; the callback runs
        // before dismissal.
        callback.callback(rg_sex.getCheckedRadioButtonId() == R.id.vid_man?"0":"1");
        dismiss();
    }

    public TesterSexDialog showWithSex(String s){
        this.sex = s;
        show();
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When ImageViewUtils.v(sex) holds, the radio group is left as is.
        if(DevStringUtils.isEmpty(sex))
            return;
        // Only "0" checks the man button; any other non-empty code checks the woman button.
        if(sex.equals("0"))
            rg_sex.check(R.id.vid_man);
        else
            rg_sex.check(R.id.vid_woman);
    }
}
