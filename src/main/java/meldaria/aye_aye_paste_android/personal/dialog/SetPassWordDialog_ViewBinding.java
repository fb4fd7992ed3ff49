/*
 * Links SetPassWordDialog to its two answer buttons. The constructor resolves no_tv and yes_tv,
 * assigns them to the dialog's fields, and installs debouncing click listeners that call the
 * dialog's onViewClicked. unbind clears the fields and the listeners and may run only once. The
 * dialog's ButterKnife.bind(this, this) arrives at the two-argument constructor with the window's
 * decor view as source.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetPassWordDialog_ViewBinding implements Unbinder {
    private SetPassWordDialog target;

    private View viewNoTv;
    private View viewYesTv;

    @UiThread
    public SetPassWordDialog_ViewBinding(SetPassWordDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPassWordDialog_ViewBinding(final SetPassWordDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if no_tv is absent from the layout, naming both the field
        // and the method that need it.
        view = Utils.findRequiredView(source, R.id.no_tv, "field 'mNoTv' and method 'onViewClicked'");
        target.mNoTv = Utils.castView(view, R.id.no_tv, "field 'mNoTv'", TextView.class);
        viewNoTv = view;
        // Debouncing ignores a rapid second tap, so doNo or doYes is not called twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes_tv, "field 'mYesTv' and method 'onViewClicked'");
        target.mYesTv = Utils.castView(view, R.id.yes_tv, "field 'mYesTv'", TextView.class);
        viewYesTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPassWordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoTv = null;
        target.mYesTv = null;

        // Removing the listeners stops a later click from reaching a dialog whose fields are now
        // null.
        viewNoTv.setOnClickListener(null);
        viewNoTv = null;
        viewYesTv.setOnClickListener(null);
        viewYesTv = null;
    }
}
