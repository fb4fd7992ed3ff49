/*
 * Shows a full-screen, non-cancellable dialog with a spinning loading image. The view is bound
 * through ButterKnife after the layout is set; showWithAnimation starts the animation and shows
 * the dialog, and dismissIfShowing closes it only while it is on screen.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

public class RecordLoadDialog extends Dialog {

    @BindView(R.id.drl_load_igview)
    ImageView drl_load_igview;

    Context context;

    public RecordLoadDialog(Context context) {
        super(context,R.style.Theme_Light_FullScreenDialogOperate);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_record_load);
        this.context = context;
        // Binding needs the content view already set, because the binding looks the image up in
        // the dialog's decor view.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Makes the window as large as the screen; if the size lookup throws, the window keeps the
        // attributes it had.
        try {
            int[] mWindowsWH = ScreenUtils.getScreenWidthHeight();
            wlp.width = mWindowsWH[0];
            wlp.height = mWindowsWH[1];
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        } catch (Exception e) {
        }
        // Neither the back key nor outside touches close the dialog, so it stays until code
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void dismissIfShowing() {
        if (isShowing())
            cancel();
    }

    public void showWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_record_loading);
        drl_load_igview.startAnimation(animation);
        show();
    }
}
