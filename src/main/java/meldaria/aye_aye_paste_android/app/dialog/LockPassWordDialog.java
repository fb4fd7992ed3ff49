/*
 * Shows a message in a title TextView with a single confirm button and hands the button press to a
 * DoNoCallback. The message is stored at construction and copied into the view in onCreate, after
 * the layout is set and bound. Tapping outside never closes it.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LockPassWordDialog extends Dialog {
    @BindView(R.id.dcp_title_tv)
    TextView mDcpTitleTv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;


    private Context context;

    private String content;
    private DoNoCallback listener;

    public LockPassWordDialog(@NonNull Context context,String content) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.content = content;
        setCanceledOnTouchOutside(false);
    }

    /**
     * Lets the caller pick the theme; closing by outside tap is still switched off later in
     * onCreate.
     */
    public LockPassWordDialog(@NonNull Context context, @StyleRes int themeResId ,String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    public void setListener(DoNoCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lock_password);
        ButterKnife.bind(this,this);

        setCanceledOnTouchOutside(false);
        mDcpTitleTv.setText(content);

    }


    /**
     * Does not dismiss the dialog; the listener from setListener must be set before the button is
     * pressed, and it decides what happens next.
     */
    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        listener.doNo();
    }



    public interface DoNoCallback {
        void doNo();
    }

}
