/*
 * Binds the single WebView of a WebViewViewHolder into the holder's field and clears it on unbind,
 * which may run only once.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaikeComentAdapter$WebViewViewHolder_ViewBinding implements Unbinder {
    private BaikeComentAdapter.WebViewViewHolder target;

    @UiThread
    public BaikeComentAdapter$WebViewViewHolder_ViewBinding(BaikeComentAdapter.WebViewViewHolder target, View source) {
        this.target = target;

        // Throws if the source has no view with this id or that view is not a WebView.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeComentAdapter.WebViewViewHolder target = this.target;
        // The target is nulled just below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;
    }
}
