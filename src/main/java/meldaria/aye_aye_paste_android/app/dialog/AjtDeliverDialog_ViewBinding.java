/*
 * Connects AjtDeliverDialog to its layout. It assigns the cancel text view and the RecyclerView
 * and sends clicks on the cancel and confirm views to onViewClicked; unbind undoes all of this.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AjtDeliverDialog_ViewBinding implements Unbinder {
    private AjtDeliverDialog target;

    private View viewCancel;
    private View viewSure;

    @UiThread
    public AjtDeliverDialog_ViewBinding(final AjtDeliverDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the cancel id is missing from the layout, and the message names both the field
        // and the method that rely on it. The view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.dad_cancel_tv, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.dad_cancel_tv, "field 'mIvClose'", TextView.class);
        viewCancel = view;
        // The debouncing listener ignores a click that comes while an earlier click from any such
        // listener is still pending, which keeps a double tap from sending the delivery request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDadRv = Utils.findRequiredViewAsType(source, R.id.dad_rv, "field 'mDadRv'", RecyclerView.class);
        // The confirm view is looked up only to attach its click handler; no field holds it.
        view = Utils.findRequiredView(source, R.id.dad_sure_tv, "method 'onViewClicked'");
        viewSure = view;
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
        // A repeated unbind throws. The first call nulls the dialog's fields and removes both
        // click listeners.
        AjtDeliverDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mDadRv = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
