/*
 * ButterKnife binding for the learning card fragment: the constructor finds the pull-to-refresh
 * view in the inflated layout and stores it in the fragment's field, and unbind clears it. A
 * second unbind throws because the target reference is cleared on the first call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyLearningCardDetailFragment_ViewBinding implements Unbinder {
  private JyLearningCardDetailFragment target;

  @UiThread
  public JyLearningCardDetailFragment_ViewBinding(JyLearningCardDetailFragment target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the layout or the view has a
    // different type.
    target.mFlcdBptrv = Utils.findRequiredViewAsType(source, R.id.flcd_bptrv, "field 'mFlcdBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyLearningCardDetailFragment target = this.target;
    // Guards against unbinding twice; the target is nulled before the field so later calls hit
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlcdBptrv = null;
  }
}
