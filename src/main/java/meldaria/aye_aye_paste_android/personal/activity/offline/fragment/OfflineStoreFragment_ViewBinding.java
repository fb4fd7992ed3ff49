/*
 * Assigns OfflineStoreFragment's four TextViews and its logo RecyclerView from the inflated root
 * when ButterKnife.bind runs. unbind sets them back to null, so the fragment keeps no references
 * to those views.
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

public class OfflineStoreFragment_ViewBinding implements Unbinder {
  private OfflineStoreFragment target;

  @UiThread
  public OfflineStoreFragment_ViewBinding(OfflineStoreFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, with the quoted field name in
    // its message.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind call throws instead of nulling the fields
    // twice.
    this.target = null;

    target.tvAddress = null;
    target.tvSize = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.rvLogo = null;
  }
}
