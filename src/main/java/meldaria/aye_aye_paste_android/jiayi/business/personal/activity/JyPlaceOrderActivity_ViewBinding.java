/*
 * Connects the order-placing activity's fields to views found under a root view, and connects four
 * of those views to the activity's shared click handler; unbind undoes both. The constructor runs
 * every lookup at once, so the layout must already be inflated under the root. Each clickable view
 * is also kept in a field of this object, so its listener can still be detached after the
 * activity's fields are cleared. Unbind may run only once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JyPlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private JyPlaceOrderActivity target;

  /**
   * These four views keep their click listeners, so their references are held here and not read
   * back from the target during unbind.
   */
  private View apoCouponPriceView;
  private View apoWxRlView;
  private View apoAlipayRlView;
  private View apoImmediatePaymentView;

  @UiThread
  public JyPlaceOrderActivity_ViewBinding(JyPlaceOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyPlaceOrderActivity_ViewBinding(final JyPlaceOrderActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing under the root or the view has the wrong type,
    // so a layout change shows up here and not later as a null field.
    target.mApoTitleTv = Utils.findRequiredViewAsType(source, R.id.apo_title_tv, "field 'mApoTitleTv'", TextView.class);
    target.mApoLineView = Utils.findRequiredView(source, R.id.apo_line_view, "field 'mApoLineView'");
    target.mApoRv = Utils.findRequiredViewAsType(source, R.id.apo_rv, "field 'mApoRv'", RecyclerView.class);
    View view;
    // Found first as a plain View because the same instance is cast into the field and also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.apo_coupon_price_tv, "field 'mApoCouponPriceTv' and method 'onClick'");
    target.mApoCouponPriceTv = Utils.castView(view, R.id.apo_coupon_price_tv, "field 'mApoCouponPriceTv'", TextView.class);
    apoCouponPriceView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // handled, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same target.onClick, so the activity has to tell the views
        // apart by the id of the view it receives.
        target.onClick(clicked);
      }
    });
    target.mApoCouponRl = Utils.findRequiredViewAsType(source, R.id.apo_coupon_rl, "field 'mApoCouponRl'", RelativeLayout.class);
    target.mApoPayAwayTv = Utils.findRequiredViewAsType(source, R.id.apo_pay_away_tv, "field 'mApoPayAwayTv'", TextView.class);
    target.mApoWxIv = Utils.findRequiredViewAsType(source, R.id.apo_wx_iv, "field 'mApoWxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apo_wx_rl, "field 'mApoWxRl' and method 'onClick'");
    target.mApoWxRl = Utils.castView(view, R.id.apo_wx_rl, "field 'mApoWxRl'", RelativeLayout.class);
    apoWxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mApoAlipayIv = Utils.findRequiredViewAsType(source, R.id.apo_alipay_iv, "field 'mApoAlipayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apo_alipay_rl, "field 'mApoAlipayRl' and method 'onClick'");
    target.mApoAlipayRl = Utils.castView(view, R.id.apo_alipay_rl, "field 'mApoAlipayRl'", RelativeLayout.class);
    apoAlipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mApoBottomPriceTipTv = Utils.findRequiredViewAsType(source, R.id.apo_bottom_price_tip_tv, "field 'mApoBottomPriceTipTv'", TextView.class);
    target.mApoBottomPriceTv = Utils.findRequiredViewAsType(source, R.id.apo_bottom_price_tv, "field 'mApoBottomPriceTv'", TextView.class);
    target.mApoBottomOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.apo_bottom_original_price_tv, "field 'mApoBottomOriginalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apo_immediate_payment_tv, "field 'mApoImmediatePaymentTv' and method 'onClick'");
    target.mApoImmediatePaymentTv = Utils.castView(view, R.id.apo_immediate_payment_tv, "field 'mApoImmediatePaymentTv'", TextView.class);
    apoImmediatePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mApoImmediatePaymentRl = Utils.findRequiredViewAsType(source, R.id.apo_immediate_payment_rl, "field 'mApoImmediatePaymentRl'", RelativeLayout.class);
    target.mMarketingCampaignAmountDescribe = Utils.findRequiredViewAsType(source, R.id.tv_marketingCampaignAmountDescribe, "field 'mMarketingCampaignAmountDescribe'", TextView.class);
    target.mMarketingCampaignAmountDescribeover = Utils.findRequiredViewAsType(source, R.id.tv_marketingCampaignAmountDescribeover, "field 'mMarketingCampaignAmountDescribeover'", TextView.class);
    target.mMarketingCampaignAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_marketingCampaignAmount, "field 'mMarketingCampaignAmountTv'", TextView.class);
    target.mRlmarketing = Utils.findRequiredViewAsType(source, R.id.rl_course_marketing, "field 'mRlmarketing'", RelativeLayout.class);
    target.mBuystudycard = Utils.findRequiredViewAsType(source, R.id.tv_buystudycard, "field 'mBuystudycard'", ImageView.class);
}

  @Override
  @CallSuper
  public void unbind() {
    JyPlaceOrderActivity target = this.target;
    // A second unbind fails here, not with a null dereference in the lines below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that later calls see the bindings as gone.
    this.target = null;

    target.mApoTitleTv = null;
    target.mApoLineView = null;
    target.mApoRv = null;
    target.mApoCouponPriceTv = null;
    target.mApoCouponRl = null;
    target.mApoPayAwayTv = null;
    target.mApoWxIv = null;
    target.mApoWxRl = null;
    target.mApoAlipayIv = null;
    target.mApoAlipayRl = null;
    target.mApoBottomPriceTipTv = null;
    target.mApoBottomPriceTv = null;
    target.mApoBottomOriginalPriceTv = null;
    target.mApoImmediatePaymentTv = null;
    target.mApoImmediatePaymentRl = null;
    target.mMarketingCampaignAmountDescribe = null;
    target.mMarketingCampaignAmountDescribeover = null;
    target.mMarketingCampaignAmountTv = null;
    target.mRlmarketing = null;
    target.mBuystudycard = null;

    // Removing each listener drops its anonymous class, which holds a reference to the activity,
    // from the view.
    apoCouponPriceView.setOnClickListener(null);
    apoCouponPriceView = null;
    apoWxRlView.setOnClickListener(null);
    apoWxRlView = null;
    apoAlipayRlView.setOnClickListener(null);
    apoAlipayRlView = null;
    apoImmediatePaymentView.setOnClickListener(null);
    apoImmediatePaymentView = null;
  }
}
