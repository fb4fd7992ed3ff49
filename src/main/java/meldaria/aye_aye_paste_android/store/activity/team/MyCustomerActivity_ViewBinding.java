/*
 * Connects MyCustomerActivity's annotated fields to views found under a root view and wires the
 * back row's click to bkOnClick. unbind nulls those fields and removes the click listener.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  private View rlBackView;

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'bkOnClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    // Kept so unbind can remove the click listener later.
    rlBackView = view;
    // ButterKnife's debouncing listener ignores further clicks posted before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'mTvTeamCount'", TextView.class);
    target.mTvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'mTvAgentLevel'", TextView.class);
    target.mAmcBptrv = Utils.findRequiredViewAsType(source, R.id.amc_bptrv, "field 'mAmcBptrv'", BasePullToRefreshView.class);
    target.mIvEmptyData = Utils.findRequiredViewAsType(source, R.id.iv_empty_data, "field 'mIvEmptyData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerActivity target = this.target;
    // A second unbind fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvName = null;
    target.mTvTeamCount = null;
    target.mTvAgentLevel = null;
    target.mAmcBptrv = null;
    target.mIvEmptyData = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
