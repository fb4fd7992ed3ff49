/*
 * Binds the value card order detail screen's views to the activity's fields. These cover the order
 * number, status, creator, time, store, service person, price, coupon, balance, payment channel,
 * way, merchant and payment numbers, third-party source and code, and the item list with its empty
 * text. Unlike the other bindings it attaches no click listeners, so it keeps no view references
 * of its own, and unbind only clears the activity's fields. The constructor resolves all 43 fields
 * under the given root and throws if any id is absent or has the wrong type, so every one of those
 * ids has to stay in the layout.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;

public class ShopValueCardOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The only state; unbind sets it to null so a repeat call can be detected.
   */
  private ShopValueCardOrderDetailActivity target;

  @UiThread
  public ShopValueCardOrderDetailActivity_ViewBinding(ShopValueCardOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopValueCardOrderDetailActivity_ViewBinding(ShopValueCardOrderDetailActivity target,
      View source) {
    this.target = target;

    target.layDetailSource = Utils.findRequiredViewAsType(source, R.id.lay_detail_source, "field 'layDetailSource'", CardDetailSourceLayout.class);
    // Row containers like this are bound as plain View with findRequiredView, which checks only
    // that the id exists, so only View methods such as setVisibility are available on them.
    target.lay_order_source = Utils.findRequiredView(source, R.id.lay_order_source, "field 'lay_order_source'");
    target.lay_package_order_no = Utils.findRequiredView(source, R.id.lay_package_order_no, "field 'lay_package_order_no'");
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_package_order_no = Utils.findRequiredViewAsType(source, R.id.tv_package_order_no, "field 'tv_package_order_no'", TextView.class);
    target.mAaodAppointmentOrderNoTv = Utils.findRequiredViewAsType(source, R.id.aaod_appointment_order_no_tv, "field 'mAaodAppointmentOrderNoTv'", TextView.class);
    target.mAaodCreatePeople = Utils.findRequiredViewAsType(source, R.id.aaod_create_people, "field 'mAaodCreatePeople'", TextView.class);
    target.mAaodCreateTimeTip = Utils.findRequiredViewAsType(source, R.id.aaod_create_time_tip, "field 'mAaodCreateTimeTip'", TextView.class);
    target.mAaodCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.aaod_create_time_tv, "field 'mAaodCreateTimeTv'", TextView.class);
    // Typed lookups cast to the given class and throw, naming the field, if the view found is of
    // another type.
    target.mAaodOrderInfoRl = Utils.findRequiredViewAsType(source, R.id.aaod_order_info_rl, "field 'mAaodOrderInfoRl'", RelativeLayout.class);
    target.mAaodOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_status_tv, "field 'mAaodOrderStatusTv'", TextView.class);
    target.arodPayWayLl = Utils.findRequiredView(source, R.id.arod_pay_way_ll, "field 'arodPayWayLl'");
    target.mAaodServicePersonlLl = Utils.findRequiredView(source, R.id.aaod_service_personl_ll, "field 'mAaodServicePersonlLl'");
    target.mAaodServicePersonlTv = Utils.findRequiredViewAsType(source, R.id.aaod_service_personl_tv, "field 'mAaodServicePersonlTv'", TextView.class);
    target.mAaodStoreNameTv = Utils.findRequiredViewAsType(source, R.id.aaod_store_name_tv, "field 'mAaodStoreNameTv'", TextView.class);
    target.mAaodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aaod_total_price_tv, "field 'mAaodTotalPriceTv'", TextView.class);
    target.mArodUserInfoTv = Utils.findRequiredViewAsType(source, R.id.arod_user_info_tv, "field 'mArodUserInfoTv'", TextView.class);
    // Bound as ViewGroup, so any layout class used for this id in the XML fits.
    target.mLayCreatePeople = Utils.findRequiredViewAsType(source, R.id.lay_create_people, "field 'mLayCreatePeople'", ViewGroup.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.tvCallUser = Utils.findRequiredViewAsType(source, R.id.tv_call_user, "field 'tvCallUser'", TextView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.tvCreatePeopleTip = Utils.findRequiredViewAsType(source, R.id.tv_create_people_tip, "field 'tvCreatePeopleTip'", TextView.class);
    target.aaodCouponTv = Utils.findRequiredViewAsType(source, R.id.aaod_coupon_tv, "field 'aaodCouponTv'", TextView.class);
    target.aaodResidualTv = Utils.findRequiredViewAsType(source, R.id.aaod_residual_tv, "field 'aaodResidualTv'", TextView.class);
    target.aaodResidualTip = Utils.findRequiredViewAsType(source, R.id.aaod_residual_tip, "field 'aaodResidualTip'", TextView.class);
    target.aaodPayChannelTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_channel_tv, "field 'aaodPayChannelTv'", TextView.class);
    target.aaodPayWayTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_way_tv, "field 'aaodPayWayTv'", TextView.class);
    target.aaodMerchantNumberTv = Utils.findRequiredViewAsType(source, R.id.aaod_merchant_number_tv, "field 'aaodMerchantNumberTv'", TextView.class);
    target.aaodPayNumberlTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_number_tv, "field 'aaodPayNumberlTv'", TextView.class);
    // The balance, coupon and pay rows here, and the pay channel, merchant number and pay number
    // rows below, are plain View fields like the order source rows.
    target.aaodResidualLl = Utils.findRequiredView(source, R.id.aaod_residual_ll, "field 'aaodResidualLl'");
    target.aaodCouponRl = Utils.findRequiredView(source, R.id.aaod_coupon_rl, "field 'aaodCouponRl'");
    target.aaodPayRl = Utils.findRequiredView(source, R.id.aaod_pay_rl, "field 'aaodPayRl'");
    target.aaodToPayTv = Utils.findRequiredViewAsType(source, R.id.aaod_to_pay_tv, "field 'aaodToPayTv'", TextView.class);
    target.arodPayChannelLl = Utils.findRequiredView(source, R.id.arod_pay_channel_ll, "field 'arodPayChannelLl'");
    target.arodMerchantNumberLl = Utils.findRequiredView(source, R.id.arod_merchant_number_ll, "field 'arodMerchantNumberLl'");
    target.arodPayNumberlLl = Utils.findRequiredView(source, R.id.arod_pay_number_ll, "field 'arodPayNumberlLl'");
    target.mAaodEmptyTv = Utils.findRequiredViewAsType(source, R.id.aaod_empty_tv, "field 'mAaodEmptyTv'", TextView.class);
    // The item list and its empty text are both bound; which one is visible is left to the
    // activity.
    target.mAaodRv = Utils.findRequiredViewAsType(source, R.id.aaod_rv, "field 'mAaodRv'", RecyclerView.class);
    // The third-party source and code rows are ViewGroup fields, while their values and the more
    // link are TextViews.
    target.arod_third_source_ll = Utils.findRequiredViewAsType(source, R.id.arod_third_source_ll, "field 'arod_third_source_ll'", ViewGroup.class);
    target.arod_third_source_tv = Utils.findRequiredViewAsType(source, R.id.arod_third_source_tv, "field 'arod_third_source_tv'", TextView.class);
    target.arod_third_code_ll = Utils.findRequiredViewAsType(source, R.id.arod_third_code_ll, "field 'arod_third_code_ll'", ViewGroup.class);
    target.arod_third_code_tv = Utils.findRequiredViewAsType(source, R.id.arod_third_code_tv, "field 'arod_third_code_tv'", TextView.class);
    target.arod_third_code_more = Utils.findRequiredViewAsType(source, R.id.arod_third_code_more, "field 'arod_third_code_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopValueCardOrderDetailActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 43 fields set in the constructor, so the activity keeps no view from this
    // layout after unbind; a field added above needs a matching line here.
    target.layDetailSource = null;
    target.lay_order_source = null;
    target.lay_package_order_no = null;
    target.tv_order_source = null;
    target.tv_package_order_no = null;
    target.mAaodAppointmentOrderNoTv = null;
    target.mAaodCreatePeople = null;
    target.mAaodCreateTimeTip = null;
    target.mAaodCreateTimeTv = null;
    target.mAaodOrderInfoRl = null;
    target.mAaodOrderStatusTv = null;
    target.arodPayWayLl = null;
    target.mAaodServicePersonlLl = null;
    target.mAaodServicePersonlTv = null;
    target.mAaodStoreNameTv = null;
    target.mAaodTotalPriceTv = null;
    target.mArodUserInfoTv = null;
    target.mLayCreatePeople = null;
    target.mTopTitle = null;
    target.tvCallUser = null;
    target.tvSettle = null;
    target.tvCreatePeopleTip = null;
    target.aaodCouponTv = null;
    target.aaodResidualTv = null;
    target.aaodResidualTip = null;
    target.aaodPayChannelTv = null;
    target.aaodPayWayTv = null;
    target.aaodMerchantNumberTv = null;
    target.aaodPayNumberlTv = null;
    target.aaodResidualLl = null;
    target.aaodCouponRl = null;
    target.aaodPayRl = null;
    target.aaodToPayTv = null;
    target.arodPayChannelLl = null;
    target.arodMerchantNumberLl = null;
    target.arodPayNumberlLl = null;
    target.mAaodEmptyTv = null;
    target.mAaodRv = null;
    target.arod_third_source_ll = null;
    target.arod_third_source_tv = null;
    target.arod_third_code_ll = null;
    target.arod_third_code_tv = null;
    // No listener cleanup follows because none was set; a new click binding would need a held view
    // and its own removal here, as in the other bindings.
    target.arod_third_code_more = null;
  }
}
