/*
 * Assigns the three bound fields of `ShopDispensedClerkLayout` by looking up their ids in a source
 * view, and nulls them again on `unbind`. Each lookup is required, so the layout must contain
 * every id.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopDispensedClerkLayout_ViewBinding implements Unbinder {
  private ShopDispensedClerkLayout target;

  @UiThread
  public ShopDispensedClerkLayout_ViewBinding(ShopDispensedClerkLayout target) {
    // With no separate source, the layout itself is searched, which works because the constructor
    // inflated its children into itself.
    this(target, target);
  }

  @UiThread
  public ShopDispensedClerkLayout_ViewBinding(ShopDispensedClerkLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layDfpyj = Utils.findRequiredView(source, R.id.lay_dfpyj, "field 'layDfpyj'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDispensedClerkLayout target = this.target;
    // `target` is cleared on the first `unbind`, so a second call throws instead of silently
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.layDfpyj = null;
  }
}
