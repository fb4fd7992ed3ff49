/*
 * Binds StoreOrderListFragment's views. The constructor looks up the pull-to-refresh view and the
 * empty text by id and stores them in the fragment's fields, and unbind clears both fields again.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreOrderListFragment_ViewBinding implements Unbinder {
    private StoreOrderListFragment target;

    @UiThread
    public StoreOrderListFragment_ViewBinding(StoreOrderListFragment target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type to exist in source.
        target.mFnpoBptrv = Utils.findRequiredViewAsType(source, R.id.fnpo_bptrv, "field 'mFnpoBptrv'", BasePullToRefreshView.class);
        target.mFnpoEmptyTv = Utils.findRequiredViewAsType(source, R.id.fnpo_empty_tv, "field 'mFnpoEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreOrderListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFnpoBptrv = null;
        target.mFnpoEmptyTv = null;
    }
}
