/*
 * Yes/no confirmation dialog. The message is placed in onCreate. Each button dismisses the dialog
 * and then tells the listener which one was tapped. Back still closes it, but an outside tap does
 * not.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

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

/**
 * desc  :  确认对话框，提供两个按钮，是 / 否，包括点击事件
 */
public class YNDialog extends Dialog {

    @BindView(R.id.notice_tv)
    TextView mNoticeTv;
    @BindView(R.id.no_tv)
    TextView mNoTv;
    @BindView(R.id.yes_tv)
    TextView mYesTv;

    private Context context;
    private String message;
    /**
     * Must be set through setListener before the user taps a button, because both branches call
     * it.
     */
    private YesNoListener listener;

    public interface YesNoListener {
        void onYes();
        void onNo();
    }

    public YNDialog(@NonNull Context context, String message) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.message = message;
        // Closing with back bypasses onViewClicked, so the listener hears neither onYes nor onNo
        // in that case.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * No message is stored here, so onCreate gives the notice view a null text.
     */
    public YNDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void setListener(YesNoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yn);
        ButterKnife.bind(this, this);
        mNoticeTv.setText(message);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @OnClick({R.id.no_tv, R.id.yes_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tells the two buttons apart by view id, because one handler serves both.
        if (id == R.id.no_tv) {
            // Dismisses before notifying, so a listener that opens another dialog does not stack
            // it on top of this one.
            dismiss();
            listener.onNo();
        } else if (id == R.id.yes_tv) {
            dismiss();
            listener.onYes();
        }
    }
}
