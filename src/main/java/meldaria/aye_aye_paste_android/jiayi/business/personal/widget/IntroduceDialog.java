/*
 * Dialog that shows a given title and text with one confirm button that closes it. The constructor
 * only stores the strings. onCreate sets the layout, binds the three views through ButterKnife,
 * turns off dismissal by outside taps, then fills in the texts and wires the button. The views
 * therefore exist only after onCreate has run.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 说明Dialog
 */

public class IntroduceDialog extends Dialog {

    @BindView(R.id.ind_title_tv)
    TextView mIndTitleTv;
    @BindView(R.id.ind_content_tv)
    TextView mIndContentTv;
    @BindView(R.id.ind_confirm_tv)
    TextView mIndConfirmTv;

    private Context mContext;
    private String mContent; //内容
    private String mTitle; //标题

    public IntroduceDialog(Context context, String title, String content) {
        super(context, R.style.ExitDialog);
        mContext = context;
        mContent = content;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_dialog);
        // ButterKnife.bind must come after setContentView, because the binding searches the
        // window's decor view for the ids.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }

    private void initClickListener() {
        mIndConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        mIndTitleTv.setText(mTitle);
        mIndContentTv.setText(mContent);
    }
}
