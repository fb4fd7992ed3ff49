/*
 * Binds the five views of the transaction-detail screen into the activity's fields. No listeners
 * are installed, so unbind only nulls the fields. It uses the target reference as a once-only
 * flag, so a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id, so a layout
    // change shows up here rather than later as a null.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.abd_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.abd_type_tv, "field 'mTypeTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.abd_time_tv, "field 'mTimeTv'", TextView.class);
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.abd_id_tv, "field 'mIdTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAmountTv = null;
    target.mTypeTv = null;
    target.mTimeTv = null;
    target.mIdTv = null;
  }
}
