/*
 * Connects RetailOrderDetailActivity's view fields to the widgets in its inflated layout, using
 * the Butter Knife Unbinder contract. The constructor looks up each widget by resource id under a
 * root view and stores it in the matching activity field. It also attaches debounced click
 * listeners to two of those widgets, each forwarding to the activity's onClick. unbind reverses
 * all of this: it nulls every field, removes both listeners, and rejects a second call. Construct
 * it on the UI thread after the content view is set, and call unbind at most once when the views
 * are discarded.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * One instance serves one activity. It holds the activity only between construction and unbind, so
 * a later unbind can find and clear what the constructor set.
 */
public class RetailOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag. Non-null means the bindings are live; unbind sets it to
   * null, and a null value makes any later unbind throw.
   */
  private RetailOrderDetailActivity activity;

  /**
   * Kept only so unbind can detach the click listener. Without it, the listener would hold on to
   * the activity.
   */
  private View addServiceView;
  private View completeServiceView;

  /**
   * Convenience form for an activity that has already set its content view. It binds against the
   * window's decor view, so every id is searched across the whole window hierarchy.
   */
  @UiThread
  public RetailOrderDetailActivity_ViewBinding(RetailOrderDetailActivity activity) {
    // If setContentView has not run yet, the decor view lacks these ids, and the first required
    // lookup throws an IllegalStateException.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is "required": a missing id or an
   * incompatible widget class aborts construction with an IllegalStateException. That exception
   * names the field from the description string, for example "field 'mTopTitle'".
   */
  @UiThread
  public RetailOrderDetailActivity_ViewBinding(RetailOrderDetailActivity activity, View source) {
    // Stored before any lookup. This keeps the field assignment in one place, even though a failed
    // lookup below leaves the binding unusable anyway.
    this.activity = activity;

    // Scratch variable reused for the two clickable widgets. Each is first found as a plain View,
    // then cast and wired separately.
    View view;
    // findRequiredViewAsType combines the lookup with a class check. A layout change that turns
    // this widget into something other than CustomTopView makes this line throw rather than a
    // later call fail.
    activity.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    activity.mArodOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.arod_order_status_tv, "field 'mArodOrderStatusTv'", TextView.class);
    activity.mArodStoreNameTv = Utils.findRequiredViewAsType(source, R.id.arod_store_name_tv, "field 'mArodStoreNameTv'", TextView.class);
    activity.mArodAppointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.arod_appointment_time_tv, "field 'mArodAppointmentTimeTv'", TextView.class);
    // Bound with findRequiredView and no class argument. Any widget type under this id is
    // accepted, and the field is only treated as a View.
    activity.mArodAppointmentLine = Utils.findRequiredView(source, R.id.arod_appointment_line, "field 'mArodAppointmentLine'");
    activity.mArodStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.arod_store_address_tv, "field 'mArodStoreAddressTv'", TextView.class);
    activity.mArodUserInfoTv = Utils.findRequiredViewAsType(source, R.id.arod_user_info_tv, "field 'mArodUserInfoTv'", TextView.class);
    activity.tvCallUser = Utils.findRequiredViewAsType(source, R.id.tv_call_user, "field 'tvCallUser'", TextView.class);
    activity.mArodPriceTv = Utils.findRequiredViewAsType(source, R.id.arod_price_tv, "field 'mArodPriceTv'", TextView.class);
    activity.mArodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.arod_total_price_tv, "field 'mArodTotalPriceTv'", TextView.class);
    activity.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_nunber, "field 'tvProjectNumber'", TextView.class);
    activity.mArodAppointmentOrderNoTv = Utils.findRequiredViewAsType(source, R.id.arod_appointment_order_no_tv, "field 'mArodAppointmentOrderNoTv'", TextView.class);
    // Container rows are checked against ViewGroup rather than a concrete layout class. Switching
    // the row between layout classes in XML keeps this binding valid.
    activity.mArodAppointmentOrderNoLl = Utils.findRequiredViewAsType(source, R.id.arod_appointment_order_no_ll, "field 'mArodAppointmentOrderNoLl'", ViewGroup.class);
    activity.mArodOrderNoTv = Utils.findRequiredViewAsType(source, R.id.arod_order_no_tv, "field 'mArodOrderNoTv'", TextView.class);
    activity.arod_create_time_ll = Utils.findRequiredViewAsType(source, R.id.arod_create_time_ll, "field 'arod_create_time_ll'", ViewGroup.class);
    activity.mArodCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.arod_create_time_tv, "field 'mArodCreateTimeTv'", TextView.class);
    activity.arod_order_time_ll = Utils.findRequiredViewAsType(source, R.id.arod_order_time_ll, "field 'arod_order_time_ll'", ViewGroup.class);
    activity.mArodOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.arod_order_time_tv, "field 'mArodOrderTimeTv'", TextView.class);
    activity.mLayOrderPeople = Utils.findRequiredViewAsType(source, R.id.lay_order_people, "field 'mLayOrderPeople'", ViewGroup.class);
    activity.mArodOrderPeopleTv = Utils.findRequiredViewAsType(source, R.id.arod_order_people_tv, "field 'mArodOrderPeopleTv'", TextView.class);
    activity.mArodPayTimeTv = Utils.findRequiredViewAsType(source, R.id.arod_pay_time_tv, "field 'mArodPayTimeTv'", TextView.class);
    activity.mArodPayTimeLl = Utils.findRequiredViewAsType(source, R.id.arod_pay_time_ll, "field 'mArodPayTimeLl'", ViewGroup.class);
    activity.mArodServicePersonlTv = Utils.findRequiredViewAsType(source, R.id.arod_service_personl_tv, "field 'mArodServicePersonlTv'", TextView.class);
    // The description mentions both the field and the onClick method, so a missing id reports both
    // dependents. The view is found first, without a cast, so the same reference can get the
    // listener even though the field needs a TextView.
    view = Utils.findRequiredView(source, R.id.arod_add_service_tv, "field 'mArodAddServiceTv' and method 'onClick'");
    // castView throws IllegalStateException if the widget under this id is not a TextView, naming
    // the field in the message.
    activity.mArodAddServiceTv = Utils.castView(view, R.id.arod_add_service_tv, "field 'mArodAddServiceTv'", TextView.class);
    // Saved before the listener is set, so unbind can later pass null to the exact view that
    // received it.
    addServiceView = view;
    // Butter Knife's DebouncingOnClickListener collapses rapid repeated clicks into one, so a
    // double tap does not run the activity's handler twice. The activity's onClick receives the
    // clicked view and must tell the two buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Here activity is the constructor parameter, which shadows the field. The listener
        // therefore keeps the activity even after unbind nulls the field, and only removing the
        // listener in unbind breaks that reference.
        activity.onClick(clickedView);
      }
    });
    activity.mArodBottomRl = Utils.findRequiredViewAsType(source, R.id.arod_bottom_rl, "field 'mArodBottomRl'", RelativeLayout.class);
    // Same pattern as the add-service widget: it needs both a field and the shared onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.arod_complete_service_tv, "field 'mArodCompleteServiceTv' and method 'onClick'");
    activity.mArodCompleteServiceTv = Utils.castView(view, R.id.arod_complete_service_tv, "field 'mArodCompleteServiceTv'", TextView.class);
    completeServiceView = view;
    // This handler shares the same activity method as the add-service listener. Adding more
    // clickable ids means another saved view and another listener removal in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.mArodGiftcardRl = Utils.findRequiredViewAsType(source, R.id.arod_giftcard_rl, "field 'mArodGiftcardRl'", RelativeLayout.class);
    activity.mArodServicePersonlLl = Utils.findRequiredViewAsType(source, R.id.arod_service_personl_ll, "field 'mArodServicePersonlLl'", ViewGroup.class);
    activity.mArodGiftcardTv = Utils.findRequiredViewAsType(source, R.id.arod_giftcard_tv, "field 'mArodGiftcardTv'", TextView.class);
    activity.mArodOnceCardRl = Utils.findRequiredViewAsType(source, R.id.arod_oncecard_rl, "field 'mArodOnceCardRl'", RelativeLayout.class);
    activity.mArodLl = Utils.findRequiredViewAsType(source, R.id.arod_ll, "field 'mArodLl'", ViewGroup.class);
    activity.mArodDiscountAmountRl = Utils.findRequiredViewAsType(source, R.id.arod_discount_amount_rl, "field 'mArodDiscountAmountRl'", RelativeLayout.class);
    activity.mArodOnceCardTv = Utils.findRequiredViewAsType(source, R.id.arod_oncecard_tv, "field 'mArodOnceCardTv'", TextView.class);
    activity.mArodPrepaidDiscountAmountRl = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_discount_amount_rl, "field 'mArodPrepaidDiscountAmountRl'", RelativeLayout.class);
    activity.mArodDiscountAmountTv = Utils.findRequiredViewAsType(source, R.id.arod_discount_amount_tv, "field 'mArodDiscountAmountTv'", TextView.class);
    activity.mAaodCouponAmountRl = Utils.findRequiredViewAsType(source, R.id.aaod_coupon_amount_rl, "field 'mAaodCouponAmountRl'", RelativeLayout.class);
    activity.mAaodCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.aaod_coupon_amount_tv, "field 'mAaodCouponAmountTv'", TextView.class);
    activity.mArodPrepaidPayAmountRl = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_pay_amount_rl, "field 'mArodPrepaidPayAmountRl'", RelativeLayout.class);
    activity.mArodPrepaidDiscountAmountTv = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_discount_amount_tv, "field 'mArodPrepaidDiscountAmountTv'", TextView.class);
    activity.mArodPrepaidPayAmountTv = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_pay_amount_tv, "field 'mArodPrepaidPayAmountTv'", TextView.class);
    activity.arod_third_source_ll = Utils.findRequiredViewAsType(source, R.id.arod_third_source_ll, "field 'arod_third_source_ll'", ViewGroup.class);
    activity.arod_third_source_tv = Utils.findRequiredViewAsType(source, R.id.arod_third_source_tv, "field 'arod_third_source_tv'", TextView.class);
    activity.arod_third_code_ll = Utils.findRequiredViewAsType(source, R.id.arod_third_code_ll, "field 'arod_third_code_ll'", ViewGroup.class);
    activity.arod_third_code_more = Utils.findRequiredViewAsType(source, R.id.arod_third_code_more, "field 'arod_third_code_more'", TextView.class);
    activity.arod_third_code_tv = Utils.findRequiredViewAsType(source, R.id.arod_third_code_tv, "field 'arod_third_code_tv'", TextView.class);
    activity.arod_verify_time_ll = Utils.findRequiredViewAsType(source, R.id.arod_verify_time_ll, "field 'arod_verify_time_ll'", ViewGroup.class);
    activity.arod_verify_time_tv = Utils.findRequiredViewAsType(source, R.id.arod_verify_time_tv, "field 'arod_verify_time_tv'", TextView.class);
    activity.arod_verify_personl_ll = Utils.findRequiredViewAsType(source, R.id.arod_verify_personl_ll, "field 'arod_verify_personl_ll'", ViewGroup.class);
    activity.arod_verify_personl_tv = Utils.findRequiredViewAsType(source, R.id.arod_verify_personl_tv, "field 'arod_verify_personl_tv'", TextView.class);
    // These section containers, the price, the remark and the price-change areas, and the two cp
    // rows at the end are bound as plain View, with no type check. They are typically only shown,
    // hidden or positioned, so any widget type works.
    activity.layFwxm = Utils.findRequiredView(source, R.id.lay_fwxm, "field 'layFwxm'");
    // RecyclerView lists bind here without an adapter or layout manager. The activity must supply
    // both before any rows appear.
    activity.recyclerFwxm = Utils.findRequiredViewAsType(source, R.id.recycler_fwxm, "field 'recyclerFwxm'", RecyclerView.class);
    activity.layCp = Utils.findRequiredView(source, R.id.lay_cp, "field 'layCp'");
    activity.recyclerMxcp = Utils.findRequiredViewAsType(source, R.id.recycler_mxcp, "field 'recyclerMxcp'", RecyclerView.class);
    activity.laySgf = Utils.findRequiredView(source, R.id.lay_sgf, "field 'laySgf'");
    activity.recyclerSgf = Utils.findRequiredViewAsType(source, R.id.recycler_sgf, "field 'recyclerSgf'", RecyclerView.class);
    activity.tvSgfUseValue = Utils.findRequiredViewAsType(source, R.id.tv_sgf_use_value, "field 'tvSgfUseValue'", TextView.class);
    activity.arodPayChannelLl = Utils.findRequiredView(source, R.id.arod_pay_channel_ll, "field 'arodPayChannelLl'");
    activity.aaodPayChannelTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_channel_tv, "field 'aaodPayChannelTv'", TextView.class);
    activity.arodPayWayLl = Utils.findRequiredView(source, R.id.arod_pay_way_ll, "field 'arodPayWayLl'");
    activity.aaodPayWayTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_way_tv, "field 'aaodPayWayTv'", TextView.class);
    activity.arodMerchantNumberLl = Utils.findRequiredView(source, R.id.arod_merchant_number_ll, "field 'arodMerchantNumberLl'");
    activity.aaodMerchantNumberTv = Utils.findRequiredViewAsType(source, R.id.aaod_merchant_number_tv, "field 'aaodMerchantNumberTv'", TextView.class);
    activity.arodPayNumberlLl = Utils.findRequiredView(source, R.id.arod_pay_number_ll, "field 'arodPayNumberlLl'");
    activity.aaodPayNumberlTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_number_tv, "field 'aaodPayNumberlTv'", TextView.class);
    activity.layPayMoney = Utils.findRequiredView(source, R.id.lay_pay_money, "field 'layPayMoney'");
    activity.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    activity.layConsume = Utils.findRequiredViewAsType(source, R.id.lay_consume, "field 'layConsume'", ViewGroup.class);
    activity.tvConsumeDate = Utils.findRequiredViewAsType(source, R.id.tv_consume_date, "field 'tvConsumeDate'", TextView.class);
    activity.mArodRvConsume = Utils.findRequiredViewAsType(source, R.id.rv_consume, "field 'mArodRvConsume'", RecyclerView.class);
    // Bound to the project's own CardDetailSourceLayout class, so the layout XML must use exactly
    // this widget (or a subclass) under lay_detail_source.
    activity.layDetailSource = Utils.findRequiredViewAsType(source, R.id.lay_detail_source, "field 'layDetailSource'", CardDetailSourceLayout.class);
    activity.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    activity.layAllPrice = Utils.findRequiredView(source, R.id.lay_all_price, "field 'layAllPrice'");
    activity.layRemark = Utils.findRequiredView(source, R.id.lay_remark, "field 'layRemark'");
    activity.tvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'tvRemarkTip'", TextView.class);
    activity.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    activity.layPriceChange = Utils.findRequiredView(source, R.id.lay_price_change, "field 'layPriceChange'");
    activity.tvPriceChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_price_change_tip, "field 'tvPriceChangeTip'", TextView.class);
    activity.tvPriceChange = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'tvPriceChange'", TextView.class);
    activity.arodCphyjzkRl = Utils.findRequiredView(source, R.id.arod_cphyjzk_rl, "field 'arodCphyjzkRl'");
    activity.arodCphyjzkTv = Utils.findRequiredViewAsType(source, R.id.arod_cphyjzk_tv, "field 'arodCphyjzkTv'", TextView.class);
    activity.arodCpjtjzkRl = Utils.findRequiredView(source, R.id.arod_cpjtjzk_rl, "field 'arodCpjtjzkRl'");
    // After the last lookup, every listed activity field is non-null, and both click listeners are
    // attached. A lookup failure partway leaves earlier fields assigned and later ones untouched.
    activity.arodCpjtjzkTv = Utils.findRequiredViewAsType(source, R.id.arod_cpjtjzk_tv, "field 'arodCpjtjzkTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, or the activity fields and listeners are left
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, because the field is cleared before the views are, while
    // the views still have to be reached through the activity.
    RetailOrderDetailActivity target = activity;
    // A second call finds the field already null and throws immediately. This also guarantees that
    // the listener views below are never null when reached, since they are cleared only after this
    // check passes.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the individual fields, so the "already cleared" check takes effect as soon as
    // clearing starts.
    activity = null;

    // Every field assigned in the constructor is nulled here, which drops the activity's
    // references to the view tree. Activity code that touches any of these fields after unbind
    // gets a NullPointerException, so new bindings in the constructor need a matching line here.
    target.mTopTitle = null;
    target.mArodOrderStatusTv = null;
    target.mArodStoreNameTv = null;
    target.mArodAppointmentTimeTv = null;
    target.mArodAppointmentLine = null;
    target.mArodStoreAddressTv = null;
    target.mArodUserInfoTv = null;
    target.tvCallUser = null;
    target.mArodPriceTv = null;
    target.mArodTotalPriceTv = null;
    target.tvProjectNumber = null;
    target.mArodAppointmentOrderNoTv = null;
    target.mArodAppointmentOrderNoLl = null;
    target.mArodOrderNoTv = null;
    target.arod_create_time_ll = null;
    target.mArodCreateTimeTv = null;
    target.arod_order_time_ll = null;
    target.mArodOrderTimeTv = null;
    target.mLayOrderPeople = null;
    target.mArodOrderPeopleTv = null;
    target.mArodPayTimeTv = null;
    target.mArodPayTimeLl = null;
    target.mArodServicePersonlTv = null;
    target.mArodAddServiceTv = null;
    target.mArodBottomRl = null;
    target.mArodCompleteServiceTv = null;
    target.mArodGiftcardRl = null;
    target.mArodServicePersonlLl = null;
    target.mArodGiftcardTv = null;
    target.mArodOnceCardRl = null;
    target.mArodLl = null;
    target.mArodDiscountAmountRl = null;
    target.mArodOnceCardTv = null;
    target.mArodPrepaidDiscountAmountRl = null;
    target.mArodDiscountAmountTv = null;
    target.mAaodCouponAmountRl = null;
    target.mAaodCouponAmountTv = null;
    target.mArodPrepaidPayAmountRl = null;
    target.mArodPrepaidDiscountAmountTv = null;
    target.mArodPrepaidPayAmountTv = null;
    target.arod_third_source_ll = null;
    target.arod_third_source_tv = null;
    target.arod_third_code_ll = null;
    target.arod_third_code_more = null;
    target.arod_third_code_tv = null;
    target.arod_verify_time_ll = null;
    target.arod_verify_time_tv = null;
    target.arod_verify_personl_ll = null;
    target.arod_verify_personl_tv = null;
    target.layFwxm = null;
    target.recyclerFwxm = null;
    target.layCp = null;
    target.recyclerMxcp = null;
    target.laySgf = null;
    target.recyclerSgf = null;
    target.tvSgfUseValue = null;
    target.arodPayChannelLl = null;
    target.aaodPayChannelTv = null;
    target.arodPayWayLl = null;
    target.aaodPayWayTv = null;
    target.arodMerchantNumberLl = null;
    target.aaodMerchantNumberTv = null;
    target.arodPayNumberlLl = null;
    target.aaodPayNumberlTv = null;
    target.layPayMoney = null;
    target.tvPayMoney = null;
    target.layConsume = null;
    target.tvConsumeDate = null;
    target.mArodRvConsume = null;
    target.layDetailSource = null;
    target.tvSettle = null;
    target.layAllPrice = null;
    target.layRemark = null;
    target.tvRemarkTip = null;
    target.tvRemark = null;
    target.layPriceChange = null;
    target.tvPriceChangeTip = null;
    target.tvPriceChange = null;
    target.arodCphyjzkRl = null;
    target.arodCphyjzkTv = null;
    target.arodCpjtjzkRl = null;
    target.arodCpjtjzkTv = null;

    // Removing the listener releases the activity reference captured by the anonymous class.
    // Nulling the saved view then lets the binding object itself drop the widget.
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    // Last step. Once it finishes, this instance holds no references to the activity or its views.
    completeServiceView.setOnClickListener(null);
    completeServiceView = null;
  }
}
