/*
 * Connects the container and tab layout fields of ShopPerformanceCustomerFragment to views found
 * by id in the inflated view, and clears them on unbind.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.customer;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopPerformanceCustomerFragment_ViewBinding implements Unbinder {
  private ShopPerformanceCustomerFragment target;

  @UiThread
  public ShopPerformanceCustomerFragment_ViewBinding(ShopPerformanceCustomerFragment target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if either view is missing or is of another type.
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceCustomerFragment target = this.target;
    // Rejects a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.tabLayout = null;
  }
}
