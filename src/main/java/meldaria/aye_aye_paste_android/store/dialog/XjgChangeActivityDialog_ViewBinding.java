/*
 * Butter Knife binding for XjgChangeActivityDialog. It assigns the close text and the RecyclerView
 * to the dialog's fields. It sends clicks on close and confirm to onViewClicked, which tells them
 * apart by view id. The two clicked views are kept so unbind can detach their listeners.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XjgChangeActivityDialog_ViewBinding implements Unbinder {
    private XjgChangeActivityDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public XjgChangeActivityDialog_ViewBinding(XjgChangeActivityDialog target, View source) {
        this.target = target;

        View view;
        // The close text is both a field and a click source, so it is found once and then cast.
        // The description names both uses in any missing-view error.
        view = Utils.findRequiredView(source, R.id.daac_cancel_tv, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.daac_cancel_tv, "field 'mIvClose'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on close or confirm does not post twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDaacRv = Utils.findRequiredViewAsType(source, R.id.daac_rv, "field 'mDaacRv'", RecyclerView.class);
        // Confirm is only a click source with no field, so only the view is kept here, for unbind.
        view = Utils.findRequiredView(source, R.id.daac_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XjgChangeActivityDialog target = this.target;
        // target is cleared on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mDaacRv = null;

        // Removing the listeners stops later taps from calling onViewClicked on a dialog whose
        // fields are now null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
