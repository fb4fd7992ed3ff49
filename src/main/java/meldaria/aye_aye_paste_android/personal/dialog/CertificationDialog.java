/*
 * Asks the user to go to certification. One button closes the dialog; the other opens
 * CertificationActivity from the dialog's context and then closes it. Views are bound in onCreate
 * after the layout is set, and both taps go through onViewClicked, which switches on view id.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.activity.CertificationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

public class CertificationDialog extends Dialog {
    private Context context;
    @BindView(R.id.cancel_certification_tv)
    TextView mTvConfirm;
    @BindView(R.id.goto_ertification_tv)
    TextView mGotoErtificationTv;

    /**
     * Neither this constructor nor onCreate calls setCanceledOnTouchOutside, so what an outside
     * touch does is left to the dialog defaults and theme.
     */
    public CertificationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CertificationDialog(@NonNull Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certification);
        ButterKnife.bind(this, this);
    }

    @OnClick({R.id.cancel_certification_tv, R.id.goto_ertification_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_certification_tv:
                dismiss();
                break;
            case R.id.goto_ertification_tv:
                // context is the one passed to the constructor, and the activity is started before
                // dismiss runs.
                Intent intent = new Intent(context, CertificationActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
