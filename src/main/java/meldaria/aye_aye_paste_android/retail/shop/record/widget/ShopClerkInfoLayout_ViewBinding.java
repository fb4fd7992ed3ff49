/*
 * Looks up the six child views of ShopClerkInfoLayout by id, casts them to the field types and
 * stores them on the layout; unbind nulls them again. The one-argument constructor searches the
 * layout itself, because its card layout is inflated directly into it.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopClerkInfoLayout_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a second unbind throws IllegalStateException.
   */
  private ShopClerkInfoLayout target;

  @UiThread
  public ShopClerkInfoLayout_ViewBinding(ShopClerkInfoLayout target) {
    this(target, target);
  }

  @UiThread
  public ShopClerkInfoLayout_ViewBinding(ShopClerkInfoLayout target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or refers to a different view type, and
    // the error message names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvLaiaiNumber = Utils.findRequiredViewAsType(source, R.id.tv_laiai_number, "field 'tvLaiaiNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkInfoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.ivState = null;
    target.tvLaiaiNumber = null;
    target.tvPhone = null;
  }
}
