/*
 * Looks up the fragment's container and its month/year radio group in the inflated view, and nulls
 * both fields on unbind. A second unbind throws IllegalStateException because target has already
 * been cleared.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopClerkDetailFragment_ViewBinding implements Unbinder {
  private ShopClerkDetailFragment target;

  @UiThread
  public ShopClerkDetailFragment_ViewBinding(ShopClerkDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.rgMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_month_year, "field 'rgMonthYear'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.rgMonthYear = null;
  }
}
