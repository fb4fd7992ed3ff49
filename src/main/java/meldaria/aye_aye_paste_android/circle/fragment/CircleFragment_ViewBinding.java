/*
 * Attaches CircleFragment's views and click handlers. The constructor looks up each view by ID,
 * stores it in the fragment's field and sets a debouncing click listener that calls the fragment's
 * handler. unbind clears the fields and listeners, and a second call throws.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Keeps the clickable views so that unbind can remove their listeners.
   */
  private View view2131366862;

  private View view2131367043;

  private View view2131368130;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted text names the field in the
    // error message.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRedDotIv = Utils.findRequiredViewAsType(source, R.id.red_dot_iv, "field 'mRedDotIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onViewClicked'");
    target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
    view2131367043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on new_message_iv runs the no-argument handler first and then the handler that takes
    // the View.
    view = Utils.findRequiredView(source, R.id.new_message_iv, "method 'onViewClicked' and method 'onViewClicked'");
    view2131366862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    view2131368130 = view;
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
    CircleFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call fails fast and does not run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefresh = null;
    target.mRedDotIv = null;
    target.mPublishIv = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    view2131367043.setOnClickListener(null);
    view2131367043 = null;
    view2131366862.setOnClickListener(null);
    view2131366862 = null;
    view2131368130.setOnClickListener(null);
    view2131368130 = null;
  }
}
