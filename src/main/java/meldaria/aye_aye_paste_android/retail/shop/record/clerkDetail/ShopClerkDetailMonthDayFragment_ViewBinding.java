/*
 * Connects the day fragment's calendar, data panel and pie chart fields to views in its inflated
 * layout, and nulls all three on unbind. The first unbind clears target, so calling unbind again
 * throws IllegalStateException instead of clearing twice.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopClerkDetailMonthDayFragment_ViewBinding implements Unbinder {
  private ShopClerkDetailMonthDayFragment target;

  @UiThread
  public ShopClerkDetailMonthDayFragment_ViewBinding(ShopClerkDetailMonthDayFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field name in the
    // message, so the layout must contain all three ids.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", CalendarView.class);
    target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceClerkDataLayout.class);
    target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkDetailMonthDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.layPreData = null;
    target.layPie = null;
  }
}
