/*
 * Binds the child-fragment container and the month/week radio group of the schedule fragment to
 * ShopSchedulingPaiBanFragment's fields. Each lookup throws if its id is missing or the view has
 * the wrong class. unbind nulls both fields and may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopSchedulingPaiBanFragment_ViewBinding implements Unbinder {

  private ShopSchedulingPaiBanFragment target;

  @UiThread
  public ShopSchedulingPaiBanFragment_ViewBinding(ShopSchedulingPaiBanFragment target,
      View source) {
    // source is the root view the fragment inflated, and both ids are searched under it.
    this.target = target;

    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.rgMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_month_year, "field 'rgMonthYear'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingPaiBanFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.rgMonthYear = null;
  }
}
