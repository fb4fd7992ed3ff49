/*
 * Looks up the five views of QuickOrderConfirmActivity by id and assigns them to its fields, and
 * releases them later. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any given root view. unbind clears every field and may be
 * called only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuickOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private QuickOrderConfirmActivity target;

  @UiThread
  public QuickOrderConfirmActivity_ViewBinding(QuickOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickOrderConfirmActivity_ViewBinding(QuickOrderConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, so a layout lacking any of these ids fails at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAqocStoreNameTv = Utils.findRequiredViewAsType(source, R.id.aqoc_store_name_tv, "field 'mAqocStoreNameTv'", TextView.class);
    target.mAqocRv = Utils.findRequiredViewAsType(source, R.id.aqoc_rv, "field 'mAqocRv'", RecyclerView.class);
    target.mAqocTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aqoc_total_price_tv, "field 'mAqocTotalPriceTv'", TextView.class);
    target.mAqocSubmitOrderTv = Utils.findRequiredViewAsType(source, R.id.aqoc_submit_order_tv, "field 'mAqocSubmitOrderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickOrderConfirmActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTopTitle = null;
    target.mAqocStoreNameTv = null;
    target.mAqocRv = null;
    target.mAqocTotalPriceTv = null;
    target.mAqocSubmitOrderTv = null;
  }
}
