/*
 * Binds the views of ShopOldCustomerOrderListActivity from its layout onto that activity's fields,
 * and later clears them. Construction looks up each view by id under a root view and casts it;
 * unbind() releases them. Each instance can be unbound only once, because a second call finds the
 * activity reference already null and throws.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOldCustomerOrderListActivity_ViewBinding implements Unbinder {
  private ShopOldCustomerOrderListActivity activity;

  @UiThread
  public ShopOldCustomerOrderListActivity_ViewBinding(ShopOldCustomerOrderListActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShopOldCustomerOrderListActivity_ViewBinding(ShopOldCustomerOrderListActivity activity,
      View source) {
    this.activity = activity;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change fails here at bind time.
    activity.topTitle=Utils.findRequiredViewAsType(source,R.id.top_title,"field 'topTitle'",CustomTopView.class);

    activity.tvDate = Utils.findRequiredViewAsType(source,R.id.tv_date,"field 'tvDate'",TextView.class);
    activity.tvDay = Utils.findRequiredViewAsType(source,R.id.tv_day,"field 'tvDay'",TextView.class);
    activity.rvTop=Utils.findRequiredViewAsType(source,R.id.rv_top,"field 'rvTop'",RecyclerView.class);
    activity.vidFtcoRefresh = Utils.findRequiredViewAsType(source,R.id.vid_ftco_refresh,"field 'vidFtcoRefresh'",SmartRefreshLayout.class);
    activity.viewRecycler = Utils.findRequiredViewAsType(source,R.id.view_recycler,"field 'viewRecycler'",RecyclerView.class);
    activity.vidEmptyTv = Utils.findRequiredViewAsType(source,R.id.vid_empty_tv,"field 'vidEmptyTv'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOldCustomerOrderListActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above rejects any later unbind
    // call.
    this.activity = null;

    target.topTitle = null;
    target.tvDate = null;
    target.tvDay = null;
    target.rvTop = null;
    target.vidFtcoRefresh = null;
    target.viewRecycler = null;
    target.vidEmptyTv = null;
  }
}
