/*
 * Looks up every view the detail activity annotates and stores each in the matching field. It also
 * attaches debounced click listeners to the two back icons and the publish icon, all of which call
 * onViewClicked with the clicked view. The one-argument constructor binds against the window's
 * decor view. unbind nulls every field and removes the three listeners, and may only be called
 * once.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewTopicDetailActivity_ViewBinding implements Unbinder {
  private NewTopicDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View view2131364083;

  private View view2131367043;

  private View view2131369782;

  @UiThread
  public NewTopicDetailActivity_ViewBinding(NewTopicDetailActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTopicDetailActivity_ViewBinding(final NewTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws an exception whose message
    // quotes the given description.
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'mTitleIv'", ImageView.class);
    target.mTakeInTv = Utils.findRequiredViewAsType(source, R.id.take_in_tv, "field 'mTakeInTv'", TextView.class);
    target.mReadTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'mReadTv'", TextView.class);
    // The description names both the field and the click method, so a lookup failure points to
    // both annotations.
    view = Utils.findRequiredView(source, R.id.whiteback_iv, "field 'mWhitebackIv' and method 'onViewClicked'");
    target.mWhitebackIv = Utils.castView(view, R.id.whiteback_iv, "field 'mWhitebackIv'", ImageView.class);
    view2131369782 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWhiteTitleTv = Utils.findRequiredViewAsType(source, R.id.white_title_tv, "field 'mWhiteTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blackback_iv, "field 'mBlackbackIv' and method 'onViewClicked'");
    target.mBlackbackIv = Utils.castView(view, R.id.blackback_iv, "field 'mBlackbackIv'", ImageView.class);
    view2131364083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBlackTitleTv = Utils.findRequiredViewAsType(source, R.id.black_title_tv, "field 'mBlackTitleTv'", TextView.class);
    target.mBlackRl = Utils.findRequiredViewAsType(source, R.id.black_rl, "field 'mBlackRl'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'mCollapsing'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefesh = Utils.findRequiredViewAsType(source, R.id.refesh, "field 'mRefesh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onViewClicked'");
    target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
    view2131367043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTopicDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTitleIv = null;
    target.mTakeInTv = null;
    target.mReadTv = null;
    target.mWhitebackIv = null;
    target.mWhiteTitleTv = null;
    target.mBlackbackIv = null;
    target.mBlackTitleTv = null;
    target.mBlackRl = null;
    target.mToolbar = null;
    target.mCollapsing = null;
    target.mAppbar = null;
    target.mRecylerview = null;
    target.mRefesh = null;
    target.mPublishIv = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listeners.
    view2131369782.setOnClickListener(null);
    view2131369782 = null;
    view2131364083.setOnClickListener(null);
    view2131364083 = null;
    view2131367043.setOnClickListener(null);
    view2131367043 = null;
  }
}
