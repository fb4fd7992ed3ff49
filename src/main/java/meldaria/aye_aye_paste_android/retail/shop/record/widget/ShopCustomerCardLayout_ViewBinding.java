/*
 * ButterKnife binding for ShopCustomerCardLayout: the constructor fills its three view fields by
 * id lookup, and unbind sets them back to null.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopCustomerCardLayout_ViewBinding implements Unbinder {
    private ShopCustomerCardLayout target;

    @UiThread
    public ShopCustomerCardLayout_ViewBinding(ShopCustomerCardLayout target) {
        this(target, target);
    }

    @UiThread
    public ShopCustomerCardLayout_ViewBinding(ShopCustomerCardLayout target, View source) {
        this.target = target;

        target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", FrameLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // The view at lay_impl must be a ShopCustomerCardImplLayout, or this lookup throws.
        target.layImpl = Utils.findRequiredViewAsType(source, R.id.lay_impl, "field 'layImpl'", ShopCustomerCardImplLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCustomerCardLayout target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layTop = null;
        target.tvMore = null;
        target.layImpl = null;
    }
}
