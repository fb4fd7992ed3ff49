package meldaria.aye_aye_paste_android.store.widget;

import meldaria.aye_aye_paste_android.app.widget.CustomWebView;

/**
 * Lets the product detail page show its description in the web view of the detail tab.
 */
public interface StoreDetailCallback {

    void bindWebView(CustomWebView webView);

    void loadUrl(String url);
}
