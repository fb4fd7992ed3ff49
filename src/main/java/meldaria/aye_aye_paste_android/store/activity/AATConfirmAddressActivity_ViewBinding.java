/*
 * Connects AATConfirmAddressActivity's view fields to its layout with Butter Knife. The
 * constructor looks up each required view by id, casts it and writes it into the activity, and
 * attaches a debouncing click listener that forwards to target.onClick on three of them. Those
 * three views are kept in this object's own fields so unbind can later detach their listeners.
 * unbind also nulls every activity field and may run only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class AATConfirmAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private AATConfirmAddressActivity target;

  /**
   * Kept only so unbind can remove the listener attached to the add-address row.
   */
  private View viewAddAddress;

  private View viewConfirm;

  private View viewDeduction;

  @UiThread
  public AATConfirmAddressActivity_ViewBinding(AATConfirmAddressActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView;
    // otherwise the required lookups find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AATConfirmAddressActivity_ViewBinding(final AATConfirmAddressActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views between the lookup and the cast.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up at binding time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAacaProductIv = Utils.findRequiredViewAsType(source, R.id.aaca_product_iv, "field 'mAacaProductIv'", ImageView.class);
    target.mAacaFl = Utils.findRequiredViewAsType(source, R.id.aaca_fl, "field 'mAacaFl'", FrameLayout.class);
    target.mAacaProductNameTv = Utils.findRequiredViewAsType(source, R.id.aaca_product_name_tv, "field 'mAacaProductNameTv'", TextView.class);
    target.mAacaRemainCountTv = Utils.findRequiredViewAsType(source, R.id.aaca_remain_count_tv, "field 'mAacaRemainCountTv'", TextView.class);
    target.mAacaRv = Utils.findRequiredViewAsType(source, R.id.aaca_rv, "field 'mAacaRv'", RecyclerView.class);
    target.mAacaAddAddressTv = Utils.findRequiredViewAsType(source, R.id.aaca_add_address_tv, "field 'mAacaAddAddressTv'", TextView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.aaca_add_address_ll, "field 'mAacaAddAddressLl' and method 'onClick'");
    target.mAacaAddAddressLl = Utils.castView(view, R.id.aaca_add_address_ll, "field 'mAacaAddAddressLl'", LinearLayout.class);
    viewAddAddress = view;
    // DebouncingOnClickListener drops clicks that arrive before it resets after a click, so a
    // quick double tap reaches onClick once. All three listeners call the same onClick, which must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAacaNsv = Utils.findRequiredViewAsType(source, R.id.aaca_nsv, "field 'mAacaNsv'", NestedScrollView.class);
    target.mAacaFreightTv = Utils.findRequiredViewAsType(source, R.id.aaca_freight_tv, "field 'mAacaFreightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aaca_confirm_tv, "field 'mAacaConfirmTv' and method 'onClick'");
    target.mAacaConfirmTv = Utils.castView(view, R.id.aaca_confirm_tv, "field 'mAacaConfirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third and last clickable view, bound the same way as the add-address row and confirm button.
    view = Utils.findRequiredView(source, R.id.aaca_deduction_rl, "field 'mAacaDeductionRl' and method 'onClick'");
    target.mAacaDeductionRl = Utils.castView(view, R.id.aaca_deduction_rl, "field 'mAacaDeductionRl'", RelativeLayout.class);
    viewDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAacaDeductionTv = Utils.findRequiredViewAsType(source, R.id.aaca_deduction_tv, "field 'mAacaDeductionTv'", TextView.class);
    target.mAacaDiscountRl = Utils.findRequiredViewAsType(source, R.id.aaca_discount_rl, "field 'mAacaDiscountRl'", RelativeLayout.class);
    target.mAacaDiscountTv = Utils.findRequiredViewAsType(source, R.id.aaca_discount_tv, "field 'mAacaDiscountTv'", TextView.class);
    target.mAacaExpandedRl = Utils.findRequiredViewAsType(source, R.id.aaca_expanded_rl, "field 'mAacaExpandedRl'", RelativeLayout.class);
    target.mAacaExpandedTv = Utils.findRequiredViewAsType(source, R.id.aaca_expanded_tv, "field 'mAacaExpandedTv'", TextView.class);
    target.mAacaCommodityTotalTv = Utils.findRequiredViewAsType(source, R.id.aaca_commodity_total_rl_tv, "field 'mAacaCommodityTotalTv'", TextView.class);
    target.mAacaCommodityTotalRl = Utils.findRequiredViewAsType(source, R.id.aaca_commodity_total_rl, "field 'mAacaCommodityTotalRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fields are nulled; a second
    // call then finds null and throws.
    AATConfirmAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mTopTitle = null;
    target.mAacaProductIv = null;
    target.mAacaFl = null;
    target.mAacaProductNameTv = null;
    target.mAacaRemainCountTv = null;
    target.mAacaRv = null;
    target.mAacaAddAddressTv = null;
    target.mAacaAddAddressLl = null;
    target.mAacaNsv = null;
    target.mAacaFreightTv = null;
    target.mAacaConfirmTv = null;
    target.mAacaDeductionRl = null;
    target.mAacaDeductionTv = null;
    target.mAacaDiscountRl = null;
    target.mAacaDiscountTv = null;
    target.mAacaExpandedRl = null;
    target.mAacaExpandedTv = null;
    target.mAacaCommodityTotalTv = null;
    target.mAacaCommodityTotalRl = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through the captured target.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDeduction.setOnClickListener(null);
    viewDeduction = null;
  }
}
