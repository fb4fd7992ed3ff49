/*
 * Connects ShopPerformanceRecordActivity's three view fields to views found by id under a root
 * view, and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceRecordActivity_ViewBinding implements Unbinder {
  private ShopPerformanceRecordActivity target;

  @UiThread
  public ShopPerformanceRecordActivity_ViewBinding(ShopPerformanceRecordActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPerformanceRecordActivity_ViewBinding(ShopPerformanceRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.rgMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_month_year, "field 'rgMonthYear'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceRecordActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.layContainer = null;
    target.rgMonthYear = null;
  }
}
