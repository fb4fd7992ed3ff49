/*
 * Looks up the title TextView of an AcupointDataChildAdapter.ViewHolder from its row view and
 * nulls it on unbind; a second unbind throws because target is already null.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.UiThread;

public class AcupointDataChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcupointDataChildAdapter.ViewHolder target;

  @UiThread
  public AcupointDataChildAdapter$ViewHolder_ViewBinding(AcupointDataChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not a TextView.
    target.tv_acupoint = Utils.findRequiredViewAsType(source, R.id.tv_acupoint, "field 'tv_acupoint'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AcupointDataChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acupoint = null;
  }
}
