/*
 * Shows a confirm/cancel dialog with a title and button texts supplied by the caller, and passes
 * each button tap to a CancelPasswordCallback. The caller builds it, calls setCallback, then shows
 * it; onCreate then inflates the layout, binds the two buttons and fills in the texts kept from
 * construction.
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

public class CancelSetPassWordDialog extends Dialog {
    private Context context;
    private String title;
    private String noText;
    private String yesText;
    @BindView(R.id.no_tv)
    TextView mNoTv;
    @BindView(R.id.yes_tv)
    TextView mYesTv;
    private CancelPasswordCallback callback;

    /**
     * Leaves noText and yesText null, so onCreate sets both buttons' text to null and they show
     * empty.
     */
    public CancelSetPassWordDialog(@NonNull Context context, @StyleRes int themeResId, String title) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
    }

    /**
     * Uses the ExitDialog style and stops a touch outside the dialog from cancelling it.
     */
    public CancelSetPassWordDialog(@NonNull Context context, String title,String noText ,String yesText) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.title = title;
        this.noText = noText;
        this.yesText = yesText;
        setCanceledOnTouchOutside(false);
    }

    public void setCallback(CancelPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_password);
        // Must follow setContentView, since binding looks the views up in the content that was
        // just inflated.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        // The title view is looked up directly rather than through a bound field.
        TextView dcp_title_tv = (TextView) findViewById(R.id.dcp_title_tv);
        dcp_title_tv.setText(title);
        mNoTv.setText(noText);
        mYesTv.setText(yesText);
    }

    @OnClick({R.id.no_tv, R.id.yes_tv})
    public void onViewClicked(View view) {
        // callback is used without a null check, so setCallback must run before a button is
        // tapped. Neither branch dismisses the dialog; it stays open unless the callback closes
        // it.
        switch (view.getId()) {
            case R.id.no_tv:
                callback.doNo();
                break;
            case R.id.yes_tv:
                callback.doYes();
                break;
        }
    }

    public interface CancelPasswordCallback {
        //取消
        void doNo();
        //确定
        void doYes();
    }
}
