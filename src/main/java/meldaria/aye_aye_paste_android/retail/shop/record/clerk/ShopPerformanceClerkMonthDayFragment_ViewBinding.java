/*
 * Binds the calendar, the per-day data panel and the rank panel from the inflated layout into the
 * month-day fragment's fields. unbind nulls all three and may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkRankLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopPerformanceClerkMonthDayFragment_ViewBinding implements Unbinder {
  private ShopPerformanceClerkMonthDayFragment target;

  @UiThread
  public ShopPerformanceClerkMonthDayFragment_ViewBinding(
      ShopPerformanceClerkMonthDayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected widget class, so
    // layout and field types must stay in step.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", CalendarView.class);
    target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceClerkDataLayout.class);
    target.layRank = Utils.findRequiredViewAsType(source, R.id.lay_rank, "field 'layRank'", ShopClerkRankLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceClerkMonthDayFragment target = this.target;
    // Guards against a second unbind: the target is cleared on the first call, so calling again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.layPreData = null;
    target.layRank = null;
  }
}
