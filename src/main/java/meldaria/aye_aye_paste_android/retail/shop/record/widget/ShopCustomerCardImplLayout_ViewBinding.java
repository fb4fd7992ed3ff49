/*
 * ButterKnife binding for ShopCustomerCardImplLayout: the constructor assigns each of the layout's
 * fifteen view fields by id lookup in the source view, and unbind sets the same fields back to
 * null so the target no longer holds the views.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopCustomerCardImplLayout_ViewBinding implements Unbinder {
    private ShopCustomerCardImplLayout target;

    /**
     * Uses the target view itself as the root for every id lookup.
     */
    @UiThread
    public ShopCustomerCardImplLayout_ViewBinding(ShopCustomerCardImplLayout target) {
        this(target, target);
    }

    @UiThread
    public ShopCustomerCardImplLayout_ViewBinding(ShopCustomerCardImplLayout target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from the inflated layout or
        // the view is not of the stated class, so every id listed here must exist in
        // layout_shop_customer_card_impl with a matching widget type.
        target.czkMoney = Utils.findRequiredViewAsType(source, R.id.czk_money, "field 'czkMoney'", TextView.class);
        target.czkQuota = Utils.findRequiredViewAsType(source, R.id.czk_quota, "field 'czkQuota'", TextView.class);
        target.ckMoney = Utils.findRequiredViewAsType(source, R.id.ck_money, "field 'ckMoney'", TextView.class);
        target.ckQuota = Utils.findRequiredViewAsType(source, R.id.ck_quota, "field 'ckQuota'", TextView.class);
        // The only lookup cast to ProgressBar; the other fourteen fields are checked as TextView.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.tvCzkZxsl = Utils.findRequiredViewAsType(source, R.id.tv_czk_zxsl, "field 'tvCzkZxsl'", TextView.class);
        target.tvCzkZssje = Utils.findRequiredViewAsType(source, R.id.tv_czk_zssje, "field 'tvCzkZssje'", TextView.class);
        target.tvCzkNumber_1 = Utils.findRequiredViewAsType(source, R.id.tv_czk_number_1, "field 'tvCzkNumber_1'", TextView.class);
        target.tvCzkZlyje = Utils.findRequiredViewAsType(source, R.id.tv_czk_zlyje, "field 'tvCzkZlyje'", TextView.class);
        target.tvCzkNumber_2 = Utils.findRequiredViewAsType(source, R.id.tv_czk_number_2, "field 'tvCzkNumber_2'", TextView.class);
        target.tvCkZxsl = Utils.findRequiredViewAsType(source, R.id.tv_ck_zxsl, "field 'tvCkZxsl'", TextView.class);
        target.tvCkZssje = Utils.findRequiredViewAsType(source, R.id.tv_ck_zssje, "field 'tvCkZssje'", TextView.class);
        target.tvCkNumber_1 = Utils.findRequiredViewAsType(source, R.id.tv_ck_number_1, "field 'tvCkNumber_1'", TextView.class);
        target.tvCkXlyje = Utils.findRequiredViewAsType(source, R.id.tv_ck_xlyje, "field 'tvCkXlyje'", TextView.class);
        target.tvCkNumber_2 = Utils.findRequiredViewAsType(source, R.id.tv_ck_number_2, "field 'tvCkNumber_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCustomerCardImplLayout target = this.target;
        // Calling unbind a second time throws, because the first call cleared target before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments match the constructor's field list one for one; a field added to the
        // layout class needs a line in both places.
        target.czkMoney = null;
        target.czkQuota = null;
        target.ckMoney = null;
        target.ckQuota = null;
        target.pbProgress = null;
        target.tvCzkZxsl = null;
        target.tvCzkZssje = null;
        target.tvCzkNumber_1 = null;
        target.tvCzkZlyje = null;
        target.tvCzkNumber_2 = null;
        target.tvCkZxsl = null;
        target.tvCkZssje = null;
        target.tvCkNumber_1 = null;
        target.tvCkXlyje = null;
        target.tvCkNumber_2 = null;
    }
}
