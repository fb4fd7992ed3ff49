/*
 * Binds the six views of the withdrawal result screen to OfflineWithdrawalResultActivity's fields
 * by id and clears them again in unbind. No listeners are set here, because the activity attaches
 * its own click handlers in initView.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineWithdrawalResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards means the binding is spent.
   */
  private OfflineWithdrawalResultActivity target;

  @UiThread
  public OfflineWithdrawalResultActivity_ViewBinding(OfflineWithdrawalResultActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineWithdrawalResultActivity_ViewBinding(OfflineWithdrawalResultActivity target,
      View source) {
    this.target = target;

    // Each view is required: an absent id or a wrong type throws immediately, naming the field.
    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSeeList = Utils.findRequiredViewAsType(source, R.id.tv_see_list, "field 'tvSeeList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineWithdrawalResultActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referring to the views after unbinding.
    target.vidTitle = null;
    target.tvMoney = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvBack = null;
    target.tvSeeList = null;
  }
}
