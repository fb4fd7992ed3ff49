/*
 * Looks up six child views of a ShopNewOldHotLayout by resource id under a source view, stores
 * them in the layout's package-visible fields, and sets those fields back to null on unbind. The
 * one-argument constructor searches the layout itself, and the two-argument one lets a caller
 * search another view. Each lookup throws if its id is missing, and a typed lookup also throws if
 * the view has another class. So a layout edit that drops one of these ids fails at construction.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopNewOldHotLayout_ViewBinding implements Unbinder {
  private ShopNewOldHotLayout target;

  @UiThread
  public ShopNewOldHotLayout_ViewBinding(ShopNewOldHotLayout target) {
    this(target, target);
  }

  @UiThread
  public ShopNewOldHotLayout_ViewBinding(ShopNewOldHotLayout target, View source) {
    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.layContent = Utils.findRequiredView(source, R.id.lay_content, "field 'layContent'");
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewOldHotLayout target = this.target;
    // unbind can succeed only once, because target is nulled on the first call and any second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.rgType = null;
    target.rgSelect = null;
    target.layContent = null;
    target.rvHot = null;
    target.layEmpty = null;
  }
}
