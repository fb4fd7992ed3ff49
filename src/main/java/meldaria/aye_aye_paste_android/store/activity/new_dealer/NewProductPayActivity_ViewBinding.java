/*
 * Binds the views of the payment screen for ButterKnife: it looks up each annotated view in a root
 * view and assigns it to the activity's matching field. Three of the views (the address row, the
 * pay button and the empty-address placeholder) also get a DebouncingOnClickListener that forwards
 * to the activity's onClick. The constructor must run before any of the activity's code touches
 * those fields. unbind reverses all of this, nulling the fields and removing the click listeners.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.view.View;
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

public class NewProductPayActivity_ViewBinding implements Unbinder {
  private NewProductPayActivity target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners later.
   */
  private View anppTopRlView;
  private View anppPayTvView;
  private View anppNoneAddressView;

  /**
   * Binds against the activity's whole window by using the decor view as the search root.
   */
  @UiThread
  public NewProductPayActivity_ViewBinding(NewProductPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductPayActivity_ViewBinding(final NewProductPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong type, so a layout change shows up at bind time rather than as a later null.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAnppAddressIv = Utils.findRequiredViewAsType(source, R.id.anpp_address_iv, "field 'mAnppAddressIv'", ImageView.class);
    target.mAnppNameTv = Utils.findRequiredViewAsType(source, R.id.anpp_name_tv, "field 'mAnppNameTv'", TextView.class);
    target.mAnppMobileTv = Utils.findRequiredViewAsType(source, R.id.anpp_mobile_tv, "field 'mAnppMobileTv'", TextView.class);
    target.mAnppAddressTv = Utils.findRequiredViewAsType(source, R.id.anpp_address_tv, "field 'mAnppAddressTv'", TextView.class);
    target.mAnppJiantouIv = Utils.findRequiredViewAsType(source, R.id.anpp_jiantou_iv, "field 'mAnppJiantouIv'", ImageView.class);
    // The description names both the field and the method, so a failure message covers both
    // bindings of this view.
    view = Utils.findRequiredView(source, R.id.anpp_top_rl, "field 'mAnppTopRl' and method 'onClick'");
    target.mAnppTopRl = Utils.castView(view, R.id.anpp_top_rl, "field 'mAnppTopRl'", RelativeLayout.class);
    anppTopRlView = view;
    // Debouncing drops clicks that arrive too soon after the previous one before they reach the
    // activity, which then applies its own per-id check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnppSuperiorNameTv = Utils.findRequiredViewAsType(source, R.id.anpp_superior_name_tv, "field 'mAnppSuperiorNameTv'", TextView.class);
    target.mAnppSuperiorLl = Utils.findRequiredViewAsType(source, R.id.anpp_superior_ll, "field 'mAnppSuperiorLl'", RelativeLayout.class);
    target.mAnppProductIv = Utils.findRequiredViewAsType(source, R.id.anpp_product_iv, "field 'mAnppProductIv'", ImageView.class);
    target.mAnppProductNameTv = Utils.findRequiredViewAsType(source, R.id.anpp_product_name_tv, "field 'mAnppProductNameTv'", TextView.class);
    target.mAnppProductSepcTv = Utils.findRequiredViewAsType(source, R.id.anpp_product_sepc_tv, "field 'mAnppProductSepcTv'", TextView.class);
    target.mAnppSumTv = Utils.findRequiredViewAsType(source, R.id.anpp_sum_tv, "field 'mAnppSumTv'", TextView.class);
    target.mAnppProductRl = Utils.findRequiredViewAsType(source, R.id.anpp_product_rl, "field 'mAnppProductRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.anpp_pay_tv, "field 'mAnppPayTv' and method 'onClick'");
    target.mAnppPayTv = Utils.castView(view, R.id.anpp_pay_tv, "field 'mAnppPayTv'", TextView.class);
    anppPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnppRl = Utils.findRequiredViewAsType(source, R.id.anpp_rl, "field 'mAnppRl'", RelativeLayout.class);
    // The placeholder is declared as a RelativeLayout despite its name, so the cast must match the
    // layout's actual view class.
    view = Utils.findRequiredView(source, R.id.anpp_none_address_tv, "field 'mAnppNoneAddressTv' and method 'onClick'");
    target.mAnppNoneAddressTv = Utils.castView(view, R.id.anpp_none_address_tv, "field 'mAnppNoneAddressTv'", RelativeLayout.class);
    anppNoneAddressView = view;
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
    // Taking target into a local and nulling the field first makes a second unbind call fail with
    // IllegalStateException instead of clearing things twice.
    NewProductPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAnppAddressIv = null;
    target.mAnppNameTv = null;
    target.mAnppMobileTv = null;
    target.mAnppAddressTv = null;
    target.mAnppJiantouIv = null;
    target.mAnppTopRl = null;
    target.mAnppSuperiorNameTv = null;
    target.mAnppSuperiorLl = null;
    target.mAnppProductIv = null;
    target.mAnppProductNameTv = null;
    target.mAnppProductSepcTv = null;
    target.mAnppSumTv = null;
    target.mAnppProductRl = null;
    target.mAnppPayTv = null;
    target.mAnppRl = null;
    target.mAnppNoneAddressTv = null;

    // Removing each listener drops its reference back to the activity, so the views no longer
    // forward clicks to it.
    anppTopRlView.setOnClickListener(null);
    anppTopRlView = null;
    anppPayTvView.setOnClickListener(null);
    anppPayTvView = null;
    anppNoneAddressView.setOnClickListener(null);
    anppNoneAddressView = null;
  }
}
