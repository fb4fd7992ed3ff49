/*
 * Shows a dialog built from R.layout.dialog_password_error with two text buttons that ignores taps
 * outside it. onCreate sets the layout. ButterKnife then fills the two TextView fields and routes
 * both buttons' clicks to onViewClicked through the generated binding class.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

public class PassWordErrorDialog extends Dialog {
    @BindView(R.id.cancel_certification_tv)
    TextView mCancelCertificationTv;
    @BindView(R.id.goto_ertification_tv)
    TextView mGotoErtificationTv;
    private Context context;

    public PassWordErrorDialog(@NonNull Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
        // Taps outside the dialog are ignored. onCreate repeats this, so the two-argument
        // constructor, which skips it, still behaves the same once shown.
        this.setCanceledOnTouchOutside(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_error);
         // Must follow setContentView, because the binding looks the ids up in the window's decor
         // view and throws if either is missing.
         ButterKnife.bind(this, this);
        this.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.cancel_certification_tv, R.id.goto_ertification_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_certification_tv:
                break;
            case R.id.goto_ertification_tv:
                break;
        }
    }

    public PassWordErrorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
}
