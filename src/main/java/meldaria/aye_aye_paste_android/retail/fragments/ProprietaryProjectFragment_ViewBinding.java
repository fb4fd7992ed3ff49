/*
 * Connects ProprietaryProjectFragment to its layout. The constructor looks up the pull-to-refresh
 * list and the empty text by id and stores them in the fragment's fields. unbind sets those fields
 * back to null, which is what the fragment's null checks on mFrppBptrv detect.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProprietaryProjectFragment_ViewBinding implements Unbinder {
  private ProprietaryProjectFragment target;

  @UiThread
  public ProprietaryProjectFragment_ViewBinding(ProprietaryProjectFragment target, View source) {
    this.target = target;

    target.mFrppBptrv = Utils.findRequiredViewAsType(source, R.id.frpp_bptrv, "field 'mFrppBptrv'", BasePullToRefreshView.class);
    target.mFrppEmptyTv = Utils.findRequiredViewAsType(source, R.id.frpp_empty_tv, "field 'mFrppEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProprietaryProjectFragment target = this.target;
    // A second unbind on the same binding throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrppBptrv = null;
    target.mFrppEmptyTv = null;
  }
}
