/*
 * Copies SellCurrencyListFragment's pull-to-refresh list and empty-text view into its fields and
 * nulls them on unbind, which the fragment calls from onDestroyView.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SellCurrencyListFragment_ViewBinding implements Unbinder {
    private SellCurrencyListFragment target;

    @UiThread
    public SellCurrencyListFragment_ViewBinding(SellCurrencyListFragment target, View source) {
        this.target = target;

        // Both lookups require the view to exist with the given type, so the layout must contain
        // both ids.
        target.mFsclBptrv = Utils.findRequiredViewAsType(source, R.id.fscl_bptrv, "field 'mFsclBptrv'", BasePullToRefreshView.class);
        target.mFsclEmptyTv = Utils.findRequiredViewAsType(source, R.id.fscl_empty_tv, "field 'mFsclEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellCurrencyListFragment target = this.target;
        // Clearing target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFsclBptrv = null;
        target.mFsclEmptyTv = null;
    }
}
