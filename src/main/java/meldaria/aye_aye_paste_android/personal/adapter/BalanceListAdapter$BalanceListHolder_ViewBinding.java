/*
 * Connects a BalanceListHolder to its row view: the constructor finds three TextViews by id in the
 * source view and stores them in the holder's fields. unbind later nulls those fields and drops
 * the holder, so each instance serves one holder and one unbind.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BalanceListAdapter$BalanceListHolder_ViewBinding implements Unbinder {
  private BalanceListAdapter.BalanceListHolder target;

  @UiThread
  public BalanceListAdapter$BalanceListHolder_ViewBinding(BalanceListAdapter.BalanceListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there is not a TextView, so the
    // row layout must contain all three ids.
    target.mBalanceListPayWayTv = Utils.findRequiredViewAsType(source, R.id.balance_list_pay_way_tv, "field 'mBalanceListPayWayTv'", TextView.class);
    target.mBalanceListPayTimeTv = Utils.findRequiredViewAsType(source, R.id.balance_list_pay_time_tv, "field 'mBalanceListPayTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListAdapter.BalanceListHolder target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceListPayWayTv = null;
    target.mBalanceListPayTimeTv = null;
    target.mMoneyTv = null;
  }
}
