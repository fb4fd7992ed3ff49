/*
 * ButterKnife binding for the order fragment: the constructor finds the pull-to-refresh list and
 * the empty layout in the inflated view and stores them in the fragment's fields, and unbind
 * clears both. Calling unbind twice throws because the target reference is cleared on the first
 * call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyOrderFragment_ViewBinding implements Unbinder {
  private JyOrderFragment target;

  @UiThread
  public JyOrderFragment_ViewBinding(JyOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from the layout or the
    // view has a different type.
    target.mFjoBprv = Utils.findRequiredViewAsType(source, R.id.fjo_bprv, "field 'mFjoBprv'", BasePullToRefreshView.class);
    target.mFjoEmptyLl = Utils.findRequiredViewAsType(source, R.id.fjo_empty_ll, "field 'mFjoEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyOrderFragment target = this.target;
    // Guards against unbinding twice; the target is nulled before the fields so later calls hit
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFjoBprv = null;
    target.mFjoEmptyLl = null;
  }
}
