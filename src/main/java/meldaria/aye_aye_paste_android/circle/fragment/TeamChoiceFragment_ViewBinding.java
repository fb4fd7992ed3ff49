/*
 * Binds the fragment's list and refresh layout from the inflated view by id and nulls them on
 * unbind. A missing or mistyped view makes the lookup throw. unbind may run only once.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeamChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  private TeamChoiceFragment target;

  @UiThread
  public TeamChoiceFragment_ViewBinding(TeamChoiceFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of resetting the fields again.
    this.target = null;

    target.mRecylerview = null;
    target.mRefresh = null;
  }
}
