/*
 * Binds and releases ShopPerformanceClerkMonthThisFragment's two views under ButterKnife's
 * Unbinder contract. The constructor finds lay_per_data and lay_rank in the source view and stores
 * them in the fragment's fields, and unbind sets those fields back to null.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkRankLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceClerkMonthThisFragment_ViewBinding implements Unbinder {
    private ShopPerformanceClerkMonthThisFragment target;

    @UiThread
    public ShopPerformanceClerkMonthThisFragment_ViewBinding(ShopPerformanceClerkMonthThisFragment target, View source) {
        this.target = target;

        // A required lookup fails, instead of returning null, when the id is missing or the view
        // has another type; the quoted field name labels that error.
        target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceClerkDataLayout.class);
        target.layRank = Utils.findRequiredViewAsType(source, R.id.lay_rank, "field 'layRank'", ShopClerkRankLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceClerkMonthThisFragment target = this.target;
        // Once target is cleared, a second unbind throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layPreData = null;
        target.layRank = null;
    }
}
