/*
 * Sets RepertoryOrderListFragment's pull-to-refresh list and empty-text fields from an inflated
 * view, and sets them to null on unbind. Each lookup needs a view with the given ID and the
 * expected type. The fragment keeps this Unbinder and calls unbind from onDestroyView.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepertoryOrderListFragment_ViewBinding implements Unbinder {
    private RepertoryOrderListFragment target;

    @UiThread
    public RepertoryOrderListFragment_ViewBinding(RepertoryOrderListFragment target, View source) {
        this.target = target;

        target.mFrolBptrv = Utils.findRequiredViewAsType(source, R.id.frol_bptrv, "field 'mFrolBptrv'", BasePullToRefreshView.class);
        target.mFrolEmptyTv = Utils.findRequiredViewAsType(source, R.id.frol_empty_tv, "field 'mFrolEmptyTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RepertoryOrderListFragment target = this.target;
        // Throws on a second unbind, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrolBptrv = null;
        target.mFrolEmptyTv = null;

    }
}
