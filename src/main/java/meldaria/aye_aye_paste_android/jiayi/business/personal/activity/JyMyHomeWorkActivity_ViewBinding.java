/*
 * Attaches the homework activity's one pull-to-refresh view to its field and clears that field in
 * unbind. The activity's finishRefresh checks the field for null before using it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyMyHomeWorkActivity_ViewBinding implements Unbinder {
  private JyMyHomeWorkActivity target;

  @UiThread
  public JyMyHomeWorkActivity_ViewBinding(JyMyHomeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyMyHomeWorkActivity_ViewBinding(JyMyHomeWorkActivity target, View source) {
    this.target = target;

    target.mAjmhwBptrv = Utils.findRequiredViewAsType(source, R.id.ajmhw_bptrv, "field 'mAjmhwBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyMyHomeWorkActivity target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjmhwBptrv = null;
  }
}
