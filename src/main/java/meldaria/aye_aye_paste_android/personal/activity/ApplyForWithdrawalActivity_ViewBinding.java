/*
 * Fills the withdrawal screen's three view fields from a view tree and clears them again on
 * unbind, so each field is non-null only between construction and unbind.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ApplyForWithdrawalActivity_ViewBinding implements Unbinder {
  private ApplyForWithdrawalActivity target;

  @UiThread
  public ApplyForWithdrawalActivity_ViewBinding(ApplyForWithdrawalActivity target) {
    // The one-argument form searches the window's decor view, which holds everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForWithdrawalActivity_ViewBinding(ApplyForWithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these ids fails at bind time.
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForWithdrawalActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_title = null;
    target.ll_empty = null;
    target.pull_to_refresh = null;
  }
}
