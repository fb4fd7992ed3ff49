/*
 * Connects each view field of XunaiSupervisorHomeFragment to the view with the matching ID in the
 * root it is given, and later sets them all back to null. The constructor fills every field in one
 * pass. unbind may run only once: it clears target first, so a second call finds null and throws
 * IllegalStateException instead of touching the fragment again.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiSupervisorHomeFragment_ViewBinding implements Unbinder {
  private XunaiSupervisorHomeFragment target;

  @UiThread
  public XunaiSupervisorHomeFragment_ViewBinding(XunaiSupervisorHomeFragment target, View source) {
    // The target is kept only so unbind can clear the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType looks a view up by ID and casts it to the given class; a missing or
    // mismatched view throws instead of leaving the field null, and the quoted text names the
    // field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvTodayTodo = Utils.findRequiredViewAsType(source, R.id.tv_today_todo, "field 'tvTodayTodo'", TextView.class);
    target.tvTodoAll = Utils.findRequiredViewAsType(source, R.id.tv_todo_all, "field 'tvTodoAll'", TextView.class);
    target.rvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'rvTodo'", RecyclerView.class);
    target.tvMonitoringAll = Utils.findRequiredViewAsType(source, R.id.tv_monitoring_all, "field 'tvMonitoringAll'", TextView.class);
    target.tvBadCount = Utils.findRequiredViewAsType(source, R.id.tv_bad_count, "field 'tvBadCount'", TextView.class);
    target.rvMonitoring = Utils.findRequiredViewAsType(source, R.id.rv_monitoring, "field 'rvMonitoring'", RecyclerView.class);
    target.layTodaySsje = Utils.findRequiredViewAsType(source, R.id.lay_today_ssje, "field 'layTodaySsje'", FrameLayout.class);
    target.tvTodaySsje = Utils.findRequiredViewAsType(source, R.id.tv_today_ssje, "field 'tvTodaySsje'", TextView.class);
    target.layTodayXjlje = Utils.findRequiredViewAsType(source, R.id.lay_today_xjlje, "field 'layTodayXjlje'", FrameLayout.class);
    target.tvTodayXjlje = Utils.findRequiredViewAsType(source, R.id.tv_today_xjlje, "field 'tvTodayXjlje'", TextView.class);
    target.layMonthSsje = Utils.findRequiredViewAsType(source, R.id.lay_month_ssje, "field 'layMonthSsje'", FrameLayout.class);
    target.tvMonthSsje = Utils.findRequiredViewAsType(source, R.id.tv_month_ssje, "field 'tvMonthSsje'", TextView.class);
    target.layMonthXjlje = Utils.findRequiredViewAsType(source, R.id.lay_month_xjlje, "field 'layMonthXjlje'", FrameLayout.class);
    target.tvMonthXjlje = Utils.findRequiredViewAsType(source, R.id.tv_month_xjlje, "field 'tvMonthXjlje'", TextView.class);
    // lay_store_yyjk is typed as ViewGroup, so the layout may use any ViewGroup subclass for that
    // ID; renderData toggles its visibility.
    target.lay_store_yyjk = Utils.findRequiredViewAsType(source, R.id.lay_store_yyjk, "field 'lay_store_yyjk'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiSupervisorHomeFragment target = this.target;
    // Checking and clearing target before the fields are nulled makes the clearing one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to views of the old layout, so any
    // later use of them hits null.
    target.tvName = null;
    target.tvSwitch = null;
    target.tvTodayTodo = null;
    target.tvTodoAll = null;
    target.rvTodo = null;
    target.tvMonitoringAll = null;
    target.tvBadCount = null;
    target.rvMonitoring = null;
    target.layTodaySsje = null;
    target.tvTodaySsje = null;
    target.layTodayXjlje = null;
    target.tvTodayXjlje = null;
    target.layMonthSsje = null;
    target.tvMonthSsje = null;
    target.layMonthXjlje = null;
    target.tvMonthXjlje = null;
    target.lay_store_yyjk = null;
  }
}
