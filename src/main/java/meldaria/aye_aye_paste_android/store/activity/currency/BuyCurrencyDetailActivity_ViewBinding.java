/*
 * Connects BuyCurrencyDetailActivity's annotated fields to views in its layout and routes taps on
 * the delivery text to its onClick. unbind reverses both steps and may be called only once.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BuyCurrencyDetailActivity_ViewBinding implements Unbinder {
  private BuyCurrencyDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener after it has cleared the activity's fields.
   */
  private View deliveryTvView;

  @UiThread
  public BuyCurrencyDetailActivity_ViewBinding(BuyCurrencyDetailActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCurrencyDetailActivity_ViewBinding(final BuyCurrencyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAbdlRv = Utils.findRequiredViewAsType(source, R.id.abdl_rv, "field 'mAbdlRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.abdl_delivery_tv, "field 'mAbdlDeliveryTv' and method 'onClick'");
    target.mAbdlDeliveryTv = Utils.castView(view, R.id.abdl_delivery_tv, "field 'mAbdlDeliveryTv'", TextView.class);
    deliveryTvView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCurrencyDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAbdlRv = null;
    target.mAbdlDeliveryTv = null;

    deliveryTvView.setOnClickListener(null);
    deliveryTvView = null;
  }
}
