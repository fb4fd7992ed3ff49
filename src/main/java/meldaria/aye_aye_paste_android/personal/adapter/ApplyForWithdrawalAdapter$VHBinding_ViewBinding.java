/*
 * Fills the eleven view fields of the withdrawal row holder from one row layout, and sets them
 * back to null on unbind. Ten of them are cast to TextView, LinearLayout or ImageView; the divider
 * is kept as a plain View. The holder's constructor starts this binding through ButterKnife.bind,
 * and each instance can be unbound only once.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

public class ApplyForWithdrawalAdapter$VHBinding_ViewBinding implements Unbinder {
  private ApplyForWithdrawalAdapter.VHBinding target;

  @UiThread
  public ApplyForWithdrawalAdapter$VHBinding_ViewBinding(ApplyForWithdrawalAdapter.VHBinding target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws an exception naming the field, so every
    // id below must exist in the row layout.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dealer_id = Utils.findRequiredViewAsType(source, R.id.tv_dealer_id, "field 'tv_dealer_id'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // No type is checked here, so a view of any class may carry this id.
    target.tv_line = Utils.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForWithdrawalAdapter.VHBinding target = this.target;
    // Because the target is cleared first, a second unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_dealer_id = null;
    target.tv_withdraw = null;
    target.tv_left = null;
    target.tv_line = null;
    target.tv_right = null;
    target.ll_status = null;
    target.ll_left = null;
    target.ll_right = null;
    target.iv_left = null;
    target.iv_right = null;
  }
}
