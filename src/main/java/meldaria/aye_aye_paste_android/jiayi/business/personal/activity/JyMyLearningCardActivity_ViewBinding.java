/*
 * Binds the study-card activity's four view fields to views found under a source view and routes
 * clicks on ajmlc_tv to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the source. Required lookups fail fast if a view is missing or has the wrong type.
 * unbind clears the fields and the click listener and may be called only once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyMyLearningCardActivity_ViewBinding implements Unbinder {
  private JyMyLearningCardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View mAjmlcTvView;

  @UiThread
  public JyMyLearningCardActivity_ViewBinding(JyMyLearningCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyMyLearningCardActivity_ViewBinding(final JyMyLearningCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAjmlcBptrv = Utils.findRequiredViewAsType(source, R.id.ajmlc_bptrv, "field 'mAjmlcBptrv'", BasePullToRefreshView.class);
    target.mAjmlcEmptyTv = Utils.findRequiredViewAsType(source, R.id.ajmlc_empty_tv, "field 'mAjmlcEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ajmlc_tv, "field 'mAjmlcTv' and method 'onClick'");
    target.mAjmlcTv = Utils.castView(view, R.id.ajmlc_tv, "field 'mAjmlcTv'", TextView.class);
    mAjmlcTvView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before they
    // reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAjmlcRl = Utils.findRequiredViewAsType(source, R.id.ajmlc_rl, "field 'mAjmlcRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyMyLearningCardActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjmlcBptrv = null;
    target.mAjmlcEmptyTv = null;
    target.mAjmlcTv = null;
    target.mAjmlcRl = null;

    mAjmlcTvView.setOnClickListener(null);
    mAjmlcTvView = null;
  }
}
