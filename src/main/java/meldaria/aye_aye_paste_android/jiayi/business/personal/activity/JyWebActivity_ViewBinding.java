/*
 * Links the web activity's WebView field to the view with id ajw_wv, searching the activity's
 * decor view unless another root is given, and clears that field again on unbind so the activity
 * no longer holds the view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyWebActivity_ViewBinding implements Unbinder {
    private JyWebActivity target;

    @UiThread
    public JyWebActivity_ViewBinding(JyWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyWebActivity_ViewBinding(JyWebActivity target, View source) {
        this.target = target;

        target.mAjwWv = Utils.findRequiredViewAsType(source, R.id.ajw_wv, "field 'mAjwWv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyWebActivity target = this.target;
        // Clearing target first makes unbind one-shot, so a second call sees null and throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjwWv = null;
    }
}
