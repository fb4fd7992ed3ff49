/*
 * Binds a NewCircleLikeActivity's back image, list, refresh layout and live image into its fields,
 * and routes back-image clicks to the activity's onViewClicked. The constructor looks up each
 * view, and Utils.findRequiredView throws if an id is missing from the layout. unbind clears the
 * fields and the listener and may run once per binding.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleLikeActivity_ViewBinding implements Unbinder {
  private NewCircleLikeActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been cleared.
   */
  private View viewBackTitleIv;

  @UiThread
  public NewCircleLikeActivity_ViewBinding(NewCircleLikeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCircleLikeActivity_ViewBinding(final NewCircleLikeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    viewBackTitleIv = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mLive = Utils.findRequiredViewAsType(source, R.id.live, "field 'mLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCircleLikeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mRecylerview = null;
    target.mRefresh = null;
    target.mLive = null;

    // Detaching the listener stops the view from holding the anonymous class that references the
    // target.
    viewBackTitleIv.setOnClickListener(null);
    viewBackTitleIv = null;
  }
}
