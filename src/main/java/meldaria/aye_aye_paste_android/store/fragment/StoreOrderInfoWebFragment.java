/*
 * Shows an order list page in a web view driven by WebViewControl, and passes payment results and
 * back presses to it. The control is created in onCreateView, so onActivityResult, onBackPressed
 * and onDestroyView all rely on the view having been created. When the view goes away, the
 * control's stored data is deleted.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import com.pingplusplus.android.Pingpp;

import pay.PayResult;

public class StoreOrderInfoWebFragment extends BaseFragment {

    private WebView webView;
    private WebViewControl webViewControl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ys_order_info_web, container, false);
        initView(view);
        return view;
    }

    private void initView(View root) {
        initWebView(root);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only successful payment results are forwarded; PayResult extracts the result and
            // error message, and the control passes them to the page.
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                webViewControl.appPayResultCallback(payResult.getPayResult(), payResult.getErrorMessage());
            }
        }
    }

    /*********** public method ***********/

    public boolean onBackPressed() {
        // Returns true when the web view used the back press to go back in its own history, and
        // false so the host can handle it instead.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /*********** local method ***********/

    private void initWebView(View root) {
        webView = (WebView) root.findViewById(R.id.foi_wv);
        // Local storage is switched on before the web view is attached and the page is loaded.
        webViewControl = new WebViewControl(mContext).setLocalStorage(true).setWebView(webView);
        webViewControl.loadUrl("https://shop.example/pin/order/list.html");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webViewControl.deleteAllData();
    }
}
