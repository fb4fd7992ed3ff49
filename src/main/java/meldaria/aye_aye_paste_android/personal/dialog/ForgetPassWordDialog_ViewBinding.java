/*
 * Connects ForgetPassWordDialog's no and yes text views to its fields, and to its onViewClicked
 * through debouncing listeners. The views are also held here so unbind, which may run only once,
 * can remove the listeners after nulling the dialog's fields.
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

public class ForgetPassWordDialog_ViewBinding implements Unbinder {
    private ForgetPassWordDialog target;

    private View viewNoTv;
    private View viewYesTv;

    @UiThread
    public ForgetPassWordDialog_ViewBinding(ForgetPassWordDialog target) {
        // Searches the dialog window's decor view, which contains no_tv and yes_tv only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassWordDialog_ViewBinding(final ForgetPassWordDialog target, View source) {
        this.target = target;

        View view;
        // Each view is fetched once and serves both the field and the click handler. A missing id
        // or a view that is not a TextView throws, and the message names the field.
        view = Utils.findRequiredView(source, R.id.no_tv, "field 'mNoTv' and method 'onViewClicked'");
        target.mNoTv = Utils.castView(view, R.id.no_tv, "field 'mNoTv'", TextView.class);
        viewNoTv = view;
        // One tap gets through, and further taps are ignored until a reset posted to the view
        // runs.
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
        ForgetPassWordDialog target = this.target;
        // After the first unbind, target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoTv = null;
        target.mYesTv = null;

        // Removing the listeners releases their hold on the dialog.
        viewNoTv.setOnClickListener(null);
        viewNoTv = null;
        viewYesTv.setOnClickListener(null);
        viewYesTv = null;
    }
}
