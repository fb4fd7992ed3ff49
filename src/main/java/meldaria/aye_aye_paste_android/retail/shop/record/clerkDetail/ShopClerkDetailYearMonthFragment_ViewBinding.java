/*
 * ButterKnife binding that fills the month grid fragment's radio group, data layout and pie chart
 * from its view and nulls them on unbind; a second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.retail.utils.MyRadioGroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopClerkDetailYearMonthFragment_ViewBinding implements Unbinder {
  private ShopClerkDetailYearMonthFragment target;

  @UiThread
  public ShopClerkDetailYearMonthFragment_ViewBinding(ShopClerkDetailYearMonthFragment target,
      View source) {
    this.target = target;

    // Each id must exist with this view type or the lookup throws. The twelve month buttons are
    // not bound here; the fragment finds them by name.
    target.lay_rg = Utils.findRequiredViewAsType(source, R.id.lay_rg, "field 'lay_rg'", MyRadioGroup.class);
    target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceClerkDataLayout.class);
    target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkDetailYearMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches a repeat call.
    this.target = null;

    target.lay_rg = null;
    target.layPreData = null;
    target.layPie = null;
  }
}
