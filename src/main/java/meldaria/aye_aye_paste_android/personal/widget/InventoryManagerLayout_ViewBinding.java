/*
 * Binds the inventory layout's root, icon, content container and two buttons into its fields, and
 * nulls them on unbind.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InventoryManagerLayout_ViewBinding implements Unbinder {
  private InventoryManagerLayout target;

  @UiThread
  public InventoryManagerLayout_ViewBinding(InventoryManagerLayout target) {
    // The view itself is the search root, since the layout inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public InventoryManagerLayout_ViewBinding(InventoryManagerLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted name
    // identifies the field in that error.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.vidBuyTv = Utils.findRequiredViewAsType(source, R.id.vid_buy_tv, "field 'vidBuyTv'", TextView.class);
    target.vidTihuoTv = Utils.findRequiredViewAsType(source, R.id.vid_tihuo_tv, "field 'vidTihuoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManagerLayout target = this.target;
    // A second unbind throws instead of doing nothing, and the fields are nulled only after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.ivType = null;
    target.layContent = null;
    target.vidBuyTv = null;
    target.vidTihuoTv = null;
  }
}
