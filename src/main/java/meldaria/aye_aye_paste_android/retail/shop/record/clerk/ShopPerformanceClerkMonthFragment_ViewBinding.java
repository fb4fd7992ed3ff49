/*
 * Binds the header date text and the tab bar from the inflated layout into the month fragment's
 * fields. unbind nulls both and may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopPerformanceClerkMonthFragment_ViewBinding implements Unbinder {
  private ShopPerformanceClerkMonthFragment target;

  @UiThread
  public ShopPerformanceClerkMonthFragment_ViewBinding(ShopPerformanceClerkMonthFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if either id is missing or has another view type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceClerkMonthFragment target = this.target;
    // The first unbind clears the target; a second call throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tabLayout = null;
  }
}
