/*
 * Binds the two views the fragment uses, by id, into its fields and clears them again in unbind.
 * The fragment binds anew in each onCreateView, even when its root view is reused, and unbinds in
 * onDestroyView.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ExpandedGoldOrderListFragment_ViewBinding implements Unbinder {
    private ExpandedGoldOrderListFragment target;

    @UiThread
    public ExpandedGoldOrderListFragment_ViewBinding(ExpandedGoldOrderListFragment target, View source) {
        this.target = target;

        target.mFrolBptrv = Utils.findRequiredViewAsType(source, R.id.frol_bptrv, "field 'mFrolBptrv'", BasePullToRefreshView.class);
        target.mFrolEmptyTv = Utils.findRequiredViewAsType(source, R.id.frol_empty_tv, "field 'mFrolEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpandedGoldOrderListFragment target = this.target;
        // Unbinding twice throws. The target reference is dropped first, so afterwards the binding
        // holds no fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrolBptrv = null;
        target.mFrolEmptyTv = null;
    }
}
