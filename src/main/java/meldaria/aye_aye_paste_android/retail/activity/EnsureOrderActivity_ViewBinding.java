/*
 * Binds the order-confirmation screen's views from its layout into an EnsureOrderActivity's fields
 * and routes clicks on four of them to the activity's onClick. The constructor looks up every view
 * by resource id, casts it to the field's type and assigns it in turn. It also keeps references to
 * the four clickable views in its own fields. unbind reverses this: it nulls every activity field,
 * detaches the four listeners and allows only one call per binding.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnsureOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call detects that null
   * and throws.
   */
  private EnsureOrderActivity target;

  /**
   * This field and the next three hold the views that got click listeners, so unbind can detach
   * them. The activity's own fields are nulled before the listeners are removed, so unbind needs
   * these copies to reach the views.
   */
  private View giftRlView;

  private View timesCardRlView;

  private View valuesCardRlView;

  private View openOrderTv;

  @UiThread
  public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target) {
    // With no explicit root, the lookups search the activity window's decor view, which contains
    // everything set by setContentView. Binding therefore has to happen after the layout is
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnsureOrderActivity_ViewBinding(final EnsureOrderActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent,
    // using the quoted text in the message. Lookups run in this order, so a missing view stops
    // binding part-way and leaves the earlier fields already assigned.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.vid_gift_rl, "field 'mVidGiftRl' and method 'onClick'");
    // The view is fetched untyped first so the same instance can be stored, cast, in the field and
    // also kept in giftRlView for listener removal. castView throws if the view is not a
    // RelativeLayout.
    target.mVidGiftRl = Utils.castView(view, R.id.vid_gift_rl, "field 'mVidGiftRl'", RelativeLayout.class);
    giftRlView = view;
    // The listener captures the final constructor parameter, not this.target, so it would keep
    // calling the activity even after unbind. That is why unbind detaches it.
    // DebouncingOnClickListener drops repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVidGiftTv = Utils.findRequiredViewAsType(source, R.id.vid_gift_tv, "field 'mVidGiftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vid_times_card_rl, "field 'mVidTimesCardRl' and method 'onClick'");
    target.mVidTimesCardRl = Utils.castView(view, R.id.vid_times_card_rl, "field 'mVidTimesCardRl'", RelativeLayout.class);
    timesCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVidTimesCardTv = Utils.findRequiredViewAsType(source, R.id.vid_times_card_tv, "field 'mVidTimesCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vid_values_card_rl, "field 'mVidValuesCardRl' and method 'onClick'");
    target.mVidValuesCardRl = Utils.castView(view, R.id.vid_values_card_rl, "field 'mVidValuesCardRl'", RelativeLayout.class);
    valuesCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVidValuesCardTv = Utils.findRequiredViewAsType(source, R.id.vid_values_card_tv, "field 'mVidValuesCardTv'", TextView.class);
    target.mVidItemNameRl = Utils.findRequiredViewAsType(source, R.id.vid_item_name_rl, "field 'mVidItemNameRl'", RelativeLayout.class);
    target.mVidItemNameTv = Utils.findRequiredViewAsType(source, R.id.vid_item_name_tv, "field 'mVidItemNameTv'", TextView.class);
    target.mVidItemPriceRl = Utils.findRequiredViewAsType(source, R.id.vid_item_price_rl, "field 'mVidItemPriceRl'", RelativeLayout.class);
    target.mVidItemPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_item_price_tv, "field 'mVidItemPriceTv'", TextView.class);
    target.mVidItemAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_item_amount_rl, "field 'mVidItemAmountRl'", RelativeLayout.class);
    target.mVidItemAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_item_amount_tv, "field 'mVidItemAmountTv'", TextView.class);
    target.mVidTotalServiceRl = Utils.findRequiredViewAsType(source, R.id.vid_total_service_rl, "field 'mVidTotalServiceRl'", RelativeLayout.class);
    target.mVidTotalServiceTv = Utils.findRequiredViewAsType(source, R.id.vid_total_service_tv, "field 'mVidTotalServiceTv'", TextView.class);
    target.mVidDeductRl = Utils.findRequiredViewAsType(source, R.id.vid_deduct_rl, "field 'mVidDeductRl'", RelativeLayout.class);
    target.mVidDeductTv = Utils.findRequiredViewAsType(source, R.id.vid_deduct_tv, "field 'mVidDeductTv'", TextView.class);
    target.mVidItemTotalRl = Utils.findRequiredViewAsType(source, R.id.vid_item_total_rl, "field 'mVidItemTotalRl'", RelativeLayout.class);
    target.mVidItemTotalTv = Utils.findRequiredViewAsType(source, R.id.vid_item_total_tv, "field 'mVidItemTotalTv'", TextView.class);
    target.mVidTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_total_price_tv, "field 'mVidTotalPriceTv'", TextView.class);
    // The confirm button is bound as a TextView and sends its clicks to the same onClick as the
    // three card rows. The activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.vid_open_order_tv, "field 'mVidOpenOrderTv' and method 'onClick'");
    target.mVidOpenOrderTv = Utils.castView(view, R.id.vid_open_order_tv, "field 'mVidOpenOrderTv'", TextView.class);
    openOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVidOnceCardRl = Utils.findRequiredViewAsType(source, R.id.vid_once_card_rl, "field 'mVidOnceCardRl'", RelativeLayout.class);
    target.mVidOnceCardTv = Utils.findRequiredViewAsType(source, R.id.vid_once_card_tv, "field 'mVidOnceCardTv'", TextView.class);
    target.mVidDiscountAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_discount_amount_rl, "field 'mVidDiscountAmountRl'", RelativeLayout.class);
    target.mVidDiscountAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_discount_amount_tv, "field 'mVidDiscountAmountTv'", TextView.class);
    // This row and the two values rows further down are typed as ViewGroup rather than
    // RelativeLayout. The layout may use any container class for them without breaking the cast.
    target.lay_clerk = Utils.findRequiredViewAsType(source, R.id.lay_clerk, "field 'lay_clerk'", ViewGroup.class);
    target.ivAssistantHead = Utils.findRequiredViewAsType(source, R.id.iv_assistant_head, "field 'ivAssistantHead'", ImageView.class);
    target.tvAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tvAssistantName'", TextView.class);
    target.tvAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_assistant_content, "field 'tvAssistantContent'", TextView.class);
    target.vidValuesAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_values_amount_rl, "field 'vidValuesAmountRl'", ViewGroup.class);
    target.vidValuesAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_values_amount_tv, "field 'vidValuesAmountTv'", TextView.class);
    target.vidValuesPayRl = Utils.findRequiredViewAsType(source, R.id.vid_values_pay_rl, "field 'vidValuesPayRl'", ViewGroup.class);
    target.vidValuesPayTv = Utils.findRequiredViewAsType(source, R.id.vid_values_pay_tv, "field 'vidValuesPayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnsureOrderActivity target = this.target;
    // A second unbind, or one after a failed teardown, fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity fields are nulled, so a repeat call is rejected
    // even if a later step throws.
    this.target = null;

    target.mTopTitle = null;
    target.mVidGiftRl = null;
    target.mVidGiftTv = null;
    target.mVidTimesCardRl = null;
    target.mVidTimesCardTv = null;
    target.mVidValuesCardRl = null;
    target.mVidValuesCardTv = null;
    target.mVidItemNameRl = null;
    target.mVidItemNameTv = null;
    target.mVidItemPriceRl = null;
    target.mVidItemPriceTv = null;
    target.mVidItemAmountRl = null;
    target.mVidItemAmountTv = null;
    target.mVidTotalServiceRl = null;
    target.mVidTotalServiceTv = null;
    target.mVidDeductRl = null;
    target.mVidDeductTv = null;
    target.mVidItemTotalRl = null;
    target.mVidItemTotalTv = null;
    target.mVidTotalPriceTv = null;
    target.mVidOpenOrderTv = null;
    target.mVidOnceCardRl = null;
    target.mVidOnceCardTv = null;
    target.mVidDiscountAmountRl = null;
    target.mVidDiscountAmountTv = null;
    target.lay_clerk = null;
    target.ivAssistantHead = null;
    target.tvAssistantName = null;
    target.tvAssistantContent = null;
    target.vidValuesAmountRl = null;
    target.vidValuesAmountTv = null;
    target.vidValuesPayRl = null;
    target.vidValuesPayTv = null;

    // Setting the listener to null drops the anonymous listener and with it the captured activity
    // reference. Nulling the field then frees the view.
    giftRlView.setOnClickListener(null);
    giftRlView = null;
    timesCardRlView.setOnClickListener(null);
    timesCardRlView = null;
    valuesCardRlView.setOnClickListener(null);
    valuesCardRlView = null;
    openOrderTv.setOnClickListener(null);
    openOrderTv = null;
  }
}
