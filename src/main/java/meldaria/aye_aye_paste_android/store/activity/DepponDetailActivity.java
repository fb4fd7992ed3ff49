package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * The carrier's tracking page of a stock order. "wv_data" is what the server answered for the
 * shipment: the address of the page, or the page itself.
 */
public class DepponDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deppon_detail);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "物流详情");
        TopViewUtils.applyStyle(topTitle);
        WebView webView = findViewById(R.id.add_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, followed links stay inside this view.
        webView.setWebViewClient(new WebViewClient());
        String data = getIntent().getStringExtra("wv_data");
        // Null or empty data leaves the page blank.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (data.startsWith("http://") || data.startsWith("https://")) {
            webView.loadUrl(data);
        } else {
            // With a null base URL, relative links in the HTML have no site to resolve against.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
