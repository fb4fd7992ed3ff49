/*
 * Wires RetailWebActivity's back icon, title text and WebView fields from views found under the
 * given root view. Back-icon clicks go to onClick through a debouncing listener, and the
 * one-argument constructor uses the window's decor view as the root. unbind clears the three
 * fields and the click listener, and it throws if called a second time.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

@SuppressWarnings("ALL")
public class RetailWebActivity_ViewBinding implements Unbinder {

    private RetailWebActivity target;

    /**
     * Held so that unbind can remove the back icon's click listener.
     */
    private View backView;

    @UiThread
    public RetailWebActivity_ViewBinding(RetailWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailWebActivity_ViewBinding(final RetailWebActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.abw_back_iv, "field 'mAbwBackIv' and method 'onClick'");
        target.mAbwBackIv = Utils.castView(view, R.id.abw_back_iv, "field 'mAbwBackIv'", ImageView.class);
        backView = view;
        // Rapid repeat taps are dropped, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAbwTitleTv = Utils.findRequiredViewAsType(source, R.id.abw_title_tv, "field 'mAbwTitleTv'", TextView.class);
        target.mAbwWv = Utils.findRequiredViewAsType(source, R.id.abw_wv, "field 'mAbwWv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailWebActivity target = this.target;
        // target is nulled just below, so a repeated unbind fails at this check.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAbwBackIv = null;
        target.mAbwTitleTv = null;
        target.mAbwWv = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
