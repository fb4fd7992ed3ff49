/*
 * Connects the year fragment's four header and tab views to their layout ids, and unbind clears
 * them again. Each lookup throws if an id is missing or the view has the wrong class.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceRecordYearFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call throws.
   */
  private ShopPerformanceRecordYearFragment target;

  @UiThread
  public ShopPerformanceRecordYearFragment_ViewBinding(
      ShopPerformanceRecordYearFragment target, View source) {
    this.target = target;

    target.iv_previous = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'iv_previous'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceRecordYearFragment target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_previous = null;
    target.tv_date = null;
    target.iv_next = null;
    target.tabLayout = null;
  }
}
