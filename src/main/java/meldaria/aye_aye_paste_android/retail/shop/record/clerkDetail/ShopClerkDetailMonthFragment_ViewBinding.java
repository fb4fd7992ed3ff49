/*
 * ButterKnife binding for ShopClerkDetailMonthFragment: the constructor fills its date label, info
 * layout and tab layout from the inflated view, and unbind sets all three back to null. Each
 * binding is meant to be unbound once; a second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkInfoLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopClerkDetailMonthFragment_ViewBinding implements Unbinder {
    private ShopClerkDetailMonthFragment target;

    @UiThread
    public ShopClerkDetailMonthFragment_ViewBinding(ShopClerkDetailMonthFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or holds another view type, so
        // the layout must define all three.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", ShopClerkInfoLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopClerkDetailMonthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call hits the check above.
        this.target = null;

        target.tvDate = null;
        target.layInfo = null;
        target.tabLayout = null;
    }
}
