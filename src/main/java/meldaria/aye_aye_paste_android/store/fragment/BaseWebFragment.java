/*
 * Shows a web page in a WebView whose URL comes from the fragment's "id" argument, driven through
 * WebViewControl with local storage turned on. onCreateView inflates the layout, then initWebView
 * builds the control, hides the WebView and starts the load. The page-finished callback makes the
 * WebView visible again, so it stays hidden until a page has loaded. Each time the fragment
 * becomes visible to the user, the page is hidden and loaded again. Payment results that come back
 * to onActivityResult are passed on to the control's appPayResultCallback.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import com.pingplusplus.android.Pingpp;

import pay.PayResult;

public class BaseWebFragment extends BaseFragment {
    private View rootView;
    private WebView webView;
    /**
     * Created in initWebView, so it stays null until onCreateView has run; setUserVisibleHint
     * checks it before reloading.
     */
    private WebViewControl webViewControl;

    private void initView(View rootView) {
        initWebView(rootView);
    }

    private void initWebView(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.fsw_wv);

        webViewControl = new WebViewControl(mContext)
                .setCommWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // This is the only place the WebView is made visible again after a load.
                        super.onPageFinished(view, url);
                        setWebViewVisibility(true);
                    }
                })
                .setLocalStorage(true)
                .setWebView(webView);
        // Hidden before loading so a blank or half-drawn page is not shown; onPageFinished above
        // reveals it.
        setWebViewVisibility(false);
        loadUrlFromArguments();
    }

    /**
     *  从 Bundle 参数获取 Url 给 WebView 加载
     */
    private void loadUrlFromArguments() {
        // A missing or empty "id" starts no load, so no onPageFinished follows and the WebView
        // stays hidden.
        String url = getArguments().getString("id");
        if (!TextUtils.isEmpty(url)) {
            webViewControl.loadUrl(url);
        }
    }

    /**
     *  根据 WebView 的页面加载完成状态设置 WebView 的可见性
     * @param visibility true == 可见
     */
    private void setWebViewVisibility(boolean visibility) {
        if (visibility) {
            if (webView != null) {webView.setVisibility(View.VISIBLE);}
        } else {
            if (webView != null) {webView.setVisibility(View.GONE);}
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a Ping++ payment request that returned RESULT_OK is forwarded to the page; other
        // request codes and cancelled results are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            PayResult payResult = new PayResult(data);
            webViewControl.appPayResultCallback(payResult.getPayResult(), payResult.getErrorMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_web, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the data held by the control when the view goes away; the next onCreateView
        // builds a new control.
        webViewControl.deleteAllData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 不可见时隐藏 WebView
        // 可见时重新加载 WebView 网页
        if (isVisibleToUser) {
            if (webViewControl != null) {
                // Hides, then reloads, so the user sees the page only after the new load has
                // finished.
                setWebViewVisibility(false);
                loadUrlFromArguments();
            }
        } else {
            if (webView != null) {
                webView.setVisibility(View.GONE);
                setWebViewVisibility(false);
            }
        }
    }
}
