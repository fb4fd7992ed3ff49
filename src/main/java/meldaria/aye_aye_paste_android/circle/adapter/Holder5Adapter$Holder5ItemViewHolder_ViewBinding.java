/*
 * Puts the thumbnail, tag label and title of a Holder5Adapter topic row into its holder's fields,
 * and unbind sets all three back to null; each binding can be unbound only once.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class Holder5Adapter$Holder5ItemViewHolder_ViewBinding implements Unbinder {
  private Holder5Adapter.Holder5ItemViewHolder target;

  @UiThread
  public Holder5Adapter$Holder5ItemViewHolder_ViewBinding(
      Holder5Adapter.Holder5ItemViewHolder target, View source) {
    this.target = target;

    // Each view must exist under its id with the given type, or binding stops with a message that
    // names the field.
    target.mHolder5Iv = Utils.findRequiredViewAsType(source, R.id.holder5_iv, "field 'mHolder5Iv'", ImageView.class);
    target.mHolder5TagTv = Utils.findRequiredViewAsType(source, R.id.holder5_tag_tv, "field 'mHolder5TagTv'", TextView.class);
    target.mHolder5Tv = Utils.findRequiredViewAsType(source, R.id.holder5_tv, "field 'mHolder5Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Holder5Adapter.Holder5ItemViewHolder target = this.target;
    // Execution reaches this throw only when a previous unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHolder5Iv = null;
    target.mHolder5TagTv = null;
    target.mHolder5Tv = null;
  }
}
