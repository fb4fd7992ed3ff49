/*
 * Fills JyMyAssociationActivity's pull-to-refresh list field from the layout and nulls it on
 * unbind; without a source view the window's decor view is searched.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyMyAssociationActivity_ViewBinding implements Unbinder {
  private JyMyAssociationActivity target;

  @UiThread
  public JyMyAssociationActivity_ViewBinding(JyMyAssociationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyMyAssociationActivity_ViewBinding(JyMyAssociationActivity target, View source) {
    this.target = target;

    // Fails at bind time if aja_bptrv is absent or is not a BasePullToRefreshView.
    target.mAjaBptrv = Utils.findRequiredViewAsType(source, R.id.aja_bptrv, "field 'mAjaBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyMyAssociationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field, so only the first unbind succeeds and later calls throw.
    this.target = null;

    target.mAjaBptrv = null;
  }
}
