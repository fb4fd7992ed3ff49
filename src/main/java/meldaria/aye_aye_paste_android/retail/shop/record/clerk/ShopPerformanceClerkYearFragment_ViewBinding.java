/*
 * Binds and releases the year fragment's arrows, date label and tab layout under ButterKnife's
 * Unbinder contract. The constructor looks up all four views in the source view by id and assigns
 * them to the fragment's fields, and unbind nulls them.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceClerkYearFragment_ViewBinding implements Unbinder {
    private ShopPerformanceClerkYearFragment target;

    @UiThread
    public ShopPerformanceClerkYearFragment_ViewBinding(ShopPerformanceClerkYearFragment target, View source) {
        this.target = target;

        // A required lookup fails, instead of returning null, when the id is missing or the view
        // has another type.
        target.iv_previous = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'iv_previous'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceClerkYearFragment target = this.target;
        // Clearing target first means a repeated unbind throws instead of releasing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_previous = null;
        target.tv_date = null;
        target.iv_next = null;
        target.tabLayout = null;
    }
}
