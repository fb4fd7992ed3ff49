/*
 * Assigns OfflineOrderFragment's two TextViews and two RecyclerViews from the inflated root when
 * ButterKnife.bind is called, and sets them back to null in unbind.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineOrderFragment_ViewBinding implements Unbinder {
  private OfflineOrderFragment target;

  @UiThread
  public OfflineOrderFragment_ViewBinding(OfflineOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the named type; otherwise it fails,
    // naming the field given in the quoted text.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.rvStorage = Utils.findRequiredViewAsType(source, R.id.rv_storage, "field 'rvStorage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields means this instance can unbind only once.
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderMoney = null;
    target.rvOrder = null;
    target.rvStorage = null;
  }
}
