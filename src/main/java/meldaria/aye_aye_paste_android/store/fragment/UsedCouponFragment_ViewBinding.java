/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again when unbound.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsedCouponFragment_ViewBinding implements Unbinder {
    private UsedCouponFragment target;

    @UiThread
    public UsedCouponFragment_ViewBinding(UsedCouponFragment target, View source) {
        this.target = target;

        // The string names the field, so an error about a missing or mismatched view identifies
        // which field could not be bound.
        target.fucLv = Utils.findRequiredViewAsType(source, R.id.fuc_lv, "field 'fucLv'", ListView.class);
        target.fucSrl = Utils.findRequiredViewAsType(source, R.id.fuc_srl, "field 'fucSrl'", SmartRefreshLayout.class);
        target.fucLlEmptyData = Utils.findRequiredViewAsType(source, R.id.fuc_ll_empty_data, "field 'fucLlEmptyData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedCouponFragment target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so that this binding no longer refers to the fragment.
        this.target = null;

        target.fucLv = null;
        target.fucSrl = null;
        target.fucLlEmptyData = null;
    }
}
