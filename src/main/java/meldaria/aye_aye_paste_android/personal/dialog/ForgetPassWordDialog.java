/*
 * Asks the user to confirm or cancel, and hands the choice to a ForgetPasswordCallback registered
 * with setCallback. onCreate inflates the layout and binds the two buttons, whose taps reach
 * onViewClicked.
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

public class ForgetPassWordDialog extends Dialog {
    private Context context;
    @BindView(R.id.no_tv)
    TextView mNoTv;
    @BindView(R.id.yes_tv)
    TextView mYesTv;
    private ForgetPasswordCallback callback;

    /**
     * This constructor does not call setCanceledOnTouchOutside, but onCreate sets it to false
     * whichever constructor was used.
     */
    public ForgetPassWordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ForgetPassWordDialog(@NonNull Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    public void setCallback(ForgetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forget_password);
        // Binding needs the content view in place, so it comes after setContentView.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.no_tv, R.id.yes_tv})
    public void onViewClicked(View view) {
        // callback is dereferenced without a null check, so setCallback has to run before a button
        // is tapped. The dialog does not dismiss itself on either tap.
        switch (view.getId()) {
            case R.id.no_tv:
                callback.doNo();
                break;
            case R.id.yes_tv:
                callback.doYes();
                break;
        }
    }


    public interface ForgetPasswordCallback {
        //取消
        void doNo();

        //确定
        void doYes();
    }
}
