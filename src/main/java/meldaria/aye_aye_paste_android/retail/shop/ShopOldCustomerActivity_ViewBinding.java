/*
 * Connects each annotated view field of ShopOldCustomerActivity to its view in a layout, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's decor
 * view, and unbind can run only once.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopOldCustomerDetailLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopOldCustomerActivity_ViewBinding implements Unbinder {
  private ShopOldCustomerActivity target;

  @UiThread
  public ShopOldCustomerActivity_ViewBinding(ShopOldCustomerActivity target) {
    // The decor view is the window root, so every id set by setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOldCustomerActivity_ViewBinding(ShopOldCustomerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout and the field types must stay in step.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateAllow = Utils.findRequiredViewAsType(source, R.id.tv_date_allow, "field 'tvDateAllow'", TextView.class);
    target.vidFtcoRefresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'vidFtcoRefresh'", SmartRefreshLayout.class);
    target.layDetail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'layDetail'", ShopOldCustomerDetailLayout.class);
    target.rgSelectPerformance = Utils.findRequiredViewAsType(source, R.id.rg_select_performance, "field 'rgSelectPerformance'", RadioGroup.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.vidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'vidEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOldCustomerActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ivHelp = null;
    target.tvDate = null;
    target.tvDateAllow = null;
    target.vidFtcoRefresh = null;
    target.layDetail = null;
    target.rgSelectPerformance = null;
    target.viewRecycler = null;
    target.vidEmptyTv = null;
  }
}
