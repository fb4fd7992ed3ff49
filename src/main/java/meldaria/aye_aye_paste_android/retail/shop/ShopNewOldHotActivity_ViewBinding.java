/*
 * Links each @BindView field of ShopNewOldHotActivity to its view by id when constructed, and
 * clears those fields again on unbind. Construction must come before the activity uses any bound
 * field. unbind may be called only once.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopNewOldHotActivity_ViewBinding implements Unbinder {
  private ShopNewOldHotActivity target;

  @UiThread
  public ShopNewOldHotActivity_ViewBinding(ShopNewOldHotActivity target) {
    // With no view given, the fields are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNewOldHotActivity_ViewBinding(ShopNewOldHotActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name is
    // used in the error if it does not.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateAllow = Utils.findRequiredViewAsType(source, R.id.tv_date_allow, "field 'tvDateAllow'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vidFtcoRefresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'vidFtcoRefresh'", SmartRefreshLayout.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.vidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'vidEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewOldHotActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so no later call can reach the
    // activity.
    this.target = null;

    target.topTitle = null;
    target.tvDate = null;
    target.tvDateAllow = null;
    target.rgType = null;
    target.tabLayout = null;
    target.vidFtcoRefresh = null;
    target.viewRecycler = null;
    target.vidEmptyTv = null;
  }
}
