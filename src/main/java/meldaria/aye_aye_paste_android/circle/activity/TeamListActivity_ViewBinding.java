/*
 * Binds the four views of the team list screen to fields of TeamListActivity and forwards clicks
 * on the back image to its no-argument onViewClicked. The constructor looks up each id under the
 * root view and throws if one is missing or has another type. unbind, allowed once, nulls the
 * fields and removes the back listener.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  /**
   * Held only so unbind can detach the click listener that the constructor set.
   */
  private View backView;

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamListActivity_ViewBinding(final TeamListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefesh = Utils.findRequiredViewAsType(source, R.id.refesh, "field 'mRefesh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListActivity target = this.target;
    // A second call finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mTitleTv = null;
    target.mRecylerview = null;
    target.mRefesh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
