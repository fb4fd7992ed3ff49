/*
 * Looks up the product row's image and its four text views by id, stores them in the holder, and
 * clears them again on unbind. Each lookup is required, so a layout lacking any of the five ids
 * fails when the binding is constructed. Unbind can run once; a second call finds the stored
 * holder gone and throws.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewProductAdapter.ViewHolder target;

  @UiThread
  public NewProductAdapter$ViewHolder_ViewBinding(NewProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tvBoxNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the holder can no longer be reached through this
    // binding afterwards.
    this.target = null;

    target.iv = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvBoxNum = null;
  }
}
