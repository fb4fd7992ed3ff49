/*
 * Binds the four text views of ShopOldCustomerBuyLayout by id and nulls them on unbind. When no
 * source is given, the layout itself is the search root. A missing id, or a view of another class,
 * throws during construction.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopOldCustomerBuyLayout_ViewBinding implements Unbinder {
  private ShopOldCustomerBuyLayout target;

  @UiThread
  public ShopOldCustomerBuyLayout_ViewBinding(ShopOldCustomerBuyLayout target) {
    this(target, target);
  }

  @UiThread
  public ShopOldCustomerBuyLayout_ViewBinding(ShopOldCustomerBuyLayout target, View source) {
    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvZsks = Utils.findRequiredViewAsType(source, R.id.tv_zsks, "field 'tvZsks'", TextView.class);
    target.tvSkfgs = Utils.findRequiredViewAsType(source, R.id.tv_skfgs, "field 'tvSkfgs'", TextView.class);
    target.tvSkfgl = Utils.findRequiredViewAsType(source, R.id.tv_skfgl, "field 'tvSkfgl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOldCustomerBuyLayout target = this.target;
    // The target reference serves as the bound flag: it is cleared before the fields, so a
    // repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.tvZsks = null;
    target.tvSkfgs = null;
    target.tvSkfgl = null;
  }
}
