/*
 * Looks up the views of a place-order layout by resource id, stores them in fields of
 * RimPlaceOrderActivity, and sends clicks from twelve of them to the activity's single onClick
 * method through ButterKnife helpers. The constructor searches under a source view (by default the
 * window's decor view) and casts each match to the field's type. For every clickable view it also
 * keeps the raw view in a private field, because unbind later needs it to detach the listener.
 * unbind may run once after construction: it clears every injected activity field and then removes
 * each stored listener.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class RimPlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, and also the "still bound" marker: unbind sets it to null and checks it
   * first, so a second unbind is caught.
   */
  private RimPlaceOrderActivity activity;

  /**
   * This and the eleven fields below hold only clickable views, each the same object as the
   * matching activity field. They are kept here because unbind nulls the activity fields before it
   * removes listeners.
   */
  private View rlTopView;

  private View apoProductRlView;

  private View apoRedemptionRlView;

  private View rlCouponView;

  private View rlRedPicketView;

  private View ivSelectYeView;

  private View rlYeView;

  private View ivSelectAlipayView;

  private View rlAlipayView;

  private View ivSelectWxView;

  private View rlWxView;

  private View tvSettlementView;

  /**
   * Uses the decor view as the root, so lookups cover the whole window. The activity's content
   * view must already be set, or the first required lookup fails.
   */
  @UiThread
  public RimPlaceOrderActivity_ViewBinding(RimPlaceOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RimPlaceOrderActivity_ViewBinding(final RimPlaceOrderActivity activity, View source) {
    this.activity = activity;

    // The quoted description is used only to build the error message when the id is not found or
    // the view has another type. A failure here throws, and no binding is returned.
    activity.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    activity.mApoAddressIv = Utils.findRequiredViewAsType(source, R.id.apo_address_iv, "field 'mApoAddressIv'", ImageView.class);
    activity.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    activity.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    activity.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    activity.mIvJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'mIvJiantou'", ImageView.class);
    // One local is reused for every clickable view. Lookup and cast are split so the uncast View
    // can be stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'mRlTop' and method 'onClick'");
    activity.mRlTop = Utils.castView(view, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    rlTopView = view;
    // ButterKnife's debouncing listener ignores a click that comes before a re-enable posted to
    // the main thread has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same activity method receives each of the twelve clickable views. The view passed in
        // is the only thing that tells them apart, so onClick must branch on it.
        activity.onClick(p0);
      }
    });
    // These lookups only assign fields. If any later id is missing, the constructor throws
    // partway, and the fields and listeners set before that point stay in place.
    activity.mApoProductHintTv = Utils.findRequiredViewAsType(source, R.id.apo_product_hint_tv, "field 'mApoProductHintTv'", TextView.class);
    activity.mApoProductRv = Utils.findRequiredViewAsType(source, R.id.apo_product_rv, "field 'mApoProductRv'", RecyclerView.class);
    activity.mApoProductNum = Utils.findRequiredViewAsType(source, R.id.apo_product_num, "field 'mApoProductNum'", TextView.class);
    activity.mApoJt = Utils.findRequiredViewAsType(source, R.id.apo_jt, "field 'mApoJt'", ImageView.class);
    // The product row is wired like the top row: same cast-store-listen sequence, same onClick
    // target.
    view = Utils.findRequiredView(source, R.id.apo_product_rl, "field 'mApoProductRl' and method 'onClick'");
    activity.mApoProductRl = Utils.castView(view, R.id.apo_product_rl, "field 'mApoProductRl'", RelativeLayout.class);
    apoProductRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The spec views and the EditText below get no listeners from this class. Any interaction with
    // them has to be wired elsewhere in the activity.
    activity.mAasdaAatSpecTipTv = Utils.findRequiredViewAsType(source, R.id.aasda_aat_spec_tip_tv, "field 'mAasdaAatSpecTipTv'", TextView.class);
    activity.mAasdaAatSumTv = Utils.findRequiredViewAsType(source, R.id.aasda_aat_sum_tv, "field 'mAasdaAatSumTv'", TextView.class);
    activity.mAasdaAatSpecIv = Utils.findRequiredViewAsType(source, R.id.aasda_aat_spec_iv, "field 'mAasdaAatSpecIv'", ImageView.class);
    activity.mAasdaAatSpecRl = Utils.findRequiredViewAsType(source, R.id.aasda_aat_spec_rl, "field 'mAasdaAatSpecRl'", RelativeLayout.class);
    activity.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    activity.mEtLw = Utils.findRequiredViewAsType(source, R.id.et_lw, "field 'mEtLw'", EditText.class);
    activity.mApoRedemptionTip = Utils.findRequiredViewAsType(source, R.id.apo_redemption_tip, "field 'mApoRedemptionTip'", TextView.class);
    activity.mApoRedemptionTv = Utils.findRequiredViewAsType(source, R.id.apo_redemption_tv, "field 'mApoRedemptionTv'", TextView.class);
    activity.mApoRedemptionIv = Utils.findRequiredViewAsType(source, R.id.apo_redemption_iv, "field 'mApoRedemptionIv'", ImageView.class);
    activity.mApoRedemptionRv = Utils.findRequiredViewAsType(source, R.id.apo_redemption_rv, "field 'mApoRedemptionRv'", RecyclerView.class);
    activity.mApoAgainRedemptionTv = Utils.findRequiredViewAsType(source, R.id.apo_again_redemption_tv, "field 'mApoAgainRedemptionTv'", TextView.class);
    // The redemption row is a clickable container; the recycler, text and icon bound just above it
    // are plain fields.
    view = Utils.findRequiredView(source, R.id.apo_redemption_rl, "field 'mApoRedemptionRl' and method 'onClick'");
    activity.mApoRedemptionRl = Utils.castView(view, R.id.apo_redemption_rl, "field 'mApoRedemptionRl'", RelativeLayout.class);
    apoRedemptionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mAprCouponTv = Utils.findRequiredViewAsType(source, R.id.apr_coupon_tv, "field 'mAprCouponTv'", TextView.class);
    activity.mAprCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.apr_coupon_price_tv, "field 'mAprCouponPriceTv'", TextView.class);
    activity.mAprJt = Utils.findRequiredViewAsType(source, R.id.apr_jt, "field 'mAprJt'", ImageView.class);
    // Coupon and red-packet rows follow the same pattern. Each has a stored view so its listener
    // can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onClick'");
    activity.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mAprRedPicketTipTv = Utils.findRequiredViewAsType(source, R.id.apr_red_picket_tip_tv, "field 'mAprRedPicketTipTv'", TextView.class);
    activity.mAprRedPicketTv = Utils.findRequiredViewAsType(source, R.id.apr_red_picket_tv, "field 'mAprRedPicketTv'", TextView.class);
    activity.mAprRedPicketJt = Utils.findRequiredViewAsType(source, R.id.apr_red_picket_jt, "field 'mAprRedPicketJt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_red_picket, "field 'mRlRedPicket' and method 'onClick'");
    activity.mRlRedPicket = Utils.castView(view, R.id.rl_red_picket, "field 'mRlRedPicket'", RelativeLayout.class);
    rlRedPicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The balance selection icon and its row (rl_ye, below) get separate listeners. A tap on
    // either reaches onClick, and onClick sees which of the two was the source.
    view = Utils.findRequiredView(source, R.id.iv_select_ye, "field 'mIvSelectYe' and method 'onClick'");
    activity.mIvSelectYe = Utils.castView(view, R.id.iv_select_ye, "field 'mIvSelectYe'", ImageView.class);
    ivSelectYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mYeIv = Utils.findRequiredViewAsType(source, R.id.ye_iv, "field 'mYeIv'", ImageView.class);
    activity.mTvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'mTvYe'", TextView.class);
    activity.mTvKyYe = Utils.findRequiredViewAsType(source, R.id.tv_ky_ye, "field 'mTvKyYe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ye, "field 'mRlYe' and method 'onClick'");
    activity.mRlYe = Utils.castView(view, R.id.rl_ye, "field 'mRlYe'", RelativeLayout.class);
    rlYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Alipay and WeChat payment choices repeat the balance pattern: a selection ImageView and a
    // RelativeLayout row, each with its own listener.
    view = Utils.findRequiredView(source, R.id.iv_select_alipay, "field 'mIvSelectAlipay' and method 'onClick'");
    activity.mIvSelectAlipay = Utils.castView(view, R.id.iv_select_alipay, "field 'mIvSelectAlipay'", ImageView.class);
    ivSelectAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mAlipayIv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'mAlipayIv'", ImageView.class);
    activity.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'mRlAlipay' and method 'onClick'");
    activity.mRlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_wx, "field 'mIvSelectWx' and method 'onClick'");
    activity.mIvSelectWx = Utils.castView(view, R.id.iv_select_wx, "field 'mIvSelectWx'", ImageView.class);
    ivSelectWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mWxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'mWxIv'", ImageView.class);
    activity.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlWx' and method 'onClick'");
    activity.mRlWx = Utils.castView(view, R.id.rl_wx, "field 'mRlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The amount, freight, discount and total TextViews are bound without listeners and are
    // expected to be filled in by the activity.
    activity.mApoProductAmountTv = Utils.findRequiredViewAsType(source, R.id.apo_product_amount_tv, "field 'mApoProductAmountTv'", TextView.class);
    activity.mApoFreightAmountTv = Utils.findRequiredViewAsType(source, R.id.apo_freight_amount_tv, "field 'mApoFreightAmountTv'", TextView.class);
    activity.mApoRpPriceTipTv = Utils.findRequiredViewAsType(source, R.id.apo_rp_price_tip_tv, "field 'mApoRpPriceTipTv'", TextView.class);
    activity.mApoRpPriceTv = Utils.findRequiredViewAsType(source, R.id.apo_rp_price_tv, "field 'mApoRpPriceTv'", TextView.class);
    activity.mApoDiscountsTv = Utils.findRequiredViewAsType(source, R.id.apo_discounts_tv, "field 'mApoDiscountsTv'", TextView.class);
    activity.mLlZb = Utils.findRequiredViewAsType(source, R.id.ll_zb, "field 'mLlZb'", LinearLayout.class);
    activity.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'mTvHeji'", TextView.class);
    activity.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Settlement is the only clickable view bound as a TextView; the others are RelativeLayouts or
    // ImageViews.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onClick'");
    activity.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mApoSettlementRl = Utils.findRequiredViewAsType(source, R.id.apo_settlement_rl, "field 'mApoSettlementRl'", RelativeLayout.class);
    activity.mApoRl = Utils.findRequiredViewAsType(source, R.id.apo_rl, "field 'mApoRl'", RelativeLayout.class);
    activity.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    activity.mApoBalanceTv = Utils.findRequiredViewAsType(source, R.id.apo_balance_tv, "field 'mApoBalanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RimPlaceOrderActivity target = activity;
    // A second call throws instead of silently returning, because the first call already set
    // activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the marker before any other work means that even if a later step throws, a retry
    // still reports the bindings as cleared.
    activity = null;

    // After this block every injected view field on the activity is null. Activity code that
    // touches these fields after unbind gets a NullPointerException rather than a stale view.
    target.mTopTitle = null;
    target.mApoAddressIv = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mIvJiantou = null;
    target.mRlTop = null;
    target.mApoProductHintTv = null;
    target.mApoProductRv = null;
    target.mApoProductNum = null;
    target.mApoJt = null;
    target.mApoProductRl = null;
    target.mAasdaAatSpecTipTv = null;
    target.mAasdaAatSumTv = null;
    target.mAasdaAatSpecIv = null;
    target.mAasdaAatSpecRl = null;
    target.mTv = null;
    target.mEtLw = null;
    target.mApoRedemptionTip = null;
    target.mApoRedemptionTv = null;
    target.mApoRedemptionIv = null;
    target.mApoRedemptionRv = null;
    target.mApoAgainRedemptionTv = null;
    target.mApoRedemptionRl = null;
    target.mAprCouponTv = null;
    target.mAprCouponPriceTv = null;
    target.mAprJt = null;
    target.mRlCoupon = null;
    target.mAprRedPicketTipTv = null;
    target.mAprRedPicketTv = null;
    target.mAprRedPicketJt = null;
    target.mRlRedPicket = null;
    target.mIvSelectYe = null;
    target.mYeIv = null;
    target.mTvYe = null;
    target.mTvKyYe = null;
    target.mRlYe = null;
    target.mIvSelectAlipay = null;
    target.mAlipayIv = null;
    target.mTvAlipay = null;
    target.mRlAlipay = null;
    target.mIvSelectWx = null;
    target.mWxIv = null;
    target.mTvWx = null;
    target.mRlWx = null;
    target.mApoProductAmountTv = null;
    target.mApoFreightAmountTv = null;
    target.mApoRpPriceTipTv = null;
    target.mApoRpPriceTv = null;
    target.mApoDiscountsTv = null;
    target.mLlZb = null;
    target.mTvHeji = null;
    target.mTvPrice = null;
    target.mTvSettlement = null;
    target.mApoSettlementRl = null;
    target.mApoRl = null;
    target.mTvTotalPrice = null;
    target.mApoBalanceTv = null;

    // Listeners are removed through the stored views, because the activity fields that pointed to
    // the same objects were just nulled. Dropping each listener also drops its captured activity
    // reference.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    apoProductRlView.setOnClickListener(null);
    apoProductRlView = null;
    apoRedemptionRlView.setOnClickListener(null);
    apoRedemptionRlView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlRedPicketView.setOnClickListener(null);
    rlRedPicketView = null;
    ivSelectYeView.setOnClickListener(null);
    ivSelectYeView = null;
    rlYeView.setOnClickListener(null);
    rlYeView = null;
    ivSelectAlipayView.setOnClickListener(null);
    ivSelectAlipayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    ivSelectWxView.setOnClickListener(null);
    ivSelectWxView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    // Settlement is detached last, matching the order in which the constructor attached the twelve
    // listeners.
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
  }
}
