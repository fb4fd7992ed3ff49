/*
 * Shows a title and a body text in a dialog that ignores taps outside, so it closes through its
 * close icon or the back key. onCreate inflates the layout and binds the views with ButterKnife.
 * It then fills in the two texts, wires the close icon and sizes the window. Binding has to come
 * first, because each later step reads the bound view fields.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;

/**
 * 规则对话框
 */
public class RuleDialog extends Dialog {

    public interface OnConfirmListener {
        void confirm();
    }

    @BindView(R.id.rd_title)
    TextView mRdTitle;
    @BindView(R.id.rd_content)
    TextView mRdContent;
    @BindView(R.id.rd_close)
    ImageView mRdClose;

    private String mTitle;
    private String mContent;
    private Context mContext;

    /**
     * The texts are only stored here. They reach the views in onCreate, and there is no setter, so
     * they are fixed once the dialog is built.
     */
    public RuleDialog(Context context, String title, String content) {
        super(context, R.style.ExitDialog);
        this.mContext = context;
        this.mContent = content;
        this.mTitle = title;
    }

    private void initClickListener() {
        mRdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        mRdTitle.setText(mTitle);
        mRdContent.setText(mContent);

        // Grows the close icon's touch target by 20 on every side, so taps just beside the small
        // icon still dismiss the dialog.
        ClickUtils.addTouchArea(mRdClose, 20, 20, 20, 20);
    }

    private void operateView() {
        // The status bar stays hidden while the dialog shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Any exception while adjusting the window is swallowed. The dialog then keeps the size
        // and position that its style gives it.
        try {
            // Darkens the screen behind the dialog at 0.3, on the scale from 0 (no dimming) to 1
            // (fully black).
            layoutParams.dimAmount = 0.3f;
            // A full-width dialog centred on screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.x = 0;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // All three steps use fields set by ButterKnife.bind above, so they must stay after it.
        initView();
        initClickListener();
        operateView();
    }
}
