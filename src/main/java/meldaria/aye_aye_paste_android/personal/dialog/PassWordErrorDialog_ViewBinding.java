/*
 * Connects a PassWordErrorDialog to its inflated views. The constructor finds the two buttons by
 * id, stores them in the dialog's fields and in its own fields, and forwards their clicks to the
 * dialog's onViewClicked. unbind reverses each step so the dialog no longer holds views or
 * receives clicks, and it may run only once per binding. ButterKnife.bind(this, this) in the
 * dialog reaches the two-argument constructor with the window's decor view as source.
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

public class PassWordErrorDialog_ViewBinding implements Unbinder {
    private PassWordErrorDialog target;

    private View viewCancelCertificationTv;
    private View viewGotoErtificationTv;

    @UiThread
    public PassWordErrorDialog_ViewBinding(PassWordErrorDialog target) {
        // Uses the decor view, so the dialog's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PassWordErrorDialog_ViewBinding(final PassWordErrorDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method in its
        // message, when the id is absent; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.cancel_certification_tv, "field 'mCancelCertificationTv' and method 'onViewClicked'");
        target.mCancelCertificationTv = Utils.castView(view, R.id.cancel_certification_tv, "field 'mCancelCertificationTv'", TextView.class);
        viewCancelCertificationTv = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // posted back on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_ertification_tv, "field 'mGotoErtificationTv' and method 'onViewClicked'");
        target.mGotoErtificationTv = Utils.castView(view, R.id.goto_ertification_tv, "field 'mGotoErtificationTv'", TextView.class);
        viewGotoErtificationTv = view;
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
        PassWordErrorDialog target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelCertificationTv = null;
        target.mGotoErtificationTv = null;

        // The view references kept by the constructor exist so its listeners can be removed here.
        viewCancelCertificationTv.setOnClickListener(null);
        viewCancelCertificationTv = null;
        viewGotoErtificationTv.setOnClickListener(null);
        viewGotoErtificationTv = null;
    }
}
