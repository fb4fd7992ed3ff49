/*
 * Binds a NewCommentDetailActivity's title bar, list, refresh layout, empty-state views and reply
 * bar into its fields. It routes clicks on the cancel image and on the reply text to the
 * activity's onViewClicked(View). The constructor fails fast through Utils if any required id is
 * absent or has the wrong type. unbind nulls every field, detaches both listeners and may be
 * called only once.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCommentDetailActivity_ViewBinding implements Unbinder {
  private NewCommentDetailActivity target;

  /**
   * This field and the next keep the two clickable views, so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View viewCancelIv;

  private View viewReplayTv;

  @UiThread
  public NewCommentDetailActivity_ViewBinding(NewCommentDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommentDetailActivity_ViewBinding(final NewCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
    target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    viewCancelIv = view;
    // Both clickable views pass themselves to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyIv'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    // The same lookup, cast and listener pattern as the cancel image, this time for the reply
    // text.
    view = Utils.findRequiredView(source, R.id.replay_tv, "field 'mReplayTv' and method 'onViewClicked'");
    target.mReplayTv = Utils.castView(view, R.id.replay_tv, "field 'mReplayTv'", TextView.class);
    viewReplayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mReplayRl = Utils.findRequiredViewAsType(source, R.id.replay_rl, "field 'mReplayRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentDetailActivity target = this.target;
    // Nulling target right after this guard makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIv = null;
    target.mTitleTv = null;
    target.mTitleRl = null;
    target.mRecylerview = null;
    target.mRefresh = null;
    target.mEmptyIv = null;
    target.mEmptyTv = null;
    target.mEmptyLl = null;
    target.mReplayTv = null;
    target.mReplayRl = null;

    // Removing both listeners drops the view-held references to the anonymous classes that capture
    // the target.
    viewCancelIv.setOnClickListener(null);
    viewCancelIv = null;
    viewReplayTv.setOnClickListener(null);
    viewReplayTv = null;
  }
}
