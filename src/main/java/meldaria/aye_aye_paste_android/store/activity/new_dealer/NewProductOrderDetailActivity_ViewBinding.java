/*
 * Connects the order detail screen's views to the activity's fields and sends clicks from the
 * copy, left and right text views to the activity's onClick. Each view is looked up by id in a
 * source view and checked against the field's type. The one-argument constructor uses the window's
 * decor view as the source and hands off to the two-argument one. unbind nulls all eighteen bound
 * fields and removes the three stored click listeners. A second call to unbind throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewProductOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what makes a repeated unbind
   * throw.
   */
  private NewProductOrderDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View orderCopyView;

  private View leftView;

  private View rightView;

  @UiThread
  public NewProductOrderDetailActivity_ViewBinding(NewProductOrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductOrderDetailActivity_ViewBinding(final NewProductOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the quoted field if the id is missing
    // or the view has a different type.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
    target.mAnpodOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.anpod_order_status_tv, "field 'mAnpodOrderStatusTv'", TextView.class);
    target.mAnpodOrderStatusLl = Utils.findRequiredViewAsType(source, R.id.anpod_order_status_ll, "field 'mAnpodOrderStatusLl'", LinearLayout.class);
    target.mAnpodOrderSourceTv = Utils.findRequiredViewAsType(source, R.id.anpod_order_source_tv, "field 'mAnpodOrderSourceTv'", TextView.class);
    target.mAnpodProductIv = Utils.findRequiredViewAsType(source, R.id.anpod_product_iv, "field 'mAnpodProductIv'", ImageView.class);
    target.mAnpodProductNameTv = Utils.findRequiredViewAsType(source, R.id.anpod_product_name_tv, "field 'mAnpodProductNameTv'", TextView.class);
    target.mAnpodProductSepcTv = Utils.findRequiredViewAsType(source, R.id.anpod_product_sepc_tv, "field 'mAnpodProductSepcTv'", TextView.class);
    target.mAnpodSumTv = Utils.findRequiredViewAsType(source, R.id.anpod_sum_tv, "field 'mAnpodSumTv'", TextView.class);
    target.mAnpodProductRl = Utils.findRequiredViewAsType(source, R.id.anpod_product_rl, "field 'mAnpodProductRl'", RelativeLayout.class);
    target.mAnpodOrderNoTv = Utils.findRequiredViewAsType(source, R.id.anpod_order_no_tv, "field 'mAnpodOrderNoTv'", TextView.class);
    // The view is first fetched untyped so that one instance can be cast into the field, stored
    // for unbind and given a listener; the message also names onClick because a failed lookup
    // breaks both.
    view = Utils.findRequiredView(source, R.id.anpod_order_copy_tv, "field 'mAnpodOrderCopyTv' and method 'onClick'");
    target.mAnpodOrderCopyTv = Utils.castView(view, R.id.anpod_order_copy_tv, "field 'mAnpodOrderCopyTv'", TextView.class);
    orderCopyView = view;
    // DebouncingOnClickListener passes a click on to doClick only while debouncing is enabled,
    // which filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The copy, left and right views all call the same onClick, so the activity has to tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    target.mAnpodOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.anpod_order_time_tv, "field 'mAnpodOrderTimeTv'", TextView.class);
    target.mAnpodOrderRv = Utils.findRequiredViewAsType(source, R.id.anpod_order_rv, "field 'mAnpodOrderRv'", RecyclerView.class);
    target.mAnpodOrderConsigneeInfoTv = Utils.findRequiredViewAsType(source, R.id.anpod_order_consignee_info_tv, "field 'mAnpodOrderConsigneeInfoTv'", TextView.class);
    target.mAnpodOrderAddressTv = Utils.findRequiredViewAsType(source, R.id.anpod_order_address_tv, "field 'mAnpodOrderAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anpod_left_tv, "field 'mAnpodLeftTv' and method 'onClick'");
    target.mAnpodLeftTv = Utils.castView(view, R.id.anpod_left_tv, "field 'mAnpodLeftTv'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anpod_right_tv, "field 'mAnpodRightTv' and method 'onClick'");
    target.mAnpodRightTv = Utils.castView(view, R.id.anpod_right_tv, "field 'mAnpodRightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnpodBottomRl = Utils.findRequiredViewAsType(source, R.id.anpod_bottom_rl, "field 'mAnpodBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductOrderDetailActivity target = this.target;
    // unbind may run only once per binding; a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mAnpodOrderStatusTv = null;
    target.mAnpodOrderStatusLl = null;
    target.mAnpodOrderSourceTv = null;
    target.mAnpodProductIv = null;
    target.mAnpodProductNameTv = null;
    target.mAnpodProductSepcTv = null;
    target.mAnpodSumTv = null;
    target.mAnpodProductRl = null;
    target.mAnpodOrderNoTv = null;
    target.mAnpodOrderCopyTv = null;
    target.mAnpodOrderTimeTv = null;
    target.mAnpodOrderRv = null;
    target.mAnpodOrderConsigneeInfoTv = null;
    target.mAnpodOrderAddressTv = null;
    target.mAnpodLeftTv = null;
    target.mAnpodRightTv = null;
    target.mAnpodBottomRl = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // holding a reference to it after unbind.
    orderCopyView.setOnClickListener(null);
    orderCopyView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
