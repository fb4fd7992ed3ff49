/*
 * Connects the three text views and three analysis layouts of ShopCustomerOperationFragment to
 * views looked up by id in the inflated view, and releases them all on unbind so the fragment
 * holds no views afterward.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.customer;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopNewCustomerConversionLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopNewOldHotLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShowHighCustomerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopCustomerOperationFragment_ViewBinding implements Unbinder {
  private ShopCustomerOperationFragment target;

  @UiThread
  public ShopCustomerOperationFragment_ViewBinding(ShopCustomerOperationFragment target,
      View source) {
    // The target is kept only so unbind can find the fragment whose fields it set.
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // layout or the view has another type, so a layout change fails here at bind time rather than
    // later.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateAllow = Utils.findRequiredViewAsType(source, R.id.tv_date_allow, "field 'tvDateAllow'", TextView.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tvCustomerNumber'", TextView.class);
    target.layConversion = Utils.findRequiredViewAsType(source, R.id.lay_conversion, "field 'layConversion'", ShopNewCustomerConversionLayout.class);
    target.layHot = Utils.findRequiredViewAsType(source, R.id.lay_hot, "field 'layHot'", ShopNewOldHotLayout.class);
    target.layHigh = Utils.findRequiredViewAsType(source, R.id.lay_high, "field 'layHigh'", ShowHighCustomerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCustomerOperationFragment target = this.target;
    // A null target means unbind already ran, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDateAllow = null;
    target.tvCustomerNumber = null;
    target.layConversion = null;
    target.layHot = null;
    target.layHigh = null;
  }
}
