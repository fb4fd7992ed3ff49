/*
 * Shows a dialog anchored to the bottom of the screen at full width, with a content line and two
 * text buttons, and reports which button closed it. The caller constructs it and calls show(), so
 * that onCreate inflates the layout and binds the four TextViews; after that, the chained setters
 * write straight into those views. Either button first dismisses the dialog and then calls the
 * matching SureCallback method if a listener was set. Back press and outside taps are turned off,
 * so only the two buttons close it.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * detail: 屏幕底部确定取消twoBtnDialog
 */
public class BottomSureLaiaiDialog extends AppCompatDialog {

    /**
     * Optional; if it stays null, the buttons still dismiss the dialog but report nothing.
     */
    private SureCallback listener;
    @BindView(R.id.vid_title_tv)
    TextView mVidTitleTv;
    @BindView(R.id.vid_content_tv)
    TextView mVidContentTv;
    @BindView(R.id.vid_left_tv)
    TextView mVidLeftTv;
    @BindView(R.id.vid_right_tv)
    TextView mVidRightTv;

    public BottomSureLaiaiDialog(Context context) {
        super(context, R.style.DevDialogFullScreenTheme);
    }

    /**
     * Writes into a view that is bound only in onCreate, so this and the other view setters must
     * run after the dialog has been created, for example right after show(); each setter returns
     * this for chaining.
     */
    public BottomSureLaiaiDialog setContent(String content) {
        mVidContentTv.setText(content);
        return this;
    }

    public BottomSureLaiaiDialog setLeftVisible(boolean isLeftVisible) {
        mVidLeftTv.setVisibility(isLeftVisible ? View.GONE : View.VISIBLE);
        return this;
    }

    public BottomSureLaiaiDialog setLeftText(String leftText) {
        mVidLeftTv.setText(leftText);
        return this;
    }

    public BottomSureLaiaiDialog setListener(SureCallback listener) {
        this.listener = listener;
        return this;
    }

    public BottomSureLaiaiDialog setRightText(String rightText) {
        mVidRightTv.setText(rightText);
        return this;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sure_laiai);
        ButterKnife.bind(this,this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window attributes are edited in place during onCreate: the dialog is pinned to the
        // bottom edge, takes the full screen width, and its height follows the layout.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        mVidLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the dialog is already closed even if the
                // listener throws.
                dismiss();
                if (listener!=null){
                    listener.onCancel();
                }
            }
        });

        mVidRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener!=null){
                    listener.onConfirm();
                }
            }
        });

    }

    /**
     * Receives the outcome: onConfirm for the right button, onCancel for the left one.
     */
    public interface SureCallback{
        void onConfirm();
        void onCancel();
    }
}
