/*
 * Shows a yes/no dialog whose title text is supplied by the caller and whose answer goes to a
 * ResultListener. The constructor stores the title. onCreate inflates
 * R.layout.dialog_set_password, binds the two buttons and writes the title into dcp_title_tv. The
 * generated binding sends button clicks to onViewClicked, which calls doNo or doYes. The dialog
 * does not dismiss itself on either answer.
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

public class SetPassWordDialog extends Dialog {
    private Context context;
    private String title;
    @BindView(R.id.no_tv)
    TextView mNoTv;
    @BindView(R.id.yes_tv)
    TextView mYesTv;
    private ResultListener resultListener;

    public SetPassWordDialog(@NonNull Context context, String title) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.title = title;
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Must be called before a button is tapped, since onViewClicked calls the listener without
     * checking for null.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_password);
        ButterKnife.bind(this, this);
        this.setCanceledOnTouchOutside(false);
        // Looked up directly, not through the binding. The title stored at construction is applied
        // here, and a null title shows empty text.
        TextView dcp_title_tv = (TextView) findViewById(R.id.dcp_title_tv);
        dcp_title_tv.setText(title);
    }

    @OnClick({R.id.no_tv, R.id.yes_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_tv:
                resultListener.doNo();
                break;
            case R.id.yes_tv:
                resultListener.doYes();
                break;
        }
    }

    public SetPassWordDialog(@NonNull Context context, @StyleRes int themeResId, String title) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
    }

    public interface ResultListener {
        void doNo();

        void doYes();
    }
}
