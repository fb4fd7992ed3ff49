/*
 * Connects OfflineBusinessFragment's @BindView fields to the views in its layout. The constructor,
 * reached through ButterKnife.bind, looks up each id in the given root and stores the TextView in
 * the matching field, and unbind releases them. The target is held only between those two calls.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineBusinessFragment_ViewBinding implements Unbinder {
  private OfflineBusinessFragment target;

  @UiThread
  public OfflineBusinessFragment_ViewBinding(OfflineBusinessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field given in the quoted text when
    // the id is absent or the view is not a TextView.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvYyds = Utils.findRequiredViewAsType(source, R.id.tv_yyds, "field 'tvYyds'", TextView.class);
    target.tvYydsr = Utils.findRequiredViewAsType(source, R.id.tv_yydsr, "field 'tvYydsr'", TextView.class);
    target.tvLsds = Utils.findRequiredViewAsType(source, R.id.tv_lsds, "field 'tvLsds'", TextView.class);
    target.tvLsdsr = Utils.findRequiredViewAsType(source, R.id.tv_lsdsr, "field 'tvLsdsr'", TextView.class);
    target.tvCkds = Utils.findRequiredViewAsType(source, R.id.tv_ckds, "field 'tvCkds'", TextView.class);
    target.tvCksr = Utils.findRequiredViewAsType(source, R.id.tv_cksr, "field 'tvCksr'", TextView.class);
    target.tvDdrs = Utils.findRequiredViewAsType(source, R.id.tv_ddrs, "field 'tvDdrs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineBusinessFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllMoney = null;
    target.tvYyds = null;
    target.tvYydsr = null;
    target.tvLsds = null;
    target.tvLsdsr = null;
    target.tvCkds = null;
    target.tvCksr = null;
    target.tvDdrs = null;
  }
}
