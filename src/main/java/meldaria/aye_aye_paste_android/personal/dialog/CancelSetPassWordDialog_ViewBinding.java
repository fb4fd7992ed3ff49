/*
 * Wires up CancelSetPassWordDialog's two buttons. Each is looked up once, stored in the dialog's
 * field, kept here and given a click listener that calls the dialog's onViewClicked. unbind
 * reverses this by nulling the fields and removing both listeners, and it may run only once.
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

public class CancelSetPassWordDialog_ViewBinding implements Unbinder {
    private CancelSetPassWordDialog target;

    private View viewNoTv;
    private View viewYesTv;

    @UiThread
    public CancelSetPassWordDialog_ViewBinding(CancelSetPassWordDialog target) {
        // Uses the window's decor view as the lookup root, so it finds the buttons only after the
        // dialog's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelSetPassWordDialog_ViewBinding(final CancelSetPassWordDialog target, View source) {
        this.target = target;

        View view;
        // A missing view throws here, and castView then throws if the view is not a TextView. The
        // quoted strings name the field and method in those errors.
        view = Utils.findRequiredView(source, R.id.no_tv, "field 'mNoTv' and method 'onViewClicked'");
        target.mNoTv = Utils.castView(view, R.id.no_tv, "field 'mNoTv'", TextView.class);
        viewNoTv = view;
        // The debouncing listener lets only one click through until its posted reset runs, so a
        // double tap fires the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes_tv, "field 'mYesTv' and method 'onViewClicked'");
        target.mYesTv = Utils.castView(view, R.id.yes_tv, "field 'mYesTv'", TextView.class);
        viewYesTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelSetPassWordDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoTv = null;
        target.mYesTv = null;

        viewNoTv.setOnClickListener(null);
        viewNoTv = null;
        viewYesTv.setOnClickListener(null);
        viewYesTv = null;
    }
}
