/*
 * Notice dialog with a title, a body text and a close icon. An outside tap never closes it, so
 * only the icon or back does. showNotice writes to the bound views, so it must follow onCreate.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

public class NoticeDialog extends Dialog {


    @BindView(R.id.notice_tv)
    TextView mNoticeTv;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private Context context;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
        // Also set again in onCreate, which is what covers dialogs built with the themed
        // constructor.
        this.setCanceledOnTouchOutside(false);
    }

    public NoticeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void showNotice(String title, String content) {
        // Wraps the checked title in dashes. For example, "Rules" becomes "- Rules -".
        mTitleTv.setText("- " + DevStringUtils.toCheckValue(title) + " -");
        mNoticeTv.setText(DevStringUtils.toCheckValue(content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teamnotice);
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
