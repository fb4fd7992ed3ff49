/*
 * Puts the ImageView and TextView of a GoodDetailAdapter item row into its holder's fields, and
 * unbind sets them back to null; each binding can be unbound only once.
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

public class GoodDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GoodDetailAdapter.ItemViewHolder target;

  @UiThread
  public GoodDetailAdapter$ItemViewHolder_ViewBinding(GoodDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view of the given type under that id in the inflated row, or binding
    // fails with a message that names the field.
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mItemIv'", ImageView.class);
    target.mItemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'mItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailAdapter.ItemViewHolder target = this.target;
    // Execution reaches this throw only when an earlier unbind already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIv = null;
    target.mItemTv = null;
  }
}
