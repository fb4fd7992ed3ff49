/*
 * Binds the ranking screen's refresh list, back image, two tab buttons and header frame into the
 * activity's fields, and nulls them again on unbind. The one-argument constructor searches the
 * window's decor view, so setContentView must already have run. ButterKnife's
 * findRequiredViewAsType throws if an id is missing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshView'", BasePullToRefreshView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImageView'", ImageView.class);
    target.weekButton = Utils.findRequiredViewAsType(source, R.id.weekTextView, "field 'weekButton'", TextView.class);
    target.totalButton = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalButton'", TextView.class);
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.headerFrameLayout, "field 'headerFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshView = null;
    target.backImageView = null;
    target.weekButton = null;
    target.totalButton = null;
    target.headerFrameLayout = null;
  }
}
