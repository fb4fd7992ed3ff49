/*
 * Fills the five TextView fields of ShopPackageCouponDetailAdapter by looking up IDs in a row
 * view, and clears them on unbind. findRequiredViewAsType fails if a view is missing or of another
 * type, so the layout must contain all five.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPackageCouponDetailAdapter_ViewBinding implements Unbinder {
  private ShopPackageCouponDetailAdapter target;

  @UiThread
  public ShopPackageCouponDetailAdapter_ViewBinding(ShopPackageCouponDetailAdapter target,
      View source) {
    // The target is kept so that unbind clears the same object's fields.
    this.target = target;

    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPackageCouponDetailAdapter target = this.target;
    // unbind works once per binding; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscount = null;
    target.tvRule = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvNumber = null;
  }
}
