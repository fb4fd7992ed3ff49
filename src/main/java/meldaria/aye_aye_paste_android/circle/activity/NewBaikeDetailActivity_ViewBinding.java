/*
 * Connects NewBaikeDetailActivity's annotated fields and click handler to its views. The
 * constructor looks up each required view by id under a root view and assigns it to the activity
 * field. For the five clickable views it also keeps the view and installs a debouncing listener
 * that calls onViewClicked. unbind undoes all of this, clearing the activity fields and removing
 * those listeners.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.NoScrollViewPager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewBaikeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewBaikeDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View cancelIvView;

  private View addCommentTvView;

  private View addLikeIvView;

  private View commnetIvView;

  private View shareIvView;

  @UiThread
  public NewBaikeDetailActivity_ViewBinding(NewBaikeDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBaikeDetailActivity_ViewBinding(final NewBaikeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view makes the lookup throw, and the message names the field and method
    // that expected it.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
    target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    cancelIvView = view;
    // The debouncing listener drops a tap that comes while an earlier one is still being handled,
    // and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'mAddCommentTv' and method 'onViewClicked'");
    target.mAddCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'mAddCommentTv'", TextView.class);
    addCommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_like_iv, "field 'mAddLikeIv' and method 'onViewClicked'");
    target.mAddLikeIv = Utils.castView(view, R.id.add_like_iv, "field 'mAddLikeIv'", ImageView.class);
    addLikeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLikeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'mLikeNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commnet_iv, "field 'mCommnetIv' and method 'onViewClicked'");
    target.mCommnetIv = Utils.castView(view, R.id.commnet_iv, "field 'mCommnetIv'", ImageView.class);
    commnetIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCommnetNumTv = Utils.findRequiredViewAsType(source, R.id.commnet_num_tv, "field 'mCommnetNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onViewClicked'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBaikeDetailActivity target = this.target;
    // A second call fails instead of clearing fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIv = null;
    target.mTitleTv = null;
    target.mViewpager = null;
    target.mAddCommentTv = null;
    target.mAddLikeIv = null;
    target.mLikeNumTv = null;
    target.mCommnetIv = null;
    target.mCommnetNumTv = null;
    target.mShareIv = null;

    // Removing the listeners ensures no view keeps a reference back to the activity through its
    // click callback.
    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
    addCommentTvView.setOnClickListener(null);
    addCommentTvView = null;
    addLikeIvView.setOnClickListener(null);
    addLikeIvView = null;
    commnetIvView.setOnClickListener(null);
    commnetIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
