/*
 * Connects the month fragment to its layout. The constructor looks up the calendar, the clerk list
 * and the header text by id and assigns them to the fragment's fields, and unbind sets those
 * fields back to null. A view that is missing or of another type makes its lookup fail with an
 * exception naming the field.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

public class ShopSchedulingPaiBanMonthFragment_ViewBinding implements Unbinder {
  private ShopSchedulingPaiBanMonthFragment target;

  @UiThread
  public ShopSchedulingPaiBanMonthFragment_ViewBinding(
      ShopSchedulingPaiBanMonthFragment target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'mCalendarView'", CalendarView.class);
    target.rvAssistant = Utils.findRequiredViewAsType(source, R.id.rv_assistant, "field 'rvAssistant'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingPaiBanMonthFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.rvAssistant = null;
    target.tvDate = null;
  }
}
