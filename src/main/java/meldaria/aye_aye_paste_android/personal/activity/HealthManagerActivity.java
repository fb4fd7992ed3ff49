/*
 * Asks the server for a health management page and shows it inside the screen. onCreate prepares
 * the WebView and sends the request at once. The callback either reveals the WebView and loads the
 * returned address, or writes a message into the hint text. Back presses step through the
 * WebView's history before leaving the screen.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.json.JSONObject;

/**
 * 健康管理：向服务端查询健康管理页面，有则在页内打开，否则显示服务端的提示
 */
public class HealthManagerActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ahm_web)
    WebView mWebView;
    @BindView(R.id.ahm_hint_tv)
    TextView mHintTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_manager);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "健康管理");
        TopViewUtils.initBack(mTopTitle);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        checkHealthManagement();
    }

    private void checkHealthManagement() {
        HttpRequest.post(ApiRequests.checkHealthManagement(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                String url = response.optString("data");
                // Needs code 1 and a data string beginning with http, which also admits https
                // addresses; an empty or other data value falls through to the hint.
                if (response.optInt("code") == 1 && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                    mHintTv.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(url);
                } else {
                    // The server's msg is preferred; an empty or missing one gives the default
                    // text.
                    mHintTv.setText(TextUtils.isEmpty(response.optString("msg")) ? "暂未开通健康管理" : response.optString("msg"));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Network failures only change the hint; the WebView stays as it was.
                mHintTv.setText("加载失败，请检查网络");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When nothing has loaded there is no history, so back leaves the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
