/*
 * Assigns the twenty-three bound fields of `ShopNewCustomerConversionLayout` from a source view
 * and clears them on `unbind`. Every lookup is required, so inflating a layout that lacks any of
 * these ids fails here, before the widget's constructor attaches listeners.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopNewCustomerConversionLayout_ViewBinding implements Unbinder {
  /**
   * Holds the bound layout between binding and `unbind`. Null afterwards marks the bindings as
   * cleared.
   */
  private ShopNewCustomerConversionLayout target;

  @UiThread
  public ShopNewCustomerConversionLayout_ViewBinding(ShopNewCustomerConversionLayout target) {
    // The one-argument form searches the target itself, which matches how the widget inflates its
    // children into itself.
    this(target, target);
  }

  @UiThread
  public ShopNewCustomerConversionLayout_ViewBinding(ShopNewCustomerConversionLayout target,
      View source) {
    // The target is kept so that `unbind` can later null the same fields.
    this.target = target;

    // `TextView` fields go through `findRequiredViewAsType`, which checks the found view's type.
    // The five row containers use `findRequiredView` and stay plain `View`s, as they only take
    // click listeners.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.layAll = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll'");
    target.tvZxks = Utils.findRequiredViewAsType(source, R.id.tv_zxks, "field 'tvZxks'", TextView.class);
    target.tvZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_zecxfs, "field 'tvZecxfs'", TextView.class);
    target.tvXksdl = Utils.findRequiredViewAsType(source, R.id.tv_xksdl, "field 'tvXksdl'", TextView.class);
    target.layMt = Utils.findRequiredView(source, R.id.lay_mt, "field 'layMt'");
    target.tvMtZxks = Utils.findRequiredViewAsType(source, R.id.tv_mt_zxks, "field 'tvMtZxks'", TextView.class);
    target.tvMtZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_mt_zecxfs, "field 'tvMtZecxfs'", TextView.class);
    target.tvMtXksdl = Utils.findRequiredViewAsType(source, R.id.tv_mt_xksdl, "field 'tvMtXksdl'", TextView.class);
    target.layDy = Utils.findRequiredView(source, R.id.lay_dy, "field 'layDy'");
    target.tvDyZxks = Utils.findRequiredViewAsType(source, R.id.tv_dy_zxks, "field 'tvDyZxks'", TextView.class);
    target.tvDyZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_dy_zecxfs, "field 'tvDyZecxfs'", TextView.class);
    target.tvDyXksdl = Utils.findRequiredViewAsType(source, R.id.tv_dy_xksdl, "field 'tvDyXksdl'", TextView.class);
    target.layHf = Utils.findRequiredView(source, R.id.lay_hf, "field 'layHf'");
    target.tvHfZxks = Utils.findRequiredViewAsType(source, R.id.tv_hf_zxks, "field 'tvHfZxks'", TextView.class);
    target.tvHfZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_hf_zecxfs, "field 'tvHfZecxfs'", TextView.class);
    target.tvHfXksdl = Utils.findRequiredViewAsType(source, R.id.tv_hf_xksdl, "field 'tvHfXksdl'", TextView.class);
    target.layXx = Utils.findRequiredView(source, R.id.lay_xx, "field 'layXx'");
    target.tvXxZxks = Utils.findRequiredViewAsType(source, R.id.tv_xx_zxks, "field 'tvXxZxks'", TextView.class);
    target.tvXxZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_xx_zecxfs, "field 'tvXxZecxfs'", TextView.class);
    target.tvXxXksdl = Utils.findRequiredViewAsType(source, R.id.tv_xx_xksdl, "field 'tvXxXksdl'", TextView.class);
    // This lookup expects the custom `ShopOldCustomerBuyLayout` type, so the layout must declare
    // that class at this id and not a plain view.
    target.layOldBuy = Utils.findRequiredViewAsType(source, R.id.lay_old_buy, "field 'layOldBuy'", ShopOldCustomerBuyLayout.class);
    target.tvNoPhone = Utils.findRequiredViewAsType(source, R.id.tv_no_phone, "field 'tvNoPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewCustomerConversionLayout target = this.target;
    // A second `unbind` throws, because the first call already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `this.target` is cleared before the fields, so even a partial clear counts as done.
    this.target = null;

    // Nulling every field, including the click containers, releases the bound views after
    // unbinding.
    target.tvMore = null;
    target.layAll = null;
    target.tvZxks = null;
    target.tvZecxfs = null;
    target.tvXksdl = null;
    target.layMt = null;
    target.tvMtZxks = null;
    target.tvMtZecxfs = null;
    target.tvMtXksdl = null;
    target.layDy = null;
    target.tvDyZxks = null;
    target.tvDyZecxfs = null;
    target.tvDyXksdl = null;
    target.layHf = null;
    target.tvHfZxks = null;
    target.tvHfZecxfs = null;
    target.tvHfXksdl = null;
    target.layXx = null;
    target.tvXxZxks = null;
    target.tvXxZecxfs = null;
    target.tvXxXksdl = null;
    target.layOldBuy = null;
    target.tvNoPhone = null;
  }
}
