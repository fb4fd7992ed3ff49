/*
 * Binds five views of ShopRoyaltyDetailsActivity by resource ID: the title bar, date label, list,
 * refresh layout and empty label. It nulls them on unbind. The single-argument constructor
 * searches the activity's decor view; the other searches a supplied root.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class ShopRoyaltyDetailsActivity_ViewBinding implements Unbinder {
  private ShopRoyaltyDetailsActivity target;

  @UiThread
  public ShopRoyaltyDetailsActivity_ViewBinding(ShopRoyaltyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRoyaltyDetailsActivity_ViewBinding(ShopRoyaltyDetailsActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    // The SmartRefreshLayout comes from vid_ftco_refresh, the same ID the performance screen binds
    // for its refresh layout.
    target.mVidFresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'mVidFresh'", SmartRefreshLayout.class);
    target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRoyaltyDetailsActivity target = this.target;
    // Throws on a repeat call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.tvDate = null;
    target.mViewRecycler = null;
    target.mVidFresh = null;
    target.mVidEmptyTv = null;
  }
}
