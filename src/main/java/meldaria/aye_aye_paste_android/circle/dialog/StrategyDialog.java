/*
 * Dialog showing a title, scrollable content and an OK button that dismisses it. An outside tap
 * does not close it. The title and content are captured at construction and written to the views
 * only in onCreate. No code in this class uses ConfirmListener.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class StrategyDialog extends Dialog {

    @BindView(R.id.sd_title)
    TextView mSdTitle;
    @BindView(R.id.sd_content)
    TextView mSdContent;
    @BindView(R.id.sd_sv)
    ScrollView mSdSv;
    @BindView(R.id.sd_ok)
    TextView mSdOk;

    private Context context;
    /**
     * Default title. The two-argument constructor keeps it; the three-argument one replaces it.
     */
    private String title = "·集卡攻略·";
    private String content;

    public StrategyDialog(Context context, String content) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.content = content;
    }

    public StrategyDialog(Context context, String title, String content) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strategy_dialog);
        // Binding uses the decor view, so it must follow setContentView. bindText and bindOkClick
        // must come after it, because they write to the bound fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        bindText();
        bindOkClick();
    }

    private void bindText() {
        mSdTitle.setText(title);
        mSdContent.setText(content);
    }

    private void bindOkClick() {
        mSdOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ConfirmListener {
        void confirm();
    }
}
