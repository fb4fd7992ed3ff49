/*
 * Connects the date header and the tab layout of the month fragment, found by id in its root view,
 * to its fields, and sets them to null again on unbind. ButterKnife.bind in that fragment creates
 * this class by its name.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceRecordMonthFragment_ViewBinding implements Unbinder {
    private ShopPerformanceRecordMonthFragment target;

    /**
     * Each lookup throws if the view is absent or has another type, and the message names the
     * field.
     */
    @UiThread
    public ShopPerformanceRecordMonthFragment_ViewBinding(ShopPerformanceRecordMonthFragment target,
                                                          View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceRecordMonthFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tabLayout = null;
    }
}
