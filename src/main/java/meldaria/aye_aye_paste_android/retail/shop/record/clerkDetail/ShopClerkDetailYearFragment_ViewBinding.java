/*
 * ButterKnife binding that fills the year fragment's two arrow images, year label, info layout and
 * tab layout from its view, and nulls all five on unbind. A second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkInfoLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopClerkDetailYearFragment_ViewBinding implements Unbinder {
  private ShopClerkDetailYearFragment target;

  @UiThread
  public ShopClerkDetailYearFragment_ViewBinding(ShopClerkDetailYearFragment target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent or holds another view type, so the layout must
    // define all five.
    target.iv_previous = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'iv_previous'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", ShopClerkInfoLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkDetailYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind hit the check above.
    this.target = null;

    target.iv_previous = null;
    target.tv_date = null;
    target.iv_next = null;
    target.layInfo = null;
    target.tabLayout = null;
  }
}
