/*
 * Shows a full-screen dialog that cannot be cancelled, loads the upgrade content URL into a
 * WebView, and keeps the confirm button disabled while a countdown of closeTime seconds runs. The
 * countdown is a main-looper Handler that posts a message to itself once a second until the
 * counter reaches zero, then enables the button. Pressing confirm sends the upgrade
 * acknowledgement request, and DismissOnResultCallback closes the dialog when it returns. onCreate
 * must bind the views and build the WebViewControl before showUpdateContent runs, because both are
 * used there.
 */
package meldaria.aye_aye_paste_android.xunai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.xunai.bean.AppUpgradeContentRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

public class XunaiVersionUpdateInfoDialog extends AppCompatDialog {
    private Context context;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.webView)
    WebView webView;
    private WebViewControl webViewControl;
    /**
     * The number of seconds still to wait; each handler tick lowers it by one, and at zero or
     * below the button is enabled.
     */
    private int remainingSeconds = 0;

    private AppUpgradeContentRspBean upgradeContent;

    public XunaiVersionUpdateInfoDialog(Context context, AppUpgradeContentRspBean upgradeContent) {
        super(context, R.style.DevDialogFullScreenTheme);
        this.context = context;
        this.upgradeContent = upgradeContent;
    }

    private void onConfirmClick(View view) {
        // The dialog stays open here; the callback dismisses it once the request fails or
        // succeeds.
        HttpRequest.sendRequest(ApiRequests.updateAppUpgrade(), new DismissOnResultCallback(this));
    }

    private void showUpdateContent(AppUpgradeContentRspBean content) {
        webViewControl.loadUrl(content.contentUrl);
        // The first message is sent with no delay, so the button switches to the disabled
        // countdown at once rather than a second later.
        remainingSeconds = content.closeTime;
        countdownHandler.sendMessage(new Message());
    }

    // Counts down once per second; the confirm button stays disabled until it reaches zero
    private Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (remainingSeconds > 0) {
                tvSure.setEnabled(false);
                // For example, 125 seconds shows "02:05"; a closeTime of 3 shows 00:03, 00:02 and
                // 00:01, and the button is enabled about three seconds later.
                tvSure.setText(String.format("%02d:%02d",remainingSeconds / 60,remainingSeconds % 60));
                remainingSeconds--;
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            }else{
                tvSure.setEnabled(true);
                tvSure.setText("确认本次更新内容已浏览完毕");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xunai_version_update_info);
        ButterKnife.bind(this, this);
        // The back key and touches outside don't close the dialog, so closing is left to the
        // confirm request's callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Bottom gravity together with MATCH_PARENT in both directions makes the window fill the
        // screen.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;

        webViewControl = new WebViewControl(context);
        webViewControl.setWebView(webView);
        tvSure.setOnClickListener(view -> onConfirmClick(view));
        // With no content, no countdown message is posted, so the button keeps the state and text
        // given by the layout.
        if (upgradeContent != null) {
            showUpdateContent(upgradeContent);
        }
    }
}
