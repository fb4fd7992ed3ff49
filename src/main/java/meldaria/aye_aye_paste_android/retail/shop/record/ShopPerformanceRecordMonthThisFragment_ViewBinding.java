/*
 * Connects the fragment's view fields to the inflated layout: the constructor looks up each id in
 * the source view and assigns the view to the matching field of the target, and unbind sets those
 * fields back to null. ButterKnife.bind in the fragment's onCreateView creates this object, so the
 * fields hold views only between that call and unbind, which may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceRecordMonthThisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ShopPerformanceRecordMonthThisFragment target;

  /**
   * Runs on the UI thread because it reads the view hierarchy.
   */
  @UiThread
  public ShopPerformanceRecordMonthThisFragment_ViewBinding(
      ShopPerformanceRecordMonthThisFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view is not of the requested class. A layout change therefore fails here
    // rather than as a later null dereference.
    target.layPaidIn = Utils.findRequiredViewAsType(source, R.id.lay_paid_in, "field 'layPaidIn'", ViewGroup.class);
    target.tvAllPerson = Utils.findRequiredViewAsType(source, R.id.tv_all_person, "field 'tvAllPerson'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllTargetMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_target_money, "field 'tvAllTargetMoney'", TextView.class);
    target.tvAllPerPerson = Utils.findRequiredViewAsType(source, R.id.tv_all_per_person, "field 'tvAllPerPerson'", TextView.class);
    target.tvAllPerMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_per_money, "field 'tvAllPerMoney'", TextView.class);
    target.tvAllPerTargetMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_per_target_money, "field 'tvAllPerTargetMoney'", TextView.class);
    target.layPerData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPerData'", ShopPerformanceDataLayout.class);
    target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
    target.layCashFlow = Utils.findRequiredViewAsType(source, R.id.lay_cash_flow, "field 'layCashFlow'", ViewGroup.class);
    target.tvTipXjl = Utils.findRequiredViewAsType(source, R.id.tv_tip_xjl, "field 'tvTipXjl'", TextView.class);
    target.tvTipMbxjl = Utils.findRequiredViewAsType(source, R.id.tv_tip_mbxjl, "field 'tvTipMbxjl'", TextView.class);
    target.tvTipSjlyje = Utils.findRequiredViewAsType(source, R.id.tv_tip_sjlyje, "field 'tvTipSjlyje'", TextView.class);
    target.tvTipMblyje = Utils.findRequiredViewAsType(source, R.id.tv_tip_mblyje, "field 'tvTipMblyje'", TextView.class);
    // These four fields are plain View, so the lookup skips the type cast.
    target.layXjlPercent = Utils.findRequiredView(source, R.id.lay_xjl_percent, "field 'layXjlPercent'");
    target.layXjlTarget = Utils.findRequiredView(source, R.id.lay_xjl_target, "field 'layXjlTarget'");
    target.layLyjePercent = Utils.findRequiredView(source, R.id.lay_lyje_percent, "field 'layLyjePercent'");
    target.layLyjeTarget = Utils.findRequiredView(source, R.id.lay_lyje_target, "field 'layLyjeTarget'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceRecordMonthThisFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the fragment, then nulls each field so the fragment no longer holds
    // views from its destroyed layout.
    this.target = null;

    target.layPaidIn = null;
    target.tvAllPerson = null;
    target.tvAllMoney = null;
    target.tvAllTargetMoney = null;
    target.tvAllPerPerson = null;
    target.tvAllPerMoney = null;
    target.tvAllPerTargetMoney = null;
    target.layPerData = null;
    target.layPie = null;
    target.layCashFlow = null;
    target.tvTipXjl = null;
    target.tvTipMbxjl = null;
    target.tvTipSjlyje = null;
    target.tvTipMblyje = null;
    target.layXjlPercent = null;
    target.layXjlTarget = null;
    target.layLyjePercent = null;
    target.layLyjeTarget = null;
  }
}
