/*
 * Looks up the container and the month/year radio group in the inflated layout and stores them in
 * the fragment's bound fields. unbind clears both fields and may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopPerformanceClerkFragment_ViewBinding implements Unbinder {
  private ShopPerformanceClerkFragment target;

  @UiThread
  public ShopPerformanceClerkFragment_ViewBinding(ShopPerformanceClerkFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces here at bind time.
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.rgMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_month_year, "field 'rgMonthYear'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceClerkFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.rgMonthYear = null;
  }
}
