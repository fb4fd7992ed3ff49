/*
 * ButterKnife binding that fills the fragment's data layout and pie chart layout from its view and
 * nulls both on unbind; unbinding twice throws.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopClerkDetailMonthThisFragment_ViewBinding implements Unbinder {
  private ShopClerkDetailMonthThisFragment target;

  @UiThread
  public ShopClerkDetailMonthThisFragment_ViewBinding(ShopClerkDetailMonthThisFragment target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated layout with these types, or the lookup throws.
    target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceClerkDataLayout.class);
    target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkDetailMonthThisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind reaches the check above and throws.
    this.target = null;

    target.layPreData = null;
    target.layPie = null;
  }
}
