/*
 * Dialog showing the supplied content with two buttons. Each button calls the matching
 * UnlockListener method and then dismisses. An outside tap does not close it. The content is
 * written in onCreate, after binding.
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

public class UnlockDialog extends Dialog {

    @BindView(R.id.ud_title)
    TextView mUdTitle;
    @BindView(R.id.ud_content)
    TextView mUdContent;
    @BindView(R.id.ud_complete)
    TextView mUdComplete;
    @BindView(R.id.ud_more)
    TextView mUdMore;

    private Context context;
    private String content;
    /**
     * Must be non-null, because both button handlers call it directly.
     */
    private UnlockListener callback;

    public interface UnlockListener {
        void confirm();

        void onMore();
    }

    public UnlockDialog(Context context, String content, UnlockListener callback) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.content = content;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        bindContent();
        bindClicks();
    }

    private void bindContent() {
        mUdContent.setText(content);
    }

    private void bindClicks() {
        mUdComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so anything it shows appears while this dialog
                // is still open.
                callback.confirm();
                dismiss();
            }
        });

        mUdMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMore();
                dismiss();
            }
        });
    }
}
