/*
 * Shows a dialog built from R.layout.dialog_unregister in the DevDialogFullScreenTheme style, with
 * a content text and a button that closes it. Back and outside taps also close it. onCreate
 * inflates the layout, binds both TextViews, sets the window layout attributes, and wires the
 * closing button.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UnregisterSureDialog extends AppCompatDialog {
    @BindView(R.id.vid_content_tv)
    TextView mVidContentTv;
    @BindView(R.id.vid_left_tv)
    TextView mVidLeftTv;

    public UnregisterSureDialog(Context context) {
        super(context, R.style.DevDialogFullScreenTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unregister);
        // Needs the content set first, since the lookup searches the window's decor view.
        ButterKnife.bind(this, this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // show at the bottom, full width
        Window                   window = getWindow();
        WindowManager.LayoutParams lp   = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The left button only dismisses; no result is reported to the caller.
        mVidLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
