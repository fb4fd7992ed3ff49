/*
 * Fills the fragment's six counter TextViews from a source view and clears them again on unbind.
 * The constructor looks up each id through findRequiredViewAsType, which throws when a view is
 * missing or has another type; unbind nulls those fields and drops the target reference, so a
 * second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopNewManageFragment_ViewBinding implements Unbinder {
  private ShopNewManageFragment target;

  @UiThread
  public ShopNewManageFragment_ViewBinding(ShopNewManageFragment target, View source) {
    this.target = target;

    target.tvLsdd = Utils.findRequiredViewAsType(source, R.id.tv_lsdd, "field 'tvLsdd'", TextView.class);
    target.tvCxkdd = Utils.findRequiredViewAsType(source, R.id.tv_cxkdd, "field 'tvCxkdd'", TextView.class);
    target.tvCkdd = Utils.findRequiredViewAsType(source, R.id.tv_ckdd, "field 'tvCkdd'", TextView.class);
    target.tvFwdd = Utils.findRequiredViewAsType(source, R.id.tv_fwdd, "field 'tvFwdd'", TextView.class);
    target.tvYydd = Utils.findRequiredViewAsType(source, R.id.tv_yydd, "field 'tvYydd'", TextView.class);
    target.tvZtdd = Utils.findRequiredViewAsType(source, R.id.tv_ztdd, "field 'tvZtdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the reference cleared, any later unbind fails the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvLsdd = null;
    target.tvCxkdd = null;
    target.tvCkdd = null;
    target.tvFwdd = null;
    target.tvYydd = null;
    target.tvZtdd = null;
  }
}
