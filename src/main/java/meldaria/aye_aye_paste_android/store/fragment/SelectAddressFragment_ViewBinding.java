/*
 * Copies two views from an inflated layout into a SelectAddressFragment's fields and nulls them
 * again on unbind. The constructor runs once per view hierarchy, and unbind may be called only
 * once after it.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectAddressFragment_ViewBinding implements Unbinder {
    private SelectAddressFragment target;

    @UiThread
    public SelectAddressFragment_ViewBinding(SelectAddressFragment target, View source) {
        this.target = target;

        // Each lookup checks that the view exists and has the expected type, so a layout without
        // these ids fails here rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressFragment target = this.target;
        // A second unbind is rejected instead of silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLlEmpty = null;
    }
}
