/*
 * Connects the two layout fields of ShopCustomerChurnFragment to views looked up by id in the
 * inflated view, and releases them again on unbind.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.customer;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopCustomerCardLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopCustomerChurnLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopCustomerChurnFragment_ViewBinding implements Unbinder {
  private ShopCustomerChurnFragment target;

  @UiThread
  public ShopCustomerChurnFragment_ViewBinding(ShopCustomerChurnFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the view is absent or is not of the expected
    // type.
    target.layChurn = Utils.findRequiredViewAsType(source, R.id.lay_churn, "field 'layChurn'", ShopCustomerChurnLayout.class);
    target.layCard = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'layCard'", ShopCustomerCardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // work.
    ShopCustomerChurnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layChurn = null;
    target.layCard = null;
  }
}
