/*
 * Shows an explanation text in a full-width dialog at the bottom of the screen. onCreate binds the
 * views, fills in the text and then sets up the window. A tap on the outer layout closes the
 * dialog, while taps on the inner content do nothing. Because of setCanceledOnTouchOutside(false),
 * taps outside the window itself do not close it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

/**
 * detail:下架说明文案显示框
 */
public class ShelvesExplainDialog extends Dialog {

    private Context mContext;

    private String mExplain;

    @BindView(R.id.dse_explain_tv)
    TextView mDseExplainTv;
    @BindView(R.id.dse_rl)
    RelativeLayout mDseRl;
    @BindView(R.id.dse_ll)
    LinearLayout mDseLl;

    public interface OnConfirmListener {
        void confirm();
    }

    public ShelvesExplainDialog(Context context, String explain) {
        super(context, R.style.ExitDialog);
        this.mContext = context;
        this.mExplain = explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shelves_explain);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        initContent();
        setupWindow();
    }

    /**
     * Any exception from the attribute changes is swallowed, and the window then keeps whatever
     * was applied before it.
     */
    private void setupWindow() {
        Window window = this.getWindow();
        window.setFlags                    // 设置属性，表示全屏显示
                (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 底部显示 自定义大小
        window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.x = 0;
            //屏幕底部
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    private void initContent() {
        // The text passes through DevCommonUtils.toCheckValue. Each literal backslash followed by
        // n then becomes a real line break, so a string with that pair between two words shows as
        // two lines.
        mDseExplainTv.setText(DevCommonUtils.toCheckValue(mExplain).replace("\\n", "\n"));
        mDseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the inner layout clickable, so taps on the content are consumed
        // there and never reach the outer layout's dismiss.
        mDseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
