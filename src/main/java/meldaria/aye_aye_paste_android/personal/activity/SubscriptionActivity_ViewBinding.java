/*
 * Wires SubscriptionActivity's cancel icon to its bkOnClick method and removes that wiring in
 * unbind. cancelView is kept only so that unbind can clear the listener.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SubscriptionActivity_ViewBinding implements Unbinder {
    private SubscriptionActivity target;

    private View cancelView;

    @UiThread
    public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_cancel is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'bkOnClick'");
        cancelView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap calls bkOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bkOnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Unbinding twice throws. After that, the listener is removed so the view no longer calls
        // into the activity.
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
