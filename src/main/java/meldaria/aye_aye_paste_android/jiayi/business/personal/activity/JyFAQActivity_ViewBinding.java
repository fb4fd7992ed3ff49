/*
 * Binds the FAQ activity's single WebView field from its layout and clears it on unbind. The view
 * is required, so a missing or mistyped ajf_wv fails at bind time, and a second unbind call
 * throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyFAQActivity_ViewBinding implements Unbinder {
    private JyFAQActivity target;

    @UiThread
    public JyFAQActivity_ViewBinding(JyFAQActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyFAQActivity_ViewBinding(JyFAQActivity target, View source) {
        this.target = target;

        target.mAjfWv = Utils.findRequiredViewAsType(source, R.id.ajf_wv, "field 'mAjfWv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyFAQActivity target = this.target;
        // Guards against double unbinding; target is nulled before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjfWv = null;
    }
}
