/*
 * Connects ShopPieChartLayout's view fields to the views in its inflated layout by id, and clears
 * them again on unbind. The constructor fills every field from the source view. unbind nulls those
 * same fields and may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.utils.MyPieChart;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopPieChartLayout_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as released.
   */
  private ShopPieChartLayout target;

  @UiThread
  public ShopPieChartLayout_ViewBinding(ShopPieChartLayout target) {
    // Uses the target itself as the view to search, which fits a layout that inflates its children
    // into itself.
    this(target, target);
  }

  @UiThread
  public ShopPieChartLayout_ViewBinding(ShopPieChartLayout target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at construction rather than as a later null.
    target.chartPaid = Utils.findRequiredViewAsType(source, R.id.chart_paid, "field 'chartPaid'", MyPieChart.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllPcs = Utils.findRequiredViewAsType(source, R.id.tv_all_pcs, "field 'tvAllPcs'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTipXjl = Utils.findRequiredViewAsType(source, R.id.tv_tip_xjl, "field 'tvTipXjl'", TextView.class);
    target.tvFwxm = Utils.findRequiredViewAsType(source, R.id.tv_fwxm, "field 'tvFwxm'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvTck = Utils.findRequiredViewAsType(source, R.id.tv_tck, "field 'tvTck'", TextView.class);
    target.tvCzk = Utils.findRequiredViewAsType(source, R.id.tv_czk, "field 'tvCzk'", TextView.class);
    // The three row containers are looked up as plain views, since only their visibility is
    // changed.
    target.layMxcp = Utils.findRequiredView(source, R.id.lay_mxcp, "field 'layMxcp'");
    target.tvMxcp = Utils.findRequiredViewAsType(source, R.id.tv_mxcp, "field 'tvMxcp'", TextView.class);
    target.layAzbcp = Utils.findRequiredView(source, R.id.lay_azbcp, "field 'layAzbcp'");
    target.tvAzb = Utils.findRequiredViewAsType(source, R.id.tv_azb, "field 'tvAzb'", TextView.class);
    target.layKa = Utils.findRequiredView(source, R.id.lay_ka, "field 'layKa'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPieChartLayout target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartPaid = null;
    target.tvAllMoney = null;
    target.tvAllPcs = null;
    target.tvTitle = null;
    target.tvTipXjl = null;
    target.tvFwxm = null;
    target.tvCk = null;
    target.tvTck = null;
    target.tvCzk = null;
    target.layMxcp = null;
    target.tvMxcp = null;
    target.layAzbcp = null;
    target.tvAzb = null;
    target.layKa = null;
  }
}
