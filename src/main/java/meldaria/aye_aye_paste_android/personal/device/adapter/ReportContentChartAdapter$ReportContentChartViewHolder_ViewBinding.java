/*
 * Attaches a chart row holder's three views, found by id in the row's root view, and later clears
 * them. The constructor fills the holder's fields, and unbind empties them. Each instance can be
 * unbound only once.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ReportContentChartAdapter$ReportContentChartViewHolder_ViewBinding implements Unbinder {
  private ReportContentChartAdapter.ReportContentChartViewHolder target;

  @UiThread
  public ReportContentChartAdapter$ReportContentChartViewHolder_ViewBinding(ReportContentChartAdapter.ReportContentChartViewHolder target,
      View source) {
    this.target = target;

    // viewColor stays a plain View, while the other two are cast to their declared types. If an id
    // is absent, the lookup fails and names the quoted field.
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.viewDot = Utils.findRequiredViewAsType(source, R.id.view_dot, "field 'viewDot'", ViewGroup.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportContentChartAdapter.ReportContentChartViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of writing to a stale
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
    target.viewDot = null;
    target.tvContent = null;
  }
}
