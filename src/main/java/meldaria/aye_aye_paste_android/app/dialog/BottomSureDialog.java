/*
 * Shows a bottom-docked, full-width confirmation dialog with a title, a message and two buttons,
 * and reports which button was pressed through ClickCallback. The text setters return the dialog
 * for chaining but write to views that are bound in onCreate. They therefore work only once the
 * dialog has been created, for example after show().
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

public class BottomSureDialog extends AppCompatDialog {

    @BindView(R.id.vid_title_tv)
    TextView mVidTitleTv;
    @BindView(R.id.vid_content_tv)
    TextView mVidContentTv;
    @BindView(R.id.vid_left_tv)
    TextView mVidLeftTv;
    @BindView(R.id.vid_right_tv)
    TextView mVidRightTv;

    /**
     * Optional; when it is null, the buttons only close the dialog.
     */
    private ClickCallback listener;

    public BottomSureDialog(Context context) {
        super(context, R.style.DevDialogFullScreenTheme);
    }

    public BottomSureDialog setListener(ClickCallback listener) {
        this.listener = listener;
        return this;
    }

    public BottomSureDialog setTitle(String title) {
        mVidTitleTv.setText(title);
        return this;
    }

    public BottomSureDialog setContent(String content) {
        mVidContentTv.setText(content);
        return this;
    }

    public BottomSureDialog setLeftText(String leftText) {
        mVidLeftTv.setText(leftText);
        return this;
    }

    public BottomSureDialog setLeftVisible(boolean isVisible) {
        mVidLeftTv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        return this;
    }

    public BottomSureDialog setRightText(String text) {
        mVidRightTv.setText(text);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sure);
        // Binds against the dialog's own window, so it must follow setContentView.
        ButterKnife.bind(this, this);

        // Neither back nor an outside touch closes the dialog, so it closes only through the two
        // buttons or a dismiss call from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Gravity and size are written directly into the window's current attributes object.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Each button dismisses first and then calls its callback, so the callback runs after the
        // dialog has started closing.
        mVidLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        mVidRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * onCancel follows the left button and onConfirm the right one.
     */
    public interface ClickCallback {
        void onCancel();

        void onConfirm();
    }
}
