/*
 * Assigns OpenThirdPackageCouponAdapter's five TextView fields from views found under a source
 * view, and clears them again on unbind. The constructor keeps the target so unbind can null the
 * same fields. ButterKnife.bind in the adapter's convert constructs one of these on each call.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OpenThirdPackageCouponAdapter_ViewBinding implements Unbinder {
    private OpenThirdPackageCouponAdapter target;

    @UiThread
    public OpenThirdPackageCouponAdapter_ViewBinding(OpenThirdPackageCouponAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not a
        // TextView, so every bound layout must contain all five ids.
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenThirdPackageCouponAdapter target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscount = null;
        target.tvRule = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvNumber = null;
    }
}
