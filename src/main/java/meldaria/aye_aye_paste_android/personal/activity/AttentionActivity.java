/*
 * Shows a web page in a WebView under a titled top bar. The page loads through WebViewControl,
 * with every followed link kept inside the same WebView. Back first walks the WebView history, and
 * destroying the screen asks the control to delete its stored data.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.RequiresApi;

/**
 * 关注官方微博
 */

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView top_title;
    @BindView(R.id.wv)
    WebView webView;

    private WebViewControl webViewControl;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        initView();
    }

    private void initView() {
        // Binding happens here rather than in onCreate, so initView must run before anything reads
        // top_title or webView.
        ButterKnife.bind(this);
        TopViewUtils.setLeftIcon(top_title, R.drawable.web_close);
        TopViewUtils.setTitleText(top_title, "官方微博");
        TopViewUtils.initTopView(top_title);
        initWebView();
    }

    private void initWebView() {
        WebViewControl control = new WebViewControl(this).setCommWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时按默认处理取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        control.setWebView(webView);

        webViewControl = control;
        webViewControl.loadUrl("http://weibo.com/u/1000000000");

    }

    @Override
    public void onBackPressed() {
        // The screen closes only once the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webViewControl is assigned during onCreate, so it is non-null by the time this runs.
        webViewControl.deleteAllData();
    }
}
