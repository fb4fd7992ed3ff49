/*
 * Loading indicator that plays a looping Lottie animation while shown and pauses it when
 * dismissed. showLoading shows the window and then posts MSG_SHOW; dismiss posts MSG_HIDE. The
 * animation therefore starts or pauses on a later pass of the handler's looper, not inside the
 * call. The dialog is not cancelable, but the back key dismisses it, and every key press is
 * consumed.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class LoadingDialog extends Dialog {


    /**
     * Message codes only need to differ from each other.
     */
    private final int MSG_SHOW = 0x111;
    private final int MSG_HIDE = 0x222;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW:
                    try {
                        // The isAnimating check stops repeated showLoading calls from restarting a
                        // running animation; after an earlier pause, setProgress(0) makes each new
                        // showing start from the first frame.
                        if (lottieView != null && !lottieView.isAnimating()) {
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                            lottieView.setProgress(0);
                            lottieView.setSpeed(1.2f);
                            lottieView.playAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_HIDE:
                    try {
                        // Pausing instead of cancelling keeps the view intact for the next
                        // showLoading.
                        if (lottieView != null && lottieView.isAnimating()) {
                            lottieView.pauseAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    };
    /**
     * Null until onCreate runs on the first show, hence the null checks in the handler.
     */
    private LottieAnimationView lottieView;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseProgressDialog);
    }

    private void setupWindow() {
        // Order matters: setCanceledOnTouchOutside(true) also makes the dialog cancelable, and the
        // following setCancelable(false) turns that off again, so neither outside touches nor the
        // default back handling cancel it.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
    }

    /**
     * 显示加载框并开始动画
     *
     * @param message 未使用
     */
    public void showLoading(String message) {
        // On the first call, super.show() runs onCreate, so lottieView is set before the posted
        // message is handled.
        super.show();
        Message msg = handler.obtainMessage();
        msg.what = MSG_SHOW;
        handler.sendMessage(msg);
    }

    @Override
    public void dismiss() {
        // Any dismissal, including the one from the back key, goes through here, so the animation
        // is always paused when the window closes.
        super.dismiss();
        Message msg = handler.obtainMessage();
        msg.what = MSG_HIDE;
        handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View progressView = UiUtils.inflate(R.layout.dialog_base_progress);
        lottieView = progressView.findViewById(R.id.lav_loading);
        setContentView(progressView);
        setupWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog through dismiss() so the animation pauses; returning true for
        // every key code means no key press reaches default handling while the dialog has focus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing())
                dismiss();
            return true;
        }
        return true;
    }


}
