/*
 * Binds the top bar, month calendar, shift list and date header of the my-schedule screen to
 * ShopSchedulingMyPaiBanActivity's fields, and nulls them on unbind. Each lookup throws if its id
 * is missing or the view has the wrong class. unbind may run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

public class ShopSchedulingMyPaiBanActivity_ViewBinding implements Unbinder {

  private ShopSchedulingMyPaiBanActivity target;

  @UiThread
  public ShopSchedulingMyPaiBanActivity_ViewBinding(ShopSchedulingMyPaiBanActivity target) {
    // The one-argument form searches the activity's whole window by using its decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSchedulingMyPaiBanActivity_ViewBinding(ShopSchedulingMyPaiBanActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    // Needs the view with id view_calendar to be the calendar library's CalendarView; the
    // activity's month navigation depends on this field.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'mCalendarView'", CalendarView.class);
    target.rvBan = Utils.findRequiredViewAsType(source, R.id.rv_ban, "field 'rvBan'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingMyPaiBanActivity target = this.target;
    // target is cleared on the next line, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mCalendarView = null;
    target.rvBan = null;
    target.tvDate = null;
  }
}
