/*
 * Shows a full-screen, non-cancellable agreement dialog with a web page and two buttons. All
 * set-up happens in the constructor: layout, view binding, window size, the WebView loading the
 * agreement page, and the click handlers. Declining closes every activity through the
 * ActivityUtils manager. Accepting stores a flag in shared preferences and notifies the optional
 * ResultCallback.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ResultCallback;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PrivacyAgreementDialog extends Dialog {

    public PrivacyAgreementDialog(Activity context) {
        super(context, R.style.Theme_Light_FullScreenDialogOperate2);
        // The content view is set here rather than in onCreate because the bind and the WebView
        // set-up below need the views at once.
        setContentView(R.layout.dialog_privacy_aggrement);
        ButterKnife.bind(this, this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Any exception while resizing the window is swallowed, and the dialog keeps the size its
        // theme gives it.
        try {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
        webViewControl = new WebViewControl(context).setLocalStorage(true).setWebView(mVidWebview);
        webViewControl.loadUrl("https://render.pages.example/m/14c06c/");
        mCancelTv.setOnClickListener(view -> onCancelClicked(context, view));
        mSureTv.setOnClickListener(view -> onSureClicked(view));
    }

    private void onCancelClicked(Activity context, View view) {
        dismiss();
        // Finishing every activity and then the given one leaves no screen open when the user
        // declines.
        dev.utils.app.ActivityUtils.getManager().finishAllActivity();
        dev.utils.app.ActivityUtils.getManager().finishActivity(context);
    }

    private void onSureClicked(View view) {
        dismiss();
        // The has_aggrement key is written before the callback, so a check of it from inside
        // onSuccess already sees true.
        SharedPreferencesUtils.putBoolean("has_aggrement", true);
        if (listener != null) listener.onSuccess();
    }

    @BindView(R.id.vid_webview)
    WebView mVidWebview;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private WebViewControl webViewControl;
    private ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
