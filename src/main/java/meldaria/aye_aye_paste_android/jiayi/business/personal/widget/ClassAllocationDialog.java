/*
 * Shows a dialog with a title, a QR image loaded from a path, and a code string that the user can
 * copy to the clipboard; tapping outside does not cancel it. The constructor only stores the
 * values. onCreate inflates and binds the layout, fills the views in initView, and then attaches
 * the close and copy click handlers. initView finishes by calling operateView, which makes the
 * window fullscreen, dims the screen behind it by 0.3, stretches it to full width and centres it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.CommonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

public class ClassAllocationDialog extends Dialog {

    @BindView(R.id.cad_title_tv)
    TextView mCadTitleTv;
    @BindView(R.id.cad_wx_iv)
    ImageView mCadWxIv;
    @BindView(R.id.cad_hint_tv)
    TextView mCadHintTv;
    @BindView(R.id.cad_wx_tv)
    TextView mCadWxTv;
    @BindView(R.id.cad_copy_tv)
    TextView mCadCopyTv;
    @BindView(R.id.rd_close)
    ImageView mRdClose;

    private Context mContext;
    private Spanned mTitle;
    private String mQrPath;
    private String mWxCode;

    /**
     * Only stores the arguments; nothing is shown until onCreate runs and initView reads these
     * fields.
     */
    public ClassAllocationDialog(Context context, Spanned title, String qrPath, String wxCode) {
        super(context, R.style.ExitDialog);
        mContext = context;
        mWxCode = wxCode;
        mQrPath = qrPath;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_allocation_dialog);
        // Binding has to follow setContentView because each bound view is looked up in the
        // inflated layout; before this line every @BindView field is null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }

    private void initClickListener() {
        mRdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCadCopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies mWxCode as it was passed to the constructor, not the text displayed in
                // mCadWxTv, and shows the given confirmation text as the result message.
                CommonUtils.copyToClipboard(mContext, mWxCode, "复制成功，打开微信添加好友吧");
            }
        });
    }

    private void initView() {
        // Any exception here is printed and the remaining steps are skipped, including
        // operateView, so the window keeps its default size and position.
        try {
            mCadTitleTv.setText(mTitle);
            ImageLoader2.getInstance().load(mContext, mQrPath, mCadWxIv, R.color.white, R.color.white, null);

            // The code is passed through DevCommonUtils.toCheckValue before display, while the
            // copy button uses the raw mWxCode.
            mCadWxTv.setText(DevCommonUtils.toCheckValue(mWxCode));
            operateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void operateView() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0; // 新位置X坐标
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
    }

}
