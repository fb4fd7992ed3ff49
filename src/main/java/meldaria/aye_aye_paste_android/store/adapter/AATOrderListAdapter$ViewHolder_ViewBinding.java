/*
 * Looks up each view of an order row inside a given root view by resource id and stores it, cast
 * to its widget class, in the matching field of an AATOrderListAdapter.ViewHolder. On unbind it
 * drops the holder and nulls every one of those fields again. The constructor must run before
 * unbind. Only one unbind can succeed, because the held target is cleared and a second call
 * throws.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Implements ButterKnife's Unbinder, so this object is the handle through which a bound holder's
 * view references are released.
 */
public class AATOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AATOrderListAdapter.ViewHolder target;

  @UiThread
  public AATOrderListAdapter$ViewHolder_ViewBinding(AATOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent from the row or the
    // view is not of the requested class. A layout change therefore fails when the row is bound,
    // not later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAatStatus = Utils.findRequiredViewAsType(source, R.id.tv_aat_status, "field 'tvAatStatus'", TextView.class);
    // title_rl is requested as a RelativeLayout for a field named llTitle, so the class passed
    // here must match both the field type and the layout element.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'llTitle'", RelativeLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.ioOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.io_order_status_tv, "field 'ioOrderStatusTv'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAddresseeNameMobile = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name_mobile, "field 'tvAddresseeNameMobile'", TextView.class);
    target.tvAddresseeAddress = Utils.findRequiredViewAsType(source, R.id.tv_addressee_address, "field 'tvAddresseeAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOkTime = Utils.findRequiredViewAsType(source, R.id.tv_ok_time, "field 'tvOkTime'", TextView.class);
    target.btnDeliver = Utils.findRequiredViewAsType(source, R.id.btn_deliver, "field 'btnDeliver'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCopyOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    target.tvOkTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_ok_time_tip, "field 'tvOkTimeTip'", TextView.class);
    // title_line is requested as a TextView, so the layout element must be one.
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'titleLine'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATOrderListAdapter.ViewHolder target = this.target;
    // Reads the holder into a local first so that the field can be cleared before the views are
    // released. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the holder no longer references the
    // row's views.
    target.tvTitle = null;
    target.tvAgentName = null;
    target.tvAatStatus = null;
    target.llTitle = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.ioOrderStatusTv = null;
    target.tvAmount = null;
    target.tvAddresseeNameMobile = null;
    target.tvAddresseeAddress = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOkTime = null;
    target.btnDeliver = null;
    target.btnDelete = null;
    target.llTop = null;
    target.tvCopyOrderNumber = null;
    target.tvOkTimeTip = null;
    target.titleLine = null;
    target.tvTotalNumber = null;
  }
}
