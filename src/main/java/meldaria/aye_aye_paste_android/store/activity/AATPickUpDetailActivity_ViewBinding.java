/*
 * Connects AATPickUpDetailActivity's fields to views in its layout and routes taps on the pick-up
 * button to the activity's onClick. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each id through ButterKnife's Utils, which fails when a
 * view is missing or has another type. unbind clears every field and the click listener, and it
 * can succeed only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AATPickUpDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AATPickUpDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on the button.
   */
  private View pickUpView;

  @UiThread
  public AATPickUpDetailActivity_ViewBinding(AATPickUpDetailActivity target) {
    // Uses the whole window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AATPickUpDetailActivity_ViewBinding(final AATPickUpDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the view to the field's declared type. The string names the field in the
    // error raised when the id is absent or the type does not match.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAaudConsigneeTagTv = Utils.findRequiredViewAsType(source, R.id.aaud_consignee_tag_tv, "field 'mAaudConsigneeTagTv'", TextView.class);
    target.mAaudConsigneeTv = Utils.findRequiredViewAsType(source, R.id.aaud_consignee_tv, "field 'mAaudConsigneeTv'", TextView.class);
    target.mAaudConsigneeRl = Utils.findRequiredViewAsType(source, R.id.aaud_consignee_rl, "field 'mAaudConsigneeRl'", RelativeLayout.class);
    target.mAaudAddressTagTv = Utils.findRequiredViewAsType(source, R.id.aaud_address_tag_tv, "field 'mAaudAddressTagTv'", TextView.class);
    target.mAaudAddressTv = Utils.findRequiredViewAsType(source, R.id.aaud_address_tv, "field 'mAaudAddressTv'", TextView.class);
    target.mAaudAddressRl = Utils.findRequiredViewAsType(source, R.id.aaud_address_rl, "field 'mAaudAddressRl'", RelativeLayout.class);
    target.mAaudBuyCountTagTv = Utils.findRequiredViewAsType(source, R.id.aaud_buy_count_tag_tv, "field 'mAaudBuyCountTagTv'", TextView.class);
    target.mAaudBuyCountTv = Utils.findRequiredViewAsType(source, R.id.aaud_buy_count_tv, "field 'mAaudBuyCountTv'", TextView.class);
    target.mAaudPriceTv = Utils.findRequiredViewAsType(source, R.id.aaud_price_tv, "field 'mAaudPriceTv'", TextView.class);
    target.mAaudPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.aaud_price_unit_tv, "field 'mAaudPriceUnitTv'", TextView.class);
    target.mAaudBuyInfoRl = Utils.findRequiredViewAsType(source, R.id.aaud_buy_info_rl, "field 'mAaudBuyInfoRl'", RelativeLayout.class);
    target.mAaudOrderNumberTagTv = Utils.findRequiredViewAsType(source, R.id.aaud_order_number_tag_tv, "field 'mAaudOrderNumberTagTv'", TextView.class);
    target.mAaudOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.aaud_order_number_tv, "field 'mAaudOrderNumberTv'", TextView.class);
    target.mAaudOrderNumberRl = Utils.findRequiredViewAsType(source, R.id.aaud_order_number_rl, "field 'mAaudOrderNumberRl'", RelativeLayout.class);
    // The pick-up button is fetched once as a plain View. That same instance is then cast into the
    // field, kept in pickUpView and given the listener.
    view = Utils.findRequiredView(source, R.id.aaud_pick_up_tv, "field 'mAaudPickUpTv' and method 'onClick'");
    target.mAaudPickUpTv = Utils.castView(view, R.id.aaud_pick_up_tv, "field 'mAaudPickUpTv'", TextView.class);
    pickUpView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATPickUpDetailActivity target = this.target;
    // Copying target into a local first lets the fields be cleared after this.target has been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAaudConsigneeTagTv = null;
    target.mAaudConsigneeTv = null;
    target.mAaudConsigneeRl = null;
    target.mAaudAddressTagTv = null;
    target.mAaudAddressTv = null;
    target.mAaudAddressRl = null;
    target.mAaudBuyCountTagTv = null;
    target.mAaudBuyCountTv = null;
    target.mAaudPriceTv = null;
    target.mAaudPriceUnitTv = null;
    target.mAaudBuyInfoRl = null;
    target.mAaudOrderNumberTagTv = null;
    target.mAaudOrderNumberTv = null;
    target.mAaudOrderNumberRl = null;
    target.mAaudPickUpTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    pickUpView.setOnClickListener(null);
    pickUpView = null;
  }
}
