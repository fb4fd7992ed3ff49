/*
 * A dialog with a title and a confirm button; tapping confirm calls the YesListener set by the
 * caller. The layout and view bindings are set up in onCreate, so the view fields can be used only
 * once the dialog has been created.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

public class AfreshSetPassWordDialog extends Dialog {
    private Context context;

    /**
     * Uses the ExitDialog style and keeps the context, and a touch outside the dialog does not
     * close it.
     */
    public AfreshSetPassWordDialog(@NonNull Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
    }

    public AfreshSetPassWordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @BindView(R.id.dcp_title_tv)
    TextView mDcpTitleTv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private YesListener yesListener;

    /**
     * Must be set before the confirm button is tapped, because onViewClicked calls it with no null
     * check.
     */
    public void setYesListener(YesListener yesListener) {
        this.yesListener = yesListener;
    }

    public interface YesListener {
        void doYes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_afresh_set);
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        yesListener.doYes();
    }
}
