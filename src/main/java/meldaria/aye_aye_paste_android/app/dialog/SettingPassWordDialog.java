/*
 * Shows a non-cancellable status dialog for a password-setting step, switching among a progress
 * spinner, a success icon and a failure icon under one message line. The caller builds it with the
 * first message, shows it, then calls showProgress, showSuccess or showFailure as the work
 * advances. Each of these makes exactly one of the three indicators visible and replaces the text.
 * Views are bound in onCreate, so these methods only work after show() has run onCreate.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettingPassWordDialog extends Dialog{

    private Context context;

    private YesNoListener listener;

    /**
     * Placed in the message view when onCreate runs; only the first constructor sets it.
     */
    private String initialText;
    @BindView(R.id.setting_password_pb)
    ProgressBar mSettingPasswordPb;
    @BindView(R.id.settting_password_tv)
    TextView mSetttingPasswordTv;
    @BindView(R.id.success_iv)
    ImageView mSuccessIv;
    @BindView(R.id.defeated_iv)
    ImageView mDefeatedIv;

    public SettingPassWordDialog(@NonNull Context context, String initialText) {
        // Uses R.style.ExitDialog; the other constructor lets the caller choose the theme instead.
        super(context, R.style.ExitDialog);
        this.context = context;
        this.initialText = initialText;
        setCanceledOnTouchOutside(false);
    }

    public SettingPassWordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void setListener(YesNoListener listener) {
        this.listener = listener;
    }

    /**
     * Like showProgress and showSuccess, it hides the other two indicators so states never
     * overlap.
     */
    public void showFailure(String content) {
        mSettingPasswordPb.setVisibility(View.GONE);
        mSuccessIv.setVisibility(View.GONE);
        mDefeatedIv.setVisibility(View.VISIBLE);
        mSetttingPasswordTv.setText(content);
    }

    public void showProgress(String content) {
        mSettingPasswordPb.setVisibility(View.VISIBLE);
        mSuccessIv.setVisibility(View.GONE);
        mDefeatedIv.setVisibility(View.GONE);
        mSetttingPasswordTv.setText(content);

    }

    public void showSuccess(String content) {
        mSettingPasswordPb.setVisibility(View.GONE);
        mSuccessIv.setVisibility(View.VISIBLE);
        mDefeatedIv.setVisibility(View.GONE);
        mSetttingPasswordTv.setText(content);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_password);
        // Binds with the dialog as both target and view source, filling the @BindView fields from
        // the content just set.
        ButterKnife.bind(this, this);

        mSetttingPasswordTv.setText(initialText);
        setCanceledOnTouchOutside(false);

    }


    public interface YesNoListener{

        void doYes();

        void doNo();

    }

}
