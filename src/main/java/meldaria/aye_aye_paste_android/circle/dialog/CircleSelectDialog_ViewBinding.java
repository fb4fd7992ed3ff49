/*
 * Connects CircleSelectDialog to its layout. It looks up each required view by id, casts it into
 * the dialog's field, and routes clicks on the four rows to onViewClicked through debouncing
 * listeners. The clickable views are also kept here, so unbind can detach their listeners. Unbind
 * may run only once and clears every field it set.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CircleSelectDialog_ViewBinding implements Unbinder {
  private CircleSelectDialog target;

  private View addfriendTvView;
  private View uninterestTvView;
  private View reportTvView;
  private View cancelTvView;

  @UiThread
  public CircleSelectDialog_ViewBinding(CircleSelectDialog target) {
    // Searches the window's decor view, so the content view must be set before binding. onCreate
    // calls setContentView first for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSelectDialog_ViewBinding(final CircleSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.addfriend_tv, "field 'mAddfriendTv' and method 'onViewClicked'");
    target.mAddfriendTv = Utils.castView(view, R.id.addfriend_tv, "field 'mAddfriendTv'", TextView.class);
    addfriendTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is only assigned. It gets no listener, so no reference to it is kept for unbind.
    target.mAddfriendView = Utils.findRequiredView(source, R.id.addfriend_view, "field 'mAddfriendView'");
    view = Utils.findRequiredView(source, R.id.uninterest_tv, "field 'mUninterestTv' and method 'onViewClicked'");
    target.mUninterestTv = Utils.castView(view, R.id.uninterest_tv, "field 'mUninterestTv'", TextView.class);
    uninterestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'mReportTv' and method 'onViewClicked'");
    target.mReportTv = Utils.castView(view, R.id.report_tv, "field 'mReportTv'", TextView.class);
    reportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    cancelTvView = view;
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
    CircleSelectDialog target = this.target;
    // A second call throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddfriendTv = null;
    target.mAddfriendView = null;
    target.mUninterestTv = null;
    target.mReportTv = null;
    target.mCancelTv = null;

    // Removes the listeners, so the row views no longer hold a path back to the dialog.
    addfriendTvView.setOnClickListener(null);
    addfriendTvView = null;
    uninterestTvView.setOnClickListener(null);
    uninterestTvView = null;
    reportTvView.setOnClickListener(null);
    reportTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
