/*
 * Binds NewOrderDetailActivity's views in the Butter Knife generated style. The constructor looks
 * up each view by resource ID under a root view, casts it and stores it in a field of the
 * activity. It also routes clicks on five text views to the activity's single onClick(View). The
 * five clickable views are also kept in this object so that unbind() can detach their listeners,
 * then clear every bound field. The expected order is to construct once on the UI thread, once the
 * views exist, then call unbind() exactly once.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class NewOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, set by the constructor and nulled first thing in unbind(); a null value is
   * what makes a second unbind() call fail.
   */
  private NewOrderDetailActivity activity;

  /**
   * The five clickable views, held only so unbind() can remove their listeners; plain View is
   * enough because setOnClickListener is all that is called on them.
   */
  private View copyView;
  private View lookCredentialsView;
  private View cancelOrderView;
  private View payView;
  private View deductionTipView;

  @UiThread
  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity activity) {
    // Searches from the window's decor view, so any view in the activity's window, including its
    // content layout, can be found by ID.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderDetailActivity_ViewBinding(final NewOrderDetailActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType does the lookup and the cast in one call, for views that are only
    // stored and get no listener.
    activity.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'",
        CustomTopView.class);
    activity.mAnodOrderStatusTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_status_tv, "field 'mAnodOrderStatusTv'",
            TextView.class);
    activity.mAnodStatusHintTv =
        Utils.findRequiredViewAsType(source, R.id.anod_status_hint_tv, "field 'mAnodStatusHintTv'",
            TextView.class);
    activity.mAnodProductIv = Utils.findRequiredViewAsType(source, R.id.anod_product_iv,
        "field 'mAnodProductIv'", ImageView.class);
    activity.mAnodProductFl = Utils.findRequiredViewAsType(source, R.id.anod_product_fl,
        "field 'mAnodProductFl'", FrameLayout.class);
    activity.mAnodProductNameTv =
        Utils.findRequiredViewAsType(source, R.id.anod_product_name_tv, "field 'mAnodProductNameTv'",
            TextView.class);
    activity.mAnodProductHintTv =
        Utils.findRequiredViewAsType(source, R.id.anod_product_hint_tv, "field 'mAnodProductHintTv'",
            TextView.class);
    activity.mAnodRv =
        Utils.findRequiredViewAsType(source, R.id.anod_rv, "field 'mAnodRv'", RecyclerView.class);
    activity.mAnodOrderCodeTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_code_tv, "field 'mAnodOrderCodeTv'",
            TextView.class);
    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Lookup and cast are split for clickable views because the raw View is needed twice: cast
    // into the activity field, and kept uncast for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.anod_copy_tv, "field 'mAnodCopyTv' and method 'onClick'");
    activity.mAnodCopyTv = Utils.castView(view, R.id.anod_copy_tv, "field 'mAnodCopyTv'", TextView.class);
    copyView = view;
    // In Butter Knife, DebouncingOnClickListener drops a click that arrives while an earlier click
    // is still pending in the same frame, so fast double taps reach doClick once. All five
    // listeners call the same activity.onClick(v), so the activity has to tell them apart by v's
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mAnodOrderCodeRl =
        Utils.findRequiredViewAsType(source, R.id.anod_order_code_rl, "field 'mAnodOrderCodeRl'",
            RelativeLayout.class);
    activity.mAnodOrderTimeTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_time_tv, "field 'mAnodOrderTimeTv'",
            TextView.class);
    activity.mAnodCredentialsTv =
        Utils.findRequiredViewAsType(source, R.id.anod_credentials_tv, "field 'mAnodCredentialsTv'",
            TextView.class);
    // Second clickable view, wired the same way as the copy view and sharing the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.anod_look_credentials_tv, "field 'mAnodLookCredentialsTv' and method 'onClick'");
    activity.mAnodLookCredentialsTv = Utils.castView(view, R.id.anod_look_credentials_tv, "field 'mAnodLookCredentialsTv'", TextView.class);
    lookCredentialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mAnodCredentialsRl =
        Utils.findRequiredViewAsType(source, R.id.anod_credentials_rl, "field 'mAnodCredentialsRl'",
            RelativeLayout.class);
    activity.mAnodPayWayTv =
        Utils.findRequiredViewAsType(source, R.id.anod_pay_way_tv, "field 'mAnodPayWayTv'", TextView.class);
    activity.mAnodPayTimeTv =
        Utils.findRequiredViewAsType(source, R.id.anod_pay_time_tv, "field 'mAnodPayTimeTv'", TextView.class);
    activity.mAnodOrderSourceTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_source_tv, "field 'mAnodOrderSourceTv'",
            TextView.class);
    activity.mAnodOrderSuperiorTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_superior_tv, "field 'mAnodOrderSuperiorTv'",
            TextView.class);
    activity.mAnodOrderCenterTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_center_tv, "field 'mAnodOrderCenterTv'",
            TextView.class);
    // Bound as a LinearLayout, so the activity field's declared type must be able to hold a
    // LinearLayout or the cast in this call fails.
    activity.mAnodOrderInfoTv =
        Utils.findRequiredViewAsType(source, R.id.anod_order_info_tv, "field 'mAnodOrderInfoTv'",
            LinearLayout.class);
    activity.mAnodAmountTv =
        Utils.findRequiredViewAsType(source, R.id.anod_amount_tv, "field 'mAnodAmountTv'", TextView.class);
    // Third clickable view; its reference goes into cancelOrderView for later listener removal.
    view = Utils.findRequiredView(source, R.id.anod_cancel_order_tv, "field 'mAnodCancelOrderTv' and method 'onClick'");
    activity.mAnodCancelOrderTv = Utils.castView(view, R.id.anod_cancel_order_tv, "field 'mAnodCancelOrderTv'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Fourth clickable view, stored in payView and handled by the same activity.onClick.
    view = Utils.findRequiredView(source, R.id.anod_pay_tv, "field 'mAnodPayTv' and method 'onClick'");
    activity.mAnodPayTv = Utils.castView(view, R.id.anod_pay_tv, "field 'mAnodPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mAnodBottomRl =
        Utils.findRequiredViewAsType(source, R.id.anod_bottom_rl, "field 'mAnodBottomRl'",
            RelativeLayout.class);
    activity.mAnodFl =
        Utils.findRequiredViewAsType(source, R.id.anod_fl, "field 'mAnodFl'", FrameLayout.class);
    activity.mAnodDeliveryWayTv =
        Utils.findRequiredViewAsType(source, R.id.anod_delivery_way_tv, "field 'mAnodDeliveryWayTv'",
            TextView.class);
    activity.mAnodSumAmountTv =
        Utils.findRequiredViewAsType(source, R.id.anod_sum_amount_tv, "field 'mAnodSumAmountTv'",
            TextView.class);
    activity.mAnodDeductionTv =
        Utils.findRequiredViewAsType(source, R.id.anod_deduction_tv, "field 'mAnodDeductionTv'",
            TextView.class);
    // Fifth and last clickable view; unbind() clears listeners on exactly these five views.
    view = Utils.findRequiredView(source, R.id.anod_deduction_tip_tv, "field 'mAnodDeductionTipTv' and method 'onClick'");
    activity.mAnodDeductionTipTv = Utils.castView(view, R.id.anod_deduction_tip_tv, "field 'mAnodDeductionTipTv'", TextView.class);
    deductionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mAnodDiscountTv =
        Utils.findRequiredViewAsType(source, R.id.anod_discount_tv, "field 'mAnodDiscountTv'",
            TextView.class);
    activity.mAnodDiscountTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_discount_tip_tv, "field 'mAnodDiscountTipTv'",
            TextView.class);
    activity.mAnodExpandTv =
        Utils.findRequiredViewAsType(source, R.id.anod_expand_tv, "field 'mAnodExpandTv'", TextView.class);
    activity.mAnodExpandTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_expand_tip_tv, "field 'mAnodExpandTipTv'",
            TextView.class);
    activity.mAnodAmountTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_amount_tip_tv, "field 'mAnodAmountTipTv'",
            TextView.class);
    activity.mAnodGiftAmountTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_gift_amount_tip_tv, "field 'mAnodGiftAmountTipTv'",
            TextView.class);
    activity.mAnodGiftAmountTv =
        Utils.findRequiredViewAsType(source, R.id.anod_gift_amount_tv, "field 'mAnodGiftAmountTv'",
            TextView.class);
    activity.mAnodSumAmountTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_sum_amount_tip_tv, "field 'mAnodSumAmountTipTv'",
            TextView.class);
    activity.mAnodPoundageTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_poundage_tip_tv, "field 'mAnodPoundageTipTv'",
            TextView.class);
    activity.mAnodPoundageAmountTv =
        Utils.findRequiredViewAsType(source, R.id.anod_poundage_amount_tv, "field 'mAnodPoundageAmountTv'",
            TextView.class);
    activity.mAnodProductAmountTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_product_amount_tip_tv, "field 'mAnodProductAmountTipTv'",
            TextView.class);
    activity.mAnodProductAmountTv =
        Utils.findRequiredViewAsType(source, R.id.anod_product_amount_tv, "field 'mAnodProductAmountTv'",
            TextView.class);
    activity.mAnodCommodityRv =
        Utils.findRequiredViewAsType(source, R.id.anod_commodity_rv, "field 'mAnodCommodityRv'",
            RecyclerView.class);
    activity.mAnodDeliverTipTv =
        Utils.findRequiredViewAsType(source, R.id.anod_deliver_tip_tv, "field 'mAnodDeliverTipTv'",
            TextView.class);
    activity.mAnodDeliverTv =
        Utils.findRequiredViewAsType(source, R.id.anod_deliver_tv, "field 'mAnodDeliverTv'", TextView.class);
    activity.anod_djqdkje_tip_tv =
        Utils.findRequiredViewAsType(source, R.id.anod_djqdkje_tip_tv, "field 'anod_djqdkje_tip_tv'",
            TextView.class);
    activity.anod_djqdkje_amount_tv =
        Utils.findRequiredViewAsType(source, R.id.anod_djqdkje_amount_tv, "field 'anod_djqdkje_amount_tv'",
            TextView.class);
    // Cast only to ViewGroup, so the activity can use this view only through container methods
    // unless it casts further.
    activity.lay_commodity_deduct_amount =
        Utils.findRequiredViewAsType(source, R.id.lay_commodity_deduct_amount, "field 'lay_commodity_deduct_amount'",
            ViewGroup.class);
    activity.anod_commodity_deduct_amount_tv =
        Utils.findRequiredViewAsType(source, R.id.anod_commodity_deduct_amount_tv, "field 'anod_commodity_deduct_amount_tv'",
            TextView.class);
    // findRequiredView does no cast here, so this field receives whatever View type the layout has
    // under that ID.
    activity.lay_ht = Utils.findRequiredView(source, R.id.aaod_bottom_rl_ht, "field 'lay_ht'");
    activity.tvHtTip = Utils.findRequiredViewAsType(source, R.id.tv_ht_tip, "field 'tvHtTip'",
        TextView.class);
    activity.tvHt = Utils.findRequiredViewAsType(source, R.id.tv_ht, "field 'tvHt'",
        TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    // The local copy keeps the activity usable for clearing fields after the instance field is
    // nulled, which happens first so a repeated or re-entrant call hits the exception below.
    NewOrderDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling each field drops the activity's hold on the view tree, so code that runs after
    // unbinding gets a NullPointerException rather than touching views that are no longer live.
    activity.mTopTitle = null;
    activity.mAnodOrderStatusTv = null;
    activity.mAnodStatusHintTv = null;
    activity.mAnodProductIv = null;
    activity.mAnodProductFl = null;
    activity.mAnodProductNameTv = null;
    activity.mAnodProductHintTv = null;
    activity.mAnodRv = null;
    activity.mAnodOrderCodeTv = null;
    activity.mAnodCopyTv = null;
    activity.mAnodOrderCodeRl = null;
    activity.mAnodOrderTimeTv = null;
    activity.mAnodCredentialsTv = null;
    activity.mAnodLookCredentialsTv = null;
    activity.mAnodCredentialsRl = null;
    activity.mAnodPayWayTv = null;
    activity.mAnodPayTimeTv = null;
    activity.mAnodOrderSourceTv = null;
    activity.mAnodOrderSuperiorTv = null;
    activity.mAnodOrderCenterTv = null;
    activity.mAnodOrderInfoTv = null;
    activity.mAnodAmountTv = null;
    activity.mAnodCancelOrderTv = null;
    activity.mAnodPayTv = null;
    activity.mAnodBottomRl = null;
    activity.mAnodFl = null;
    activity.mAnodDeliveryWayTv = null;
    activity.mAnodSumAmountTv = null;
    activity.mAnodDeductionTv = null;
    activity.mAnodDeductionTipTv = null;
    activity.mAnodDiscountTv = null;
    activity.mAnodDiscountTipTv = null;
    activity.mAnodExpandTv = null;
    activity.mAnodExpandTipTv = null;
    activity.mAnodAmountTipTv = null;
    activity.mAnodGiftAmountTipTv = null;
    activity.mAnodGiftAmountTv = null;
    activity.mAnodSumAmountTipTv = null;
    activity.mAnodPoundageTipTv = null;
    activity.mAnodPoundageAmountTv = null;
    activity.mAnodProductAmountTipTv = null;
    activity.mAnodProductAmountTv = null;
    activity.mAnodCommodityRv = null;
    activity.mAnodDeliverTipTv = null;
    activity.mAnodDeliverTv = null;
    activity.anod_djqdkje_tip_tv = null;
    activity.anod_djqdkje_amount_tv = null;
    activity.lay_commodity_deduct_amount = null;
    activity.anod_commodity_deduct_amount_tv = null;
    activity.lay_ht = null;
    activity.tvHtTip = null;
    activity.tvHt = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable; the view reference itself is dropped right after.
    copyView.setOnClickListener(null);
    copyView = null;
    lookCredentialsView.setOnClickListener(null);
    lookCredentialsView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    deductionTipView.setOnClickListener(null);
    deductionTipView = null;
  }
}
