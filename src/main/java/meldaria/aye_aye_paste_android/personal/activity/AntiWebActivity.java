/*
 * Shows a web page whose address comes from the intent extra "url", with a back button and a scan
 * action in its header. The header title follows the page title reported by the WebChromeClient.
 * Hardware back steps through the WebView history before closing the screen. The scan action
 * starts CameraScanActivity for a result, and an OK result is handed to QrCodeUtils;
 * WebViewControl wraps the WebView and clears its data when the activity is destroyed.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;

public class AntiWebActivity extends BaseActivity {
    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.scale)
    TextView mScale;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.title)
    TextView mTitle;

    private String title;
    private String url;
    private WebViewControl webViewControl;
    /**
     * Replaces the header text only when the WebView reports a non-empty title, so an untitled
     * page keeps the previous text.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String titles) {
            if (!TextUtils.isEmpty(view.getTitle())) {
                mTitle.setText(view.getTitle());
            }
            super.onReceivedTitle(view, titles);
        }
    };

    private void initWebView() {
        // The intent extra "title" is not read here; only onBackPressed uses it.
        url = getIntent().getStringExtra("url");
        webViewControl = new WebViewControl(this).setWebChromeClient(chromeClient);
        webViewControl.setWebView(mWebview);
        webViewControl.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, not the request code. Any OK result reads the "result"
        // string from the returned extras and passes it on with type "1".
        switch (resultCode) {
            case Activity.RESULT_OK:
                QrCodeUtils.handleQrContentWithType("1", this, data.getExtras().getString("result"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
            // After each step back, the header resets to the intent's "title" extra. A later
            // onReceivedTitle with a non-empty title replaces it again.
            mTitle.setText(getIntent().getStringExtra("title"));
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antiweb);
        ButterKnife.bind(this);
        initWebView();
    }

    @OnClick({R.id.back_title_iv, R.id.scale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title_iv:
                // Closes through ActivityUtils' manager rather than finish(), then calls the base
                // class's OpenRight.
                ActivityUtils.getManager().finishActivity(this);
                this.OpenRight();
                break;
            case R.id.scale:
                // onActivityResult does not check request code 0.
                startActivityForResult(new Intent(mContext, CameraScanActivity.class), 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; webViewControl is set in onCreate, so it is non-null here.
        webViewControl.deleteAllData();
    }
}
