/*
 * Binds and releases the monthly fragment's radio group, data layout and rank layout under
 * ButterKnife's Unbinder contract. The constructor resolves the three ids in the source view and
 * assigns them to the fragment's fields, and unbind sets them to null.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkRankLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.utils.MyRadioGroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceClerkYearMonthFragment_ViewBinding implements Unbinder {
    private ShopPerformanceClerkYearMonthFragment target;

    @UiThread
    public ShopPerformanceClerkYearMonthFragment_ViewBinding(ShopPerformanceClerkYearMonthFragment target, View source) {
        this.target = target;

        // A required lookup fails, instead of returning null, when the id is missing or the view
        // has another type, so the fragment never holds a null binding.
        target.lay_rg = Utils.findRequiredViewAsType(source, R.id.lay_rg, "field 'lay_rg'", MyRadioGroup.class);
        target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceClerkDataLayout.class);
        target.layRank = Utils.findRequiredViewAsType(source, R.id.lay_rank, "field 'layRank'", ShopClerkRankLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceClerkYearMonthFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay_rg = null;
        target.layPreData = null;
        target.layRank = null;
    }
}
