/*
 * Binds each view field of StarOrderDetailActivity to the view with the matching layout ID under a
 * root view, and later clears those fields. The one-argument constructor passes the window's decor
 * view as that root to the two-argument constructor. All lookups run at once in the constructor,
 * in field order. unbind() nulls every bound field and may run only once per binding object.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Implements Unbinder, so whoever creates this object keeps it and calls unbind() when the
 * activity's views go away.
 */
public class StarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); once it is null, that null marks the binding as already
   * cleared.
   */
  private StarOrderDetailActivity target;

  @UiThread
  public StarOrderDetailActivity_ViewBinding(StarOrderDetailActivity target) {
    // The decor view holds the activity's content only after the layout has been set, so building
    // this earlier makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarOrderDetailActivity_ViewBinding(StarOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the ID under source and casts the result to the class given.
    // If the view is missing or of another type, it throws IllegalStateException and uses the
    // quoted field text in the message. A failure part way through leaves the fields bound so far
    // assigned and the rest untouched.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAaodEmptyTv = Utils.findRequiredViewAsType(source, R.id.aaod_empty_tv, "field 'mAaodEmptyTv'", TextView.class);
    target.mAaodOrderInfoRl = Utils.findRequiredViewAsType(source, R.id.aaod_order_info_rl, "field 'mAaodOrderInfoRl'", RelativeLayout.class);
    target.mAaodOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_status_tv, "field 'mAaodOrderStatusTv'", TextView.class);
    target.mAaodStoreNameTv = Utils.findRequiredViewAsType(source, R.id.aaod_store_name_tv, "field 'mAaodStoreNameTv'", TextView.class);
    target.mAaodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aaod_total_price_tv, "field 'mAaodTotalPriceTv'", TextView.class);
    target.mAaodCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.aaod_create_time_tv, "field 'mAaodCreateTimeTv'", TextView.class);
    target.mAaodCreateTimeTip = Utils.findRequiredViewAsType(source, R.id.aaod_create_time_tip, "field 'mAaodCreateTimeTip'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.mAaodAppointmentOrderNoTv = Utils.findRequiredViewAsType(source, R.id.aaod_appointment_order_no_tv, "field 'mAaodAppointmentOrderNoTv'", TextView.class);
    target.aaodPhone = Utils.findRequiredViewAsType(source, R.id.aaod_phone, "field 'aaodPhone'", TextView.class);
    // findRequiredView does no cast, because the field only needs a View, but it still throws if
    // lay_verify_time is absent from the layout.
    target.layVerifyTime = Utils.findRequiredView(source, R.id.lay_verify_time, "field 'layVerifyTime'");
    target.aaodVerifyTime = Utils.findRequiredViewAsType(source, R.id.aaod_verify_time, "field 'aaodVerifyTime'", TextView.class);
    target.layVerifyPeople = Utils.findRequiredView(source, R.id.lay_verify_people, "field 'layVerifyPeople'");
    target.aaodVerifyPeopleTip = Utils.findRequiredViewAsType(source, R.id.aaod_verify_people_tip, "field 'aaodVerifyPeopleTip'", TextView.class);
    target.aaodVerifyPeople = Utils.findRequiredViewAsType(source, R.id.aaod_verify_people, "field 'aaodVerifyPeople'", TextView.class);
    target.mAaodCreatePeople = Utils.findRequiredViewAsType(source, R.id.aaod_create_people, "field 'mAaodCreatePeople'", TextView.class);
    // The check is against ViewGroup, so any layout container the XML uses for lay_create_people
    // passes.
    target.mLayCreatePeople = Utils.findRequiredViewAsType(source, R.id.lay_create_people, "field 'mLayCreatePeople'", ViewGroup.class);
    target.mAaodRv = Utils.findRequiredViewAsType(source, R.id.aaod_rv, "field 'mAaodRv'", RecyclerView.class);
    target.vidOpenOrderRl = Utils.findRequiredViewAsType(source, R.id.vid_open_order_rl, "field 'vidOpenOrderRl'", ViewGroup.class);
    target.vidOpenOrderTv = Utils.findRequiredViewAsType(source, R.id.vid_open_order_tv, "field 'vidOpenOrderTv'", TextView.class);
    target.layNeedPay = Utils.findRequiredView(source, R.id.lay_need_pay, "field 'layNeedPay'");
    target.aaodToPayTv = Utils.findRequiredViewAsType(source, R.id.aaod_to_pay_tv, "field 'aaodToPayTv'", TextView.class);
    target.aaodChange = Utils.findRequiredViewAsType(source, R.id.aaod_change, "field 'aaodChange'", TextView.class);
    target.mArodUserInfoTv = Utils.findRequiredViewAsType(source, R.id.arod_user_info_tv, "field 'mArodUserInfoTv'", TextView.class);
    target.tvCallUser = Utils.findRequiredViewAsType(source, R.id.tv_call_user, "field 'tvCallUser'", TextView.class);
    target.arodPayChannelLl = Utils.findRequiredView(source, R.id.arod_pay_channel_ll, "field 'arodPayChannelLl'");
    target.aaodPayChannelTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_channel_tv, "field 'aaodPayChannelTv'", TextView.class);
    target.arodPayWayLl = Utils.findRequiredView(source, R.id.arod_pay_way_ll, "field 'arodPayWayLl'");
    target.aaodPayWayTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_way_tv, "field 'aaodPayWayTv'", TextView.class);
    target.arodMerchantNumberLl = Utils.findRequiredView(source, R.id.arod_merchant_number_ll, "field 'arodMerchantNumberLl'");
    target.aaodMerchantNumberTv = Utils.findRequiredViewAsType(source, R.id.aaod_merchant_number_tv, "field 'aaodMerchantNumberTv'", TextView.class);
    target.arodPayNumberlLl = Utils.findRequiredView(source, R.id.arod_pay_number_ll, "field 'arodPayNumberlLl'");
    target.aaodPayNumberlTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_number_tv, "field 'aaodPayNumberlTv'", TextView.class);
    // The view inflated under lay_detail_source must be a CardDetailSourceLayout or a subclass, or
    // the cast check throws.
    target.layDetailSource = Utils.findRequiredViewAsType(source, R.id.lay_detail_source, "field 'layDetailSource'", CardDetailSourceLayout.class);
    // The quoted text follows the field name as spelled, underscores included, so error messages
    // point at the right field.
    target.lay_order_source = Utils.findRequiredView(source, R.id.lay_order_source, "field 'lay_order_source'");
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.lay_package_order_no = Utils.findRequiredView(source, R.id.lay_package_order_no, "field 'lay_package_order_no'");
    target.tv_package_order_no = Utils.findRequiredViewAsType(source, R.id.tv_package_order_no, "field 'tv_package_order_no'", TextView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.layPayAmount = Utils.findRequiredView(source, R.id.lay_pay_amount, "field 'layPayAmount'");
    target.lay_create_time = Utils.findRequiredView(source, R.id.lay_create_time, "field 'lay_create_time'");
    target.lay_phone = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone'");
    target.layPriceChange = Utils.findRequiredView(source, R.id.lay_price_change, "field 'layPriceChange'");
    target.tvPriceChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_price_change_tip, "field 'tvPriceChangeTip'", TextView.class);
    target.tvPriceChange = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'tvPriceChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the shared field can be cleared before the
    // activity's fields are touched.
    StarOrderDetailActivity target = this.target;
    // A second call to unbind() lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means that even a partial run still marks the binding
    // as done.
    this.target = null;

    // From here on, the activity reading any of these fields gets null, so it must stop using them
    // after unbinding.
    target.mTopTitle = null;
    target.mAaodEmptyTv = null;
    target.mAaodOrderInfoRl = null;
    target.mAaodOrderStatusTv = null;
    target.mAaodStoreNameTv = null;
    target.mAaodTotalPriceTv = null;
    target.mAaodCreateTimeTv = null;
    target.mAaodCreateTimeTip = null;
    target.tvPayAmount = null;
    target.mAaodAppointmentOrderNoTv = null;
    target.aaodPhone = null;
    target.layVerifyTime = null;
    target.aaodVerifyTime = null;
    target.layVerifyPeople = null;
    target.aaodVerifyPeopleTip = null;
    target.aaodVerifyPeople = null;
    target.mAaodCreatePeople = null;
    target.mLayCreatePeople = null;
    target.mAaodRv = null;
    target.vidOpenOrderRl = null;
    target.vidOpenOrderTv = null;
    target.layNeedPay = null;
    target.aaodToPayTv = null;
    target.aaodChange = null;
    target.mArodUserInfoTv = null;
    target.tvCallUser = null;
    target.arodPayChannelLl = null;
    target.aaodPayChannelTv = null;
    target.arodPayWayLl = null;
    target.aaodPayWayTv = null;
    target.arodMerchantNumberLl = null;
    target.aaodMerchantNumberTv = null;
    target.arodPayNumberlLl = null;
    target.aaodPayNumberlTv = null;
    target.layDetailSource = null;
    target.lay_order_source = null;
    target.tv_order_source = null;
    target.lay_package_order_no = null;
    target.tv_package_order_no = null;
    target.tvSettle = null;
    target.layPayAmount = null;
    target.lay_create_time = null;
    target.lay_phone = null;
    target.layPriceChange = null;
    target.tvPriceChangeTip = null;
    target.tvPriceChange = null;
  }
}
