/*
 * Connects ShopNewPerformanceFragment's view fields to a view tree. The constructor looks up each
 * id in source, checks its type and stores it on the target. unbind then forgets the target and
 * nulls every field. Construction and unbind must alternate one-to-one, because a second unbind on
 * the same instance throws. The fragment's stale-response check depends on this nulling.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.utils.MyPieChart;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Instances are returned by ButterKnife.bind in the fragment's onCreateView and released through
 * its onDestroyView.
 */
public class ShopNewPerformanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShopNewPerformanceFragment target;

  /**
   * Must run on the main thread. A missing id or a view of another type makes ButterKnife's Utils
   * throw during construction, so no field ends up holding a wrongly typed view.
   */
  @UiThread
  public ShopNewPerformanceFragment_ViewBinding(ShopNewPerformanceFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so the order does not matter. The quoted field name only appears
    // in the error message when the lookup fails.
    target.chartPaid = Utils.findRequiredViewAsType(source, R.id.chart_paid, "field 'chartPaid'", MyPieChart.class);
    target.chartToday = Utils.findRequiredViewAsType(source, R.id.chart_today, "field 'chartToday'", MyPieChart.class);
    target.chartCsh = Utils.findRequiredViewAsType(source, R.id.chart_csh, "field 'chartCsh'", MyPieChart.class);
    target.tvSeeRecord = Utils.findRequiredViewAsType(source, R.id.tv_see_record, "field 'tvSeeRecord'", TextView.class);
    target.tvPaidFirst = Utils.findRequiredViewAsType(source, R.id.tv_paid_first, "field 'tvPaidFirst'", TextView.class);
    target.tvPaidSecond = Utils.findRequiredViewAsType(source, R.id.tv_paid_second, "field 'tvPaidSecond'", TextView.class);
    target.tvCshFirst = Utils.findRequiredViewAsType(source, R.id.tv_csh_first, "field 'tvCshFirst'", TextView.class);
    target.tvCshSecond = Utils.findRequiredViewAsType(source, R.id.tv_csh_second, "field 'tvCshSecond'", TextView.class);
    target.tvTodayFirst = Utils.findRequiredViewAsType(source, R.id.tv_today_first, "field 'tvTodayFirst'", TextView.class);
    target.tvTodaySecondTip = Utils.findRequiredViewAsType(source, R.id.tv_today_second_tip, "field 'tvTodaySecondTip'", TextView.class);
    target.tvTodaySecond = Utils.findRequiredViewAsType(source, R.id.tv_today_second, "field 'tvTodaySecond'", TextView.class);
    target.tvTodayStar = Utils.findRequiredViewAsType(source, R.id.tv_today_star, "field 'tvTodayStar'", TextView.class);
    target.tvTodaySsje = Utils.findRequiredViewAsType(source, R.id.tv_today_ssje, "field 'tvTodaySsje'", TextView.class);
    target.tvTodayXjlje = Utils.findRequiredViewAsType(source, R.id.tv_today_xjlje, "field 'tvTodayXjlje'", TextView.class);
    target.tvTodaySsxjlzb = Utils.findRequiredViewAsType(source, R.id.tv_today_ssxjlzb, "field 'tvTodaySsxjlzb'", TextView.class);
    target.tvTodayHkl = Utils.findRequiredViewAsType(source, R.id.tv_today_hkl, "field 'tvTodayHkl'", TextView.class);
    target.tvTodayZfwrs = Utils.findRequiredViewAsType(source, R.id.tv_today_zfwrs, "field 'tvTodayZfwrs'", TextView.class);
    target.tvTodayZcjrs = Utils.findRequiredViewAsType(source, R.id.tv_today_zcjrs, "field 'tvTodayZcjrs'", TextView.class);
    target.tvTodayXkh = Utils.findRequiredViewAsType(source, R.id.tv_today_xkh, "field 'tvTodayXkh'", TextView.class);
    target.tvTodayXkhcjs = Utils.findRequiredViewAsType(source, R.id.tv_today_xkhcjs, "field 'tvTodayXkhcjs'", TextView.class);
    target.tvTodayXkcjje = Utils.findRequiredViewAsType(source, R.id.tv_today_xkcjje, "field 'tvTodayXkcjje'", TextView.class);
    target.tvTodayXkcjl = Utils.findRequiredViewAsType(source, R.id.tv_today_xkcjl, "field 'tvTodayXkcjl'", TextView.class);
    target.tvSeeRoyalty = Utils.findRequiredViewAsType(source, R.id.tv_see_royalty, "field 'tvSeeRoyalty'", TextView.class);
    // This field needs a LinearLayout in the layout, while layThisMonth, layPaidIn and layCashFlow
    // accept any ViewGroup.
    target.layMyRoyalty = Utils.findRequiredViewAsType(source, R.id.lay_my_royalty, "field 'layMyRoyalty'", LinearLayout.class);
    target.tvZtc = Utils.findRequiredViewAsType(source, R.id.tv_ztc, "field 'tvZtc'", TextView.class);
    target.tvKktc = Utils.findRequiredViewAsType(source, R.id.tv_kktc, "field 'tvKktc'", TextView.class);
    target.tvSgtc = Utils.findRequiredViewAsType(source, R.id.tv_sgtc, "field 'tvSgtc'", TextView.class);
    target.tvLstc = Utils.findRequiredViewAsType(source, R.id.tv_lstc, "field 'tvLstc'", TextView.class);
    target.tvMxcptc = Utils.findRequiredViewAsType(source, R.id.tv_mxcptc, "field 'tvMxcptc'", TextView.class);
    target.tvSstc = Utils.findRequiredViewAsType(source, R.id.tv_sstc, "field 'tvSstc'", TextView.class);
    target.tvSstcTip = Utils.findRequiredViewAsType(source, R.id.tv_sstc_tip, "field 'tvSstcTip'", TextView.class);
    // This is the field the fragment's onSuccess checks; it is set here and cleared in unbind.
    target.layThisMonth = Utils.findRequiredViewAsType(source, R.id.lay_this_month, "field 'layThisMonth'", ViewGroup.class);
    target.tvCshPercent = Utils.findRequiredViewAsType(source, R.id.tv_csh_percent, "field 'tvCshPercent'", TextView.class);
    target.tvPaidPercent = Utils.findRequiredViewAsType(source, R.id.tv_paid_percent, "field 'tvPaidPercent'", TextView.class);
    target.layPaidIn = Utils.findRequiredViewAsType(source, R.id.lay_paid_in, "field 'layPaidIn'", ViewGroup.class);
    target.layCashFlow = Utils.findRequiredViewAsType(source, R.id.lay_cash_flow, "field 'layCashFlow'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewPerformanceFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call takes the throwing branch above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views until it is bound again.
    target.chartPaid = null;
    target.chartToday = null;
    target.chartCsh = null;
    target.tvSeeRecord = null;
    target.tvPaidFirst = null;
    target.tvPaidSecond = null;
    target.tvCshFirst = null;
    target.tvCshSecond = null;
    target.tvTodayFirst = null;
    target.tvTodaySecondTip = null;
    target.tvTodaySecond = null;
    target.tvTodayStar = null;
    target.tvTodaySsje = null;
    target.tvTodayXjlje = null;
    target.tvTodaySsxjlzb = null;
    target.tvTodayHkl = null;
    target.tvTodayZfwrs = null;
    target.tvTodayZcjrs = null;
    target.tvTodayXkh = null;
    target.tvTodayXkhcjs = null;
    target.tvTodayXkcjje = null;
    target.tvTodayXkcjl = null;
    target.tvSeeRoyalty = null;
    target.layMyRoyalty = null;
    target.tvZtc = null;
    target.tvKktc = null;
    target.tvSgtc = null;
    target.tvLstc = null;
    target.tvMxcptc = null;
    target.tvSstc = null;
    target.tvSstcTip = null;
    // Once this is null, a late response returns at once in the fragment's onSuccess and does not
    // write to the views.
    target.layThisMonth = null;
    target.tvCshPercent = null;
    target.tvPaidPercent = null;
    target.layPaidIn = null;
    target.layCashFlow = null;
  }
}
