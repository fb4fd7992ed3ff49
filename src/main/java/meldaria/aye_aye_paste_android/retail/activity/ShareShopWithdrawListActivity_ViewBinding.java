/*
 * Connects ShareShopWithdrawListActivity to its layout. It finds the refresh layout, the
 * RecyclerView and the empty-state text by id and stores them in the activity. Clicks on the back
 * icon, which has no field of its own, go to the activity's onClick through a debouncing listener.
 * unbind nulls those fields, detaches the back listener and throws if called a second time.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShareShopWithdrawListActivity_ViewBinding implements Unbinder {
  private ShareShopWithdrawListActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View backView;

  @UiThread
  public ShareShopWithdrawListActivity_ViewBinding(ShareShopWithdrawListActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareShopWithdrawListActivity_ViewBinding(final ShareShopWithdrawListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAswRv = Utils.findRequiredViewAsType(source, R.id.asw_rv, "field 'mAswRv'", RecyclerView.class);
    target.mAswEmptyTv = Utils.findRequiredViewAsType(source, R.id.asw_empty_tv, "field 'mAswEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareShopWithdrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mAswRv = null;
    target.mAswEmptyTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
