/*
 * Binds ShopCartActivity's ten annotated views to its fields and routes clicks on the select-all
 * checkbox and the settle/delete text to its onClick. Each of those two views is kept in a field
 * so unbind() can remove its listener. unbind() clears every bound field, drops the listeners and
 * the target, and throws if called a second time.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * Held only so unbind() can detach the click listeners set on these two views.
   */
  private View selectAllView;
  private View settleDeleteView;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
    target.mAscTl = Utils.findRequiredViewAsType(source, R.id.asc_tl, "field 'mAscTl'", SlidingTabLayout.class);
    target.mAscVp = Utils.findRequiredViewAsType(source, R.id.asc_vp, "field 'mAscVp'", ViewPager.class);
    target.mAscLine = Utils.findRequiredView(source, R.id.asc_line, "field 'mAscLine'");
    target.mAscFl = Utils.findRequiredViewAsType(source, R.id.asc_fl, "field 'mAscFl'", FrameLayout.class);
    View view;
    // The view is looked up once and then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.cb_edit_is_all, "field 'mCbEditIsAll' and method 'onClick'");
    target.mCbEditIsAll = Utils.castView(view, R.id.cb_edit_is_all, "field 'mCbEditIsAll'", CheckBox.class);
    selectAllView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another click is
    // still being dispatched, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_delete, "field 'mTvSettleDelete' and method 'onClick'");
    target.mTvSettleDelete = Utils.castView(view, R.id.tv_settle_delete, "field 'mTvSettleDelete'", TextView.class);
    settleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTotalPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_total_price_tip, "field 'mTvTotalPriceTip'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mAscBottomRl = Utils.findRequiredViewAsType(source, R.id.asc_bottom_rl, "field 'mAscBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // Clearing the target first makes a repeated unbind() fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mAscTl = null;
    target.mAscVp = null;
    target.mAscLine = null;
    target.mAscFl = null;
    target.mCbEditIsAll = null;
    target.mTvSettleDelete = null;
    target.mTvTotalPriceTip = null;
    target.mTvTotalPrice = null;
    target.mAscBottomRl = null;

    // Removing the listeners releases the anonymous classes that hold the activity as target.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    settleDeleteView.setOnClickListener(null);
    settleDeleteView = null;
  }
}
