/*
 * Binds the name TextView and delete ImageView of an AcupointSearchAdapter.ViewHolder from a row
 * view; unbind nulls both fields and works only once, throwing if called again.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.UiThread;

public class AcupointSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcupointSearchAdapter.ViewHolder target;

  @UiThread
  public AcupointSearchAdapter$ViewHolder_ViewBinding(AcupointSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.tv_acupoint_name = Utils.findRequiredViewAsType(source, R.id.tv_acupoint_name, "field 'tv_acupoint_name'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AcupointSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acupoint_name = null;
    target.iv_delete = null;
  }
}
