/*
 * Links a TopicSelectActivity to its layout. The constructor finds each view by id, casts it into
 * the activity's fields, and sends clicks on the cancel image to onViewClicked. Calling unbind
 * once nulls those fields and removes the click listener.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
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

public class TopicSelectActivity_ViewBinding implements Unbinder {
  private TopicSelectActivity target;

  /**
   * Keeps the cancel view so unbind can detach its listener.
   */
  private View viewCancel;

  @UiThread
  public TopicSelectActivity_ViewBinding(TopicSelectActivity target) {
    // The search root defaults to the window's decor view, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSelectActivity_ViewBinding(final TopicSelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails right away, with an error naming the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
    target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectActivity target = this.target;
    // Guards against a second unbind; the target is cleared only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIv = null;
    target.mTitleTv = null;
    target.mTitleRl = null;
    target.mRecylerview = null;
    target.mRefresh = null;

    // Detaching the listener ends the view's reference back to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
