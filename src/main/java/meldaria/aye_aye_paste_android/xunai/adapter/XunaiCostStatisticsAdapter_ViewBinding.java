/*
 * Points the cost statistics adapter's root, name, date and state fields at views under the given
 * source and nulls them on unbind. Each row's view is the source on every bind.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiCostStatisticsAdapter_ViewBinding implements Unbinder {
  private XunaiCostStatisticsAdapter target;

  @UiThread
  public XunaiCostStatisticsAdapter_ViewBinding(XunaiCostStatisticsAdapter target, View source) {
    this.target = target;

    // findRequiredView returns a plain View without a type check, which matches the View type of
    // layRoot.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiCostStatisticsAdapter target = this.target;
    // Repeating unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvState = null;
  }
}
